/*
 * Describes the one-argument hub event ListArtistMessageSeen, code 111. It pairs the event with a
 * caller-supplied handler and reports SeenListArtistMessage as the argument class.
 */
package com.talvino.musera.signalR.callbacks;

import com.github.signalr4j.client.hubs.SubscriptionHandler1;
import com.talvino.musera.signalR.SocketBaseCallback1;
import com.talvino.musera.signalR.dto.reponse.SeenListArtistMessage;

public class ListArtistMessageSeen implements SocketBaseCallback1<SeenListArtistMessage> {
    private final SubscriptionHandler1<SeenListArtistMessage> subscriptionHandler1;

    /**
     * The handler is stored as given, without a null check, and getHandler returns it unchanged.
     */
    public ListArtistMessageSeen(SubscriptionHandler1<SeenListArtistMessage> subscriptionHandler1) {
        this.subscriptionHandler1 = subscriptionHandler1;
    }

    @Override
    public SubscriptionHandler1<SeenListArtistMessage> getHandler() {
        return subscriptionHandler1;
    }

    @Override
    public Class<SeenListArtistMessage> getParam1Class() {
        return SeenListArtistMessage.class;
    }

    @Override
    public int getEventCode() {
        return 111;
    }

    @Override
    public String getEventName() {
        return "ListArtistMessageSeen";
    }
}
