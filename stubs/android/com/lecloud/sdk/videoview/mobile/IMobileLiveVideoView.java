package com.lecloud.sdk.videoview.mobile;

import android.view.Surface;

/**
 * Stand-in for the LeCloud player SDK's mobile live view interface (no registry serves the SDK).
 */
public interface IMobileLiveVideoView {
    int startStreamer(String appId, String streamName);

    int stopStreamer();

    void setSurface(Surface surface);
}
