package com.lecloud.sdk.http.logutils;

import android.util.Log;

/**
 * Stand-in for the LeCloud player SDK's log helper (no registry serves the SDK).
 */
public class LeLog {
    public static void dPrint(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void ePrint(String tag, String msg) {
        Log.e(tag, msg);
    }
}
