package app.api;

import app.host.ServiceHosts;

import com.lecloud.sdk.api.md.entity.action.ActionLiveAuthInfo;
import com.lecloud.sdk.http.request.HttpRequest;

import org.json.JSONObject;

/**
 * Asks the live service for an action (a live event and its cameras); the params are the query.
 */
public class LiveActionAuthRequest extends HttpRequest {

    public LiveActionAuthRequest() {
        super(null, "ACTION", ServiceHosts.getHost("ACTION").toString());
    }

    @Override
    public Object parseData(Object rawData) throws Exception {
        return ActionLiveAuthInfo.fromJson(new JSONObject((String) rawData));
    }
}
