package com.lecloud.sdk.player;

import android.view.Surface;

import com.letvcloud.cmf.MediaPlayer;

/**
 * Stand-in for the LeCloud player SDK's player interface (no registry serves the SDK).
 */
public interface IPlayer {
    void setOnVideoSizeChangedListener(MediaPlayer.OnVideoSizeChangedListener listener);

    void setVideoRenderCallback(MediaPlayer.VideoRenderCallback callback);

    void setOnTrySoftDecoderListener(MediaPlayer.OnTrySoftDecoderListener listener);

    void setAutoChangeDecode(boolean autoChangeDecode);

    boolean isAutoChangeDecode();

    int getDecoderType();

    void setCacheWatermark(int high, int low);

    void setCachePreSize(int cachePreSize);

    void setCacheMaxSize(int cacheMaxSize);

    void setMaxDelayTime(int maxDelayTime);

    void setDisplay(Surface surface);
}
