/*
 * Screen helpers for touch handling: the orientation from the configuration, the height as
 * getScreenSize's second value, and which half an x coordinate falls in.
 */
package app.player.ui;

import android.content.Context;

import app.util.DisplayUtils;

/**
 * The screen's halves for gestures: left for volume, right for brightness.
 */
public class GestureRegions {

    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    public static int getHeight(Context context) {
        return DisplayUtils.getScreenSize(context).second;
    }

    /**
     * The test is strict: with a first value of 1080, x = 539 is left and 540 is right.
     */
    public static boolean isLeftRegion(Context context, int x) {
        return x < DisplayUtils.getScreenSize(context).first / 2;
    }

    public static boolean isRightRegion(Context context, int x) {
        return !isLeftRegion(context, x);
    }
}
