/*
 * Adds an "action" step in front of the live media-data flow. requestAction sends a
 * LiveActionAuthRequest built from the shared mediaDataParams bundle. The cached result listener
 * stores the returned ActionLiveAuthInfo, picks a camera position with getFirstEnableLive, writes
 * its id into the params as "liveid" and reports event 6003 to the listener. Before each live
 * request, updateHlsFlag copies the action's HLS choice into the params under "usehls", so the
 * inherited live request carries it. The action result lives in fields inherited from
 * LiveMediaData, so an argument-less requestLive relies on the "liveid" that this result wrote.
 */
package mediadata;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.api.LiveActionAuthRequest;

import com.lecloud.sdk.api.md.IActionMediaData;
import com.lecloud.sdk.api.md.entity.action.ActionLiveAuthInfo;
import com.lecloud.sdk.api.md.entity.action.ActionPlayConfig;
import com.lecloud.sdk.api.md.entity.action.ActionPlayInfo;
import com.lecloud.sdk.api.md.entity.action.CoverConfig;
import com.lecloud.sdk.api.md.entity.action.LiveInfo;
import com.lecloud.sdk.http.logutils.LeLog;
import com.lecloud.sdk.http.request.HttpRequest;

public class ActionMediaData extends LiveMediaData implements IActionMediaData {

    /**
     * Created lazily by getActionResultListener and then reused, so every action request on this
     * instance goes through the same handler.
     */
    private HttpRequest.OnResultListener actionResultListener;
    /**
     * Last HLS choice read from the action play info; it stays false until updateHlsFlag finds a
     * non-null ActionPlayInfo.
     */
    private boolean hlsEnabled;
    private static final String TAG = ActionMediaData.class.getSimpleName();

    public ActionMediaData(Context context) {
        super(context);
    }

    /**
     * Replaces the cached action auth info and its data without any network request; a null
     * argument is ignored, so the previous info stays in place.
     */
    @Override
    public void resetActionInfo(ActionLiveAuthInfo actionInfo) {
        if (actionInfo == null) {
            return;
        }
        this.actionAuthInfo = actionInfo;
        actionDataInfo = actionAuthInfo.getData();
        LeLog.dPrint(TAG, "clone媒资 重新设置ActionInfo is null " + (actionInfo == null));
    }


    /**
     * Sends the request asynchronously with the params as they are now; the outcome arrives later
     * in the listener from getActionResultListener, not as a return value.
     */
    protected void executeActionRequest() {
        logMediaParams();
        LiveActionAuthRequest request = new LiveActionAuthRequest();
        request.setParams(mediaDataParams);
        request.setContext(context);
        request.setOnResultListener(getActionResultListener());
        request.executeOnPoolExecutor();
    }

    @Override
    public void requestAction() {
        // A cancelled instance sends nothing, so no 6003 event follows.
        if (isCancelled()) {
            return;
        }
        executeActionRequest();
    }

    /**
     * True only when a camera position has been selected and its status is 1; before any action
     * result liveInfo is null, so this returns false.
     */
    @Override
    public boolean machineIsAvailable() {
        if (liveInfo != null && liveInfo.getStatus() == 1) {
            return true;
        }
        return false;
    }

    @Override
    public void requestLive() {
        // The flag must be written before the parent sends the request, because executeLiveRequest
        // passes mediaDataParams as they are at that moment.
        updateHlsFlag();
        super.requestLive();
    }

    @Override
    public void requestLive(String liveId) {
        // Same order as requestLive(): flag first, then the parent stores liveId in the params and
        // sends.
        updateHlsFlag();
        super.requestLive(liveId);
    }

    /**
     * Writes playTypeHls into both the params bundle and hlsEnabled; when the action data or its
     * play info is missing, both keep their old values.
     */
    private void updateHlsFlag() {
        if (actionDataInfo != null) {
            ActionPlayInfo actionPlayInfo = actionDataInfo.getActionPlayInfo();
            if (actionPlayInfo != null) {
                mediaDataParams.putBoolean("usehls", actionPlayInfo.playTypeHls());
                hlsEnabled = actionPlayInfo.playTypeHls();
            }
        }
    }

