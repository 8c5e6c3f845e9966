/*
 * Looks up resource ids by name in the app's own package for layouts, drawables and view ids, all
 * through Resources.getIdentifier, which returns 0 when no resource of that name and type exists.
 */
package app.player.ui;

import android.content.Context;
import android.content.res.Resources;

public class ResourceResolver {

    private static int getResourceId(Context context, String name, String type) {
        Resources res = context.getResources();
        String packageName = context.getPackageName();
        return res.getIdentifier(name, type, packageName);
    }
    
    public static int getLayoutId(Context context, String name) {
        return getResourceId(context, name, "layout");
    }

    public static int getDrawableId(Context context, String name) {
        return getResourceId(context, name, "drawable");
    }

    public static int getViewId(Context context, String name) {
        return getResourceId(context, name, "id");
    }
}
