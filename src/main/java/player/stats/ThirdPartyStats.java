/*
 * Sends log requests for third-URL playback, and only when the player reports one. For each event
 * it picks an act name and a ut value from fields the parent mirrored here. It posts these with
 * base parameters that describe the session and stream, including the host and last path segment
 * of currentUrl. Parameter calls from the parent are ignored.
 */
package player.stats;

import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.log.CdnLogRequest;
import app.log.InitLogRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThirdPartyStats extends PlayStats {

    /**
     * Hides the private PlayStats field of the same name; setThirdPartyUrl writes this one.
     */
    protected String currentUrl;
    protected String originUrl;

    public ThirdPartyStats(Context context) {
        super();
        this.context = context;
    }

    /**
     * Counts as background when the process list is null, empty or has no entry for this package. Only a
     * matching entry at foreground importance counts as foreground.
     */
    public static boolean isAppInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null || processes.isEmpty()) {
            return true;
        }

        for (ActivityManager.RunningAppProcessInfo appInfo : processes) {
            if (appInfo.processName.equals(context.getPackageName())) {
                return appInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }

    /**
     * Host of currentUrl, or empty text when no URL is set.
     */
    private String getDomain() {
        if (!TextUtils.isEmpty(currentUrl)) {
            Uri uri = Uri.parse(currentUrl);
            return uri.getHost();
        }

        return "";
    }

    /**
     * Last path segment of currentUrl, or empty text when no URL is set.
     */
    private String getStreamName() {
        if (!TextUtils.isEmpty(currentUrl)) {
            Uri uri = Uri.parse(currentUrl);
            return uri.getLastPathSegment();
        }

        return "";
    }

    @Override
    public void putActionParam(String key, String value) {

    }

    @Override
    public void putPlayParam(String key, String value) {

    }

    /**
     * ut holds milliseconds for play, block and time, the seek position for drag, and "-" for
     * finish and end. Finish and end are sent only while the app is in the foreground. "eblock" is
     * sent with act "block" and the stall length. Actions without a case, such as init, pa,
     * resume, block and tg, send nothing.
     */
    public void reportThirdPartyAction() {
        if (playerInfo != null && playerInfo.getIsThirdUrlPlay()) {
        } else {
            return;
        }

        Bundle data = new Bundle();
        switch (action) {
            case "play":
                data.putSerializable("ut", playDuration + "");
                data.putString("act", "play");
                sendStatsRequest(data);
                break;
            case "eblock":
                data.putSerializable("ut", blockDuration + "");
                data.putString("act", "block");
                sendStatsRequest(data);
                break;
            case "time":
                data.putString("ut", elapsedTime + "");
                data.putString("act", "time");
                sendStatsRequest(data);
                break;
            case "finish":
                if (!isAppInBackground(context)) {
                    data.putSerializable("ut", "-");
                    data.putString("act", action);
                    sendStatsRequest(data);
                }
                break;
            case "end":
                if (!isAppInBackground(context)) {
                    data.putSerializable("ut", "-");
                    data.putString("act", action);
                    sendStatsRequest(data);
                }
                break;
            case "drag":
                data.putSerializable("ut", getSeekPosition() + "");
                data.putString("act", "drag");
                sendStatsRequest(data);
                break;
        }
    }


    /**
     * Reads ut and act back out of the Bundle as strings and adds them to a fresh set of base
     * parameters.
     */
    public void sendStatsRequest(Bundle data) {
        CdnLogRequest request = new CdnLogRequest(this.context);
        HashMap<String, String> extraParams = getBaseParams();
        extraParams.put("ut", data.getString("ut"));
        extraParams.put("act", data.getString("act"));
        request.setExtraParams(extraParams);
        request.setExtraParams(extraParams);
        request.executeOnPoolExecutor();
    }

    /**
     * A map from the caller is used as given, without base parameters, and is modified in place.
     * Only a null map gets the base parameters.
     */
    public void reportThirdPartyInit(Map extraParams) {
        if (playerInfo != null && playerInfo.getIsThirdUrlPlay()) {
        } else {
            return;
        }
        InitLogRequest request = new InitLogRequest(this.context);
        if (extraParams == null) {
            extraParams = getBaseParams();
        }
        extraParams.put("ut", "-");
        extraParams.put("act", "init");
        request.setExtraParams(extraParams);
        request.executeOnPoolExecutor();
    }

    /**
     * Builds a new map on each call, so the ut and act added by callers never carry over into
     * later requests.
     */
    protected HashMap<String, String> getBaseParams() {
        HashMap<String, String> map = new HashMap<>();
        map.put("uuid", uuid);
        map.put("url", originUrl);
        map.put("curl", currentUrl);
        map.put("vt", getVideoType() + "");
        map.put("ec", getErrorCount() + "");
        map.put("cu", getClientType());
        map.put("domain", getDomain());
        map.put("streamname", getStreamName());
        return map;
    }
}
