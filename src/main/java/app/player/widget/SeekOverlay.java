package app.player.widget;

import android.content.Context;

/**
 * The seek position while dragging.
 */
public class SeekOverlay extends ProgressSlider {

    public SeekOverlay(Context context) {
        super(context);
    }
}
