// Stand-in for the in-house billing SDK's Dagger factory of its subscription tracker (not served):
// builds the tracker MessageViewModel registers, on the shared Cafe Bazaar client.
package com.billing.sdk.tracking;

import com.shared.core.tracking.AnalyticsTracker;
import com.store.bazaar.api.client.CafeBazaarClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventTrackerFactory implements Factory<AnalyticsTracker> {
    private final Provider<CafeBazaarClient> clientProvider;

    private EventTrackerFactory(Provider<CafeBazaarClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public AnalyticsTracker get() {
        return new AnalyticsTracker(clientProvider.get());
    }

    public static EventTrackerFactory create(Provider<CafeBazaarClient> clientProvider) {
        return new EventTrackerFactory(clientProvider);
    }
}
