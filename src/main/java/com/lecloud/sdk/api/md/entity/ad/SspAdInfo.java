/*
 * Pairs a media id with its list of AdSlot entries, built from JSON by fromJson and parceled with
 * the slots written as a typed list.
 */
package com.lecloud.sdk.api.md.entity.ad;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.json.JSONObject;

/**
 * 广告信息bean
 */
public class SspAdInfo implements Parcelable {

    private int sspMediaId;

    private List<AdSlot> slots;

    /**
     * Null input gives null; otherwise a missing "slots" array still yields an empty, non-null
     * list from AdSlot.fromJsonArray.
     */
    public static SspAdInfo fromJson(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        SspAdInfo sspAdInfo = new SspAdInfo();
        sspAdInfo.sspMediaId = jsonObject.optInt("sspMediaId");
        sspAdInfo.slots = AdSlot.fromJsonArray(jsonObject.optJSONArray("slots"));

        return sspAdInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as an int then a typed list, the same order createFromParcel reads them.
        dest.writeInt(sspMediaId);
        dest.writeTypedList(slots);
    }

    public static final Creator<SspAdInfo> CREATOR = new Creator<SspAdInfo>() {

        @Override
        public SspAdInfo createFromParcel(Parcel parcel) {
            SspAdInfo sspAdInfo = new SspAdInfo();
            sspAdInfo.sspMediaId = parcel.readInt();
            sspAdInfo.slots = parcel.createTypedArrayList(AdSlot.CREATOR);
            return sspAdInfo;
        }

        @Override
        public SspAdInfo[] newArray(int i) {
            return new SspAdInfo[i];
        }
    };
}
