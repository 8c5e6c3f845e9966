package com.lecloud.skin.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the LeCloud skin's notice view over the video (the skin is not served by any
 * registry): hidden until shown, it offers a replay, and a tap on it hides it and asks the replay
 * listener to play again.
 */
public class VideoNoticeView extends TextView {

    public interface IReplayListener {
        Bundle getReportParams();

        void onRePlay();
    }

    private IReplayListener replayListener;

    public VideoNoticeView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("重新播放");
        setVisibility(GONE);
        setOnClickListener(v -> {
            setVisibility(GONE);
            if (replayListener != null) {
                replayListener.onRePlay();
            }
        });
    }

    public void setReplayListener(IReplayListener listener) {
        replayListener = listener;
    }
}
