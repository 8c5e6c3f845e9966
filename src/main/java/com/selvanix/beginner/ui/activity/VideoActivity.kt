/*
 * Plays one video, taking its source from the "message" bundle extra of the launching intent.
 * onCreate reads that bundle, builds a player view chosen by playMode and hasSkin, and adds it to
 * the container. It then feeds the view either the "path" string or a bundle built from "url".
 * Player state callbacks drive the rest: one event requests content, and the observed response
 * ends the activity with RESULT_OK. Another event starts playback and seeks to the last position
 * reported by the skinned view. finish is overridden to ask for confirmation, so exits that must
 * skip the dialog call super.finish directly.
 */
package com.selvanix.beginner.ui.activity

import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.lecloud.sdk.videoview.IMediaDataVideoView
import com.lecloud.sdk.videoview.VideoViewListener
import com.lecloud.sdk.videoview.base.BaseMediaDataVideoView
import com.lecloud.sdk.videoview.vod.VodVideoView
import com.lecloud.skin.ui.view.VideoNoticeView
import com.selvanix.beginner.R
import com.selvanix.beginner.app.util.ScreenLayoutUtil
import com.selvanix.beginner.app.util.ToastUtils
import com.selvanix.beginner.model.entity.Resp
import com.selvanix.beginner.ui.common.AbstractUserActivity
import com.selvanix.beginner.ui.widget.MyUIVodTextureVideoView
import com.selvanix.beginner.ui.widget.PlaybackView
import com.selvanix.beginner.viewmodel.BaseViewModel
import com.selvanix.beginner.viewmodel.ContentViewModel
import logging.Logger

class VideoActivity : AbstractUserActivity(), VideoNoticeView.IReplayListener, PlaybackView.OnChangeListener {
    /**
     * When null or empty, playback uses the bundle from buildPlayBundle instead of this path.
     */
    private var videoPath: String? = null
    private var messageBundle: Bundle? = null
    /**
     * Read from the bundle with -1 when absent; only the value 10000 selects a Vod view.
     */
    private var playMode = 0

