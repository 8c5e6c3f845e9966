/*
 * Starts a JDK HTTP server on a free local port and sends one plain request through the app's
 * shared OkHttp client. It checks that the server received a version header carrying the app
 * version, and that the client handed back the JSON body byte for byte.
 */
package com.selvanix.beginner;

import app.api2.ApiServiceHolder;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Every job's requests pass the app client's LoggingInterceptor. */
public class LoggingInterceptorTest {

    @Test
    public void requestsCarryTheAppVersionAndAnswersPassUnchanged() throws Exception {
        AtomicReference<String> version = new AtomicReference<>();
        // Port 0 lets the system pick a free port, which is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Records the first version header on the request, or null when the client sent none.
            version.set(exchange.getRequestHeaders().getFirst("version"));
            byte[] body = "{\"resCode\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // Declaring the body's exact length lets the client read it to its end without waiting
            // for the connection to close.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/getNotice.action";
            // try-with-resources closes the response and frees its connection even if the
            // assertion fails.
            try (Response response = ApiServiceHolder.Companion.getClient().newCall(new Request.Builder().url(url).build()).execute()) {
                assertEquals("{\"resCode\":\"ok\"}", response.body().string());
            }
            assertEquals("0.0.4", version.get());
        } finally {
            // Stopping in finally with no delay frees the port even when a check above has failed.
            server.stop(0);
        }
    }
}
