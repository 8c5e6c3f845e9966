package com.lecloud.sdk.player.live;

import android.content.Context;

import com.lecloud.sdk.player.IMobileLivePlayer;

/**
 * Stand-in for the LeCloud player SDK's mobile live player (no registry serves the SDK). There is
 * no camera streamer here, so recording never starts: both calls answer -1.
 */
public class MobileLivePlayer extends LivePlayer implements IMobileLivePlayer {
    public MobileLivePlayer(Context context, Object streamer) {
        super(context);
    }

    @Override
    public int startRecordStreamer(String appId, String streamName) {
        return -1;
    }

    @Override
    public int stopRecordStreamer() {
        return -1;
    }
}
