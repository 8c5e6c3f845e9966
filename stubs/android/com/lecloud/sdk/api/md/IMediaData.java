package com.lecloud.sdk.api.md;

import android.os.Bundle;

import com.lecloud.sdk.listener.MediaDataListener;

/**
 * Stand-in for the LeCloud player SDK's media data interface (no registry serves the SDK).
 */
public interface IMediaData {
    String findUrlByRate(String urlType);

    void requestAction();

    void setMediaDataListener(MediaDataListener listener);

    boolean isActive();

    Bundle getMediaDataParams();

    void setMediaDataParams(Bundle bundle);

    String getVideoId();

    String getUserId();

    long getMzUseTime();

    long getGslbUseTime();

    void cancel();
}
