package com.lecloud.sdk.pano.base;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.lecloud.sdk.surfaceview.ISurfaceView;
import com.letv.pano.IPanoListener;

/**
 * Stand-in for the LeCloud player SDK's panorama surface (no registry serves the SDK). It renders
 * nothing: modes are taken as asked, frames and formats are dropped, and there is no VR compositor
 * for asynchronous reprojection. A tap is passed to the registered listener.
 */
public class BasePanoSurfaceView extends View implements ISurfaceView {
    private IPanoListener panoListener;

    public BasePanoSurfaceView(Context context) {
        super(context);
    }

    public int switchControllMode(int mode) {
        return mode;
    }

    public int switchDisplayMode(int mode) {
        return mode;
    }

    public boolean setAsyncReprojectionEnabled(boolean enabled) {
        return false;
    }

    public void registerPanolistener(IPanoListener listener) {
        panoListener = listener;
    }

    public boolean onPanoTouch(View view, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && panoListener != null) {
            panoListener.onSingleTapUp(event);
        }
        return true;
    }

    public void setFormat(int format) {
    }

    public void setVideoSize(int width, int height) {
    }

    public void setYUVData(long data) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestory() {
        panoListener = null;
    }
}
