/*
 * Reads the system brightness setting and sets the current window's brightness, both on the 0 to
 * 255 scale.
 */
package app.player.ui;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

public class BrightnessHelper {

    // 默认的系统亮度255
    public static int getScreenBrightness(Context context) {
        // Returned when the setting cannot be read.
        int value = 255;
        try {
            value = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
        }
        return value;
    }

    /**根据范围值设置屏幕亮度，只有值不小于0并且不大于255时才生效，单位是系统亮度值*/
    public static void setScreenBrightness(Activity activity, int value) {
        if (activity == null || value < 0 || value > 255) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Window brightness takes 0 to 1, so 255 becomes 1.0 and 51 becomes 0.2; the system
        // setting itself is left unchanged.
        layoutParams.screenBrightness = value / 255f;
        window.setAttributes(layoutParams);
    }
}
