/*
 * Shows a 0-100 level in a popup whose content is a horizontal ProgressBar. show centers it in the
 * given view's window, setProgress moves the bar and hide dismisses it.
 */
package app.player.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

/**
 * A level (0-100) shown in a popup over the view, e.g. the volume while dragging.
 */
public class ProgressSlider extends PopupWindow {

    private final ProgressBar bar;

    public ProgressSlider(Context context) {
        super(new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bar = (ProgressBar) getContentView();
        bar.setMax(100);
    }

    public void show(View view) {
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public void hide() {
        // Guarded by isShowing, so calling hide on a popup that was never shown, or is already
        // closed, does nothing.
        if (isShowing()) {
            dismiss();
        }
    }

    public void setProgress(int progress) {
        bar.setProgress(progress);
    }
}
