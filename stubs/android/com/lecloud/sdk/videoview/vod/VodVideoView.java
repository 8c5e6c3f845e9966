package com.lecloud.sdk.videoview.vod;

import android.content.Context;

import com.lecloud.sdk.videoview.base.BaseMediaDataVideoView;

/**
 * Stand-in for the LeCloud player SDK's VOD video view (no registry serves the SDK): plays a VOD
 * data source the way the base view does.
 */
public class VodVideoView extends BaseMediaDataVideoView {
    public VodVideoView(Context context) {
        super(context);
    }
}
