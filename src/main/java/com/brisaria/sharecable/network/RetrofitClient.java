/*
 * Single shared Retrofit set up with 60-second timeouts, SignInterceptor, this package's
 * GsonConverterFactory and RxJava 2 call adapters; create builds service implementations from it.
 */
package com.brisaria.sharecable.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

public class RetrofitClient {
    private Retrofit retrofit;


    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * runs only once even with concurrent callers.
     */
    private static class Holder {
        private static final RetrofitClient INSTANCE = new RetrofitClient();
    }

    public static RetrofitClient getInstance() {
        return Holder.INSTANCE;
    }

    private RetrofitClient() {

        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        okHttpBuilder.connectTimeout(60L, TimeUnit.SECONDS);
        okHttpBuilder.readTimeout(60L, TimeUnit.SECONDS);
        okHttpBuilder.writeTimeout(60L, TimeUnit.SECONDS);
        okHttpBuilder.addInterceptor(new SignInterceptor());

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(okHttpBuilder.build());
        // This resolves to the GsonConverterFactory in this package, not Retrofit's, because no
        // other one is imported.
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // The base URL can be overridden by the system property sharecable.server.url.
        builder.baseUrl(System.getProperty("sharecable.server.url", "https://www.server.example"));
        retrofit = builder.build();

    }


    //创建接口实现
    public <T> T create(Class<T> reqServer) {
        return retrofit.create(reqServer);

    }
}
