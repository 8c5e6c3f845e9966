/*
 * Holds a logo's picture, position and link strings, filled from the "logo" object of a JSON
 * payload and carried through Android parcels in pic, pos, url order.
 */
package com.lecloud.sdk.api.md.entity.vod.cloud;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Logo implements Parcelable {
    private String pic;
    private String pos;
    private String url;

    public Logo() {
    }

    /**
     * Reads pic, pos and url in the same order writeToParcel writes them.
     */
    public Logo(Parcel in) {
        pic = in.readString();
        pos = in.readString();
        url = in.readString();
    }

    public static final Creator<Logo> CREATOR = new Creator<Logo>() {
        @Override
        public final Logo createFromParcel(Parcel in) {
            return new Logo(in);
        }

        @Override
        public final Logo[] newArray(int size) {
            return new Logo[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pic);
        dest.writeString(pos);
        dest.writeString(url);
    }

    public String getPic() {
        return pic;
    }

    public String getPos() {
        return pos;
    }

    public String getUrl() {
        return url;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Fills and returns the Logo passed in, not this one. json must contain a "logo" object, and
     * absent fields inside it become "".
     */
    public Logo fromJson(Logo logo, JSONObject json) {
        JSONObject logoJson = json.optJSONObject("logo");
        logo.setPic(logoJson.optString("pic"));
        logo.setPos(logoJson.optString("pos"));
        logo.setUrl(logoJson.optString("url"));
        return logo;
    }
}
