package com.lecloud.sdk.api.md.entity.action;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Stand-in for the LeCloud player SDK's action data (no registry serves the SDK): activity state,
 * play info and live settings. Null input gives null.
 */
public class ActionDataInfo {
    private ActionLvInfo lvInfo;
    private ActionPlayInfo actionPlayInfo;
    private ActionPlayConfig actionLiveConfig;

    public static ActionDataInfo fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        Gson gson = new Gson();
        ActionDataInfo info = new ActionDataInfo();
        info.lvInfo = gson.fromJson(String.valueOf(json.optJSONObject("lvInfo")), ActionLvInfo.class);
        info.actionPlayInfo = ActionPlayInfo.fromJson(json.optJSONObject("actionPlayInfo"));
        info.actionLiveConfig = gson.fromJson(String.valueOf(json.optJSONObject("actionLiveConfig")), ActionPlayConfig.class);
        return info;
    }

    public ActionLvInfo getLvInfo() {
        return lvInfo;
    }

    public ActionPlayInfo getActionPlayInfo() {
        return actionPlayInfo;
    }

    public ActionPlayConfig getActionLiveConfig() {
        return actionLiveConfig;
    }
}
