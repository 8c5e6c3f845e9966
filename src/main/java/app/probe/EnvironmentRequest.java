package app.probe;

import android.content.Context;

/**
 * The player's start (environment) report.
 */
public class EnvironmentRequest extends StatsRequest {

    public EnvironmentRequest(Context context) {
        super(context, "ENVIRONMENT");
    }
}
