/*
 * Plays a live stream and holds cache tuning values for its player. The setters only record
 * values, and those values are pushed to the player each time event 200 arrives, after the parent
 * has handled that event. Live media data with event 6001 sets the player's source at a definition
 * chosen by onInterceptSelectDefiniton, and time-shift seeking raises the cache limits before it
 * seeks.
 */
package com.lecloud.sdk.videoview.live;

import android.content.Context;
import android.os.Bundle;

import com.lecloud.sdk.api.md.entity.live.LiveAuthInfo;
import com.lecloud.sdk.api.timeshift.ItimeShiftListener;
import com.lecloud.sdk.player.IMediaDataLivePlayer;
import com.lecloud.sdk.player.IMediaDataPlayer;
import com.lecloud.sdk.player.live.LivePlayer;
import com.lecloud.sdk.videoview.base.BaseMediaDataVideoView;

public class LiveVideoView extends BaseMediaDataVideoView {

    /**
     * 直播数据信息
     */
    protected LiveAuthInfo liveAuthInfo;

    /**
     * Defaults used until a setter or seekTimeShift changes them.
     */
    private int mWaterMarkHight = 500;
    private int mWaterMarkLow = 100;
    private int mCachePreSize = 200;
    private int mMaxDelayTime = 1000;
    private int mCacheMaxSize = 10000;

    public LiveVideoView(Context context) {
        super(context);
    }

    @Override
    protected void initPlayer() {
        player = new LivePlayer(context);
    }

    protected void onInterceptLiveMediaDataSuccess(int eventType, Bundle bundle) {
        liveAuthInfo = (LiveAuthInfo) bundle.getParcelable("data");
        // Missing data leaves the player's source unchanged.
        if (liveAuthInfo != null) {
            ((IMediaDataPlayer)player)
                    .setDataSourceByRate(
                            onInterceptSelectDefiniton(
                                    liveAuthInfo.getVtypes(),
                                    liveAuthInfo.getDefaultVtype()));
        }
    }

    /*
     *
     * eventType 6001 直播流
     */
    @Override
    protected void onInterceptMediaDataSuccess(int eventType, Bundle bundle) {
        super.onInterceptMediaDataSuccess(eventType, bundle);
        if (eventType == 6001) {
            onInterceptLiveMediaDataSuccess(eventType, bundle);
        }

    }

    @Override
    protected void notifyPlayerEvent(int eventType, Bundle bundle) {
        super.notifyPlayerEvent(eventType, bundle);

        // A value set after event 200 reaches the player only at the next 200 event.
        if (eventType == 200) {
            player.setCacheWatermark(mWaterMarkHight, mWaterMarkLow);
            player.setCachePreSize(mCachePreSize);
            player.setCacheMaxSize(mCacheMaxSize);
            player.setMaxDelayTime(mMaxDelayTime);
        }

    }

    @Override
    public void setCacheMaxSize(int cacheMaxSize) {
        this.mCacheMaxSize = cacheMaxSize;
    }

    @Override
    public void setCachePreSize(int cachePreSize) {
        this.mCachePreSize = cachePreSize;
    }

    @Override
    public void setCacheWatermark(int cacheWatermarkSecHight, int cacheWatermarkSecLow) {
        this.mWaterMarkHight = cacheWatermarkSecHight;
        this.mWaterMarkLow = cacheWatermarkSecLow;
    }

    @Override
    public void setMaxDelayTime(int maxDelayTime) {
        this.mMaxDelayTime = maxDelayTime;
    }

    @Override
    public void setTimeShiftListener(ItimeShiftListener itimeShiftListener) {
        ((IMediaDataLivePlayer)player).setTimeShiftListener(itimeShiftListener);
    }

    @Override
    public void seekTimeShift(long timeshift) {
        // These values stay for later 200 events and replace anything set through the setters,
        // e.g. max delay goes from 1000 to 50000 and cache max from 10000 to 40000.
        mWaterMarkHight = 1000;
        mWaterMarkLow = 100;
        mMaxDelayTime = 50 * 1000;
        mCachePreSize = 1000;
        mCacheMaxSize = 40 * 1000;
        ((IMediaDataLivePlayer)player).seekTimeShift(timeshift);
    }

    /**
     * Empty hook that subclasses override to handle an activity state.
     */
    protected void processActionStatus(int state) {
    }

}
