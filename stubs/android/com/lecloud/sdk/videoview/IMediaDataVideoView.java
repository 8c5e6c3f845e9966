package com.lecloud.sdk.videoview;

import android.content.res.Configuration;
import android.os.Bundle;

/**
 * Stand-in for the LeCloud player SDK's video view interface (no registry serves the SDK).
 */
public interface IMediaDataVideoView {
    void setVideoViewListener(VideoViewListener listener);

    void setDataSource(Bundle bundle);

    void setDataSource(String path);

    void setPanorama(boolean panorama);

    void onStart();

    void onResume();

    void onPause();

    void onDestroy();

    void onConfigurationChanged(Configuration newConfig);

    void seekTo(long position);

    void stopAndRelease();

    Bundle getReportParams();
}
