/*
 * Runs the base-URL and logging interceptors inside a real OkHttp client against a local JDK HTTP
 * server. The server's handler saves the Host header and request target of the last call, which
 * the test reads once execute returns. A Timber tree records log messages so the test can check
 * which calls are logged and what the text holds.
 */
package com.melnevia.network.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import timber.log.Timber;

/**
 * Runs the interceptors in a real OkHttp chain against a local server that answers 422 on paths
 * under /fail and 200 elsewhere.
 */
public class InterceptorsTest {

    /**
     * Started fresh before each test on a free loopback port and stopped after it.
     */
    private HttpServer server;
    /**
     * Written by the server's handler thread and read after the call returns.
     */
    private String lastHost;
    private String lastTarget;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Reads the whole body before answering so the client's upload completes.
            exchange.getRequestBody().readAllBytes();
            lastHost = exchange.getRequestHeaders().getFirst("Host");
            lastTarget = exchange.getRequestURI().toString();
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(lastTarget.startsWith("/fail") ? 422 : 200, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String serverUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    private static Response post(OkHttpClient client, String url, String json) throws IOException {
        RequestBody body = RequestBody.create(MediaType.get("application/json"), json);
        return client.newCall(new Request.Builder().url(url).post(body).build()).execute();
    }

    @Test
    public void baseUrlReplacesOnlyHostAndPort() throws IOException {
        // The interceptor is a shared singleton, so its base URL is set for each test.
        BaseUrlInterceptor.getInstance().setBaseUrl(serverUrl());
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(BaseUrlInterceptor.getInstance()).build();

        // The host cannot be reached; the call only succeeds if the interceptor rewrites it.
        Response response = client.newCall(new Request.Builder()
                .url("http://api.example.invalid/api/search?page=2").build()).execute();

        assertEquals(200, response.code());
        assertEquals("localhost:" + server.getAddress().getPort(), lastHost);
        // Path and query survive the rewrite unchanged while host and port change.
        assertEquals("/api/search?page=2", lastTarget);
    }

    @Test
    public void onlyFailedCallsAreLoggedAndNeverWithThePassword() throws IOException {
        List<String> logs = new ArrayList<>();
        // Records the message text of every log call made while planted.
        Timber.Tree tree = new Timber.Tree() {
            @Override
            protected void log(int priority, String tag, String message, Throwable t) {
                logs.add(message);
            }
        };
        // Uprooted in finally so the tree never stays planted after a failing call.
        Timber.plant(tree);
        try {
            // Added as a network interceptor, so it sees the response code from the server.
            OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(new LoggingInterceptor()).build();
            String credentials = "{\"email\":\"anna@example.com\",\"password\":\"hunter22\"}";
            // The first call gets 200 and the second 422; only the 422 is logged, and its text
            // must carry the email but not the password.
            post(client, serverUrl() + "users/sign_in.json", credentials).close();
            post(client, serverUrl() + "fail/sign_in.json", credentials).close();
        } finally {
            Timber.uproot(tree);
        }

        assertEquals(1, logs.size());
        assertTrue(logs.get(0).contains("code: 422"));
        assertTrue(logs.get(0).contains("anna@example.com"));
        assertFalse(logs.get(0).contains("hunter22"));
    }
}
