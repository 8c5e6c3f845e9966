/*
 * Holds a watermark image URL and an integer position. fromJson appends entries parsed from a JSON
 * payload to a caller's list, and the Parcelable methods carry one entry as a string then an int.
 */
package com.lecloud.sdk.api.md.entity.vod.cloud;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WaterMarkInfo implements Parcelable {
    private String url;
    private int position;

    public WaterMarkInfo() {
    }

    protected WaterMarkInfo(Parcel in) {
        url = in.readString();
        position = in.readInt();
    }

    public static final Creator<WaterMarkInfo> CREATOR = new Creator<WaterMarkInfo>() {
        @Override
        public final WaterMarkInfo createFromParcel(Parcel in) {
            return new WaterMarkInfo(in);
        }

        @Override
        public final WaterMarkInfo[] newArray(int size) {
            return new WaterMarkInfo[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(position);
    }

    /**
     * Appends to the given list and returns nothing. A missing or non-array "watermark" key adds
     * nothing. The try wraps the whole loop, so a bad element or a missing "position" stops
     * parsing there and keeps the entries already added.
     */
    public static void fromJson(List<WaterMarkInfo> watermarks, JSONObject jsonObject) {
        try {
            JSONArray watermarkArray = jsonObject.getJSONArray("watermark");
            for (int i = 0; i < watermarkArray.length(); i++) {
                WaterMarkInfo watermark = new WaterMarkInfo();
                JSONObject obj = watermarkArray.getJSONObject(i);
                watermark.setUrl(obj.optString("url"));
                // getInt, unlike optString above, throws when "position" is absent or not a
                // number.
                watermark.setPosition(obj.getInt("position"));
                watermarks.add(watermark);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
