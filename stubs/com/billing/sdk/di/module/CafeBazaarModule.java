// Stand-in for the in-house billing SDK's Dagger provider of the Cafe Bazaar client (not served):
// DaggerAppComponent asks it for the one client the subscription screens share.
package com.billing.sdk.di.module;

import com.store.bazaar.api.client.CafeBazaarClient;

import dagger.internal.Factory;

public final class CafeBazaarModule implements Factory<CafeBazaarClient> {
    private static final CafeBazaarModule INSTANCE = new CafeBazaarModule();

    @Override
    public CafeBazaarClient get() {
        return new CafeBazaarClient();
    }

    public static CafeBazaarModule create() {
        return INSTANCE;
    }
}
