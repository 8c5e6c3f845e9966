package com.lecloud.sdk.videoview.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.lecloud.sdk.api.timeshift.ItimeShiftListener;
import com.lecloud.sdk.player.IPlayer;
import com.lecloud.sdk.surfaceview.ISurfaceView;
import com.lecloud.sdk.videoview.IMediaDataVideoView;
import com.lecloud.sdk.videoview.VideoViewListener;

import java.util.LinkedHashMap;

/**
 * Stand-in for the LeCloud player SDK's base video view (no registry serves the SDK). It decodes
 * nothing: playing a data source means posting the player's events on the main looper to the
 * VideoViewListener. 208 when the source is prepared (the app starts playback on it; with auto
 * play the view also starts itself), then 202 when the media has played DURATION ms to its end.
 * An empty source gives 206 instead. Live views give it a player.
 */
public class BaseMediaDataVideoView extends FrameLayout implements IMediaDataVideoView {

    /** Length of the media in ms; the data source carries none. */
    protected static final long DURATION = 1000;

    protected Context context;
    protected IPlayer player;
    protected ISurfaceView surfaceView;
    protected Object streamer;
    protected boolean isPanorama;

    private final boolean autoRelease;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::complete;
    private VideoViewListener listener;
    private Bundle dataSource;
    private String customId;
    private boolean autoPlay, prepared, playing, paused;
    private long position, startedAt;

    public BaseMediaDataVideoView(Context context) {
        this(context, true);
    }

    public BaseMediaDataVideoView(Context context, boolean autoRelease) {
        super(context);
        this.context = context;
        this.autoRelease = autoRelease;
        initPlayer();
    }

    /** Live views create their player here; this view plays by itself. */
    protected void initPlayer() {
    }

    /** Hook for the media data results of live views; this view requests none. */
    protected void onInterceptMediaDataSuccess(int eventType, Bundle bundle) {
    }

    /** Pano views attach their surface here; with no decoding there is nothing to draw on. */
    protected void prepareVideoSurface() {
    }

    protected void setVideoView(ISurfaceView view) {
        surfaceView = view;
        addView((View) view, 0);
    }

    protected void setCustomId(String customId) {
        this.customId = customId;
    }

    /** The rate the listener picks from the offered ones, else the default rate. */
    protected String onInterceptSelectDefiniton(LinkedHashMap<String, String> vtypes, String defaultVtype) {
        String rate = listener == null ? null : listener.onGetVideoRateList(vtypes);
        return TextUtils.isEmpty(rate) ? defaultVtype : rate;
    }

    protected void notifyPlayerEvent(int eventType, Bundle bundle) {
        if (listener != null) {
            listener.onStateResult(eventType, bundle);
        }
    }

    @Override
    public void setVideoViewListener(VideoViewListener listener) {
        this.listener = listener;
    }

    public void setVideoAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public void setPanorama(boolean panorama) {
        isPanorama = panorama;
    }

    @Override
    public void setDataSource(Bundle bundle) {
        play(bundle, bundle == null ? null : bundle.getString("vuid"));
    }

    @Override
    public void setDataSource(String path) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        play(bundle, path);
    }

    private void play(Bundle bundle, final String source) {
        stopAndRelease();
        dataSource = bundle;
        prepareVideoSurface();
        handler.post(() -> {
            if (TextUtils.isEmpty(source)) {
                notifyPlayerEvent(206, null);
                return;
            }
            prepared = true;
            notifyPlayerEvent(208, null);
            if (autoPlay) {
                onStart();
            }
        });
    }

    private void complete() {
        playing = false;
        position = 0;
        notifyPlayerEvent(202, null);
    }

    @Override
    public void onStart() {
        if (!prepared || playing) {
            return;
        }
        playing = true;
        paused = false;
        startedAt = SystemClock.uptimeMillis() - position;
        handler.postDelayed(completion, DURATION - position);
    }

    @Override
    public void seekTo(long position) {
        this.position = Math.max(0, Math.min(position, DURATION));
        if (playing) {
            handler.removeCallbacks(completion);
            playing = false;
            onStart();
        }
    }

    @Override
    public void onPause() {
        if (playing) {
            handler.removeCallbacks(completion);
            position = SystemClock.uptimeMillis() - startedAt;
            playing = false;
            paused = true;
        }
    }

    @Override
    public void onResume() {
        if (paused) {
            onStart();
        }
    }

    @Override
    public void stopAndRelease() {
        handler.removeCallbacksAndMessages(null);
        prepared = playing = paused = false;
        position = 0;
    }

    @Override
    public void onDestroy() {
        if (autoRelease) {
            stopAndRelease();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Bundle getReportParams() {
        Bundle params = dataSource == null ? new Bundle() : new Bundle(dataSource);
        params.putString("customerId", customId);
        return params;
    }

    // Live settings: the live views keep and apply them; a VOD has no live cache or time shift.
    public void setCacheMaxSize(int cacheMaxSize) {
    }

    public void setCachePreSize(int cachePreSize) {
    }

    public void setCacheWatermark(int high, int low) {
    }

    public void setMaxDelayTime(int maxDelayTime) {
    }

    public void setTimeShiftListener(ItimeShiftListener listener) {
    }

    public void seekTimeShift(long timeshift) {
    }
}
