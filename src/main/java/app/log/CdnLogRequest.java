package app.log;

import android.content.Context;

import app.request.FeedbackLogRequest;

/**
 * A third-party URL play's playback report (play, block, time, ...).
 */
public class CdnLogRequest extends FeedbackLogRequest {

    public CdnLogRequest(Context context) {
        super(context, "CDN_LOG", null);
    }
}
