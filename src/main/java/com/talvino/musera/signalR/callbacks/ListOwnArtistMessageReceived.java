/*
 * Describes the one-argument hub event ListOwnArtistMessageReceived, code 112. It pairs the event
 * with a caller-supplied handler and reports ListOwnArtistMessage as the argument class.
 */
package com.talvino.musera.signalR.callbacks;

import com.github.signalr4j.client.hubs.SubscriptionHandler1;
import com.talvino.musera.signalR.SocketBaseCallback1;
import com.talvino.musera.signalR.dto.reponse.ListOwnArtistMessage;

public class ListOwnArtistMessageReceived implements SocketBaseCallback1<ListOwnArtistMessage> {
    private final SubscriptionHandler1<ListOwnArtistMessage> subscriptionHandler1;

    /**
     * The handler is stored as given, without a null check, and getHandler returns it unchanged.
     */
    public ListOwnArtistMessageReceived(SubscriptionHandler1<ListOwnArtistMessage> subscriptionHandler1) {
        this.subscriptionHandler1 = subscriptionHandler1;
    }

    @Override
    public Class<ListOwnArtistMessage> getParam1Class() {
        return ListOwnArtistMessage.class;
    }

    @Override
    public SubscriptionHandler1<ListOwnArtistMessage> getHandler() {
        return subscriptionHandler1;
    }

    @Override
    public int getEventCode() {
        return 112;
    }

    @Override
    public String getEventName() {
        return "ListOwnArtistMessageReceived";
    }
}
