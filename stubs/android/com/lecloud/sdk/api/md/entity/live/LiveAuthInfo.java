package com.lecloud.sdk.api.md.entity.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Stand-in for the LeCloud player SDK's live stream info (no registry serves the SDK), read from
 * the answer's JSON by field name. playType 1 is rtmp, 2 hls, 0 leaves the choice as it was.
 */
public class LiveAuthInfo implements Parcelable {
    private String liveId;
    private String errCode;
    private String errMsg;
    private int playType;
    private List<Stream> streams;
    private LinkedHashMap<String, String> vtypes;
    private String defaultVtype;

    public boolean playTypeHls(boolean useHls) {
        return playType == 0 ? useHls : playType == 2;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<Stream> getStreams() {
        return streams;
    }

    public LinkedHashMap<String, String> getVtypes() {
        return vtypes;
    }

    public String getDefaultVtype() {
        return defaultVtype;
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
