package app.api;

import com.google.gson.Gson;
import com.lecloud.sdk.api.md.entity.live.NodeInfoList;
import com.lecloud.sdk.http.request.HttpRequest;

/**
 * Asks a scheduling (gslb) address, set with setUrl, for a stream's nodes.
 */
public class NodeInfoRequest extends HttpRequest {

    @Override
    public Object parseData(Object rawData) {
        return new Gson().fromJson((String) rawData, NodeInfoList.class);
    }
}
