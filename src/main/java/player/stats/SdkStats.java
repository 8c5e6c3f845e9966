/*
 * Sends the platform statistics requests: an environment request on init, an action request for
 * each event, and a device request with the play event. Each request merges the shared parameters
 * from LeStatsUtils with values the parent mirrored into this instance. Every send returns early
 * when the player reports a third-URL play. actionParams accumulates across events and is emptied
 * only by reset.
 */
package player.stats;

import android.content.Context;
import android.text.TextUtils;

import app.probe.CloudPlayRequest;
import app.probe.DeviceReportRequest;
import app.probe.EnvironmentRequest;

import com.lecloud.sdk.api.stats.LeStatsUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SdkStats extends PlayStats {

    private Map<String, String> actionParams;
    private Map<String, String> playParams;

    private String reportUrl;

    public SdkStats(Context context) {
        super();
        this.context = context;
        actionParams = new HashMap<>();
        playParams = new HashMap<>();
    }

    public void reportPlayEvent() {
        if (playerInfo != null && playerInfo.getIsThirdUrlPlay()) {
            return;
        }
        DeviceReportRequest request = new DeviceReportRequest(this.context);
        // Overrides the request's base URL only when reportUrl has text.
        if (!TextUtils.isEmpty(reportUrl)) {
            request.setBaseUrl(reportUrl);
        }
        // The shared parameters are merged first, so the uuid, et and stime values put afterwards
        // replace any entries with the same keys.
        playParams.putAll(getStatsParams());
        playParams.put("uuid", uuid);
        playParams.put("et", "pl");
        playParams.put("stime", System.currentTimeMillis() + "");
        request.addParams(playParams);
        request.executeOnPoolExecutor();
    }

    protected Map<String, String> getStatsParams() {
        return LeStatsUtils.INSTANCE.getStatsParams();
    }

    @Override
    public void putActionParam(String key, String value) {
        if (actionParams == null) {
            actionParams = new HashMap<>();
        }
        actionParams.put(key, value);
    }

    @Override
    public void putPlayParam(String key, String value) {
        if (playParams == null) {
            playParams = new ConcurrentHashMap<>();
        }
        playParams.put(key, value);
    }

    /**
     * The caller's map is filled in place; a null map is replaced by a new one.
     */
    public void reportInit(Map params) {
        if (playerInfo != null && playerInfo.getIsThirdUrlPlay()) {
            return;
        }
        EnvironmentRequest request = new EnvironmentRequest(this.context);
        if (!TextUtils.isEmpty(reportUrl)) {
            request.setBaseUrl(reportUrl);
        }
        if (params == null) {
            params = new HashMap();
        }
        params.putAll(getStatsParams());
        params.put("uuid", uuid);
        request.addParams(params);
        request.executeOnPoolExecutor();
    }

    @Override
    public void reset() {
        super.reset();
        actionParams.clear();
        playParams.clear();
    }

    /**
     * Keys from earlier calls, such as the "pt" from the last progress report, stay in
     * actionParams and go out with later actions until reset. prg is the play position in whole
     * seconds, so 61900 ms gives 61. playerInfo must be set.
     */
    public synchronized void reportAction() {
        if (playerInfo != null && playerInfo.getIsThirdUrlPlay()) {
            return;
        }
        CloudPlayRequest request = new CloudPlayRequest(this.context);
        actionParams.put("ac", action);
        if (!TextUtils.isEmpty(reportUrl)) {
            request.setBaseUrl(reportUrl);
        }
        actionParams.putAll(getStatsParams());
        long playPosition = playerInfo.getPlayPosition() > 0 ? playerInfo.getPlayPosition() / 1000 : 0;
        actionParams.put("prg", "" + (int) (playPosition));
        actionParams.put("uuid", uuid);
        request.addParams(actionParams);
        request.executeOnPoolExecutor();
    }
}
