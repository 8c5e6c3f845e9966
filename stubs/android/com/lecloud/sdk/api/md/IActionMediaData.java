package com.lecloud.sdk.api.md;

import com.lecloud.sdk.api.md.entity.action.ActionLiveAuthInfo;
import com.lecloud.sdk.api.md.entity.action.LiveInfo;

/**
 * Stand-in for the LeCloud player SDK's action media data interface (no registry serves the SDK).
 */
public interface IActionMediaData extends ILiveMediaData {
    void resetActionInfo(ActionLiveAuthInfo actionInfo);

    boolean machineIsAvailable();

    boolean actionIsAvailable();

    boolean getPlayTypeHls();

    LiveInfo getFirstEnableLive(ActionLiveAuthInfo actionLiveAuthInfo);
}
