package com.lecloud.sdk.config;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the LeCloud player SDK's set-up and configuration (no registry serves the SDK).
 * init sets the SDK up for the process; there is no CDE (its local streaming service) to launch
 * here, so the service counts as started once init has run, and the listener is told so then.
 * cf names the platform: "android-tv" on a TV, else "android".
 */
public class LeCloudPlayerConfig {

    public interface OnInitListener {
        void onCdeStarted();
    }

    private static final LeCloudPlayerConfig INSTANCE = new LeCloudPlayerConfig();

    private String cf = "android";
    private OnInitListener onInitListener;

    public static LeCloudPlayerConfig getInstance() {
        return INSTANCE;
    }

    public static void init(Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK)) {
            INSTANCE.cf = "android-tv";
        }
        if (INSTANCE.onInitListener != null) {
            INSTANCE.onInitListener.onCdeStarted();
        }
    }

    public void setOnInitListener(OnInitListener listener) {
        onInitListener = listener;
    }

    public String getCf() {
        return cf;
    }
}
