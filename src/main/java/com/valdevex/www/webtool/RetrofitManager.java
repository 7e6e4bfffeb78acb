/*
 * All services come from one manager, reached through the enum, which holds one OkHttpClient with
 * 15-second connect and read timeouts and a cached Retrofit. creat keeps reusing that Retrofit
 * until the resolved address changes, then builds a new one on the same client.
 */
package com.valdevex.www.webtool;

import com.valdevex.www.MyApplication;
import com.valdevex.www.R;
import com.valdevex.www.Util.SharedData;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

/**
 * Makes the Retrofit services. The server's address is the setting "base_url" when one is
 * stored, else the string resource base_url; services made after the setting changes use the new
 * address.
 */
public class RetrofitManager {
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private Retrofit retrofit;

    /**
     * The JVM makes an enum constant only once, so every caller gets the same manager.
     */
    public enum RetrofitManagerBuild {
        INSTANCE;
        private final RetrofitManager manager = new RetrofitManager();

        public RetrofitManager getInstance() {
            return manager;
        }
    }

    public static String getBaseUrl() {
        String url = SharedData.getInstance().getString("base_url");
        // An empty stored value, whether set or never set, falls back to the resource.
        return url.isEmpty() ? MyApplication.getInstance().getString(R.string.base_url) : url;
    }

    /**
     * Synchronized so that concurrent callers never both rebuild retrofit or read it mid-swap.
     */
    public synchronized <T> T creat(Class<T> service) {
        String baseUrl = getBaseUrl();
        // Retrofit's builder rejects an address that does not end in "/", so both address sources
        // need the trailing slash.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}