    @Override
    public boolean actionIsAvailable() {

        // Needs the nested LvInfo to exist and its activity state to be 1; any missing level gives
        // false.
        if (actionDataInfo != null && actionDataInfo.getLvInfo() != null && actionDataInfo.getLvInfo().getActivityState() == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the cached flag, not the params value, so a later rewrite of "usehls" by
     * LiveMediaData.applyHlsFlag is not reflected here.
     */
    @Override
    public boolean getPlayTypeHls() {
        return hlsEnabled;
    }

    /**
     * 返回第一个可用的机位；没有可用机位时返回最后一个机位
     */
    @Override
    public LiveInfo getFirstEnableLive(ActionLiveAuthInfo actionLiveAuthInfo) {
        // Example: statuses [0, 1, 1] give the second entry, [0, 0] give the last one, and an
        // empty list or any null level on the way gives null.
        LiveInfo firstEnableLive = null;
        if (actionLiveAuthInfo != null && actionLiveAuthInfo.getData() != null
                && actionLiveAuthInfo.getData().getActionPlayInfo() != null
                && actionLiveAuthInfo.getData().getActionPlayInfo().getLiveInfos() != null) {
            for (LiveInfo liveInfo : actionLiveAuthInfo.getData().getActionPlayInfo().getLiveInfos()) {
                // Assigned before the status test, so when no entry has status 1 the loop ends
                // still holding the last entry.
                firstEnableLive = liveInfo;
                if (liveInfo.getStatus() == 1) {
                    break;
                }
            }
        }
        return firstEnableLive;
    }

    protected HttpRequest.OnResultListener getActionResultListener() {
        if (actionResultListener == null) {
            actionResultListener = new HttpRequest.OnResultListener() {
                @Override
                public void OnRequestResult(HttpRequest request, Object result) {
                    // A fresh bundle per response; resultBuilder is replaced as well, so the
                    // builder always belongs to the latest request.
                    Bundle bundle = new Bundle();
                    resultBuilder = new BundleBuilder(bundle, request);
                    if (null != result) {
                        actionAuthInfo = (ActionLiveAuthInfo) result;
                        actionDataInfo = actionAuthInfo.getData();
                        // The chosen position replaces liveInfo; its id goes into "liveid" only
                        // when it carries at least one stream, otherwise the earlier "liveid" in
                        // the params is kept.
                        liveInfo = getFirstEnableLive(actionAuthInfo);
                        if (liveInfo != null && liveInfo.getStreams() != null && liveInfo.getStreams().size() > 0) {
                            mediaDataParams.putString("liveid", liveInfo.getLiveId());
                        }
                        if (actionDataInfo != null && actionDataInfo.getLvInfo() != null) {
                            activityBeginTime = actionDataInfo.getLvInfo().getmActivityBeginTime();
                        }
                        String errCode = actionAuthInfo.getErrCode();
                        String errMsg = actionAuthInfo.getErrMsg();
                        // An empty errCode or "200" counts as success. Example: errCode "500"
                        // builds a 600003 bundle whose ec is the request's base ec followed by
                        // "0000" and whose subcode is "500".
                        if (!TextUtils.isEmpty(errCode) && !"200".equals(errCode)) {
                            bundle = resultBuilder.withStatusCode(600003)
                                    .withStatsCode(60)
                                    .withErrorCode(errCode)
                                    .withErrorMsg(errMsg)
                                    .withEc(request.getBaseEc() + "0000")
                                    .withSubcode(errCode)
                                    .withLogContent(request.getLogContent())
                                    .build();
                            logRequestResult("Action MediaData", request.getHttpCode(), actionAuthInfo.getErrCode(), actionAuthInfo.getErrMsg());
                        } else {
                            // Status 600001 and the data are added only when the action live
                            // config exists; without it the event still fires, with an empty
                            // bundle.
                            if (actionDataInfo != null && actionDataInfo.getActionLiveConfig() != null) {
                                ActionPlayConfig actionLiveConfig = actionDataInfo.getActionLiveConfig();
                                CoverConfig coverConfig = CoverConfig.fromActionLiveConfig(actionLiveConfig);
                                actionAuthInfo.setCoverConfig(coverConfig);
                                // The online-people count is shown only when personNumStatus is
                                // exactly 1.
                                actionAuthInfo.setShowOnlinePeople(actionLiveConfig.getPersonNumStatus() == 1);
                                // Re-reads the HLS choice from the fresh action data so the next
                                // requestLive sends it.
                                updateHlsFlag();
                                bundle.putInt("status_code", 600001);
                                bundle.putParcelable("data", actionAuthInfo);
                            }
                        }
                    } else {
                        // A null result counts as a failed request: status 600004, ec is the base
                        // ec joined with the request status code, subcode is the HTTP code.
                        logRequestResult("Action MediaData", request.getHttpCode(), null, null);
                        bundle = resultBuilder
                                .withStatusCode(600004)
                                .withEc(request.getBaseEc() + request.getStatusCode())
                                .withSubcode(request.getHttpCode())
                                .withLogContent(request.getLogContent())
                                .build();
                    }
                    // The active flag is cleared for every outcome; a cancelled instance still
                    // updates the fields above but sends no event.
                    setActive(false);
                    if (null != mediaDataListener) {
                        if (isCancelled()) {
                            return;
                        }
                        mediaDataListener.onMediaDataEvent(6003, bundle);
                    }
                }
            };
        }

        return actionResultListener;

    }
}
