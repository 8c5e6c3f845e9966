/*
 * Describes one playable URL with its video type and CDN type strings. fromJsonArray turns a JSON
 * array into a list of them, and the Parcelable methods move them between Android components.
 */
package com.lecloud.sdk.api.md.entity.vod.cloud;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UrlEntity implements Parcelable {

    private String videotype;
    private String cdntype;
    private String url;


    public UrlEntity() {

    }

    /**
     * Reads videotype, cdntype and url, the order writeToParcel uses; changing one side alone
     * mixes up the fields.
     */
    protected UrlEntity(Parcel in) {
        this.videotype = in.readString();
        this.cdntype = in.readString();
        this.url = in.readString();
    }

    public static final Creator<UrlEntity> CREATOR = new Creator<UrlEntity>() {
        @Override
        public final UrlEntity createFromParcel(Parcel in) {
            return new UrlEntity(in);
        }

        @Override
        public final UrlEntity[] newArray(int size) {
            return new UrlEntity[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videotype);
        dest.writeString(cdntype);
        dest.writeString(url);
    }

    public String getCdntype() {
        return cdntype;
    }

    public String getUrl() {
        return url;
    }

    public String getVideotype() {
        return videotype;
    }

    public void setCdntype(String type) {
        this.cdntype = type;
    }

    public void setUrl(String str) {
        this.url = str;
    }

    public void setVideotype(String str) {
        this.videotype = str;
    }

    /**
     * jsonArr must not be null. Each element that is a JSON object becomes one entry, in array
     * order, with "" for missing keys. An element that is not an object is printed and skipped, so
     * the list can be shorter than the array.
     */
    public static List<UrlEntity> fromJsonArray(JSONArray jsonArr) {
        List<UrlEntity> urls = new ArrayList<UrlEntity>();
        for (int i = 0; i < jsonArr.length(); i++) {
            // Created before the try, but added only after all three fields are set.
            UrlEntity urlEntity = new UrlEntity();
            try {
                JSONObject urlObj = jsonArr.getJSONObject(i);
                urlEntity.setVideotype(urlObj.optString("videotype"));
                urlEntity.setCdntype(urlObj.optString("cdntype"));
                urlEntity.setUrl(urlObj.optString("url"));
                urls.add(urlEntity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return urls;
    }
}
