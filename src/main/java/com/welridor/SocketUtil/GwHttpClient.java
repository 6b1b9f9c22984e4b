/*
 * Builds one shared OkHttp client whose timeouts, optional TLS socket factory and in-memory cookie
 * jar are set up in init. Callers reach it through getInstance and then getClient. The socket
 * factory must be set before the first getClient or init call, because only init reads it and the
 * built client keeps what it was given.
 */
package com.welridor.SocketUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class GwHttpClient {
    /**
     * Applied to connect, write and read in seconds, so each phase may wait up to 200 seconds.
     */
    private static final long SOCKET_OPERATION_TIMEOUT = 200;

    private OkHttpClient okHttpClient;
    private SSLSocketFactory sslSocketFactory;

    /**
     * Keyed by the full response URL; on load every stored cookie that matches the request URL is
     * sent. Each save replaces that URL's whole list, and entries are never removed.
     */
    private HashMap<HttpUrl, List<Cookie>> cookieStore = new LinkedHashMap<>();

    private static GwHttpClient instance;

    /**
     * Synchronized so concurrent first calls create a single instance.
     */
    public static synchronized GwHttpClient getInstance() {
        if (instance == null) {
            instance = new GwHttpClient();
        }
        return instance;
    }

    public void setSSLSocketFactory(SSLSocketFactory sslSocketFactory) {
        this.sslSocketFactory = sslSocketFactory;
    }

    public void init() {
        try {
            OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
            if (sslSocketFactory != null) {
                okHttpBuilder.sslSocketFactory(sslSocketFactory);
            }
            okHttpBuilder.connectTimeout(SOCKET_OPERATION_TIMEOUT, TimeUnit.SECONDS);
            okHttpBuilder.writeTimeout(SOCKET_OPERATION_TIMEOUT, TimeUnit.SECONDS);
            okHttpBuilder.readTimeout(SOCKET_OPERATION_TIMEOUT, TimeUnit.SECONDS);

            okHttpBuilder.cookieJar(new CookieJar() {
                @Override
                public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                    synchronized (cookieStore) {
                        cookieStore.put(url, cookies);
                    }
                }

                @Override
                public List<Cookie> loadForRequest(HttpUrl url) {
                    // Scans every stored list, so cookies saved from one URL are sent to any other
                    // URL they match under OkHttp's domain, path and secure rules.
                    List<Cookie> cookies = new ArrayList<Cookie>();
                    synchronized (cookieStore) {
                        for (List<Cookie> saved : cookieStore.values()) {
                            for (Cookie cookie : saved) {
                                if (cookie.matches(url)) {
                                    cookies.add(cookie);
                                }
                            }
                        }
                    }
                    return cookies;
                }
            });
            // If building throws, the exception is only printed and okHttpClient keeps its
            // previous value, which is null before the first successful build.
            okHttpClient = okHttpBuilder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds lazily on first use; a later init replaces the client, but the new jar reads the same
     * cookieStore, so saved cookies carry over.
     */
    public OkHttpClient getClient() {
        if (okHttpClient == null) {
            init();
        }
        return okHttpClient;
    }
}
