/*
 * Describes the one-argument hub event ListOwnPrivateMessageReceived, code 17. It pairs the event
 * with a caller-supplied handler and reports ListOwnPrivateMessage as the argument class.
 */
package com.talvino.musera.signalR.callbacks;

import com.github.signalr4j.client.hubs.SubscriptionHandler1;
import com.talvino.musera.signalR.SocketBaseCallback1;
import com.talvino.musera.signalR.dto.reponse.ListOwnPrivateMessage;

public class ListOwnPrivateMessageReceived implements SocketBaseCallback1<ListOwnPrivateMessage> {

    private final SubscriptionHandler1<ListOwnPrivateMessage> subscriptionHandler1;

    /**
     * The handler is stored as given, without a null check, and getHandler returns it unchanged.
     */
    public ListOwnPrivateMessageReceived(SubscriptionHandler1<ListOwnPrivateMessage> subscriptionHandler1) {
        this.subscriptionHandler1 = subscriptionHandler1;
    }

    @Override
    public Class<ListOwnPrivateMessage> getParam1Class() {
        return ListOwnPrivateMessage.class;
    }

    @Override
    public SubscriptionHandler1<ListOwnPrivateMessage> getHandler() {
        return subscriptionHandler1;
    }

    @Override
    public int getEventCode() {
        return 17;
    }

    @Override
    public String getEventName() {
        return "ListOwnPrivateMessageReceived";
    }
}
