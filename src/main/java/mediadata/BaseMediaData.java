/*
 * Shared base for media-data loaders. It holds the context, the params bundle, the listener and
 * the latest BundleBuilder, along with the active and cancelled flags and request timings.
 * Subclasses wrap their mz and gslb requests in markRequestStart/recordRequestDuration and
 * markGslbStart/recordGslbDuration. When a response arrives they call setActive(false) and fill
 * the result bundle for the listener through BundleBuilder. cancel sets a private flag that is
 * only ever set to true, even by setMediaDataParams, so cancellation lasts for the instance's
 * lifetime.
 */
package mediadata;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.lecloud.sdk.api.md.IMediaData;
import com.lecloud.sdk.http.logutils.LeLog;
import com.lecloud.sdk.http.request.HttpRequest;
import com.lecloud.sdk.listener.MediaDataListener;

import java.util.Set;

public class BaseMediaData implements IMediaData {
    private static final String TAG = "MediaData";
    protected Context context;

    /**
     * Replaced by each subclass response handler, so it only refers to the bundle of the latest
     * result.
     */
    protected BundleBuilder resultBuilder;
    /**
     * Sent with every request and also written by subclasses ("liveid", "usehls", "ran"), so such
     * values persist across requests until setMediaDataParams installs a new bundle.
     */
    protected Bundle mediaDataParams;
    protected MediaDataListener mediaDataListener;

    /**
     * 任务是否已取消
     */
    private boolean cancelled;

    /**
     * 媒资是否已经获取完毕
     * true网路请求中，请勿发送重复请求
     * false 网络请求结束
     */
    private boolean active = true;

    /**
     * 发送mz接口请求的时间
     */
    private long requestStartTime;

    /**
     * 请求mz接口的耗时
     */
    private long mzUseTime;


    /**
     * 发送gslb接口请求的时间
     */
    private long gslbStartTime;

    /**
     * 请求gslb接口的耗时
     */
    private long gslbUseTime;

    /**
     * Params stay null until setMediaDataParams; subclass request methods write into them without
     * a null check, so params must be set before any request.
     */
    public BaseMediaData(Context context) {
        this.context = context;
    }

    /**
     * 打印http请求结果
     *
     * @param tag:      日志前缀，可为null
     * @param httpCode: http状态码
     * @param code:     请求接口自定义错误码
     * @param msg:      错误信息
     */
    protected void logRequestResult(String tag, String httpCode, int code, String msg) {
        // The int is always turned into a non-empty string, so the code is always printed,
        // including 0.
        logRequestResult(tag, httpCode, String.valueOf(code), msg);
    }


    /**
     * 打印http请求结果
     *
     * @param tag:      日志前缀，可为null
     * @param httpCode: http状态码
     * @param code:     请求接口自定义错误码，无错误码可为null
     * @param msg:      错误信息
     */
    protected void logRequestResult(String tag, String httpCode, String code, String msg) {
        // Example: tag "gpc", httpCode "200", code "0", msg "ok" give "gpc http request
        // result:httpCode:200 code:0 msg:ok"; a null tag or an empty code or msg is left out.
        StringBuilder buf = new StringBuilder();
        if (null != tag) {
            buf.append(tag);
        }
        buf.append(" http request result:");
        buf.append("httpCode:");
        buf.append(httpCode);
        if (!TextUtils.isEmpty(code)) {
            buf.append(" code:");
            buf.append(code);
        }
        if (!TextUtils.isEmpty(msg)) {
            buf.append(" msg:");
            buf.append(msg);
        }
        LeLog.dPrint(TAG, buf.toString());
    }


    /**
     * active starts true, is set true again by setMediaDataParams and requestGSLB, and is cleared
     * by the subclasses when a response arrives.
     */
    protected void setActive(boolean active) {
        this.active = active;
    }

    /**
     * 打印结果需要的bundle信息创建
     */
    public static class BundleBuilder {

        private Bundle bundle;
        private HttpRequest request;

