package com.lecloud.sdk.player.live;

import android.content.Context;

import com.lecloud.sdk.api.md.entity.action.ActionLiveAuthInfo;
import com.lecloud.sdk.api.md.entity.action.LiveInfo;
import com.lecloud.sdk.player.IMediaDataActionPlayer;

import mediadata.ActionMediaData;

/**
 * Stand-in for the LeCloud player SDK's action live player (no registry serves the SDK): the
 * action and machine states come from its ActionMediaData, which holds no action until one is
 * set on it. Like the live player it fetches and plays no stream.
 */
public class ActionLivePlayer extends LivePlayer implements IMediaDataActionPlayer {
    private final ActionMediaData mediaData;

    public ActionLivePlayer(Context context) {
        super(context);
        mediaData = new ActionMediaData(context);
    }

    @Override
    public boolean actionAvailable() {
        return mediaData.actionIsAvailable();
    }

    @Override
    public boolean machineInUse() {
        return mediaData.machineIsAvailable();
    }

    @Override
    public LiveInfo getFirstEnableLive(ActionLiveAuthInfo info) {
        return mediaData.getFirstEnableLive(info);
    }

    @Override
    public void setDataSourceByLiveId(String liveId) {
    }

    @Override
    public void videoAutoPlay(boolean autoPlay) {
    }
}
