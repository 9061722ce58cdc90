package com.talvino.musera.signalR;

import androidx.lifecycle.LiveData;

import com.github.signalr4j.client.hubs.SubscriptionHandler;

public class SignalRLiveData extends LiveData<Void> {

    private final int eventCode;
    private final String eventName;
    private SignalRService.EventSubscriptions subscriptions;
    private final SubscriptionHandler handler = SignalRLiveData.this::onEvent;

    public SignalRLiveData(int eventCode, String eventName) {
        this.eventCode = eventCode;
        this.eventName = eventName;
    }

    private void onEvent() {
        a((Void) null);
    }

    @Override
    protected void a() {
        super.a();
        if (subscriptions != null) {
            subscriptions.subscribeHandler(eventCode, eventName,
                    handler).fireComplete();
        }
    }

    @Override
    protected void d() {
        super.d();
        if (subscriptions != null)
            subscriptions.unsubscribeEvent(eventCode, eventName);
    }

    public void attach(SignalRService.EventSubscriptions eventSubscriptions) {
        this.subscriptions = eventSubscriptions;

        if (f()) {
            eventSubscriptions.subscribeHandler(eventCode, eventName, handler
            ).fireComplete();
        }
    }

}
