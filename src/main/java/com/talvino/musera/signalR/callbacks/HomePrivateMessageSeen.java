/*
 * Describes the one-argument hub event HomePrivateMessageSeen, code 16. It pairs the event with a
 * caller-supplied handler and reports NumOfSeenPrivateMessages as the argument class.
 */
package com.talvino.musera.signalR.callbacks;

import com.github.signalr4j.client.hubs.SubscriptionHandler1;
import com.talvino.musera.signalR.SocketBaseCallback1;
import com.talvino.musera.signalR.dto.reponse.NumOfSeenPrivateMessages;

public class HomePrivateMessageSeen implements SocketBaseCallback1<NumOfSeenPrivateMessages> {
    private final SubscriptionHandler1<NumOfSeenPrivateMessages> subscriptionHandler1;

    /**
     * The handler is stored as given, without a null check, and getHandler returns it unchanged.
     */
    public HomePrivateMessageSeen(SubscriptionHandler1<NumOfSeenPrivateMessages> subscriptionHandler1) {
        this.subscriptionHandler1 = subscriptionHandler1;
    }

    @Override
    public Class<NumOfSeenPrivateMessages> getParam1Class() {
        return NumOfSeenPrivateMessages.class;
    }

    @Override
    public SubscriptionHandler1<NumOfSeenPrivateMessages> getHandler() {
        return subscriptionHandler1;
    }

    @Override
    public int getEventCode() {
        return 16;
    }

    @Override
    public String getEventName() {
        return "HomePrivateMessageSeen";
    }
}
