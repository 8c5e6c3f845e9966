/*
 * Shows the course's videos in a two-column grid and gates playback behind server checks held in a
 * shared CourseViewModel. The list response becomes rows in which each video unlocks only after
 * the one before it is learned. A row tap stores a play intent and asks the server for the
 * content; only a successful content response launches it, with request code 11. A successful
 * return sets resultReturned and refreshes the list, and if every video is then learned a dialog
 * offers to submit study time.
 */
package com.selvanix.beginner.ui.fragment

import app.ui.VideoListAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.selvanix.beginner.R
import com.selvanix.beginner.app.BeginnerApp
import com.selvanix.beginner.app.util.ToastUtils
import com.selvanix.beginner.model.entity.Resp
import com.selvanix.beginner.model.entity.VideoInfo
import com.selvanix.beginner.model.entity.VideoState
import com.selvanix.beginner.ui.activity.ToPayActivity
import com.selvanix.beginner.ui.activity.VideoActivity
import com.selvanix.beginner.viewmodel.CourseViewModel
import logging.Logger

class LearningCenterFragment : Fragment(), OnRefreshListener {

    /**
     * Lazy so the adapter exists before onViewCreated attaches it; each row click goes through
     * startVideo, never straight to the player.
     */
    private val adapter: VideoListAdapter by lazy {
        VideoListAdapter { startVideo(it) }
    }

    /**
     * Set only by a successful return from the player and cleared once the submit dialog is shown,
     * so the dialog appears after a refresh that follows playback, not on first load or a manual
     * pull.
     */
    private var resultReturned: Boolean = false
    private var playIntent: Intent? = null
    /**
     * Thumbnail URLs are this base plus the video's media_path plus ".jpg"; the system property
     * overrides the built-in base.
     */
    private val imageUrl = System.getProperty("beginner.image.baseUrl", "http://203.0.113.10:7081/jxpxmobile_ld/image/content/")

    /**
     * Assigned in onActivityCreated, so startVideo and onRefresh must not run before it.
     */
    private lateinit var viewModel: CourseViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_learning_center, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(
            DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
        )
        // Two columns, scrolling vertically.
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // The fragment itself handles pulls, which reload the list through onRefresh.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_learn)
            .setOnRefreshListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so other fragments of the same activity get this same
        // CourseViewModel and its LiveData.
        viewModel = ViewModelProvider(requireActivity()).get(CourseViewModel::class.java)

