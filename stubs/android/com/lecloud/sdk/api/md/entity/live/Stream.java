package com.lecloud.sdk.api.md.entity.live;

/**
 * Stand-in for the LeCloud player SDK's live stream entity (no registry serves the SDK).
 */
public class Stream {
    private String rateType;
    private String streamUrl;

    public String getRateType() {
        return rateType;
    }

    public String getStreamUrl() {
        return streamUrl;
    }
}
