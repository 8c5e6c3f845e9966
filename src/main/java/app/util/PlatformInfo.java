/*
 * Lazily created process-wide singleton; getInstance is synchronized so concurrent first calls
 * share one instance, whose appType is always "android-app".
 */
package app.util;

public class PlatformInfo {
    private static PlatformInfo instance;
    private String version = "0";
    private String appType = "android-app";

    private PlatformInfo() {

    }

    public synchronized static PlatformInfo getInstance() {
        if (instance == null) {
            instance = new PlatformInfo();
        }
        return instance;
    }

    public String getAppType() {
        return appType;
    }
}
