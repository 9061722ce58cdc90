/*
 * Posts each hub event's argument, typed as eventType, as the LiveData value. Registration follows
 * the lifecycle: the handler subscribes on activation and unsubscribes on deactivation. Both steps
 * happen only once attach has supplied the registry, and attach also subscribes at once if
 * observers are already present.
 */
package com.talvino.musera.signalR;

import android.util.Log;

import androidx.lifecycle.LiveData;

import com.github.signalr4j.client.hubs.SubscriptionHandler1;

public class SignalRTypedLiveData<T> extends LiveData<T> {

    private final int eventCode;
    private final String eventName;
    private final Class<T> eventType;
    private SignalRService.EventSubscriptions subscriptions;
    /**
     * postValue hands the value to the main thread, so the hub may fire this handler from any
     * thread.
     */
    private final SubscriptionHandler1<T> handler = SignalRTypedLiveData.this::postValue;

    public SignalRTypedLiveData(int eventCode, String eventName, Class<T> eventType) {
        this.eventCode = eventCode;
        this.eventName = eventName;
        this.eventType = eventType;
    }

    @Override
    protected void onActive() {
        super.onActive();
        if (subscriptions != null) {
            subscriptions.subscribeTyped(eventCode, eventName,
                    handler, eventType).applySubscriptions();
        }
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        if(subscriptions != null)
            subscriptions.unsubscribeEvent(eventCode, eventName);
    }

    public void attach(SignalRService.EventSubscriptions eventSubscriptions) {
        this.subscriptions = eventSubscriptions;
        Log.d("SignalRLiveData before", eventName);

        // This checks hasObservers rather than hasActiveObservers, so it also subscribes when
        // observers exist but none are active yet.
        if (hasObservers()) {
            Log.d("SignalRLiveData", eventName);
            eventSubscriptions.subscribeTyped(eventCode, eventName, handler,
                    eventType).applySubscriptions();
        }
    }
}
