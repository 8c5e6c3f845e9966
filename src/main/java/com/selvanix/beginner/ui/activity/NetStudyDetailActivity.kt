/*
 * Shows a list of network study details fetched through StudyDetailViewModel. One request is made
 * in onCreate and another on each refresh button tap. Responses arrive through messageData: a
 * success submits its list to NetStudyDetailAdapter, a login-required response opens the login
 * prompt, and other messages are shown as toasts.
 */
package com.selvanix.beginner.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.selvanix.beginner.R
import app.binding.AbstractNetStudyDetailBinding
import app.ui.NetStudyDetailAdapter
import com.selvanix.beginner.app.util.ToastUtils
import com.selvanix.beginner.model.entity.NetStudyDetail
import com.selvanix.beginner.model.entity.Resp
import com.selvanix.beginner.ui.common.AbstractUserActivity
import com.selvanix.beginner.viewmodel.BaseViewModel
import com.selvanix.beginner.viewmodel.StudyDetailViewModel

class NetStudyDetailActivity : AbstractUserActivity() {

    private val viewModel by viewModels<StudyDetailViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<AbstractNetStudyDetailBinding>(this@NetStudyDetailActivity, R.layout.activity_net_study_detail)
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.white).init()
        val adapter = NetStudyDetailAdapter(R.layout.item_net_study)
        binding.netStudyList.adapter = adapter
        binding.refreshButton.setOnClickListener {
            viewModel.requestStudyDetail()
        }
        viewModel.messageData.observe(this, Observer<Resp<List<NetStudyDetail>>?> {
            // A null response is skipped, so the list keeps its current contents.
            if (it == null) return@Observer
            when {
                // A success with a null result changes nothing; otherwise the loading flag is set
                // to true before the new list is submitted.
                it.isSuccess -> it.result?.apply {
                    binding.setLoading(true)
                    adapter.submitList(this)
                }
                it.isNeedLogin -> viewModel.showLoginPrompt()
                else -> it.resMsg?.apply(ToastUtils::showText)
            }
        })
        viewModel.requestStudyDetail()
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

}
