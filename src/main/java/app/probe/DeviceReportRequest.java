package app.probe;

import android.content.Context;

/**
 * A play or error report of the device.
 */
public class DeviceReportRequest extends StatsRequest {

    public DeviceReportRequest(Context context) {
        super(context, "DEVICE_REPORT");
    }
}
