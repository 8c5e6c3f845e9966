/*
 * Nests one Listener interface declaring three click and selection callbacks.
 */
package com.lecloud.skin.ui.base;

public interface UiCallbacks {

	interface Listener {
		void onPlayPauseClick();

		void onItemSelected(int position);

		void onDefaultItemSelected(boolean isDefault);
	}
}
