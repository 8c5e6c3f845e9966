package com.lecloud.sdk.api.md.entity.action;

/**
 * Stand-in for the LeCloud player SDK's activity state (no registry serves the SDK); state 1 is
 * running.
 */
public class ActionLvInfo {
    private int activityState;
    private String activityBeginTime;

    public int getActivityState() {
        return activityState;
    }

    public String getmActivityBeginTime() {
        return activityBeginTime;
    }
}
