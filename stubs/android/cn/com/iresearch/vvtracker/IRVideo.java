package cn.com.iresearch.vvtracker;

import android.content.Context;
import android.util.Log;

import cn.com.iresearch.vvtracker.dao.VideoPlayInfo;

/**
 * Stand-in for iResearch's video tracker (no registry serves it): an analytics service, so it only
 * logs the plays and ends it is told of.
 */
public class IRVideo {
    private static final IRVideo INSTANCE = new IRVideo();
    private String uaId;

    public static IRVideo getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String uaId) {
        this.uaId = uaId;
    }

    public void videoPlay(Context context, VideoPlayInfo info) {
        Log.d("IRVideo", uaId + " play " + info);
    }

    public void videoEnd(Context context, VideoPlayInfo info) {
        Log.d("IRVideo", uaId + " end " + info);
    }
}
