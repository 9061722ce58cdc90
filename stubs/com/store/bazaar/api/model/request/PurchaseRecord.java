// Stand-in for the in-house billing SDK's purchase record (not served): what the Cafe Bazaar client submits.
package com.store.bazaar.api.model.request;

public class PurchaseRecord {
    private final boolean subscription;
    private final String token;
    private final String sku;

    public PurchaseRecord(boolean subscription, String token, String sku) {
        this.subscription = subscription;
        this.token = token;
        this.sku = sku;
    }

    public boolean isSubscription() {
        return subscription;
    }

    public String getToken() {
        return token;
    }

    public String getSku() {
        return sku;
    }
}
