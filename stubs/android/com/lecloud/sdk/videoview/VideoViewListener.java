package com.lecloud.sdk.videoview;

import android.os.Bundle;

import java.util.LinkedHashMap;

/**
 * Stand-in for the LeCloud player SDK's video view listener (no registry serves the SDK): the
 * player's events, and the choice of a rate from the rates offered (key to label).
 */
public interface VideoViewListener {
    void onStateResult(int event, Bundle bundle);

    String onGetVideoRateList(LinkedHashMap<String, String> rateList);
}
