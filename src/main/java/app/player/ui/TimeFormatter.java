/*
 * Formats a duration in seconds as clock text and a millisecond timestamp as month-day time, the
 * first through one static builder and formatter shared by every call.
 */
package app.player.ui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class TimeFormatter {

    private static StringBuilder builder;
    private static Formatter formatter;

    private static void ensureBuilder() {
        if (builder == null) {
            builder = new StringBuilder();
            formatter = new Formatter(builder, Locale.getDefault());
        }
    }

    /**格式化时间长度，单位秒，格式为 时:分:秒 或两位的 分:秒*/
    public static String formatDuration(int duration) {
        ensureBuilder();

        int seconds = duration % 60;
        int minutes = (duration / 60) % 60;
        int hours = duration / 3600;

        // The formatter appends to the builder, so it is cleared first: 3725 gives 1:02:05 and 125
        // gives 02:05.
        builder.setLength(0);
        if (hours > 0) {
            return formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        }
        return formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    public static String formatTimestamp(long timestamp) {
        // Uses the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss");
        return format.format(new Date(timestamp));
    }
}
