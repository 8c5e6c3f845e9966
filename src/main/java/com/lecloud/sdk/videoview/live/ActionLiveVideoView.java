/*
 * Plays an activity-based live stream, optionally through a panoramic surface. Media data arriving
 * with event 6003 is unpacked into authorization, activity, live and config objects. The player
 * then reports whether the activity is available and which live stream is enabled, and either that
 * stream is played at a chosen definition or a status hook is called. The need-full-view flag from
 * the play info decides whether the pano helper creates the surface, receives pause, resume and
 * destroy calls, and takes all touch input. Event 6001 live data reaches the parent only while the
 * activity is available.
 */
package com.lecloud.sdk.videoview.live;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;

import com.lecloud.sdk.api.md.entity.action.ActionDataInfo;
import com.lecloud.sdk.api.md.entity.action.ActionLiveAuthInfo;
import com.lecloud.sdk.api.md.entity.action.ActionLvInfo;
import com.lecloud.sdk.api.md.entity.action.ActionPlayConfig;
import com.lecloud.sdk.api.md.entity.action.ActionPlayInfo;
import com.lecloud.sdk.api.md.entity.action.LiveInfo;
import com.lecloud.sdk.pano.base.BasePanoSurfaceView;
import com.lecloud.sdk.pano.impl.PanoEventProcessImp;
import com.lecloud.sdk.player.IMediaDataActionPlayer;
import com.lecloud.sdk.player.IMediaDataPlayer;
import com.lecloud.sdk.player.live.ActionLivePlayer;
import com.letv.pano.IPanoListener;

public class ActionLiveVideoView extends LiveVideoView implements IActionLiveVideoView, IPanoListener {
    public static final String TAG = "ActionLiveVideoView";
    protected String currentLiveId;

    protected ActionLiveAuthInfo actionLiveAuthInfo;
    protected ActionDataInfo mActionData;
    protected ActionLvInfo lv_info;
    protected ActionPlayInfo action_play_info;
    protected ActionPlayConfig action_live_config;

    protected LiveInfo liveInfo;

    /**
     * String flag from the play info; only exactly "1" turns on the panorama path, and null or any
     * other value keeps the normal surface.
     */
    protected String mIsPanoView = "0";

    protected boolean mVideoAutoPlay = true;

    protected PanoEventProcessImp mPanoEvent;

    public ActionLiveVideoView(Context context) {
        super(context);
    }

    public boolean hasPanoView() {
        if ("1".equals(mIsPanoView)) {
            return true;
        }
        return false;
    }

    @Override
    protected void initPlayer() {
        player = new ActionLivePlayer(context);
        // The view itself is passed as the pano listener, and the helper shares the same player so
        // it can attach its listeners to it.
        mPanoEvent = new PanoEventProcessImp(context, this, player);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pano cleanup runs after the parent's destroy and only when the panorama flag is on.
        if (hasPanoView() && mPanoEvent != null) {
            mPanoEvent.onPanoDestroy();
        }
    }

