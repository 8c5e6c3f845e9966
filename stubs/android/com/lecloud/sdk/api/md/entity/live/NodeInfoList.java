package com.lecloud.sdk.api.md.entity.live;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * Stand-in for the LeCloud player SDK's node (gslb) answer (no registry serves the SDK), read from
 * the answer's JSON by field name; an error code marks a refusal.
 */
public class NodeInfoList implements Parcelable {
    private String ercode;
    private String errinfo;

    public boolean isError() {
        return !TextUtils.isEmpty(ercode);
    }

    public String getErcode() {
        return ercode;
    }

    public String getErrinfo() {
        return errinfo;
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
