/*
 * Collects shared statistics parameters and sends playback statistics requests. init fills a
 * static map with a version string, device identifiers, network type and the caller's header
 * values, and addParam or setStatsParams can later change that map; being static, it is one copy
 * shared by all callers. onEvent turns a player event type into one of two request kinds: an
 * environment report for initialization, or a play report tagged with an action code. Each request
 * method builds a fresh form map and lets the caller's parameters overwrite its own defaults. It
 * then hands the request to a pool executor and returns without waiting for it.
 */
package com.lecloud.sdk.api.stats;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.probe.CloudPlayRequest;
import app.probe.DeviceReportRequest;
import app.probe.EnvironmentRequest;

import app.util.CpuUtils;
import app.util.CryptoUtils;
import app.util.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

public enum LeStatsUtils {
    /**
     * Single enum constant; it is the only way to reach the instance method playerErrorRequest.
     */
    INSTANCE;

    private static final String STATS_VER = "3.7.5";
    private static String desKey = "YOUR_DES_KEY";

    /**
     * Null until init, addParam or setStatsParams runs; getStatsParams hands out this live map
     * itself, not a copy.
     */
    protected static Map<String, String> statsParams;

    public static void addParam(String key, String value) {
        // The map is created even when the pair below is rejected, so after this call
        // getStatsParams is non-null.
        if (statsParams == null) {
            statsParams = new HashMap<String, String>();
        }

        // An empty or null key and a null value are dropped without error; an empty string value
        // is kept, and a repeated key replaces the earlier value.
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }

        statsParams.put(key, value);
    }

    public static Map<String, String> getStatsParams() {
        return statsParams;
    }

    public static void init(Context context, Map<String, String> headMap) {
        // Replaces the whole map, so anything added with addParam before init is lost.
        statsParams = new HashMap<String, String>();
        statsParams.put("ver", STATS_VER);
        statsParams.put("auid", DeviceInfo.getAuid(context));
        statsParams.put("nt", DeviceInfo.getNetworkType(context));
        statsParams.put("mac", DeviceInfo.getMacAddress(context));
        statsParams.put("wmac", DeviceInfo.getMacAddress(context));
        // The im entry holds the DES-encrypted IMEI bytes, not the plain IMEI.
        statsParams.put("im", CryptoUtils.encryptDes(desKey, DeviceInfo.getImei(context).getBytes()));
        CryptoUtils.encryptDes(desKey, DeviceInfo.getImei(context).getBytes());
        statsParams.put("imsi", DeviceInfo.getImsi(context));
        // Writes into the caller's map, so headMap must be non-null and mutable, and the caller
        // sees the added apprunid entry afterwards.
        headMap.put("apprunid", DeviceInfo.getAppRunId(context));

        // Merged last, so a header key such as ver overrides the value set above.
        statsParams.putAll(headMap);
    }

    public enum EventType {
        STATS_EVENT_PLAY_INIT, STATS_EVENT_PLAYING, STATS_EVENT_PLAY_ERROR, STATS_EVENT_PLAY_TIME, STATS_EVENT_PLAY_BLOCK,
        STATS_EVENT_PLAY_EBLOCK, STATS_EVENT_PLAY_FINISH, STATS_EVENT_PLAY_END,STATS_EVENT_PLAY_TG, STATS_EVENT_PLAY_DRAG,
        STATS_EVENT_PLAY_PA
    }

    public static void onEvent(Context activity, EventType eventType, Map<String, String> formData) {
        // Each play event maps to a lowercase action code, e.g. STATS_EVENT_PLAY_DRAG sends
        // ac=drag; STATS_EVENT_PLAY_ERROR has no case and falls to default, so nothing is sent for
        // it, and a null eventType throws NullPointerException.
        switch (eventType) {

            case STATS_EVENT_PLAY_INIT:
                playerInitRequest(activity, formData);

                break;
            case STATS_EVENT_PLAYING:
                playerPlayingRequest(activity, "play", formData);
                break;
            case STATS_EVENT_PLAY_TIME:
                playerPlayingRequest(activity, "time", formData);
                break;
            case STATS_EVENT_PLAY_BLOCK:
                playerPlayingRequest(activity, "block", formData);
                break;
            case STATS_EVENT_PLAY_EBLOCK:
                playerPlayingRequest(activity, "eblock", formData);
                break;
            case STATS_EVENT_PLAY_FINISH:
                playerPlayingRequest(activity, "finish", formData);
                break;
            case STATS_EVENT_PLAY_END:
                playerPlayingRequest(activity, "end", formData);
                break;
            case STATS_EVENT_PLAY_TG:
                playerPlayingRequest(activity, "tg", formData);
                break;
            case STATS_EVENT_PLAY_DRAG:
                playerPlayingRequest(activity, "drag", formData);
                break;
            case STATS_EVENT_PLAY_PA:
                playerPlayingRequest(activity, "pa", formData);
                break;
            default:
                break;
        }
    }

    public static void playerInitRequest(Context activity, Map<String, String> params) {
        EnvironmentRequest request = new EnvironmentRequest(activity);
        Map<String, String> formData = new HashMap<String, String>();
        formData.put("src", "pl");
        try {
            // If reading the CPU frequency throws, the stack trace is printed and cs is left out
            // of the form.
            formData.put("cs", CpuUtils.getCpuMaxFreq());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An empty or null SSID is sent as an empty string; otherwise every double quote is
        // removed, so an SSID reported as "MyWifi" with quotes is sent as MyWifi.
        if (TextUtils.isEmpty(DeviceInfo.getSsid(activity))) {
            formData.put("ssid", "");
        } else {
            formData.put("ssid", DeviceInfo.getSsid(activity).replaceAll("\"", ""));
        }
        // The caller's params are added last, so they can override src, cs or ssid.
        formData.putAll(params);
        request.addParams(formData);
        request.executeOnPoolExecutor();
    }


    public static void playerPlayingRequest(Context activity, String ac, Map<String, String> params) {
        CloudPlayRequest request = new CloudPlayRequest(activity);
        Map<String, String> formData = new HashMap<String, String>();
        // ac is put first, so a caller-supplied ac key would replace the code chosen by onEvent.
        formData.put("ac", ac);
        formData.putAll(params);
        request.addParams(formData);
        request.executeOnPoolExecutor();
    }

    public final void playerErrorRequest(Context activity, Bundle b, Map<String, String> params) {
        DeviceReportRequest request = new DeviceReportRequest(activity);
        Map<String, String> formData = new HashMap<String, String>();
        formData.put("ap", "1");
        // Bundle.getInt returns 0 when status_code is missing, so err is then "0"; a code of 404
        // is sent as "404".
        formData.put("err", b.getInt("status_code") + "");
        formData.putAll(params);
        request.addParams(formData);
        request.executeOnPoolExecutor();
    }

    /**
     * Swaps in the caller's map by reference; passing null returns to the state before init, and
     * the next addParam then creates a new map.
     */
    public static void setStatsParams(Map<String, String> statsParams) {
        LeStatsUtils.statsParams = statsParams;
    }
}
