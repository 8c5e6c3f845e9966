package com.lecloud.sdk.player.live;

import android.content.Context;
import android.view.Surface;

import com.lecloud.sdk.api.timeshift.ItimeShiftListener;
import com.lecloud.sdk.player.IMediaDataLivePlayer;
import com.letvcloud.cmf.MediaPlayer;

/**
 * Stand-in for the LeCloud player SDK's live player (no registry serves the SDK). It has no
 * decoder: no stream is fetched, no frame drawn, so there are no sizes, frames or decoder switches
 * to report, and the buffer settings have nothing to act on.
 */
public class LivePlayer implements IMediaDataLivePlayer {
    private boolean autoChangeDecode;

    public LivePlayer(Context context) {
    }

    @Override
    public void setOnVideoSizeChangedListener(MediaPlayer.OnVideoSizeChangedListener listener) {
    }

    @Override
    public void setVideoRenderCallback(MediaPlayer.VideoRenderCallback callback) {
    }

    @Override
    public void setOnTrySoftDecoderListener(MediaPlayer.OnTrySoftDecoderListener listener) {
    }

    @Override
    public void setAutoChangeDecode(boolean autoChangeDecode) {
        this.autoChangeDecode = autoChangeDecode;
    }

    @Override
    public boolean isAutoChangeDecode() {
        return autoChangeDecode;
    }

    /** 0: the default decoder; it never switches to soft decoding here. */
    @Override
    public int getDecoderType() {
        return 0;
    }

    @Override
    public void setCacheWatermark(int high, int low) {
    }

    @Override
    public void setCachePreSize(int cachePreSize) {
    }

    @Override
    public void setCacheMaxSize(int cacheMaxSize) {
    }

    @Override
    public void setMaxDelayTime(int maxDelayTime) {
    }

    @Override
    public void setDisplay(Surface surface) {
    }

    @Override
    public void setDataSourceByRate(String rate) {
    }

    @Override
    public void setTimeShiftListener(ItimeShiftListener listener) {
    }

    @Override
    public void seekTimeShift(long timeshift) {
    }
}
