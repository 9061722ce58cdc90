// Stand-in for the in-house billing SDK's Cafe Bazaar client (not served). submitPurchase posts the purchase to the
// billing backend (api/subscription/purchase on the app's own address and HTTP client, with the user's bearer token),
// which records it and subscribes the user. The app submits only a purchase the market (BillingHelper) reported.
package com.store.bazaar.api.client;

import com.store.bazaar.api.model.request.PurchaseRecord;
import com.talvino.musera.api.RetrofitProvider;

import io.reactivex.Completable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class CafeBazaarClient {

    interface BillingBackend {
        @POST("api/subscription/purchase")
        Completable submitPurchase(@Body PurchaseRecord record);
    }

    public Completable submitPurchase(PurchaseRecord record) {
        return RetrofitProvider.create(BillingBackend.class).submitPurchase(record);
    }
}
