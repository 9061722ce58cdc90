// Stand-in for the in-house SDK's subscription tracker (com.shared.core.tracking; also seen as com.d.a.e.a_2; not served).
// register(disposables, app) starts tracking for the app's lifetime scope: it logs the start and stops when the
// given CompositeDisposable is cleared.
package com.shared.core.tracking;

import android.app.Application;
import android.util.Log;

import com.store.bazaar.api.client.CafeBazaarClient;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposables;

public class AnalyticsTracker {
    private final CafeBazaarClient client;
    private Application application;

    public AnalyticsTracker(CafeBazaarClient client) {
        this.client = client;
    }

    public void register(CompositeDisposable disposables, Application app) {
        application = app;
        Log.d("AnalyticsTracker", "Tracking subscription events for " + app.getPackageName());
        disposables.add(Disposables.fromAction(() -> application = null));
    }
}
