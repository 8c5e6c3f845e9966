package com.lecloud.sdk.api.md;

import com.lecloud.sdk.api.md.entity.action.LiveInfo;

/**
 * Stand-in for the LeCloud player SDK's live media data interface (no registry serves the SDK).
 */
public interface ILiveMediaData extends IMediaData {
    void resetLiveInfo(LiveInfo liveInfo);

    void requestLive();

    void requestLive(String liveId);

    String getmActivityBeginTime();

    void requestGSLB(String gslbUrl);
}
