/*
 * Forwards play and end reports to a VideoTracker; setVideoId must be called first, because it
 * also starts the session without which the tracker drops every report.
 */
package app.tracker;

import android.content.Context;

public class PlayTracker {
    private VideoTracker tracker;
    public PlayTracker(Context context){
        tracker = new VideoTracker(context);
    }
    public void reportPlay(long videoLength, long playtime){
        tracker.reportEvent("play", videoLength, playtime);
    }
    public void setVideoId(String videoId){
        tracker.setVideoId(videoId);
        // The session reads the stored id when it starts, so the id is set before the session
        // begins.
        tracker.startSession();
    }
    public void reportEnd(long videoLength, long playtime){
        tracker.reportEvent("end", videoLength, playtime);
    }
}
