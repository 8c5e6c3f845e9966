package com.selvanix.beginner.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;

import com.lecloud.sdk.videoview.vod.VodVideoView;
import com.lecloud.skin.ui.view.VideoNoticeView;

/**
 * The VOD view with the app's controls: a seek bar along the bottom, which seeks the video, and a
 * notice offering a replay once the video has ended or failed.
 */
public class MyUIVodTextureVideoView extends VodVideoView {

    private final PlaybackView playbackView;
    private final VideoNoticeView noticeView;

    public MyUIVodTextureVideoView(Context context) {
        super(context);
        playbackView = new PlaybackView(context);
        playbackView.setMax((int) DURATION);
        addView(playbackView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        noticeView = new VideoNoticeView(context);
        addView(noticeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnChangeListener(final PlaybackView.OnChangeListener listener) {
        playbackView.setOnChangeListener(position -> {
            seekTo(position);
            listener.onChange(position);
        });
    }

    public void setReplayListener(VideoNoticeView.IReplayListener listener) {
        noticeView.setReplayListener(listener);
    }

    @Override
    protected void notifyPlayerEvent(int eventType, Bundle bundle) {
        noticeView.setVisibility(eventType == 202 || eventType == 206 ? VISIBLE : GONE);
        super.notifyPlayerEvent(eventType, bundle);
    }
}
