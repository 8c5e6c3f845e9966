package com.lecloud.sdk.player;

import com.lecloud.sdk.api.timeshift.ItimeShiftListener;

/**
 * Stand-in for the LeCloud player SDK's live player interface (no registry serves the SDK).
 */
public interface IMediaDataLivePlayer extends IMediaDataPlayer {
    void setTimeShiftListener(ItimeShiftListener listener);

    void seekTimeShift(long timeshift);
}
