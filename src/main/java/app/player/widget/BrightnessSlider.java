package app.player.widget;

import android.content.Context;

/**
 * The screen brightness (0-100) while dragging.
 */
public class BrightnessSlider extends ProgressSlider {

    public BrightnessSlider(Context context) {
        super(context);
    }
}
