/*
 * Builds Retrofit instances that all share one lazily created OkHttpClient, which logs each
 * request and response through HttpLogger.
 */
package com.evmeza.utils;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.evmeza.contract.HttpLogger;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * 创建Retrofit：fastjson解析，RxJava(1)回调，OkHttp日志交给HttpLogger。
 * 设置了系统属性 evmeza.api 时用它作为服务器地址，否则用传入的地址。
 */
public class RetrofitUtils {
    private static OkHttpClient client;

    public static Retrofit newInstance(String url) {
        // When the system property is set and non-empty, it replaces the caller's url; Retrofit
        // requires the base url to end with a slash.
        String baseUrl = System.getProperty("evmeza.api");
        if (baseUrl == null || baseUrl.isEmpty()) {
            baseUrl = url;
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getClient())
                .addConverterFactory(new Retrofit2ConverterFactory())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized so that two threads calling at once cannot build two clients.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogger());
            // BODY level logs the headers and full bodies of each call.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            client = new OkHttpClient.Builder()
                    .addInterceptor(logging)
                    .build();
        }
        return client;
    }
}