    /**
     * The bundle holds an ActionLiveAuthInfo under "data"; if it or any part of it is null, nothing
     * happens.
     */
    protected void onInterceptActionMediaDataSuccess(int eventType, Bundle bundle) {
        // Each lookup yields null when the one before it is null, so the check below catches a gap
        // anywhere in the chain.
        actionLiveAuthInfo = (ActionLiveAuthInfo) bundle.getParcelable("data");
        mActionData = actionLiveAuthInfo == null ? null : actionLiveAuthInfo.getData();
        lv_info = mActionData == null ? null : mActionData.getLvInfo();
        action_play_info = mActionData == null ? null : mActionData.getActionPlayInfo();
        action_live_config = mActionData == null ? null : mActionData.getActionLiveConfig();
        if (actionLiveAuthInfo == null || mActionData == null || lv_info == null || action_play_info == null
                || action_live_config == null) {

        } else {
            // The panorama flag is taken from the play info here, before any data source is set.
            mIsPanoView = action_play_info.getNeedFullView();
            //检查活动状态是否可用。可用进行下一步的判断 ，不可用走失败流程。
            if (((IMediaDataActionPlayer)player).actionAvailable()) {
                // Picks the first enabled live stream from the auth data; null means none was
                // found.
                liveInfo = ((IMediaDataActionPlayer)player).getFirstEnableLive(actionLiveAuthInfo);

                // A source is set only when the player reports the machine in use and a stream was
                // found; its definition comes from onInterceptSelectDefiniton given the stream's
                // types and default type.
                if (((IMediaDataActionPlayer)player).machineInUse() && liveInfo != null) {
                    ((IMediaDataPlayer)player).setDataSourceByRate(onInterceptSelectDefiniton(liveInfo.getVtypes(),
                            liveInfo.getDefaultVtype()));
                } else {
                    Log.d(TAG, "请求活动直播信息，没有可用播放的live直播流 没开始 已结束 已中断"
                    );
                    // -1 is passed when no live stream was found, otherwise the stream's own
                    // status.
                    processLiveStatus(liveInfo == null ? -1 : liveInfo.getStatus());
                }
            } else {
                //该活动无效
                processActionStatus(lv_info.getActivityState());
            }
        }
    }

    /**
     * Empty hook that subclasses override to react to a live stream that cannot be played.
     */
    protected void processLiveStatus(int status) {
    }

    @Override
    protected void onInterceptLiveMediaDataSuccess(int eventType, Bundle bundle) {
        // When the activity is unavailable, the activity state is read through actionLiveAuthInfo,
        // so a 6003 event must already have filled it.
        if (((IMediaDataActionPlayer)player).actionAvailable()) {
            super.onInterceptLiveMediaDataSuccess(eventType, bundle);
        } else {
            processActionStatus(actionLiveAuthInfo.getData().getLvInfo().getActivityState());
        }
    }

    @Override
    protected void onInterceptMediaDataSuccess(int eventType, Bundle bundle) {
        // The parent handles 6001 first and dispatches back to the override above; 6003 is handled
        // here after it.
        super.onInterceptMediaDataSuccess(eventType, bundle);
        if (eventType == 6003) {
            onInterceptActionMediaDataSuccess(eventType, bundle);
        }

    }

    protected void setDataSourceByLiveId(String liveId) {
        // The id is recorded before the player is pointed at it.
        this.currentLiveId = liveId;
        ((IMediaDataActionPlayer)player).setDataSourceByLiveId(liveId);

    }

    @Override
    public void onPause() {
        super.onPause();
        if (hasPanoView() && mPanoEvent != null) {
            mPanoEvent.onPanoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (hasPanoView() && mPanoEvent != null) {
            mPanoEvent.onPanoResume();
        }
    }

    @Override
    public void onSingleTapUp(MotionEvent e) {

    }

    @Override
    protected void prepareVideoSurface() {
        if (hasPanoView() && mPanoEvent != null) {
            // Order matters: the view must exist before listeners are attached, since
            // setPlayerPropertyListener returns early without one, and init needs the view too.
            surfaceView = mPanoEvent.getPanoVideoView();
            mPanoEvent.setPlayerPropertyListener();
            setVideoView(surfaceView);
            mPanoEvent.init();

            setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    ((BasePanoSurfaceView)surfaceView).onPanoTouch(v, event);
                    // Returning true consumes every touch, so no other touch handling on this view
                    // runs in panorama mode.
                    return true;
                }
            });
        } else {
            super.prepareVideoSurface();
        }
    }

    @Override
    public void onNotSupport(int switchMode) {

    }

    @Override
    public void setVideoAutoPlay(boolean isVideoAutoPlay) {
        mVideoAutoPlay = isVideoAutoPlay;
        // The flag is stored either way but forwarded only when the player supports it.
        if (player instanceof IMediaDataActionPlayer) {
            ((IMediaDataActionPlayer)player).videoAutoPlay(mVideoAutoPlay);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        // Without a player the surface is ignored.
        if (player != null) {
            player.setDisplay(surface);
        }
    }

}
