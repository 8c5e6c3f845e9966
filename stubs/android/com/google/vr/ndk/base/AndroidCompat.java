package com.google.vr.ndk.base;

import android.app.Activity;

/**
 * Stand-in for Google VR's AndroidCompat (com.google.vr:sdk-base is not on Maven Central).
 * Sustained performance mode is the window's own; this device has no VR listener service, so VR
 * mode stays off.
 */
public class AndroidCompat {
    public static boolean setSustainedPerformanceMode(Activity activity, boolean enabled) {
        activity.getWindow().setSustainedPerformanceMode(enabled);
        return true;
    }

    public static boolean setVrModeEnabled(Activity activity, boolean enabled) {
        return false;
    }
}
