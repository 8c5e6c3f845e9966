/*
 * Parses ad slot entries, each a slot id and a roll type, from a JSON array and passes them
 * through Android parcels.
 */
package com.lecloud.sdk.api.md.entity.ad;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdSlot implements Parcelable {
    private int slotId;
    private String rollType;

    /**
     * Never returns null. A null array gives an empty list, an element that is not a JSON object
     * is printed and skipped, and missing fields become 0 and "".
     */
    public static List<AdSlot> fromJsonArray(JSONArray jsonArray) {

        List<AdSlot> adSlots = new ArrayList<AdSlot>();
        if (jsonArray == null) {
            return adSlots;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                AdSlot adSlot = new AdSlot();
                adSlot.slotId = jsonObject.optInt("slotId");
                adSlot.rollType = jsonObject.optString("rollType");
                adSlots.add(adSlot);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return adSlots;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match createFromParcel, which reads slotId and then rollType.
        dest.writeInt(slotId);
        dest.writeString(rollType);
    }

    public static final Creator<AdSlot> CREATOR = new Creator<AdSlot>() {

        @Override
        public AdSlot createFromParcel(Parcel parcel) {
            AdSlot adSlot = new AdSlot();
            adSlot.slotId = parcel.readInt();
            adSlot.rollType = parcel.readString();
            return adSlot;
        }

        @Override
        public AdSlot[] newArray(int i) {
            return new AdSlot[i];
        }
    };
}
