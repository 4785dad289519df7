/*
 * Holds two process-wide values. One is the API base URL, which callers read through baseUrl and
 * which can be replaced at any time. The other is a single OkHttp client, built on first use and
 * shared by every caller.
 */
package com.gz91.ai.core.network;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import unnamed.SignInterceptor;

/**
 * Where the app's backend is, and the HTTP client that talks to it.
 *
 * The API base URL is a setting: the system property gz91.api.base when the process starts (the
 * start command and the tests point it at the local server), else http://127.0.0.1:8080/;
 * {@link #setBaseUrl} changes it later. The chat WebSocket has no fixed URL: the backend hands out
 * each agent session's ws:// or wss:// URL with the session list, so it points wherever the
 * backend says.
 */
public final class ServerConfig {
    /**
     * Read during class initialization; a malformed property value makes HttpUrl.get throw, so the
     * class fails to load.
     */
    private static volatile HttpUrl baseUrl = HttpUrl.get(System.getProperty("gz91.api.base", "http://127.0.0.1:8080/"));
    private static volatile OkHttpClient client;

    private ServerConfig() {
    }

    public static HttpUrl baseUrl() {
        return baseUrl;
    }

    /** Points the API at another server, e.g. "http://127.0.0.1:41234/". */
    public static void setBaseUrl(String url) {
        // A volatile write, so other threads see the new URL on their next baseUrl() call;
        // requests built earlier keep the old HttpUrl.
        baseUrl = HttpUrl.get(url);
    }

    /**
     * The shared OkHttp client for API calls: every request is signed by
     * {@link SignInterceptor}; 15 s to connect, 60 s to read or write.
     */
    public static OkHttpClient httpClient() {
        OkHttpClient result = client;
        // Double-checked: the lock is taken only until the client exists, and the volatile field
        // publishes it fully built. The client does not depend on baseUrl, so setBaseUrl never
        // rebuilds it.
        if (result == null) {
            synchronized (ServerConfig.class) {
                result = client;
                if (result == null) {
                    result = new OkHttpClient.Builder()
                            .addInterceptor(new SignInterceptor())
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(60, TimeUnit.SECONDS)
                            .writeTimeout(60, TimeUnit.SECONDS)
                            .build();
                    client = result;
                }
            }
        }
        return result;
    }
}
