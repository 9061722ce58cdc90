package com.talvino.musera.api.endpoints;

import com.talvino.musera.api.jsonModels.response.CancelSubscriptionResult;

import com.d.a.a.a.b.a_2;

import d.c.f;

import io.b.k;

public interface SubscriptionApi {

    @f(a = "api/subscription/status")
    k<a_2> getSubscriptionStatus();

    @f(a = "api/subscription/InAppCancel")
    k<CancelSubscriptionResult> cancelInAppSubscription();
}
