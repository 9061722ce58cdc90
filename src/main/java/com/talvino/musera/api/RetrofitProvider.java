package com.talvino.musera.api;

import retrofit2.Retrofit;

public class RetrofitProvider {

    private static Retrofit retrofit = new Retrofit.Builder()
            .a(HttpClientProvider.getClient())
                .baseUrl("https://api.example/app/")
                .a(d.a.a.h.a())
                .a(d.b.a.a_2.a())
                .build();


    public static <S> S create(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }
}
