package app.probe;

import android.content.Context;

/**
 * A playback event (ac) report.
 */
public class CloudPlayRequest extends StatsRequest {

    public CloudPlayRequest(Context context) {
        super(context, "CLOUD_PLAY");
    }
}
