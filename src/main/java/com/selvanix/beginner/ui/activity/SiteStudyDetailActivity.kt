/*
 * Shows site study records from SiteStudyDetailViewModel in a vertical list. onCreate sets up the
 * RecyclerView with a lazily created SiteStudyAdapter. loadStudyDetails then observes messageData
 * before calling fetchDetails. getViewModel hands the same view model to AbstractUserActivity.
 */
package com.selvanix.beginner.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.selvanix.beginner.R
import com.selvanix.beginner.app.util.ToastUtils
import com.selvanix.beginner.ui.common.AbstractUserActivity
import com.selvanix.beginner.viewmodel.BaseViewModel
import com.selvanix.beginner.viewmodel.SiteStudyDetailViewModel
import app.ui.SiteStudyAdapter

class SiteStudyDetailActivity : AbstractUserActivity() {

    private val adapter by lazy {
        SiteStudyAdapter(R.layout.item_site_study)
    }

    private val viewModel by viewModels<SiteStudyDetailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_site_study_detail)
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true)
            .statusBarColor(R.color.white).init()
        with(findViewById<RecyclerView>(R.id.rvNetStudy)) {
            layoutManager = LinearLayoutManager(this@SiteStudyDetailActivity, RecyclerView.VERTICAL, false)
            adapter = this@SiteStudyDetailActivity.adapter
        }

        loadStudyDetails()
    }

    private fun loadStudyDetails() {
        // A success with a non-empty list submits it to the adapter, and a success with a null
        // result reveals the no-record text. A success with an empty list changes nothing on
        // screen. A failure that needs login goes to showLoginPrompt, and any other failure toasts
        // resMsg if one is present.
        viewModel.messageData.observe(this, Observer {
            it?.run {
                if (isSuccess) {
                    if (result != null) {
                        if (result!!.isNotEmpty()) {
                            adapter.submitList(result)
                        }
                    } else {
                        findViewById<TextView>(R.id.tvOrderNoRecord).visibility = View.VISIBLE
                    }
                } else if (isNeedLogin) {
                    viewModel.showLoginPrompt()
                } else {
                    resMsg?.let { ToastUtils.showText(it) }
                }
            }
        })
        viewModel.fetchDetails()
    }

    /**
     * Returns the same instance that the viewModels delegate created.
     */
    override fun getViewModel(): BaseViewModel {
        return viewModel
    }
}