    /**
     * Assigned in setupVideoView during onCreate and used by each lifecycle override after it.
     */
    private lateinit var videoView: IMediaDataVideoView
    private var hasSkin = false
    private var pano = false
    override fun onCreate(savedInstanceState: Bundle?) {
        // These window settings are applied before super.onCreate and before the content view is
        // attached.
        window.setFormat(PixelFormat.TRANSLUCENT)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)
        // Must run before setupVideoView, which reads the videoPath, playMode and messageBundle
        // that this call fills in; hasSkin and pano are also read before it for the same reason.
        loadMessageContent()

// hasSkin defaults to true when the key or the bundle is absent; pano defaults to false.
hasSkin = intent.getBundleExtra("message")?.getBoolean("hasSkin",true) ?: true
        pano = intent.getBundleExtra("message")?.getBoolean("pano") ?: false
        setupVideoView()
    }

    /**
     * If the bundle is missing, this shows a message, finishes with RESULT_CANCELED and returns
     * before the observer is registered.
     */
    private fun loadMessageContent() {
        if (intent != null) {
            messageBundle = intent.getBundleExtra("message")
            if (messageBundle == null) {
                showMessageAndFinish("无法播放")
                return
            }
            videoPath = messageBundle?.getString("path")
            playMode = messageBundle?.getInt("playMode", -1) ?: -1
        }
        // Responses arrive after handlePlayerState requests content. A success closes the
        // activity, a login requirement is passed to the view model, and any other failure only
        // shows its message.
        contentViewModel().messageData.observe(this, object : Observer<Resp<String>?> {
            override fun onChanged(stringResp: Resp<String>?) {
                if (stringResp == null) {
                    return
                }
                if (stringResp.isSuccess) {
                    Logger.debug("onResponse: %s", stringResp.resMsg)
                    if (stringResp.resMsg != null) {
                        Toast.makeText(application, stringResp.resMsg, Toast.LENGTH_LONG).show()
                    }
                    setResult(RESULT_OK)
                    // Calls the base finish so the confirmation dialog of the override is skipped.
                    super@VideoActivity.finish()
                } else if (stringResp.isNeedLogin) {
                    contentViewModel().showLoginPrompt()
                } else {
                    val resMsg = stringResp.resMsg
                    if (resMsg != null) {
                        ToastUtils.showText(resMsg)
                    }
                }
            }
        })

    }

    /**
     * Ends without the confirmation dialog; a null message only skips the toast.
     */
    private fun showMessageAndFinish(message: String?) {
        if (message != null) {
            Toast.makeText(application, message, Toast.LENGTH_LONG).show()
        }
        setResult(RESULT_CANCELED)
        super.finish()
    }

    private fun setupVideoView() {
        // playMode 10000 with hasSkin picks the skinned view, and 10000 without it picks the plain
        // Vod view. For example, playMode -1 falls to BaseMediaDataVideoView whatever hasSkin is.
        videoView = when (playMode) {
            10000 -> if(hasSkin) {MyUIVodTextureVideoView(this)} else{VodVideoView(this)}
            else -> BaseMediaDataVideoView(this)
        }

        if (videoView is MyUIVodTextureVideoView) {
            (videoView as MyUIVodTextureVideoView).setVideoAutoPlay(true)
        }
        videoView.setVideoViewListener(videoViewListener)
        val container = findViewById<RelativeLayout>(R.id.videoContainer)
        container.addView(videoView as View, ScreenLayoutUtil.createCenteredParams(this, 4, 3))
        // Only the skinned view accepts the change and replay listeners
        if (videoView is MyUIVodTextureVideoView) {
            setPlayerListeners(videoView as MyUIVodTextureVideoView)
        }

        // pano is applied only on the path route; the bundle route leaves the view's panorama
        // setting untouched.
        if (TextUtils.isEmpty(videoPath)) {
            videoView.setDataSource(buildPlayBundle(messageBundle))
        }else{
            videoView.setPanorama(pano)
            videoView.setDataSource(videoPath)

        }

    }

    private fun setPlayerListeners(playerView: MyUIVodTextureVideoView) {
        playerView.setOnChangeListener(this)
        playerView.setReplayListener(this)
    }

    private val videoViewListener: VideoViewListener = object : VideoViewListener {
        override fun onStateResult(event: Int, bundle: Bundle?) {
            handlePlayerState(event, bundle)
            onPlayerEvent(event, bundle)
        }

        // Stores the whole list in videoRates and returns the first key, in map order, whose label
        // equals the compared literal. With no match, the empty string is returned.
        override fun onGetVideoRateList(rateList: LinkedHashMap<String, String>): String? {
            var selectedRate = ""
            videoRates = rateList
            for ((key, value) in rateList) {
                if ("标清" == value) {
                    selectedRate = key
                    break
                }
            }
            return selectedRate
        }
    }

    /**
     * The bundle's "url" is sent as "vuid" in mode 10000; a null bundle sends none.
     */
    private fun buildPlayBundle(bundle: Bundle?): Bundle {
        val playBundle = Bundle()
        playBundle.putInt("playMode", 10000)
        playBundle.putString("vuid", bundle?.getString("url"))
        playBundle.putString("uuid", "your_lecloud_uuid")
        Logger.debug("getBundle: %s", playBundle)
        return playBundle
    }

    override fun onResume() {
        super.onResume()
        videoView.onResume()
        Logger.debug("onResume: ")
    }

    override fun onPause() {
        super.onPause()
        videoView.onPause()
    }

    override fun onDestroy() {
        Logger.info("onDestroy")
        super.onDestroy()
        videoView.onDestroy()
        videoView.setVideoViewListener(null)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        videoView.onConfigurationChanged(newConfig)
    }

    /**
     * Last position from onChange; 0 means playback starts without a seek.
     */
    private var seekPosition: Long = 0

    private fun handlePlayerState(event: Int, bundle: Bundle?) {
        when (event) {
            // Throws if messageBundle or its "contentId" string is null; the result reaches the
            // observer registered in loadMessageContent.
            202 -> contentViewModel().loadContent(messageBundle!!.getString("contentId")!!)
            206 -> {
                val errorAccountCode: Int? = bundle?.getInt("status_code")
            }
            // Starts playback and seeks only when onChange has stored a position. For example,
            // seekPosition 15000 resumes there, while 0 plays from the start.
            208 -> {
                videoView.onStart()
                if (seekPosition != 0L) {
                    videoView.seekTo(seekPosition)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Filled by onGetVideoRateList with the player's rate keys and labels, in the order received.
     */
    var videoRates = LinkedHashMap<String, String>()
    private fun onPlayerEvent(event: Int, bundle: Bundle?) {
    }

   private val viewModel by viewModels<ContentViewModel>()

    private fun contentViewModel() = viewModel

    /**
     * Every finish call, including the default back press, shows a non-cancelable dialog. Only the
     * positive button finishes, with RESULT_CANCELED; the negative button just dismisses the
     * dialog.
     */
    override fun finish() {
        val dialog = AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert)
            .setTitle("温馨提示")
            .setMessage("您一旦退出当前页面，当前学习记录将不会保存")
            .setCancelable(false)
            .setPositiveButton("确定退出", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                    setResult(RESULT_CANCELED)
                    super@VideoActivity.finish()
                }


            })
            .setNegativeButton("继续学习", DismissListener)
            .create()
        dialog.show()
    }

    /**
     * Called by the skinned view; the stored value is used the next time event 208 arrives.
     */
    override fun onChange(position: Long) {
        Logger.debug("onChange: %d", position)
        seekPosition = position
    }


    override fun getReportParams(): Bundle {
        return videoView.reportParams
    }

    /**
     * Reloads the source that setupVideoView played, after releasing the current playback.
     */
    override fun onRePlay() {
        videoView.stopAndRelease()
        if (TextUtils.isEmpty(videoPath)) {
            videoView.setDataSource(buildPlayBundle(messageBundle))
        } else {
            videoView.setDataSource(videoPath)
        }
    }

    /**
     * Shared stateless listener; dismissing leaves the activity open.
     */
    private object DismissListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {

            dialog.dismiss()
        }
    }

    override fun getViewModel(): BaseViewModel {
        return contentViewModel()
    }
}
