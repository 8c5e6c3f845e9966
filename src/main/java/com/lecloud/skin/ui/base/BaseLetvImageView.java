/*
 * Image view base that stores a UI listener for subclasses; the listener stays null until set, so
 * users check it.
 */
package com.lecloud.skin.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public abstract class BaseLetvImageView extends ImageView {

	protected UiCallbacks.Listener listener;
	
	public BaseLetvImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setLetvUIListener(UiCallbacks.Listener listener) {
		this.listener = listener;
	}
}
