/*
 * Builds RelativeLayout params that span the full screen width, keep a given aspect ratio and
 * center the view in its parent.
 */
package com.selvanix.beginner.app.util;

import android.content.Context;
import android.widget.RelativeLayout;

import app.util.DisplayUtils;

public class ScreenLayoutUtil {

    public static RelativeLayout.LayoutParams createCenteredParams(Context context, int width, int height) {
        // width:height = swidth:sheight
        int swidth = DisplayUtils.getScreenSize(context).first;
        // Height uses integer division, so a 1080-pixel width at 16:9 gives 1080*9/16 = 607. The
        // width argument must not be zero.
        int sheight = swidth * height / width;
        RelativeLayout.LayoutParams lParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        lParams.width = swidth;
        lParams.height = sheight;
        lParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        return lParams;
    }
}
