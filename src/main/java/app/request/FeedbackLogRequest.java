/*
 * Builds the URL and query parameters for a request to the host registered under FEED_BACK_LOG.
 * buildUrl takes scheme and authority from that registry entry and adds the fixed path.
 * buildUrlParameter fills fixed version fields and device details read through DeviceInfo, then
 * merges caller-supplied extras set with setExtraParams. Header and client parameter maps are
 * always empty, and parseData returns null, so no response content reaches the caller.
 */
package app.request;

import android.content.Context;
import android.net.Uri;

import com.lecloud.sdk.config.LeCloudPlayerConfig;
import com.lecloud.sdk.http.request.HttpRequest;

import app.host.ServiceHost;
import app.host.ServiceHosts;
import app.util.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

public class FeedbackLogRequest extends HttpRequest {

    public FeedbackLogRequest(Context context, String hostId, String hostUrl) {
        super(context, hostId, hostUrl);
    }

    /**
     * Merged last into the URL parameters, so any key here replaces a fixed key of the same name;
     * for example, an entry "type" to "2" overrides the built-in "type" value "1".
     */
    protected Map<String, String> extraParams;

    public String getPath() {
        return "/sdk/epl";
    }

    public void setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
    }

    @Override
    public Map<String, String> buildHttpClientParameter() {
        return new HashMap<>();
    }

    @Override
    public Map<String, String> buildHttpHeadParameter() {
        return new HashMap<>();
    }

    @Override
    public Uri.Builder buildUrl() {
        Uri.Builder builder = new Uri.Builder();

        ServiceHost serviceHost = ServiceHosts.getHost("FEED_BACK_LOG");

        builder.scheme(serviceHost.getScheme());
        builder.authority(serviceHost.getAuthority());
        String path = getPath();
        // getPath here always returns a value, but an override returning null yields a URL with no
        // path.
        if (path != null) {
            builder.path(path);
        }
        return builder;
    }

    @Override
    public Map<String, String> buildUrlParameter() {
        Map<String, String> params = new HashMap<>();
        params.put("ver", "2.0");
        // The player config's cf value decides p3: "android-tv" gives "330", and any other value
        // gives "322".
        params.put("p3", LeCloudPlayerConfig.getInstance().getCf().equals("android-tv") ? "330" : "322");
        params.put("packagename", mContext.getPackageName());
        params.put("deviceid", DeviceInfo.getDeviceId(mContext));
        params.put("pver", "4.6");
        params.put("mtype", "cloud");
        params.put("type", "1");
        params.put("mac", DeviceInfo.getMac(mContext));
        // mac and wmac both take the same value from DeviceInfo.getMac.
        params.put("wmac", DeviceInfo.getMac(mContext));
        params.put("os", "android");
        params.put("osv", DeviceInfo.getOsVersion());
        params.put("bd", DeviceInfo.getBrand());
        params.put("xh", DeviceInfo.getModel());
        params.put("nt", DeviceInfo.getNetworkType(mContext));
        // The merge runs under this instance's lock, after all fixed keys are in place, which is
        // why extras win.
        synchronized (this) {
            params.putAll(extraParams);
        }

        return params;
    }

    @Override
    public Object parseData(final Object rawData) {
        return null;
    }
}
