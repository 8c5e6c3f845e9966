/*
 * Wraps SeekBar so one callback hears only positions the user sets; progress set from code never
 * reaches it.
 */
package com.selvanix.beginner.ui.widget;

import android.content.Context;
import android.widget.SeekBar;

/**
 * The player's seek bar, in ms: it reports the position the user drags it to.
 */
public class PlaybackView extends SeekBar {

    public interface OnChangeListener {
        void onChange(long position);
    }

    public PlaybackView(Context context) {
        super(context);
    }

    public void setOnChangeListener(final OnChangeListener listener) {
        // The SeekBar keeps a single OnSeekBarChangeListener, so each call replaces the previous
        // listener.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is false for setProgress calls, which keeps code-driven updates from
                // coming back as seeks.
                if (fromUser) {
                    listener.onChange(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
