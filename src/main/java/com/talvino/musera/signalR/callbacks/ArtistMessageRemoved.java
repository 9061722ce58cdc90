/*
 * Describes the one-argument hub event ArtistMessageRemoved, code 108. It pairs the event with a
 * caller-supplied handler and reports RemovedArtistMessage as the argument class.
 */
package com.talvino.musera.signalR.callbacks;

import com.github.signalr4j.client.hubs.SubscriptionHandler1;
import com.talvino.musera.signalR.SocketBaseCallback1;
import com.talvino.musera.signalR.dto.reponse.RemovedArtistMessage;

public class ArtistMessageRemoved implements SocketBaseCallback1<RemovedArtistMessage> {

    private final SubscriptionHandler1<RemovedArtistMessage> subscriptionHandler1;

    /**
     * The handler is stored as given, without a null check, and getHandler returns it unchanged.
     */
    public ArtistMessageRemoved(SubscriptionHandler1<RemovedArtistMessage> subscriptionHandler1) {
        this.subscriptionHandler1 = subscriptionHandler1;
    }

    @Override
    public Class<RemovedArtistMessage> getParam1Class() {
        return RemovedArtistMessage.class;
    }

    @Override
    public SubscriptionHandler1<RemovedArtistMessage> getHandler() {
        return subscriptionHandler1;
    }

    @Override
    public int getEventCode() {
        return 108;
    }

    @Override
    public String getEventName() {
        return "ArtistMessageRemoved";
    }
}
