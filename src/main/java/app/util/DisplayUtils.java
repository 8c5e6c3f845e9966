/*
 * Returns the full physical screen size in pixels as a (width, height) pair, choosing the method
 * by API level. API 17 and later read real display metrics. Older versions call the Display
 * methods getRawWidth and getRawHeight by reflection. If that reflection fails, they fall back to
 * the resource display metrics.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class DisplayUtils {

    public static Pair<Integer, Integer> getScreenSize(Context context) {
        // JELLY_BEAN_MR1 is API 17, the level that added Display.getRealMetrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return getRealScreenSize(context);
        } else {
            return getRawScreenSize(context);
        }
    }

    // Before API 17 the raw size is only reachable through hidden Display methods
    private static Pair<Integer, Integer> getRawScreenSize(Context context) {
        try {
            Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Method getRawWidthMethod = Display.class.getMethod("getRawWidth");
            Method getRawHeightMethod = Display.class.getMethod("getRawHeight");
            // invoke returns boxed values; a missing method or a failed cast throws and goes to
            // the fallback.
            Integer width = (Integer) getRawWidthMethod.invoke(defaultDisplay);
            Integer height = (Integer) getRawHeightMethod.invoke(defaultDisplay);
            return new Pair<Integer, Integer>(width, height);
        } catch (Exception e) {
            // These metrics can be smaller than the raw size when system bars take screen space.
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            return new Pair<Integer, Integer>(metrics.widthPixels, metrics.heightPixels);
        }
    }

    private static Pair<Integer, Integer> getRealScreenSize(Context context) {
        Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        // getRealMetrics fills the passed object in place and includes areas that system
        // decorations cover.
        defaultDisplay.getRealMetrics(realMetrics);
        return new Pair<Integer, Integer>(realMetrics.widthPixels, realMetrics.heightPixels);
    }
}
