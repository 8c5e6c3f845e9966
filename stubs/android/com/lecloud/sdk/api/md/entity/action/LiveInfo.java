package com.lecloud.sdk.api.md.entity.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lecloud.sdk.api.md.entity.live.Stream;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Stand-in for the LeCloud player SDK's live (camera) entry of an action (no registry serves the
 * SDK), read from JSON by field name; status 1 means live now.
 */
public class LiveInfo implements Parcelable {
    private String liveId;
    private int status;
    private List<Stream> streams;
    private LinkedHashMap<String, String> vtypes;
    private String defaultVtype;

    /** Null input gives an empty list. */
    public static List<LiveInfo> fromJsonArray(JSONArray jsonArray) {
        if (jsonArray == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(jsonArray.toString(), new TypeToken<List<LiveInfo>>() {}.getType());
    }

    public String getLiveId() {
        return liveId;
    }

    public int getStatus() {
        return status;
    }

    public List<Stream> getStreams() {
        return streams;
    }

    public void setStreams(List<Stream> streams) {
        this.streams = streams;
    }

    public LinkedHashMap<String, String> getVtypes() {
        return vtypes;
    }

    public String getDefaultVtype() {
        return defaultVtype;
    }

    public static final Creator<LiveInfo> CREATOR = new Creator<LiveInfo>() {
        @Override
        public LiveInfo createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), LiveInfo.class);
        }

        @Override
        public LiveInfo[] newArray(int size) {
            return new LiveInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
}
