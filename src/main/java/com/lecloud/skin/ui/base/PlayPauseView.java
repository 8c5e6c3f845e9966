/*
 * Image view that switches between play and pause images supplied by subclasses. It starts in the
 * play state and forwards clicks to the listener without changing the image itself.
 */
package com.lecloud.skin.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class PlayPauseView extends BaseLetvImageView {

	public PlayPauseView(Context context, AttributeSet attrs) {
		super(context, attrs);
		bindClick();
	}

	private void bindClick() {
		// Runs during construction, so subclass getPlayResId must not rely on the subclass's own
		// fields.
		setPlayState(true);
		setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Clicks are ignored until a listener is set.
				if (listener != null) {
					listener.onPlayPauseClick();
				}				
			}
		});
	}

	/**
	 * toPlay为true时设置控件为播放状态，toPlay为false时设置控件为暂停状态
	 */
	public void setPlayState(boolean toPlay) {
		if (toPlay) {
			super.setImageResource(getPlayResId());
		} else {
			super.setImageResource(getPauseResId());
		}
	}

	protected abstract int getPlayResId();
	
	protected abstract int getPauseResId();
}
