package com.lecloud.sdk.player;

/**
 * Stand-in for the LeCloud player SDK's media data player interface (no registry serves the SDK).
 */
public interface IMediaDataPlayer extends IPlayer {
    void setDataSourceByRate(String rate);
}
