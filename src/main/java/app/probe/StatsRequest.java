package app.probe;

import android.content.Context;

import app.host.ServiceHosts;

import com.lecloud.sdk.http.request.HttpRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * A stats report: the params added go as the query to the host of its id, or to the base URL set.
 */
public abstract class StatsRequest extends HttpRequest {

    private final Map<String, String> params = new HashMap<>();

    StatsRequest(Context context, String hostId) {
        super(context, hostId, ServiceHosts.getHost(hostId).toString());
    }

    public void addParams(Map<String, String> params) {
        this.params.putAll(params);
    }

    public void setBaseUrl(String baseUrl) {
        setUrl(baseUrl);
    }

    @Override
    public Map<String, String> buildUrlParameter() {
        return params;
    }
}
