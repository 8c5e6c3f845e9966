package com.letv.pano;

import android.view.MotionEvent;

/**
 * Stand-in for the LeCloud panorama library's listener (no registry serves it).
 */
public interface IPanoListener {
    void onSingleTapUp(MotionEvent event);

    void onNotSupport(int mode);
}
