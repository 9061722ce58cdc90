/*
 * Holds one Retrofit instance, built with the shared OkHttpClient, RxJava2 call adapters and Gson
 * conversion, and creates API service proxies from it.
 */
package com.talvino.musera.api;

import com.talvino.musera.BuildConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProvider {

    /**
     * Built when the class loads, which also triggers HttpClientProvider.getClient. Every service
     * from create therefore shares that client's interceptors, including token refresh.
     */
    private static Retrofit retrofit = new Retrofit.Builder()
            .client(HttpClientProvider.getClient())
                .baseUrl(BuildConfig.API_BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();


    public static <S> S create(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }
}
