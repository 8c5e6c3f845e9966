package com.lecloud.sdk.api.md.entity.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Stand-in for the LeCloud player SDK's action answer (no registry serves the SDK): error code and
 * message, the action data, and the cover and audience settings the media data puts on it.
 */
public class ActionLiveAuthInfo implements Parcelable {
    private String errCode;
    private String errMsg;
    private ActionDataInfo data;
    private CoverConfig coverConfig;
    private boolean showOnlinePeople;

    public static ActionLiveAuthInfo fromJson(JSONObject json) {
        ActionLiveAuthInfo info = new ActionLiveAuthInfo();
        info.errCode = json.optString("errCode");
        info.errMsg = json.optString("errMsg");
        info.data = ActionDataInfo.fromJson(json.optJSONObject("data"));
        return info;
    }

    public ActionDataInfo getData() {
        return data;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setCoverConfig(CoverConfig coverConfig) {
        this.coverConfig = coverConfig;
    }

    public void setShowOnlinePeople(boolean showOnlinePeople) {
        this.showOnlinePeople = showOnlinePeople;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
}
