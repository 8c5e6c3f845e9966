/*
 * Loads live stream info. requestLive sends a LiveStreamInfoRequest with mediaDataParams; the
 * cached listener stores the LiveAuthInfo, settles the "usehls" flag, attaches the returned
 * streams to the matching action camera position and reports event 6001. findUrlByRate then takes
 * the stream with the requested rate type from liveInfo and appends a fixed query string,
 * switching its scheme from rtmp to hls when "usehls" is set. requestGSLB separately fetches a
 * NodeInfoList from a given URL and reports event 6002. The protected fields are shared with
 * ActionMediaData, whose action result fills actionDataInfo and liveInfo.
 */
package mediadata;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.os.Bundle;
import android.util.Log;

import app.api.LiveStreamInfoRequest;
import app.api.NodeInfoRequest;

import com.lecloud.sdk.api.md.ILiveMediaData;
import com.lecloud.sdk.api.md.entity.action.ActionDataInfo;
import com.lecloud.sdk.api.md.entity.action.ActionLiveAuthInfo;
import com.lecloud.sdk.api.md.entity.action.ActionPlayInfo;
import com.lecloud.sdk.api.md.entity.action.LiveInfo;
import com.lecloud.sdk.api.md.entity.live.LiveAuthInfo;
import com.lecloud.sdk.api.md.entity.live.NodeInfoList;
import com.lecloud.sdk.api.md.entity.live.Stream;
import com.lecloud.sdk.http.logutils.LeLog;
import com.lecloud.sdk.http.request.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveMediaData extends BaseMediaData implements ILiveMediaData {
    /**
     * The camera position whose streams findUrlByRate searches; set by resetLiveInfo, by
     * selectLiveInfo on each live result, and by the action result in ActionMediaData.
     */
    protected LiveInfo liveInfo;
    protected ActionDataInfo actionDataInfo;
    /**
     * Latest live response, used by applyHlsFlag; cancel sets it back to null.
     */
    protected LiveAuthInfo authInfo;
    protected String activityBeginTime;
    protected ActionLiveAuthInfo actionAuthInfo;
    /**
     * Created once and reused for every live request on this instance.
     */
    private HttpRequest.OnResultListener resultListener;

    public LiveMediaData(Context context) {
        super(context);
    }

    /**
     * Replaces the current position directly, without a request; the next findUrlByRate searches
     * its streams.
     */
    @Override
    public void resetLiveInfo(LiveInfo liveInfo) {
        this.liveInfo = liveInfo;
    }


    @Override
    public void requestLive() {
        // A cancelled instance sends nothing. The start is marked before sending so that
        // recordRequestDuration in the listener measures this request.
        if (isCancelled()) {
            return;
        }
        markRequestStart();
        executeLiveRequest();
    }

    /**
     * Asynchronous; the outcome arrives in the listener from getLiveResultListener.
     */
    protected void executeLiveRequest() {
        logMediaParams();
        LiveStreamInfoRequest request = new LiveStreamInfoRequest();
        request.setParams(mediaDataParams);
        request.setContext(context);
        request.setOnResultListener(getLiveResultListener());
        request.executeOnPoolExecutor();
    }

    /**
     * The response decides the final flag from the current "usehls" value (false if absent) and
     * the result is written back for findUrlByRate; nothing changes before a response arrives.
     */
    private void applyHlsFlag() {
        if (authInfo != null) {
            boolean useHls = authInfo.playTypeHls(mediaDataParams.getBoolean("usehls", false));
            mediaDataParams.putBoolean("usehls", useHls);
        }
    }

    /**
     * Looks up the position with the given id in the action play info; without action data
     * liveInfo keeps its previous value. The play info must be present whenever actionDataInfo is
     * set.
     */
    private void selectLiveInfo(String idInAction) {
        if (actionDataInfo != null) {
            ActionPlayInfo actionPlayInfo = actionDataInfo.getActionPlayInfo();
            liveInfo = actionPlayInfo.getLiveInfoById(idInAction);
        }
    }

    @Override
    public void requestLive(String liveId) {
        // Overwrites "liveid" in the shared params, so a later requestLive() without an argument
        // reuses this id; params must already be set.
        mediaDataParams.putString("liveid", liveId);
        requestLive();
    }

    @Override
    public void cancel() {
        // Also drops the last response, so applyHlsFlag has nothing to apply afterwards.
        super.cancel();
        authInfo = null;
    }

    protected HttpRequest.OnResultListener getLiveResultListener() {
        if (resultListener == null) {
            resultListener = new HttpRequest.OnResultListener() {
                @Override
                public void OnRequestResult(HttpRequest request, Object result) {
                    // Timing and the active flag are updated before the cancel check below, so a
                    // cancelled request still records its duration.
                    recordRequestDuration();
                    setActive(false);

                    Bundle bundle = new Bundle();
                    resultBuilder = new BundleBuilder(bundle, request);
                    if (null != result) {
                        authInfo = (LiveAuthInfo) result;
                        // The HLS flag is settled first so that findUrlByRate reads the final
                        // value.
                        applyHlsFlag();
                        List<Stream> streams = authInfo.getStreams();
                        // The response's streams are stored only on the action position with the
                        // response's live id; without action data they are not attached, and
                        // findUrlByRate sees only what liveInfo already held.
                        selectLiveInfo(authInfo.getLiveId());
                        if (liveInfo != null) {
                            liveInfo.setStreams(streams);
                        }
                        String errCode = authInfo.getErrCode();
                        String errMsg = authInfo.getErrMsg();
                        // Same rule as the action result: an empty code or "200" is success, any
                        // other code gives a 600003 bundle with ec ending in "0000".
                        if (!TextUtils.isEmpty(errCode) && !"200".equals(errCode)) {
                            bundle = resultBuilder.withStatusCode(600003)
                                    .withStatsCode(60)
                                    .withErrorCode(errCode)
                                    .withErrorMsg(errMsg)
                                    .withEc(request.getBaseEc() + "0000")
                                    .withSubcode(errCode)
                                    .withLogContent(request.getLogContent())
                                    .build();
                        } else {
                            // Unlike the action result, success here also carries "liveId" from
                            // the response.
                            bundle.putInt("status_code", 600001);
                            bundle.putString("liveId", authInfo.getLiveId());
                            bundle.putParcelable("data", authInfo);
                        }
                    } else {
                        bundle = resultBuilder
                                .withStatusCode(600004)
                                .withEc(request.getBaseEc() + request.getStatusCode())
                                .withSubcode(request.getHttpCode())
                                .withLogContent(request.getLogContent())
                                .build();
                    }
                    if (null != mediaDataListener) {
                        if (isCancelled()) {//当前 媒资任务已经被取消，
                            return;
                        }
                        mediaDataListener.onMediaDataEvent(6001, bundle);
                    }
                }
            };
        }
        return resultListener;
    }

    /**
     * Builds a new map of fixed values on each call; findUrlByRate turns it into the query string
     * appended to stream URLs.
     */
    public Map<String, String> buildLiveParams() {
        int platid = 10;//直播固定为10
        int splatid = 1080; //直播固定为1080
        int format = 1;//直播固定为1
        int expect = 3;//清晰度固定为3
        String scheme = "rtmp";
        String ext = "m3u8";

        Map<String, String> params = new HashMap<String, String>();
        params.put("tag", "live");
        params.put("platid", String.valueOf(platid));
        params.put("splatid", String.valueOf(splatid));
        params.put("format", String.valueOf(format));
        params.put("expect", String.valueOf(expect));
        params.put("scheme", scheme);
        params.put("ext", ext);
        return params;
    }

    @Override
    public String findUrlByRate(String rate) {
        Map<String, String> paramsMap = buildLiveParams();
        Uri.Builder builder = new Uri.Builder();
        for (String key : paramsMap.keySet()) {
            builder.appendQueryParameter(key, paramsMap.get(key));
        }
        // A Uri.Builder without scheme or path yields "?k=v&..."; substring(1) drops the "?" and
        // "&" is prefixed so the string can follow a URL that already has a query. Example:
        // "?tag=live&platid=10" becomes "&tag=live&platid=10". HashMap iteration decides the
        // parameter order.
        String queryString = "&" + builder.build().toString().substring(1);
        Log.e("BaseMediaPlayer", "findUrlByRate:liveInfo= " + liveInfo);
        if (null != liveInfo && null != liveInfo.getStreams() && liveInfo.getStreams().size() > 0) {
            for (Stream stream : liveInfo.getStreams()) {
                Log.e("BaseMediaPlayer", "findUrlByRate: " + stream.getRateType() + "==" + stream.getStreamUrl());
                // The first stream whose rate type equals the requested rate wins; later matches
                // are ignored.
                if (stream.getRateType().equals(rate)) {
                    String url = stream.getStreamUrl();
                    if (mediaDataParams.getBoolean("usehls", false)) {
                        // Replaces every "rtmp" in the query, which here is only the scheme value,
                        // giving "scheme=hls"; the stream URL itself is left unchanged.
                        queryString = queryString.replace("rtmp", "hls");
                    }
                    return url + queryString;
                }
            }
        }

        // Reached when there is no liveInfo, no streams, or no stream with that rate type.
        return null;
    }

    @Override
    public String getUserId() {
        if (null != mediaDataParams) {
            // Read from the request params, not from the response; null before params are set.
            return mediaDataParams.getString("customerId");
        }
        return null;
    }

    @Override
    public String getVideoId() {
        // Id of the currently selected camera position, null before one is set.
        if (null != liveInfo) {
            return liveInfo.getLiveId();
        }
        return null;
    }

    /**
     * Set only by ActionMediaData's action result; null in a plain live flow.
     */
    @Override
    public String getmActivityBeginTime() {
        return activityBeginTime;
    }

    @Override
    public void requestGSLB(String gslbUrl) {
        // Unlike requestLive, this also marks the instance active again before sending.
        if (isCancelled()) {
            return;
        }
        markGslbStart();
        setActive(true);
        LeLog.dPrint("LiveMediaData", "开始访问调度服务器" + gslbUrl);
        NodeInfoRequest nodeInfoRequest = new NodeInfoRequest();
        nodeInfoRequest.setUrl(gslbUrl);
        nodeInfoRequest.setContext(context);
        nodeInfoRequest.setOnResultListener(new HttpRequest.OnResultListener() {
            @Override
            public void OnRequestResult(HttpRequest request, Object result) {
                recordGslbDuration();
                setActive(false);
                Bundle bundle = new Bundle();
                resultBuilder = new BundleBuilder(bundle, request);
                if (null != result) {
                    NodeInfoList info = (NodeInfoList) result;
                    // A "444" error gets an extra log line but produces the same 600003 bundle
                    // with stats code 473 as any other error.
                    if (info.isError()) {
                        String errorCode = info.getErcode();
                        if ("444".equals(errorCode)) {
                            LeLog.ePrint("LiveMediaData", "CDN过载保护 ,直播无法播放");
                        }
                        bundle = resultBuilder
                                .withStatusCode(600003)
                                .withStatsCode(473)
                                .withErrorCode(info.getErcode())
                                .withErrorMsg(info.getErrinfo())
                                .withEc(request.getBaseEc() + "0000")
                                .withSubcode(info.getErcode())
                                .withLogContent(request.getLogContent())
                                .build();
                        logRequestResult("请求调度error", request.getHttpCode(), info.getErcode(), info.getErrinfo());
                    } else {
                        bundle.putInt("status_code", 600001);
                        bundle.putParcelable("data", info);
                    }
                } else {
                    // A null result counts as a failed request and gives status 600004, like the
                    // other handlers.
                    logRequestResult("请求调度error", request.getHttpCode(), null, null);
                    bundle = resultBuilder
                            .withStatusCode(600004)
                            .withEc(request.getBaseEc() + request.getStatusCode())
                            .withSubcode(request.getHttpCode())
                            .withLogContent(request.getLogContent())
                            .build();

                }
                if (null != mediaDataListener) {
                    if (isCancelled()) {
                        return;
                    }
                    // Dispatched only when a listener is set and the instance was not cancelled
                    // while the request ran.
                    mediaDataListener.onMediaDataEvent(6002, bundle);

                }
            }
        });
        nodeInfoRequest.executeOnPoolExecutor();
    }
}
