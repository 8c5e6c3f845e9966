/*
 * Hosts three fragments in a ViewPager and keeps the pager in sync with a bottom navigation bar. A
 * swipe runs onPageSelected, which sets the toolbar title and colours and then selects the
 * matching navigation item. A tap on a navigation item runs onNavigationItemSelected, which moves
 * the pager and sets the status bar style. Messages from the view model open a dialog that clears
 * the login and opens LoginActivity. Pressing back twice within 500 ms exits.
 */
package com.selvanix.beginner.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.gyf.immersionbar.ImmersionBar
import com.selvanix.beginner.R
import com.selvanix.beginner.app.util.ToastUtils
import com.selvanix.beginner.ui.fragment.HelpCenterFragment
import com.selvanix.beginner.ui.fragment.LearningCenterFragment
import com.selvanix.beginner.ui.fragment.PersonalCenterFragment
import com.selvanix.beginner.viewmodel.CourseViewModel
import app.ui.FragmentsAdapter
import kotlinx.android.synthetic.main.activity_main.*
import logging.Logger

class MainActivity : AppCompatActivity(), ViewPager.OnPageChangeListener,
    BottomNavigationView.OnNavigationItemSelectedListener {

    private val viewModel: CourseViewModel by viewModels()


    /**
     * Starts at 0, so the first press always gives a difference far above 500 and shows the toast.
     */
    private var lastBackPressTime = 0L

    /**
     * The list order sets the page index from 0 to 2, and it must match navigationIds and the menu
     * item order.
     */
    private val pagerAdapter: FragmentsAdapter by lazy {
        FragmentsAdapter(
            supportFragmentManager, listOf(
                PersonalCenterFragment(),
                LearningCenterFragment(),
                HelpCenterFragment()
            )
        )
    }

    companion object {
        /**
         * Page 0 uses this colour as the toolbar background; every other page uses it for the
         * title text.
         */
        private val accentColor = Color.parseColor("#0e94df")

        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.text_title)
            .init()

        view_pager.addOnPageChangeListener(this)
        view_pager.apply {
            adapter = pagerAdapter
            // A limit of 2 with three pages keeps every fragment attached, so switching tabs does
            // not recreate their views.
            offscreenPageLimit = 2
        }
        navigation.setOnNavigationItemSelectedListener(this)

        // Each emitted message opens a new dialog.
        viewModel.message.observe(this, MessageObserver())
    }

    inner class MessageObserver : Observer<String> {
        override fun onChanged(message: String?) {
            MaterialDialog(this@MainActivity).show {
                title(text = "温馨提示")
                // With cancelling disabled, the positive button is the only way to close the
                // dialog.
                cancelable(false)
                message(text = message)
                positiveButton(text = "确定") {
                    viewModel.clearLogin()
                    ToastUtils.cancelMessage()
                    startActivity(Intent(this@MainActivity, LoginActivity::class.java))
                }
                // Ties the dialog to this activity's lifecycle, so the dialog is dismissed when
                // the activity is destroyed.
                lifecycleOwner(this@MainActivity)
            }
        }
    }

    /**
     * Indexed by page position in onPageSelected, so it must follow the adapter's fragment order.
     */
    private val navigationIds = intArrayOf(
        R.id.navigation_person,
        R.id.navigation_learn,
        R.id.navigation_help
    )

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        Logger.info("onPageSelected: %s", position)
        // Takes the title from the menu item at the same index, which relies on the menu order
        // matching the pages.
        toolbar_title.text = navigation.menu.getItem(position).title
        when (position) {
            0 -> {
                toolbar_title.setTextColor(Color.WHITE)
                toolbar.setBackgroundColor(accentColor)
            }
            else -> {
                toolbar_title.setTextColor(accentColor)
                toolbar.setBackgroundColor(Color.WHITE)
            }
        }
        // This fires onNavigationItemSelected, which applies the status bar style after a swipe
        // and sets currentItem to the page already shown.
        navigation.selectedItemId = navigationIds[position]
    }

    override fun onPageScrollStateChanged(state: Int) {
    }


    override fun onBackPressed() {
        val time = System.currentTimeMillis()
        // Two presses under 500 ms apart exit.
        if (time - lastBackPressTime < 500) {
            super.onBackPressed()
        } else {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show()
            lastBackPressTime = time
        }
    }

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        // For example, navigation_learn selects page 1 with a white status bar and dark icons.
        when (menuItem.itemId) {
            R.id.navigation_person -> {
                view_pager.currentItem = 0
                ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(false)
                    .statusBarColor(R.color.text_title)
                    .init()
            }
            R.id.navigation_learn -> {
                view_pager.currentItem = 1
                ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.white)
                    .init()
            }
            R.id.navigation_help -> {
                view_pager.currentItem = 2
                ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true)
                    .statusBarColor(R.color.white)
                    .init()
            }

            else -> return false
        }

        // Returning true marks the tapped item as selected; unknown ids return false and leave the
        // selection unchanged.
        return true
    }


}
