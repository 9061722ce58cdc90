// Stand-in for the in-house billing SDK's Cafe Bazaar client (not served). submitPurchase verifies the purchase with the
// market: it completes only for a purchase token the market stand-in (BillingHelper) issued for a paid purchase, and
// fails for any other token, so nothing unpaid passes.
package com.store.bazaar.api.client;

import com.store.bazaar.api.model.request.PurchaseRecord;
import com.store.bazaar.iab.BillingHelper;

import io.reactivex.Completable;

public class CafeBazaarClient {

    public Completable submitPurchase(PurchaseRecord record) {
        return Completable.fromAction(() -> {
            if (record.getToken() == null || !BillingHelper.isPaid(record.getToken(), record.getSku())) {
                throw new IllegalStateException("Cafe Bazaar has no paid purchase for this token");
            }
        });
    }
}
