package com.lecloud.sdk.player;

import com.lecloud.sdk.api.md.entity.action.ActionLiveAuthInfo;
import com.lecloud.sdk.api.md.entity.action.LiveInfo;

/**
 * Stand-in for the LeCloud player SDK's action live player interface (no registry serves the SDK).
 */
public interface IMediaDataActionPlayer extends IMediaDataLivePlayer {
    boolean actionAvailable();

    boolean machineInUse();

    LiveInfo getFirstEnableLive(ActionLiveAuthInfo info);

    void setDataSourceByLiveId(String liveId);

    void videoAutoPlay(boolean autoPlay);
}
