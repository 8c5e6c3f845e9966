package app.api;

import app.host.ServiceHosts;

import com.google.gson.Gson;
import com.lecloud.sdk.api.md.entity.live.LiveAuthInfo;
import com.lecloud.sdk.http.request.HttpRequest;

/**
 * Asks the live service for a live's streams; the params (liveid, ...) are the query.
 */
public class LiveStreamInfoRequest extends HttpRequest {

    public LiveStreamInfoRequest() {
        super(null, "LIVE", ServiceHosts.getHost("LIVE").toString());
    }

    @Override
    public Object parseData(Object rawData) {
        return new Gson().fromJson((String) rawData, LiveAuthInfo.class);
    }
}
