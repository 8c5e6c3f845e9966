package com.lecloud.sdk.api.md.entity.vod.cloud;

/**
 * Stand-in for the LeCloud player SDK's VOD media entry (no registry serves the SDK): a rate and
 * its Base64 address.
 */
public class MediaEntity {
    private String vtype;
    private String main_url;

    public String getVtype() {
        return vtype;
    }

    public String getMain_url() {
        return main_url;
    }
}
