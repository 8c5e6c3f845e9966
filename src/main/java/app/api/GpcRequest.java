package app.api;

import app.host.ServiceHosts;

import com.google.gson.Gson;
import com.lecloud.sdk.api.md.entity.vod.cloud.Video;
import com.lecloud.sdk.http.request.HttpRequest;

/**
 * Asks the VOD service for a video's media; the params (uuid, vuid, ran) are the query.
 */
public class GpcRequest extends HttpRequest {

    public GpcRequest() {
        super(null, "GPC", ServiceHosts.getHost("GPC").toString());
    }

    @Override
    public Object parseData(Object rawData) {
        return new Gson().fromJson((String) rawData, Video.class);
    }
}
