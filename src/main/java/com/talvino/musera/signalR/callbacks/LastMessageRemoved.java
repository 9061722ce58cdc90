/*
 * Describes the one-argument hub event LastMessageRemoved, code 6. It pairs the event with a
 * caller-supplied handler and reports RemovedLastPrivateMessage as the argument class.
 */
package com.talvino.musera.signalR.callbacks;

import com.github.signalr4j.client.hubs.SubscriptionHandler1;
import com.talvino.musera.signalR.SocketBaseCallback1;
import com.talvino.musera.signalR.dto.reponse.RemovedLastPrivateMessage;

public class LastMessageRemoved implements SocketBaseCallback1<RemovedLastPrivateMessage> {
    private final SubscriptionHandler1<RemovedLastPrivateMessage> subscriptionHandler1;

    /**
     * The handler is stored as given, without a null check, and getHandler returns it unchanged.
     */
    public LastMessageRemoved(SubscriptionHandler1<RemovedLastPrivateMessage> subscriptionHandler1) {
        this.subscriptionHandler1 = subscriptionHandler1;
    }

    @Override
    public Class<RemovedLastPrivateMessage> getParam1Class() {
        return RemovedLastPrivateMessage.class;
    }

    @Override
    public SubscriptionHandler1<RemovedLastPrivateMessage> getHandler() {
        return subscriptionHandler1;
    }

    @Override
    public int getEventCode() {
        return 6;
    }

    @Override
    public String getEventName() {
        return "LastMessageRemoved";
    }
}
