/*
 * Hosts three fragment pages in a ViewPager kept in sync with a TabLayout in both directions.
 * Swiping updates the selected tab through TabLayoutOnPageChangeListener, and tapping a tab sets
 * the pager item. Each time BookViewModel posts to resultData, the pager returns to the first
 * page. The view model is scoped to this activity.
 */
package com.selvanix.beginner.ui.activity

import app.ui.FragmentsAdapter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.selvanix.beginner.R
import com.selvanix.beginner.ui.fragment.BookPickFragment
import com.selvanix.beginner.ui.fragment.DetailFragment
import com.selvanix.beginner.ui.fragment.PostFragment
import com.selvanix.beginner.viewmodel.BookViewModel
import kotlinx.android.synthetic.main.activity_book.*

class BookActivity : AppCompatActivity() {

    private val viewModel: BookViewModel by viewModels()

    // List order fixes the tab positions: position 0 is DetailFragment, the page the resultData
    // observer returns to.
    private val pagerAdapter: FragmentsAdapter by lazy {
        FragmentsAdapter(supportFragmentManager, listOf<Fragment>(
            DetailFragment(),
            BookPickFragment(),
            PostFragment()
        ))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_book)
        ImmersionBar.with(this).
            fitsSystemWindows(true).
            statusBarDarkFont(true).
            statusBarColor(R.color.white).
            init()

        vp.adapter = pagerAdapter
        // With three pages, a limit of 2 keeps every page alive from any position, so switching
        // never recreates a page.
        vp.offscreenPageLimit = 2
        vp.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    vp.setCurrentItem(it.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Jump back to the first page whenever a book is picked
        viewModel.resultData.observe(this) {
            vp.setCurrentItem(0)
        }
    }

    companion object {
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }
}
