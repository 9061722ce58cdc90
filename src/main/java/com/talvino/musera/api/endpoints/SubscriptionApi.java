/*
 * Fetches the subscription status and requests an in-app cancellation, both as Rx Singles; the
 * cancellation is a GET with no parameters.
 */
package com.talvino.musera.api.endpoints;

import com.talvino.musera.api.jsonModels.response.CancelSubscriptionResult;

import com.shared.core.api.model.subscription.SubscriptionStatus2;

import retrofit2.http.GET;

import io.reactivex.Single;

public interface SubscriptionApi {

    @GET("api/subscription/status")
    Single<SubscriptionStatus2> getSubscriptionStatus();

    @GET("api/subscription/InAppCancel")
    Single<CancelSubscriptionResult> cancelInAppSubscription();
}
