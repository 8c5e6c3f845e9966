package com.lecloud.sdk.videoview.live;

import android.view.Surface;

/**
 * Stand-in for the LeCloud player SDK's action live view interface (no registry serves the SDK).
 */
public interface IActionLiveVideoView {
    void setVideoAutoPlay(boolean autoPlay);

    void setSurface(Surface surface);
}
