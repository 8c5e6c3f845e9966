/*
 * Reads device and network identifiers for the player's reports, giving "" when a value is missing
 * or reading it throws. ANDROID_ID, the Wi-Fi connection info and the telephony IDs come from
 * system services reached through the given Context. OS version, brand and model come from Build
 * and need no Context. The run id is made once, when the class loads, so every call in one process
 * returns the same string.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * Device facts for the player's reports; "" where the device won't tell.
 */
public class DeviceInfo {

    private static final String APP_RUN_ID = UUID.randomUUID().toString();

    public static String getDeviceId(Context context) {
        return orEmpty(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static String getAuid(Context context) {
        // Returns the same value as getDeviceId.
        return getDeviceId(context);
    }

    /** Changes with every start of the process. */
    public static String getAppRunId(Context context) {
        return APP_RUN_ID;
    }

    public static String getNetworkType(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A device with no active network and one whose network isn't connected yet both give
        // "none".
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Any connected type other than Wi-Fi, Ethernet for example, is reported as "mobile".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    public static String getMac(Context context) {
        // Any exception here, such as one thrown for a missing permission, gives "" rather than
        // failing the caller.
        try {
            return orEmpty(wifi(context).getConnectionInfo().getMacAddress());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getMacAddress(Context context) {
        return getMac(context);
    }

    public static String getSsid(Context context) {
        try {
            return orEmpty(wifi(context).getConnectionInfo().getSSID());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getImei(Context context) {
        // On devices that need phone-state permission, getDeviceId throws a SecurityException
        // without it, and that becomes "".
        try {
            return orEmpty(telephony(context).getDeviceId());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getImsi(Context context) {
        try {
            return orEmpty(telephony(context).getSubscriberId());
        } catch (Exception e) {
            return "";
        }
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    private static WifiManager wifi(Context context) {
        // WifiManager is fetched through the application context, so the service doesn't keep an
        // activity context.
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
