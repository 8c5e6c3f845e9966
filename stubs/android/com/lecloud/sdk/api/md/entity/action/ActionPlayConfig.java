package com.lecloud.sdk.api.md.entity.action;

/**
 * Stand-in for the LeCloud player SDK's action live settings (no registry serves the SDK);
 * personNumStatus 1 shows the audience count.
 */
public class ActionPlayConfig {
    private int personNumStatus;

    public int getPersonNumStatus() {
        return personNumStatus;
    }
}
