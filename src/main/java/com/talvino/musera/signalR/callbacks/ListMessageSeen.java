/*
 * Describes the one-argument hub event ListMessageSeen, code 14. It pairs the event with a
 * caller-supplied handler and reports SeenListPrivateMessage as the argument class.
 */
package com.talvino.musera.signalR.callbacks;

import com.github.signalr4j.client.hubs.SubscriptionHandler1;
import com.talvino.musera.signalR.SocketBaseCallback1;
import com.talvino.musera.signalR.dto.reponse.SeenListPrivateMessage;

public class ListMessageSeen implements SocketBaseCallback1<SeenListPrivateMessage> {

    private final SubscriptionHandler1<SeenListPrivateMessage> subscriptionHandler1;

    /**
     * The handler is stored as given, without a null check, and getHandler returns it unchanged.
     */
    public ListMessageSeen(SubscriptionHandler1<SeenListPrivateMessage> subscriptionHandler1) {
        this.subscriptionHandler1 = subscriptionHandler1;
    }

    @Override
    public SubscriptionHandler1<SeenListPrivateMessage> getHandler() {
        return subscriptionHandler1;
    }

    @Override
    public Class<SeenListPrivateMessage> getParam1Class() {
        return SeenListPrivateMessage.class;
    }

    @Override
    public int getEventCode() {
        return 14;
    }

    @Override
    public String getEventName() {
        return "ListMessageSeen";
    }
}
