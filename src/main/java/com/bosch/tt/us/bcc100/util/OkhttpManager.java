package com.bosch.tt.us.bcc100.util;

import okhttp3.OkHttpClient;

/**
 * Holds the app's base OkHttp client. MyApplication derives OkGo's client from it with
 * newBuilder(), so both share one connection pool and dispatcher.
 */
public class OkhttpManager {

    private static OkhttpManager instance;

    private OkHttpClient client;

    private OkhttpManager() {
    }

    public static synchronized OkhttpManager getInstance() {
        if (instance == null) {
            instance = new OkhttpManager();
        }
        return instance;
    }

    /**
     * Builds the client on the first call and returns the same one afterwards.
     */
    public synchronized OkHttpClient build() {
        if (client == null) {
            client = new OkHttpClient.Builder().build();
        }
        return client;
    }
}
