package com.talvino.musera.signalR.callbacks;

import com.github.signalr4j.client.hubs.SubscriptionHandler1;
import com.talvino.musera.signalR.SocketBaseCallback1;
import com.talvino.musera.signalR.dto.reponse.PrivateMessageDelivery;

public class NewPrivateMessagesDelivered implements SocketBaseCallback1<PrivateMessageDelivery[]> {

    private final SubscriptionHandler1<PrivateMessageDelivery[]> subscriptionHandler1;

    public NewPrivateMessagesDelivered(SubscriptionHandler1<PrivateMessageDelivery[]> subscriptionHandler1) {
        this.subscriptionHandler1 = subscriptionHandler1;
    }

    @Override
    public SubscriptionHandler1<PrivateMessageDelivery[]> getHandler() {
        return subscriptionHandler1;
    }

    @Override
    public Class<PrivateMessageDelivery[]> getParam1Class() {
        return PrivateMessageDelivery[].class;
    }

    @Override
    public int getEventCode() {
        return 8;
    }

    @Override
    public String getEventName() {
        return "NewPrivateMessagesDelivered";
    }
}
