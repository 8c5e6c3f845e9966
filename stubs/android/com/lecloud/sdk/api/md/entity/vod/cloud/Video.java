package com.lecloud.sdk.api.md.entity.vod.cloud;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.List;

/**
 * Stand-in for the LeCloud player SDK's VOD media answer (no registry serves the SDK), read from
 * the answer's JSON by field name; a non-zero code is an error.
 */
public class Video implements Parcelable {
    private int code;
    private String message;
    private String timestamp;
    private String uu;
    private String vu;
    private Data data;

    public static class Data {
        private VideoInfo videoInfo;
        private UserInfo userInfo;

        public VideoInfo getVideoInfo() {
            return videoInfo;
        }

        public UserInfo getUserInfo() {
            return userInfo;
        }
    }

    public static class VideoInfo {
        private String videoId;
        private List<MediaEntity> media;

        public String getVideoId() {
            return videoId;
        }

        public List<MediaEntity> getMedia() {
            return media;
        }
    }

    public static class UserInfo {
        private String userId;

        public String getUserId() {
            return userId;
        }
    }

    public Data getData() {
        return data;
    }

    public void setUu(String uu) {
        this.uu = uu;
    }

    public void setVu(String vu) {
        this.vu = vu;
    }

    public int getCode() {
        return code;
    }

    public boolean isError() {
        return code != 0;
    }

    public String getMessage() {
        return message;
    }

    public String getTimestamp() {
        return timestamp;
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
