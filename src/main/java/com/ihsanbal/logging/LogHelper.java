/*
 * Formats HTTP request and response log messages and passes each one to print. Request messages
 * begin with "-->" and give the method, URL and headers. Response messages begin with "<--" and
 * give the code, message, protocol and time taken. print uses the builder's logger, or
 * LogPrinter.DEFAULT when none is set, and passes it the builder's max length and the request-side
 * or response-side tag.
 */
package com.ihsanbal.logging;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Writes the request and response lines through the builder's printer (LogPrinter.DEFAULT when
 * none is set), at the priority the builder's log(int) gives.
 */
class LogHelper {

    static void logRequest(LoggingInterceptor.Builder builder, Request request) {
        String body;
        try {
            Buffer buffer = new Buffer();
            // The body is copied into an in-memory buffer and read back as UTF-8; if an
            // IOException occurs, its text is logged in the body's place.
            request.body().writeTo(buffer);
            body = buffer.readUtf8();
        } catch (IOException e) {
            body = e.toString();
        }
        print(builder, true, requestLine(request) + body);
    }

    static void logRequestBody(LoggingInterceptor.Builder builder, Request request) {
        print(builder, true, requestLine(request) + (request.body() == null ? "(no body)" : "(binary body)"));
    }

    static String readBody(BufferedSource source) throws IOException {
        return source.readUtf8();
    }

    static void logFullResponse(LoggingInterceptor.Builder builder, long tookMs, boolean isSuccessful, int code,
                                String protocol, String body, List<String> segments, String message, String url) {
        // The status line comes first, then the URL, then the body on a new line.
        print(builder, false, responseLine(tookMs, isSuccessful, code, protocol, message) + url + "\n" + body);
    }

    static void logResponse(LoggingInterceptor.Builder builder, long tookMs, boolean isSuccessful, int code,
                            String protocol, List<String> segments, String message) {
        print(builder, false, responseLine(tookMs, isSuccessful, code, protocol, message) + segments);
    }

    private static String requestLine(Request request) {
        return "--> " + request.method() + " " + request.url() + "\n" + request.headers();
    }

    private static String responseLine(long tookMs, boolean isSuccessful, int code, String protocol, String message) {
        // For example, code 200, message "OK", protocol "http/1.1", 35 ms and success give "<--
        // 200 OK http/1.1 (35ms) "; a failed 404 ends "(35ms, failed) ".
        return "<-- " + code + " " + message + " " + protocol + " (" + tookMs + "ms" + (isSuccessful ? "" : ", failed") + ") ";
    }

    private static void print(LoggingInterceptor.Builder builder, boolean isRequest, String msg) {
        // The logger is read from the builder on each call, so one set later still takes effect.
        LogPrinter printer = builder.getLogger() != null ? builder.getLogger() : LogPrinter.DEFAULT;
        printer.print(builder.getMaxLength(), builder.getTag(isRequest), msg);
    }
}
