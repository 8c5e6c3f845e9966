package com.lecloud.sdk.listener;

import android.os.Bundle;

/**
 * Stand-in for the LeCloud player SDK's media data listener (no registry serves the SDK).
 */
public interface MediaDataListener {
    void onMediaDataEvent(int event, Bundle bundle);
}