        // 视频列表
        viewModel.videoListLiveData.observe(viewLifecycleOwner, Observer { resp ->
            // The refresh indicator is closed after a 1000 ms delay, whatever the answer.
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_learn)
                .finishRefresh(1000)
            // The indicator is still closed for a null response, since finishRefresh is called
            // first.
            if (resp == null) return@Observer
            if (resp.isSuccess) {
                Logger.d("onResponse: %s", resp.resMsg)
                handleVideoList(resp)
            } else if (resp.isNeedLogin) {
                viewModel.showLoginPrompt()
            } else {
                resp.resMsg?.let { ToastUtils.showText(it) }
            }
        })

        // 请求视频列表
        viewModel.requestVideoList()

        viewModel.stringLiveData.observe(viewLifecycleOwner, Observer { resp ->
            if (resp == null) return@Observer
            // Payment is checked before login and success, so a response carrying several flags
            // opens the payment screen.
            if (resp.isNeedNetPay) {
                Toast.makeText(requireActivity().applicationContext, resp.resMsg, Toast.LENGTH_SHORT).show()
                val intent = Intent(activity, ToPayActivity::class.java)
                startActivity(intent)
            } else if (resp.isNeedLogin) {
                viewModel.showLoginPrompt()
            } else if (resp.isSuccess) {
                val gson = Gson()
                // The result is JSON for one VideoInfo; passing it to startVideo sends it through
                // the same checks and content request as a tapped row.
                val videoInfo = gson.fromJson(resp.result, VideoInfo::class.java)
                startVideo(videoInfo)
            } else {
                resp.resMsg?.let { ToastUtils.showText(it) }
            }
        })

        viewModel.submitCheckLiveData.observe(viewLifecycleOwner, Observer { resp ->
            if (resp == null) return@Observer
            // Apart from a login prompt, every answer here, success included, only shows its
            // message if it has one.
            if (resp.isNeedLogin) {
                viewModel.showLoginPrompt()
            } else {
                resp.resMsg?.let { ToastUtils.showText(it) }
            }
        })

        viewModel.contentLiveData.observe(viewLifecycleOwner, Observer { resp ->
            if (resp == null) {
                // A null response gets the alert's default text.
                showAlert(null)
            } else if (resp.isSuccess) {
                Toast.makeText(requireActivity().applicationContext, resp.resMsg, Toast.LENGTH_SHORT).show()
                // Request code 11 is what onActivityResult checks for; nothing starts if no row
                // has been tapped yet.
                playIntent?.let { startActivityForResult(it, 11) }
            } else if (resp.isNeedLogin) {
                viewModel.showLoginPrompt()
            } else {
                showAlert(resp.resMsg)
            }
        })
    }

    /**
     * A null message falls back to the fixed default text.
     */
    private fun showAlert(message: String?) {
        AlertDialog.Builder(requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert)
            .setMessage(message ?: "无法播放")
            .setTitle("温馨提示")
            .setPositiveButton("我知道了") { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    /**
     * playIntent is replaced on every call, even when a check below stops playback. It is only
     * launched later, from the contentLiveData success branch.
     */
    private fun startVideo(info: VideoInfo) {
        playIntent = Intent(requireActivity(), VideoActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("playMode", 10000)
        bundle.putString("contentId", info.contentId)
        bundle.putString("url", info.media_path)
        bundle.putString("title", info.title)
        bundle.putInt("media_time", info.media_time.toInt())
        playIntent?.putExtra("message", bundle)

        // These checks run after the intent is built, so a rejected video still replaces the
        // stored intent.
        if (TextUtils.isEmpty(info.media_path)) {
            ToastUtils.showText("vid不能为空")
            return
        }
        if (!BeginnerApp.isCdeInitialized()) {
            ToastUtils.showText("CDE未初始化完成,不能播放...")
            return
        }
        // Playback waits for contentLiveData to report success.
        viewModel.requestContent(info.contentId)
    }

    private fun handleVideoList(resp: Resp<List<VideoInfo>>) {
        // A null or empty result returns early and leaves the previous rows on screen.
        val infos = resp.result?.toList() ?: return
        if (infos.isEmpty()) return

        adapter.submitList(buildVideoStates(infos))
        // E.g. three videos, all learned, after a player return: the dialog shows once, and
        // resetting the flag stops later refreshes from showing it again.
        if (allLearned(infos) && resultReturned) {
            resultReturned = false
            showSubmitDialog()
        }
    }

    // 第一个视频和前一个已学完的视频可以观看，其余锁定
    private fun buildVideoStates(list: List<VideoInfo>): List<VideoState> {
        // E.g. learned flags [true, false, false]: row 0 is done (red, false), row 1 follows a
        // learned video (orange, true), row 2 follows an unlearned one (gray, false).
        val result = mutableListOf<VideoState>()
        for (i in list.indices) {
            val info = list[i]
            when {
                // Checked first, so a learned video is shown as done even when the one before it
                // is not learned.
                info.isLearned() -> result.add(
                    VideoState(
                        info.title,
                        imageUrl + info.media_path + ".jpg",
                        "已完成",
                        R.color.red,
                        false,
                        info
                    )
                )
                // Handled before the branches that read list[i - 1], so index 0 never reads index
                // -1.
                i == 0 -> result.add(
                    VideoState(
                        info.title,
                        imageUrl + info.media_path + ".jpg",
                        "未观看",
                        R.color.orange,
                        true,
                        info
                    )
                )
                // Same row as for index 0: an unwatched, orange row with the flag true.
                list[i - 1].isLearned() -> result.add(
                    VideoState(
                        info.title,
                        imageUrl + info.media_path + ".jpg",
                        "未观看",
                        R.color.orange,
                        true,
                        info
                    )
                )
                // Any remaining video after an unlearned one is shown as locked.
                !list[i - 1].isLearned() -> result.add(
                    VideoState(
                        info.title,
                        imageUrl + info.media_path + ".jpg",
                        "已锁定",
                        R.color.gray_1,
                        false,
                        info
                    )
                )
            }
        }
        return result
    }

    private fun showSubmitDialog() {
        AlertDialog.Builder(requireActivity(), R.style.Theme_AppCompat_Light_Dialog_Alert)
            .setCancelable(false)
            .setMessage("您已经学完所有课件，是否提交审核？")
            .setTitle("温馨提示")
            .setPositiveButton("提交") { dialog, _ ->
                viewModel.requestStudyTime()
                dialog.dismiss()
            }
            .setNegativeButton("退出") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    /**
     * Returns true for an empty list, but handleVideoList returns before calling it then.
     */
    private fun allLearned(list: List<VideoInfo>): Boolean = list.all { it.isLearned() }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes and any result other than OK are ignored.
        if (11 == requestCode && resultCode == Activity.RESULT_OK) {
            resultReturned = true
            // Starts the refresh through onRefresh; the new list then reaches handleVideoList
            // while resultReturned is true.
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_learn).autoRefresh()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Called both by a user pull and by autoRefresh after playback.
        viewModel.requestVideoList()
    }
}
