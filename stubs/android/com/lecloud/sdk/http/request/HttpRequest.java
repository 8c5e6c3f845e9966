package com.lecloud.sdk.http.request;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the LeCloud player SDK's HTTP request (no registry serves the SDK). A GET of
 * buildUrl() with buildUrlParameter() as query and buildHttpHeadParameter() as headers runs on a
 * shared pool; the body goes through parseData, and the result (null when the request or the
 * parsing failed) reaches the listener on the main thread. Status code: 0 done, 1 no answer,
 * 2 error answer, 3 unreadable answer.
 */
public class HttpRequest {

    public interface OnResultListener {
        void OnRequestResult(HttpRequest request, Object result);
    }

    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    protected Context mContext;
    protected Bundle params;
    private final String hostId;
    private String url;
    private OnResultListener listener;
    private Uri requestUri;
    private String httpCode = "";
    private int statusCode;
    private String logContent;

    public HttpRequest() {
        this(null, null, null);
    }

    public HttpRequest(Context context, String hostId, String hostUrl) {
        mContext = context;
        this.hostId = hostId;
        url = hostUrl;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void setParams(Bundle params) {
        this.params = params;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setOnResultListener(OnResultListener listener) {
        this.listener = listener;
    }

    public Map<String, String> buildHttpClientParameter() {
        return new HashMap<>();
    }

    public Map<String, String> buildHttpHeadParameter() {
        return new HashMap<>();
    }

    public Uri.Builder buildUrl() {
        return Uri.parse(url).buildUpon();
    }

    public Map<String, String> buildUrlParameter() {
        Map<String, String> map = new HashMap<>();
        if (params != null) {
            for (String key : params.keySet()) {
                map.put(key, String.valueOf(params.get(key)));
            }
        }
        return map;
    }

    public Object parseData(Object rawData) throws Exception {
        return rawData;
    }

    public void executeOnPoolExecutor() {
        POOL.execute(() -> {
            Object result = execute();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.OnRequestResult(this, result);
                }
            });
        });
    }

    private Object execute() {
        statusCode = 1;
        try {
            Uri.Builder builder = buildUrl();
            for (Map.Entry<String, String> e : buildUrlParameter().entrySet()) {
                if (e.getValue() != null) {
                    builder.appendQueryParameter(e.getKey(), e.getValue());
                }
            }
            requestUri = builder.build();
            logContent = requestUri.toString();
            HttpURLConnection conn = (HttpURLConnection) new URL(logContent).openConnection();
            for (Map.Entry<String, String> e : buildHttpHeadParameter().entrySet()) {
                conn.setRequestProperty(e.getKey(), e.getValue());
            }
            httpCode = String.valueOf(conn.getResponseCode());
            statusCode = 2;
            if (conn.getResponseCode() >= 400) {
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            statusCode = 3;
            Object result = parseData(body.toString("UTF-8"));
            statusCode = 0;
            return result;
        } catch (Exception e) {
            logContent = logContent + " " + e;
            return null;
        }
    }

    public String getRequestTag() {
        return hostId != null ? hostId : getClass().getSimpleName();
    }

    public String getRequestVer() {
        return requestUri == null ? null : requestUri.getQueryParameter("ver");
    }

    public String getBaseEc() {
        return getRequestTag();
    }

    public String getHttpCode() {
        return httpCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getLogContent() {
        return logContent;
    }
}
