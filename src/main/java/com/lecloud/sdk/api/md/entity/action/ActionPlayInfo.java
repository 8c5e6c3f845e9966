/*
 * Holds play settings parsed from a JSON object: an ark string, ad info, time-shift and full-view
 * flags, a play type, a live count and a list of LiveInfo entries. It carries them across Android
 * parcels. fromJson fills the fields directly, while the parcel constructor and writeToParcel must
 * keep one field order.
 */
package com.lecloud.sdk.api.md.entity.action;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lecloud.sdk.api.md.entity.ad.SspAdInfo;

import java.util.List;

import org.json.JSONObject;

public class ActionPlayInfo implements Parcelable {
    private String mArk;
    private SspAdInfo mSspadInfo;
    private int mNeedTimeShift;// 是否允许时移，1 允许，0 不允许
    /**
     * Read from "needFullView" as an int but exposed as a String through getNeedFullView and
     * setNeedFullView.
     */
    private int mNeedFullView;
    private int playType;
    private int liveNum;
    private List<LiveInfo> lives;

    public ActionPlayInfo() {
    }

    public boolean enableTimeShift() {
        return mNeedTimeShift == 1;
    }

    public int getAbTimeShift() {
        return mNeedTimeShift;
    }

    public String getArk() {
        return mArk;
    }

    public void setArk(String mArk) {
        this.mArk = mArk;
    }

    public SspAdInfo getSspadInfo() {
        return mSspadInfo;
    }


    /**
     * Returns null for a null object. Missing keys fall back to optString's "" and optInt's 0, so
     * a payload without "needTimeShift" disables time shift, and one without "playType" matches
     * neither playTypeRtmp nor playTypeHls.
     */
    public static ActionPlayInfo fromJson(JSONObject jsonObject) {

        if (jsonObject != null) {
            ActionPlayInfo playInfo = new ActionPlayInfo();
            playInfo.mArk = jsonObject.optString("ark");
            // An absent "sspAd" leaves mSspadInfo null, which writeParcelable and readParcelable
            // carry through as null.
            playInfo.mSspadInfo = SspAdInfo.fromJson(jsonObject.optJSONObject("sspAd"));
            playInfo.mNeedFullView = jsonObject.optInt("needFullView");
            playInfo.mNeedTimeShift = jsonObject.optInt("needTimeShift");
            playInfo.playType = jsonObject.optInt("playType");
            playInfo.liveNum = jsonObject.optInt("liveNum");
            playInfo.lives = LiveInfo.fromJsonArray(jsonObject.optJSONArray("lives"));

            return playInfo;
        }
        return null;
    }

    /**
     * Linear scan returning the first entry whose getLiveId() equals liveId; null when the list is
     * null or nothing matches.
     */
    public LiveInfo getLiveInfoById(String liveId) {
        if (lives != null) {
            for (LiveInfo liveInfo : lives) {
                if (liveInfo.getLiveId().equals(liveId)) {
                    return liveInfo;
                }
            }
            return null;
        }
        return null;
    }


    /**
     * Null for a null or empty list; otherwise position must lie in 0..size-1, since List.get
     * throws for anything else.
     */
    public LiveInfo getLiveInfo(int position) {
        if (lives == null || lives.size() == 0) {
            return null;
        }
        return lives.get(position);
    }

    public boolean playTypeRtmp() {
        return playType == 1;
    }

    public boolean playTypeHls() {
        return playType == 2;
    }

    public int getPlayType() {
        return playType;
    }

    public int getLiveNum() {
        return liveNum;
    }

    public void setLiveNum(int liveNum) {
        this.liveNum = liveNum;
    }

    public List<LiveInfo> getLiveInfos() {
        return lives;
    }

    public void setLiveInfos(List<LiveInfo> lives) {
        this.lives = lives;
    }

    /**
     * Renders the stored int, so 1 gives "1" and an unset value gives "0".
     */
    public String getNeedFullView() {
        return Integer.toString(mNeedFullView);
    }

    /**
     * Null or empty input leaves the value unchanged; non-numeric text makes Integer.parseInt
     * throw NumberFormatException.
     */
    public void setNeedFullView(String value) {
        if (!TextUtils.isEmpty(value)) {
            mNeedFullView = Integer.parseInt(value);
        }
    }

    // Reads the fields in the order writeToParcel writes them
    protected ActionPlayInfo(Parcel in) {
        mArk = in.readString();
        mSspadInfo = in.readParcelable(SspAdInfo.class.getClassLoader());
        mNeedTimeShift = in.readInt();
        mNeedFullView = in.readInt();
        liveNum = in.readInt();
        playType = in.readInt();
        lives = in.createTypedArrayList(LiveInfo.CREATOR);
    }

    public static final Creator<ActionPlayInfo> CREATOR = new Creator<ActionPlayInfo>() {

        public final ActionPlayInfo createFromParcel(Parcel parcel) {
            return new ActionPlayInfo(parcel);
        }

        public final ActionPlayInfo[] newArray(int size) {
            return new ActionPlayInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor: ark, ad info, time shift, full view, live
     * count, play type, lives.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(mArk);
        parcel.writeParcelable(mSspadInfo, flags);
        parcel.writeInt(mNeedTimeShift);
        parcel.writeInt(mNeedFullView);
        parcel.writeInt(liveNum);
        parcel.writeInt(playType);
        parcel.writeTypedList(lives);
    }
}