        /**
         * Writes straight into the given bundle, so build returns the same object that was passed
         * in.
         */
        public BundleBuilder(Bundle bundle, HttpRequest request) {
            this.bundle = bundle;
            this.request = request;
        }

        /**
         * 此方法必须在最后调用
         */
        public Bundle build() {
            // Without a request only the values set through the with methods are present.
            if (null != request) {
                bundle.putString("errSectionName", request.getRequestTag());
                bundle.putString("errSectionVersion", request.getRequestVer());
                bundle.putString("http_code", request.getHttpCode());
            }
            return bundle;
        }

        public BundleBuilder withStatusCode(int statusCode) {
            bundle.putInt("status_code", statusCode);
            return this;
        }

        public BundleBuilder withErrorCode(String errorCode) {
            bundle.putString("error_code", errorCode);
            return this;
        }

        public BundleBuilder withStatsCode(int statsCode) {
            bundle.putInt("stats_code", statsCode);
            return this;
        }

        public BundleBuilder withErrorMsg(String errorMsg) {
            bundle.putString("error_msg", errorMsg);
            return this;
        }

        public BundleBuilder withEc(String ec) {
            bundle.putString("ec", ec);
            return this;
        }

        public BundleBuilder withSubcode(String subcode) {
            bundle.putString("subcode", subcode);
            return this;
        }

        public BundleBuilder withLogContent(String logContent) {
            bundle.putString("logcontent", logContent);
            return this;
        }

    }

    /**
     * The base has no stream data, so it finds no URL; subclasses override this.
     */
    @Override
    public String findUrlByRate(String urlType) {
        return null;
    }

    @Override
    public void requestAction() {

    }

    /**
     * 发送mz接口前，记录发送接口的时间
     */
    protected void markRequestStart() {
        requestStartTime = System.currentTimeMillis();
    }

    /**
     * 返回mz接口后，记录接口花费的时间
     */
    protected void recordRequestDuration() {
        // Wall-clock difference from the last markRequestStart; a VOD retry marks a new start, so
        // the value covers only the last attempt.
        mzUseTime = System.currentTimeMillis() - requestStartTime;
    }

    /**
     * 发送gslb接口前，记录发送接口的时间
     */
    protected void markGslbStart() {
        gslbStartTime = System.currentTimeMillis();
    }

    /**
     * 返回gslb接口后，记录接口花费的时间
     */
    protected void recordGslbDuration() {
        // Each requestGSLB call resets the start, so this is the duration of the latest gslb
        // request.
        gslbUseTime = System.currentTimeMillis() - gslbStartTime;
    }

    /**
     * 是否已取消
     *
     * @return true 已经取消，false未取消
     */
    protected boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setMediaDataListener(MediaDataListener listener) {
        this.mediaDataListener = listener;
    }

    @Override
    public boolean isActive() {
        // Cancellation overrides the flag, so a cancelled instance always reports inactive.
        if (isCancelled()) {
            return false;
        }
        return active;
    }

    @Override
    public Bundle getMediaDataParams() {
        return mediaDataParams;
    }

    @Override
    public String getVideoId() {
        return null;
    }

    @Override
    public String getUserId() {

        return null;
    }

    @Override
    public long getMzUseTime() {
        return mzUseTime;
    }

    @Override
    public long getGslbUseTime() {
        return gslbUseTime;
    }

    @Override
    public void setMediaDataParams(Bundle bundle) {
        // Marks the instance active for the new params but leaves a cancellation in place.
        this.active = true;
        this.mediaDataParams = bundle;
    }

    @Override
    public void cancel() {
        this.cancelled = true;
    }

    /**
     * Logs every key=value pair of the params on one line; does nothing while params are null.
     */
    protected void logMediaParams() {
        if (null != mediaDataParams) {
            StringBuilder buf = new StringBuilder();
            buf.append("媒资请求参数:");

            Set<String> keys = mediaDataParams.keySet();
            for (String key : keys) {
                buf.append(key).append("=").append(mediaDataParams.get(key)).append(" ");
            }
            LeLog.dPrint(TAG, buf.toString());
        }
    }

}
