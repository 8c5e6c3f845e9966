/*
 * Wraps the IRVideo tracking library around one VideoPlayInfo per session. startSession builds
 * that record from the stored video id, and reportEvent updates its action, length and play time,
 * then sends it as a play or end event.
 */
package app.tracker;

import android.content.Context;

import cn.com.iresearch.vvtracker.IRVideo;
import cn.com.iresearch.vvtracker.dao.VideoPlayInfo;

public class VideoTracker {

    private final Context context;
    private VideoPlayInfo playInfo;
    private String videoId;

    public VideoTracker(Context context) {
        this.context = context;
        IRVideo.getInstance().init(this.context, "IRESEARCH_UA_ID_PLACEHOLDER");
    }

    public VideoPlayInfo startSession() {
        // Each call replaces the previous record, and videoId is read now, so setVideoId must come
        // before it.
        playInfo = new VideoPlayInfo();
        playInfo.setVideoID(videoId);
        playInfo.setCustomVal("examplevendor");
        playInfo.setAction("init");
        return playInfo;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void reportEvent(String action, long videoLength, long playTime){
        // Events arriving before any session starts are silently ignored.
        if(playInfo == null) return;
        try {
            playInfo.setAction(action);
            playInfo.setVideoLength(videoLength);
            playInfo.setPlayTime(playTime);
            // Actions other than "play" and "end" only update the record's fields and send
            // nothing.
            if (action.equals("play")) {
                IRVideo.getInstance().videoPlay(context, playInfo);
            } else if(action.equals("end")) {
                IRVideo.getInstance().videoEnd(context, playInfo);
            }
        }catch (Exception e){}
    }
}
