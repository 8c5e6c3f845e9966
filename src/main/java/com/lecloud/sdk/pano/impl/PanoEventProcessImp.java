/*
 * Connects a player to a panoramic surface view and passes lifecycle, mode and decoded-frame
 * events between them. getPanoVideoView must run first: it creates the view that the other methods
 * reach through the surfaceView field, and init and setPlayerPropertyListener depend on it. The
 * listeners installed on the player push video size changes and raw frame data into the view and
 * switch its format when the player tries another decoder. onPanoDestroy removes those listeners
 * again. Controller and display modes are kept in fields, so a mode chosen before the view exists
 * is applied when the view is created.
 */
package com.lecloud.sdk.pano.impl;

import android.app.Activity;
import android.content.Context;

import com.google.vr.ndk.base.AndroidCompat;
import com.lecloud.sdk.pano.base.BasePanoSurfaceView;
import com.lecloud.sdk.player.IPlayer;
import com.lecloud.sdk.surfaceview.ISurfaceView;
import com.letv.pano.IPanoListener;
import com.letvcloud.cmf.MediaPlayer;

public class PanoEventProcessImp {
    private static final String TAG = PanoEventProcessImp.class.getSimpleName();
    private ISurfaceView surfaceView;
    private Context mContext;
    private IPanoListener mPanoListener;
    private IPlayer mPlayer;
    /**
     * Requested display mode; once a view exists it holds the mode the view reports back.
     */
    private int displayMode = 101;
    private int controllMode = 2;

    public PanoEventProcessImp(Context context, IPanoListener panoListener, IPlayer player) {
        this.mContext = context;
        this.mPlayer = player;
        mPanoListener = panoListener;
    }

    public ISurfaceView getPanoVideoView() {
        surfaceView = new BasePanoSurfaceView(mContext);
        // Each call builds a new view and reapplies the stored modes, keeping whatever mode values
        // the view returns.
        controllMode = ((BasePanoSurfaceView) surfaceView).switchControllMode(controllMode);
        displayMode = ((BasePanoSurfaceView) surfaceView).switchDisplayMode(displayMode);
        return surfaceView;
    }

    public void init() {
        // The context is cast to Activity, so it must be one, and getPanoVideoView must already
        // have run or the null view throws.
        if (((BasePanoSurfaceView) surfaceView).setAsyncReprojectionEnabled(true)) {
            // Sustained performance mode is requested only when the view accepts async
            // reprojection; VR mode below is enabled either way.
            AndroidCompat.setSustainedPerformanceMode((Activity) mContext, true);
        }
        AndroidCompat.setVrModeEnabled((Activity) mContext, true);
        ((BasePanoSurfaceView) surfaceView).registerPanolistener(mPanoListener);
    }

    public void onPanoDestroy() {
        // Listeners are cleared before the view is destroyed so the player stops calling into it.
        if (mPlayer != null) {
            mPlayer.setOnVideoSizeChangedListener(null);
            mPlayer.setVideoRenderCallback(null);
            mPlayer.setOnTrySoftDecoderListener(null);
        }
        if (surfaceView != null) {
            ((BasePanoSurfaceView)surfaceView).onDestory();
        }

    }

    public void onPanoPause() {
        if (surfaceView != null) {
            ((BasePanoSurfaceView) surfaceView).onPause();
        }
    }

    public void onPanoResume() {
        if (surfaceView != null) {
            ((BasePanoSurfaceView) surfaceView).onResume();
        }
    }

    public void prepareSoft(int decoderType) {
        if (surfaceView == null) {
            return;
        }
        BasePanoSurfaceView panoView = (BasePanoSurfaceView) surfaceView;
        // Decoder type 1 selects format 1; every other value selects format 0.
        if (decoderType == 1) {
            panoView.setFormat(1);
        } else {
            panoView.setFormat(0);
        }
    }

    public void setPlayerPropertyListener() {
        // Needs both a player and a view, so it has to follow getPanoVideoView; otherwise no
        // listener is installed.
        if (mPlayer == null || surfaceView == null) {
            return;
        }
        mPlayer.setOnTrySoftDecoderListener(new MediaPlayer.OnTrySoftDecoderListener() {

            @Override
            public void onTrySoftDecoder(int decoderType) {
                // The auto-change flag is set before the format switch, which lets the render
                // callback below accept type 1 frames even when the player's own decoder type is
                // not 1.
                mPlayer.setAutoChangeDecode(true);
                prepareSoft(decoderType);
            }
        });

        mPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                if (surfaceView != null) {
                    ((BasePanoSurfaceView) surfaceView).setVideoSize(width, height);
                }
            }
        });

        mPlayer.setVideoRenderCallback(new MediaPlayer.VideoRenderCallback() {

            @Override
            public void videoRenderCallback(int decoderType, long data, long reserved1, long reserved2,
                    long reserved3) {
                // Frame data reaches the view only for decoder type 1 frames, and only when the
                // player has switched decoders automatically or is itself set to type 1.
                if ((mPlayer.isAutoChangeDecode() || mPlayer.getDecoderType() == 1) && decoderType == 1
                        && surfaceView != null) {
                    ((BasePanoSurfaceView) surfaceView).setYUVData(data);
                }
            }
        });
    }

    public int switchControllMode(int controllMode) {
        // Stored first so the value survives while no view exists and is applied later by
        // getPanoVideoView; with a view, the mode it returns replaces the request.
        this.controllMode = controllMode;
        if (surfaceView != null) {
            this.controllMode = ((BasePanoSurfaceView) surfaceView).switchControllMode(controllMode);
        }
        return this.controllMode;
    }

	public int switchDisplayMode(int displayMode) {
		// Same pattern as switchControllMode: keep the request, then take the mode the view
		// actually applied.
		this.displayMode = displayMode;
		if (surfaceView != null) {
			this.displayMode = ((BasePanoSurfaceView) surfaceView).switchDisplayMode(displayMode);
		}
		return this.displayMode;

	}
}
