/*
 * Adds configured headers and query parameters to each outgoing request. When logging is on and
 * the level is not NONE, it also logs the request and the response through LogHelper, and it can
 * replace the network call with a mock response. Settings are read from the Builder at call time;
 * only the enabled flag is fixed when the interceptor is built. Each log step runs inline or, when
 * an executor is set, as a Runnable made by one of the static factories. Textual response bodies
 * are read into a string, and the response is rebuilt around that string before it is returned.
 */
package com.ihsanbal.logging;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Interceptor for OkHttp3
 */
public class LoggingInterceptor implements Interceptor {

    /**
     * setLevel, addHeader and the tag setters called after build still change what this
     * interceptor does.
     */
    private final Builder builder;
    private final boolean enabled;

    private LoggingInterceptor(Builder builder) {
        this.builder = builder;
        // Only the enabled flag is fixed at build time; calling loggable after build has no
        // effect on this instance.
        this.enabled = builder.logEnabled;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        // Headers and parameters are added before the enabled check, so they apply even when
        // nothing is logged.
        HashMap<String, String> headers = builder.getHeaders();
        if (headers.size() > 0) {
            Request.Builder requestBuilder = request.newBuilder();
            for (String headerKey : headers.keySet()) {
                // addHeader appends rather than replaces, so a header already on the request keeps
                // its value and gains a second one; HashMap iteration gives no fixed order.
                requestBuilder.addHeader(headerKey, headers.get(headerKey));
            }
            request = requestBuilder.build();
        }

        HashMap<String, String> urlParams = builder.getUrlParams();
        if (urlParams.size() > 0) {
            HttpUrl.Builder urlBuilder = request.url().newBuilder(request.url().toString());
            for (String urlKey : urlParams.keySet()) {
                urlBuilder.addQueryParameter(urlKey, urlParams.get(urlKey));
            }
            request = request.newBuilder().url(urlBuilder.build()).build();
        }

        if (!enabled
                || builder.getLevel() == Level.NONE) {
            return chain.proceed(request);
        }

        RequestBody requestBody = request.body();
        // The media subtype, for example "json" for "application/json; charset=utf-8"; null when
        // there is no body or no content type, which sends the request down the logRequestBody
        // branch.
        String type = requestBody != null
                && requestBody.contentType() != null ? requestBody.contentType().subtype() : null;

        // With an executor, each log step is queued and the call proceeds at once; without one,
        // logging runs synchronously before the request is sent.
        final Executor executor = builder.executor;
        if (isPrintableType(type)) {
            if (executor != null) {
                executor.execute(createRequestLogTask(builder, request));
            } else {
                LogHelper.logRequest(builder, request);
            }
        } else {
            if (executor != null) {
                executor.execute(createRequestBodyLogTask(builder, request));
            } else {
                LogHelper.logRequestBody(builder, request);
            }
        }

        final long startNs = System.nanoTime();
        final Response response;
        // The mock sleeps mockDelay milliseconds, prints any interruption and still returns a mock
        // response.
        if (builder.mock) {
            try {
                TimeUnit.MILLISECONDS.sleep(builder.mockDelay);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // A fixed 200 JSON response whose body comes from mockBody; it carries
            // chain.request(), the request before headers and parameters were added, so the URL
            // logged for it lacks the added parameters.
            response = new Response.Builder()
                    .body(ResponseBody.create(MediaType.parse("application/json"), builder.mockBody.convert(request)))
                    .request(chain.request())
                    .protocol(Protocol.HTTP_2)
                    .message("Mock")
                    .code(200)
                    .build();
        } else {
            response = chain.proceed(request);
        }
        // The measured time covers the mock delay or the whole downstream chain, truncated to
        // whole milliseconds, so 1,999,999 ns gives 1.
        final long executionTime = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        final List<String> segmentList = request.url().pathSegments();
        final String protocol = response.protocol().toString();
        final String messageString = response.message();
        final boolean isSuccessful = response.isSuccessful();
        final ResponseBody responseBody = response.body();
        MediaType contentType = responseBody.contentType();
        String contentString = null;

        // Only textual bodies are read; others get the short response log and are returned
        // untouched, so binary streams are never buffered into a string.
        if (isPrintableType(contentType != null ? contentType.subtype() : null)) {
            // The body source is handed to readBody, so the response is returned below with a new
            // body instead of the original one.
            contentString = LogHelper.readBody(responseBody.source());
            final String url = response.request().url().toString();
            if (executor != null) {
                executor.execute(createFullResponseTask(builder, executionTime, isSuccessful,
                        response.code(), protocol, contentString, segmentList, messageString, url));
            } else {
                LogHelper.logFullResponse(builder, executionTime, isSuccessful,
                        response.code(), protocol, contentString, segmentList, messageString, url);
            }
            // Recreated from the string with the same media type; OkHttp encodes it with the
            // charset named in contentType, or UTF-8 when none is named.
            ResponseBody wrappedBody = ResponseBody.create(contentType, contentString);
            return response.newBuilder().body(wrappedBody).build();
        } else {
            if (executor != null) {
                executor.execute(createResponseTask(builder, executionTime, isSuccessful,
                        response.code(), protocol, segmentList, messageString));
            } else {
                LogHelper.logResponse(builder, executionTime, isSuccessful,
                        response.code(), protocol, segmentList, messageString);
            }
            return response;
        }
    }

    /**
     * Substring test on the subtype: "json", "vnd.api+json", "xml", "plain" and "html" pass, while
     * "octet-stream", "png" and null do not.
     */
    private boolean isPrintableType(String type) {
        if (type != null) {
            return type.contains("json") || type.contains("xml") || type.contains("plain") || type.contains("html");
        }
        return false;
    }

    /**
     * Mutable settings shared with every interceptor it builds. Defaults are logging off, level
     * BASIC and maxLength 4, so build() without loggable(true) gives an interceptor that only adds
     * headers and parameters.
     */
    public static class Builder {
        private static String DEFAULT_TAG = "LoggingI";
        private boolean logEnabled;
        private String requestTag;
        private String responseTag;
        private boolean debug = false;
        private int maxLength = 4;
        private Level level = Level.BASIC;
        /**
         * Keyed maps, so a second addHeader with the same key overwrites the first value.
         */
        private final HashMap<String, String> headers = new HashMap<>();
        private final HashMap<String, String> urlParams = new HashMap<>();
        private LogPrinter logger;
        private boolean mock;
        private long mockDelay;
        private BodyConverter mockBody;
        private Executor executor;

        int getMaxLength() {
            return maxLength;
        }

        Level getLevel() {
            return level;
        }

        public Builder setLevel(Level level) {
            this.level = level;
            return this;
        }

        HashMap<String, String> getHeaders() {
            return headers;
        }

        HashMap<String, String> getUrlParams() {
            return urlParams;
        }

        /**
         * Falls back to DEFAULT_TAG when Util.isEmpty reports the tag for that direction empty.
         */
        String getTag(boolean isRequest) {
            if (isRequest) {
                return Util.isEmpty(requestTag) ? DEFAULT_TAG : requestTag;
            } else {
                return Util.isEmpty(responseTag) ? DEFAULT_TAG : responseTag;
            }
        }

        LogPrinter getLogger() {
            return logger;
        }

        boolean isDebug() {
            return debug;
        }

        public Builder addHeader(String key, String value) {
            headers.put(key, value);
            return this;
        }

        public Builder request(String tag) {
            requestTag = tag;
            return this;
        }

        public Builder response(String tag) {
            responseTag = tag;
            return this;
        }

        /**
         * Read once when build() runs; changing it afterwards affects only interceptors built
         * later.
         */
        public Builder loggable(boolean enabled) {
            logEnabled = enabled;
            return this;
        }

        public Builder log(int maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public LoggingInterceptor build() {
            return new LoggingInterceptor(this);
        }
    }

    /**
     * The log factories capture their arguments as finals, so a queued task logs the values of
     * this call; the builder itself is shared, so any setting LogHelper reads from it is the one
     * current when the task runs.
     */
    private static Runnable createRequestLogTask(final Builder builder, final Request request) {
        return new Runnable() {
            @Override
            public void run() {
                LogHelper.logRequest(builder, request);
            }
        };
    }

    private static Runnable createRequestBodyLogTask(final Builder builder, final Request request) {
        return new Runnable() {
            @Override
            public void run() {
                LogHelper.logRequestBody(builder, request);
            }
        };
    }

    /**
     * Receives the body as an already read string, so the task never touches the response stream.
     */
    private static Runnable createFullResponseTask(final Builder builder, final long tookMs,
                                                   final boolean isSuccessful, final int code,
                                                   final String protocol, final String bodyString,
                                                   final List<String> segments,
                                                   final String message, final String url) {
        return new Runnable() {
            @Override
            public void run() {
                LogHelper.logFullResponse(builder, tookMs, isSuccessful, code, protocol, bodyString,
                        segments, message, url);
            }
        };
    }

    private static Runnable createResponseTask(final Builder builder, final long tookMs,
                                               final boolean isSuccessful, final int code,
                                               final String protocol, final List<String> segments,
                                               final String message) {
        return new Runnable() {
            @Override
            public void run() {
                LogHelper.logResponse(builder, tookMs, isSuccessful, code, protocol, segments, message);
            }
        };
    }

}
