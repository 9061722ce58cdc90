/*
 * Describes the one-argument hub event ListMessageRemoved, code 7. It pairs the event with a
 * caller-supplied handler and reports RemovedListPrivateMessage as the argument class.
 */
package com.talvino.musera.signalR.callbacks;

import com.github.signalr4j.client.hubs.SubscriptionHandler1;
import com.talvino.musera.signalR.SocketBaseCallback1;
import com.talvino.musera.signalR.dto.reponse.RemovedListPrivateMessage;

public class ListMessageRemoved implements SocketBaseCallback1<RemovedListPrivateMessage> {
    private final SubscriptionHandler1<RemovedListPrivateMessage> subscriptionHandler1;

    /**
     * The handler is stored as given, without a null check, and getHandler returns it unchanged.
     */
    public ListMessageRemoved(SubscriptionHandler1<RemovedListPrivateMessage> subscriptionHandler1) {
        this.subscriptionHandler1 = subscriptionHandler1;
    }

    @Override
    public Class<RemovedListPrivateMessage> getParam1Class() {
        return RemovedListPrivateMessage.class;
    }

    @Override
    public SubscriptionHandler1<RemovedListPrivateMessage> getHandler() {
        return subscriptionHandler1;
    }

    @Override
    public int getEventCode() {
        return 7;
    }

    @Override
    public String getEventName() {
        return "ListMessageRemoved";
    }
}
