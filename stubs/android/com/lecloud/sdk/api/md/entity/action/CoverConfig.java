package com.lecloud.sdk.api.md.entity.action;

/**
 * Stand-in for the LeCloud player SDK's cover settings (no registry serves the SDK), taken from an
 * action's live settings.
 */
public class CoverConfig {
    private ActionPlayConfig liveConfig;

    public static CoverConfig fromActionLiveConfig(ActionPlayConfig liveConfig) {
        CoverConfig config = new CoverConfig();
        config.liveConfig = liveConfig;
        return config;
    }
}
