package com.talvino.musera.api.endpoints;

import com.talvino.musera.api.jsonModels.response.CancelSubscriptionResult;

import com.d.a.a.a.b.a_2;

import retrofit2.http.GET;

import io.reactivex.Single;

public interface SubscriptionApi {

    @GET("api/subscription/status")
    Single<a_2> getSubscriptionStatus();

    @GET("api/subscription/InAppCancel")
    Single<CancelSubscriptionResult> cancelInAppSubscription();
}
