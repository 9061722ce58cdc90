/*
 * A LifecycleOwner moved by hand: its registry starts in CREATED, start() moves it to STARTED and
 * stop() back to CREATED. Lifecycle-aware observers bound to it, such as LiveData, are active only
 * between those two calls.
 */
package com.talvino.musera.ui.common;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class SignalRLifecycleOwner implements LifecycleOwner {

    private final LifecycleRegistry lifecycleRegistry;

    {
        lifecycleRegistry = new LifecycleRegistry(this);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public Lifecycle getLifecycle() {
        Log.i("SignalRLifeCycleOwner", "Returning registry!!");
        return lifecycleRegistry;
    }


    public void start() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }


    public void stop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }
}
