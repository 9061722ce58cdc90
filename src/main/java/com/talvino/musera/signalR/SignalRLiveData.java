/*
 * Turns a hub event without arguments into a LiveData<Void> signal: each event posts null, so
 * observers are notified. The subscription registry arrives through attach. The handler is
 * registered, keyed by event code and name, when the LiveData becomes active, and unsubscribed
 * when it becomes inactive.
 */
package com.talvino.musera.signalR;

import androidx.lifecycle.LiveData;

import com.github.signalr4j.client.hubs.SubscriptionHandler;

public class SignalRLiveData extends LiveData<Void> {

    private final int eventCode;
    private final String eventName;
    private SignalRService.EventSubscriptions subscriptions;
    /**
     * Kept in a field so that the same handler instance is registered on every activation.
     */
    private final SubscriptionHandler handler = SignalRLiveData.this::onEvent;

    public SignalRLiveData(int eventCode, String eventName) {
        this.eventCode = eventCode;
        this.eventName = eventName;
    }

    private void onEvent() {
        postValue((Void) null);
    }

    @Override
    protected void onActive() {
        super.onActive();
        if (subscriptions != null) {
            subscriptions.subscribeHandler(eventCode, eventName,
                    handler).applySubscriptions();
        }
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        if (subscriptions != null)
            subscriptions.unsubscribeEvent(eventCode, eventName);
    }

    public void attach(SignalRService.EventSubscriptions eventSubscriptions) {
        this.subscriptions = eventSubscriptions;

        // Covers attach being called after observers are already active, when onActive has already
        // run without a registry.
        if (hasActiveObservers()) {
            eventSubscriptions.subscribeHandler(eventCode, eventName, handler
            ).applySubscriptions();
        }
    }

}
