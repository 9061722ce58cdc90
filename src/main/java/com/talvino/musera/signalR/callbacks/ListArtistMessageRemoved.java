/*
 * Describes the one-argument hub event ListArtistMessageRemoved, code 105. It pairs the event with
 * a caller-supplied handler and reports RemovedListArtistMessage as the argument class.
 */
package com.talvino.musera.signalR.callbacks;

import com.github.signalr4j.client.hubs.SubscriptionHandler1;
import com.talvino.musera.signalR.SocketBaseCallback1;
import com.talvino.musera.signalR.dto.reponse.RemovedListArtistMessage;

public class ListArtistMessageRemoved implements SocketBaseCallback1<RemovedListArtistMessage> {

    private final SubscriptionHandler1<RemovedListArtistMessage> subscriptionHandler1;

    /**
     * The handler is stored as given, without a null check, and getHandler returns it unchanged.
     */
    public ListArtistMessageRemoved(SubscriptionHandler1<RemovedListArtistMessage> subscriptionHandler1) {
        this.subscriptionHandler1 = subscriptionHandler1;
    }

    @Override
    public Class<RemovedListArtistMessage> getParam1Class() {
        return RemovedListArtistMessage.class;
    }

    @Override
    public SubscriptionHandler1<RemovedListArtistMessage> getHandler() {
        return subscriptionHandler1;
    }

    @Override
    public int getEventCode() {
        return 105;
    }

    @Override
    public String getEventName() {
        return "ListArtistMessageRemoved";
    }
}
