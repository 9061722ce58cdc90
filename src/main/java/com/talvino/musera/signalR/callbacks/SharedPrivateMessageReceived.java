package com.talvino.musera.signalR.callbacks;

import com.github.signalr4j.client.hubs.SubscriptionHandler1;
import com.talvino.musera.signalR.SocketBaseCallback1;
import com.talvino.musera.signalR.dto.reponse.SharedNewPrivateMessage;

public class SharedPrivateMessageReceived implements SocketBaseCallback1<SharedNewPrivateMessage> {

    private final SubscriptionHandler1<SharedNewPrivateMessage> subscriptionHandler1;

    public SharedPrivateMessageReceived(SubscriptionHandler1<SharedNewPrivateMessage> subscriptionHandler1) {
        this.subscriptionHandler1 = subscriptionHandler1;
    }

    @Override
    public SubscriptionHandler1<SharedNewPrivateMessage> getHandler() {
        return subscriptionHandler1;
    }

    @Override
    public Class<SharedNewPrivateMessage> getParam1Class() {
        return SharedNewPrivateMessage.class;
    }

    @Override
    public int getEventCode() {
        return 9;
    }

    @Override
    public String getEventName() {
        return "SharedPrivateMessageReceived";
    }
}
