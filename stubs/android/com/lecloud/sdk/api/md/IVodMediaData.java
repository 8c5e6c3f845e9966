package com.lecloud.sdk.api.md;

/**
 * Stand-in for the LeCloud player SDK's VOD media data interface (no registry serves the SDK).
 */
public interface IVodMediaData extends IMediaData {
    void requestVod();
}
