package com.talvino.musera.signalR;

import android.util.Log;

import androidx.lifecycle.LiveData;

import com.github.signalr4j.client.hubs.SubscriptionHandler1;

public class SignalRTypedLiveData<T> extends LiveData<T> {

    private final int eventCode;
    private final String eventName;
    private final Class<T> eventType;
    private SignalRService.EventSubscriptions subscriptions;
    private final SubscriptionHandler1<T> handler = SignalRTypedLiveData.this::a;

    public SignalRTypedLiveData(int eventCode, String eventName, Class<T> eventType) {
        this.eventCode = eventCode;
        this.eventName = eventName;
        this.eventType = eventType;
    }

    @Override
    protected void a() {
        super.a();
        if (subscriptions != null) {
            subscriptions.subscribeHandler(eventCode, eventName,
                    handler, eventType).fireComplete();
        }
    }

    @Override
    protected void d() {
        super.d();
        if(subscriptions != null)
            subscriptions.unsubscribeEvent(eventCode, eventName);
    }

    public void attach(SignalRService.EventSubscriptions eventSubscriptions) {
        this.subscriptions = eventSubscriptions;
        Log.d("SignalRLiveData before", eventName);

        if (e()) {
            Log.d("SignalRLiveData", eventName);
            eventSubscriptions.subscribeHandler(eventCode, eventName, handler,
                    eventType).fireComplete();
        }
    }
}
