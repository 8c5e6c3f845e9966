package com.lecloud.sdk.player;

/**
 * Stand-in for the LeCloud player SDK's mobile live player interface (no registry serves the SDK).
 */
public interface IMobileLivePlayer extends IPlayer {
    int startRecordStreamer(String appId, String streamName);

    int stopRecordStreamer();
}
