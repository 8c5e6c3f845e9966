/*
 * Static helpers that read device status: battery percent, the current clock time as text, and a
 * level value that depends on whether WiFi is connected.
 */
package app.player.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.provider.Settings;

import java.util.Calendar;

public class SystemInfo {

    public static int getBatteryPercent(Context context) {
        // A null receiver registers nothing and just returns the last sticky battery broadcast.
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING;
        if (isCharging) {  // 当前在充电
            // While charging, 120 is returned instead of a percent, a value the level formula
            // below never reaches.
            return 120;
        }
        // Level scaled to percent: level 45 of scale 50 gives 90.
        return intent.getExtras().getInt("level") * 100 / intent.getExtras().getInt("scale");
    }

    public static String getClockText(Context context) {
        Calendar calendar = Calendar.getInstance();
        int minutes = calendar.get(Calendar.MINUTE);
        String text = Settings.System.getString(context.getContentResolver(), Settings.System.TIME_12_24);
        // Uses the 24-hour hour only when the setting reads "24"; otherwise, including when it is
        // unset, Calendar.HOUR gives 0 to 11.
        int hour = (text != null && text.equals("24")) ? calendar.get(Calendar.HOUR_OF_DAY) : calendar.get(Calendar.HOUR);
        return String.format("%02d", hour) + ":" + String.format("%02d", minutes);
    }

    public static int getNetworkLevel(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    // Any connected WiFi network returns 70; everything else, including a missing
                    // connectivity service, returns 100.
                    if (info[i].getTypeName().equals("WIFI") && info[i].isConnected()) {
                        return 70;
                    }
                }
            }
        }
        return 100;
    }
}
