/*
 * Loads VOD info. requestVod sends a GpcRequest with mediaDataParams plus a "ran" timestamp,
 * stores the returned Video and reports event 6000 with a success or error bundle. When the
 * response code is 10071 the request is resent with the server's timestamp, up to two times, and
 * no event is sent for those attempts. findUrlByRate then looks up the media entry with the
 * requested vtype and Base64-decodes its main URL. setMediaDataParams resets the retry count, so
 * each new params set gets two retries again.
 */
package mediadata;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;

import app.api.GpcRequest;

import com.lecloud.sdk.api.md.IVodMediaData;
import com.lecloud.sdk.api.md.entity.vod.cloud.MediaEntity;
import com.lecloud.sdk.api.md.entity.vod.cloud.Video;
import com.lecloud.sdk.http.logutils.LeLog;
import com.lecloud.sdk.http.request.HttpRequest;

import java.nio.charset.Charset;
import java.util.List;

public class VodMediaData extends BaseMediaData implements IVodMediaData {
    /**
     * Last response, null until the first result arrives; read by findUrlByRate, getUserId and
     * getVideoId.
     */
    private Video video;
    /**
     * Sent as "ran"; replaced by the server's value on a retry and kept for later requests on this
     * instance.
     */
    private String timestamp;
    /**
     * Retries since the last setMediaDataParams; with a limit of 2, at most three requests go out
     * per params set.
     */
    private int retryCount;


    public VodMediaData(Context context) {
        super(context);
        // Milliseconds divided by 1000 give whole seconds, e.g. 1234567 ms becomes "1234".
        timestamp = String.valueOf(System.currentTimeMillis() / 1000);
    }

    @Override
    public String findUrlByRate(String urlType) {


        // A successful requestVod result must already be stored, since this chain is read without
        // null checks.
        List<MediaEntity> mediaEntity = video.getData().getVideoInfo().getMedia();
        for (MediaEntity media : mediaEntity) {
            // The first entry whose vtype equals urlType is used; later matches are ignored.
            if (media.getVtype().equals(urlType)) {
                String url = media.getMain_url();
                LeLog.ePrint("LeVodMediaData", "findUrlByRate, url=" + url);
                try {
                    byte[] outs =
                            Base64.decode(url, Base64.DEFAULT);
                    return new String(outs, Charset.forName("UTF-8"));
                } catch (Exception e) {
                    return null;
                }
            }
        }

        return null;
    }


    @Override
    public String getUserId() {
        // Null when the response, its data or the user info is missing.
        if (video != null && video.getData() != null && video.getData().getUserInfo() != null) {
            return video.getData().getUserInfo().getUserId();
        }
        return null;
    }

    @Override
    public String getVideoId() {
        if (video != null && video.getData() != null && video.getData().getVideoInfo() != null) {
            return video.getData().getVideoInfo().getVideoId();
        }
        return null;
    }

    @Override
    public void requestVod() {
        if (isCancelled()) {
            return;
        }
        logMediaParams();
        markRequestStart();
        GpcRequest request = new GpcRequest();
        // Written into the shared params on every attempt, so a retry sends the server's
        // timestamp.
        mediaDataParams.putString("ran", timestamp);
        request.setParams(mediaDataParams);
        request.setContext(context);
        request.setOnResultListener(new HttpRequest.OnResultListener() {
            @Override
            public void OnRequestResult(HttpRequest request, Object result) {
                // Checked first, so a cancelled request skips timing, the active flag and the
                // event, unlike the live handlers, which update timing and the flag before
                // checking.
                if (isCancelled()) {
                    return;
                }
                recordRequestDuration();
                setActive(false);
                Bundle bundle = new Bundle();
                resultBuilder = new BundleBuilder(bundle, request);
                if (null != result) {
                    video = (Video) result;
                    // Copies uuid and vuid from the request params into the response before it is
                    // handed to the listener.
                    video.setUu(mediaDataParams.getString("uuid"));
                    video.setVu(mediaDataParams.getString("vuid"));
                    // 时间戳错误时用服务端时间戳重试，最多两次
                    if (10071 == video.getCode() && retryCount < 2) {
                        // Example: first response 10071 gives retry 1, second 10071 gives retry 2;
                        // a third 10071 falls through to the error handling below.
                        timestamp = video.getTimestamp();
                        retryCount++;

                        LeLog.ePrint("LeVodMediaData", "TIMESTEMP_ERROR,Retry...");
                        // requestVod marks a new start time and resends with the new "ran";
                        // returning here means this attempt sends no event.
                        requestVod();
                        return;
                    }
                    // Errors and successes are both logged with the response code and message,
                    // then wrapped as 600003 or 600001.
                    if (video.isError()) {
                        logRequestResult("gpc", request.getHttpCode(), video.getCode(), video.getMessage());
                        bundle = resultBuilder
                                .withStatusCode(600003)
                                .withStatsCode(153)
                                .withErrorCode(video.getCode() + "")
                                .withErrorMsg(video.getMessage())
                                .withEc(request.getBaseEc() + "0000")
                                .withSubcode(video.getCode() + "")
                                .withLogContent(request.getLogContent())
                                .build();
                    } else {
                        LeLog.ePrint("LeVodMediaData", "MEDIADATA_SUCCESS!!");
                        logRequestResult("gpc", request.getHttpCode(), video.getCode(), video.getMessage());
                        bundle.putInt("status_code", 600001);
                        bundle.putParcelable("data", video);
                    }
                } else {
                    logRequestResult("gpc", request.getHttpCode(), null, null);
                    bundle = resultBuilder
                            .withStatusCode(600004)
                            .withEc(request.getBaseEc() + request.getStatusCode())
                            .withSubcode(request.getHttpCode())
                            .withLogContent(request.getLogContent())
                            .build();
                }
                // No cancel check here, because the handler already returned earlier for a
                // cancelled instance.
                if (null != mediaDataListener) {
                    mediaDataListener.onMediaDataEvent(6000, bundle);
                }
            }
        });
        request.executeOnPoolExecutor();
    }

    @Override
    public void setMediaDataParams(Bundle bundle) {
        super.setMediaDataParams(bundle);
        // Called after the parent stores the bundle, so each new params set starts with no retries
        // used.
        retryCount = 0;
    }
}
