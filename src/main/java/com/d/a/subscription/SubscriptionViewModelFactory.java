/*
 * Dagger factory that builds a new SubscriptionViewModel on every get(), pulling the application
 * and store client from their providers at that moment rather than at construction. create and
 * newInstance are static routes to the same construction, and newInstance takes the providers
 * directly.
 */
package com.d.a.subscription;

import android.app.Application;

import com.store.bazaar.api.client.CafeBazaarClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubscriptionViewModelFactory implements Factory {
    private final Provider<Application> applicationProvider;
    private final Provider<CafeBazaarClient> cafeBazaarClientProvider;

    @Override
    public Object get() {
        return this.createViewModel();
    }

    public SubscriptionViewModelFactory(Provider<Application> applicationProvider, Provider<CafeBazaarClient> cafeBazaarClientProvider) {
        super();
        this.applicationProvider = applicationProvider;
        this.cafeBazaarClientProvider = cafeBazaarClientProvider;
    }

    public SubscriptionViewModel createViewModel() {
        return newInstance(this.applicationProvider, this.cafeBazaarClientProvider);
    }

    /**
     * Calls get on each provider per invocation, so the providers' own scoping decides whether the
     * application and client instances are shared.
     */
    public static SubscriptionViewModel newInstance(Provider<Application> applicationProvider, Provider<CafeBazaarClient> cafeBazaarClientProvider) {
        return new SubscriptionViewModel(applicationProvider.get(), cafeBazaarClientProvider.get());
    }

    public static SubscriptionViewModelFactory create(Provider<Application> applicationProvider, Provider<CafeBazaarClient> cafeBazaarClientProvider) {
        return new SubscriptionViewModelFactory(applicationProvider, cafeBazaarClientProvider);
    }
}
