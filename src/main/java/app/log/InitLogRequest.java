package app.log;

import android.content.Context;

import app.request.FeedbackLogRequest;

/**
 * A third-party URL play's start report.
 */
public class InitLogRequest extends FeedbackLogRequest {

    public InitLogRequest(Context context) {
        super(context, "INIT_LOG", null);
    }
}
