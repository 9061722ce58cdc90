/*
 * Describes the one-argument hub event HomeArtistMessageSeen, code 110. It pairs the event with a
 * caller-supplied handler and reports NumOfSeenArtistMessages as the argument class.
 */
package com.talvino.musera.signalR.callbacks;

import com.github.signalr4j.client.hubs.SubscriptionHandler1;
import com.talvino.musera.signalR.SocketBaseCallback1;
import com.talvino.musera.signalR.dto.reponse.NumOfSeenArtistMessages;

public class HomeArtistMessageSeen implements SocketBaseCallback1<NumOfSeenArtistMessages> {
    private final SubscriptionHandler1<NumOfSeenArtistMessages> subscriptionHandler1;

    /**
     * The handler is stored as given, without a null check, and getHandler returns it unchanged.
     */
    public HomeArtistMessageSeen(SubscriptionHandler1<NumOfSeenArtistMessages> subscriptionHandler1) {
        this.subscriptionHandler1 = subscriptionHandler1;
    }

    @Override
    public SubscriptionHandler1<NumOfSeenArtistMessages> getHandler() {
        return subscriptionHandler1;
    }

    @Override
    public Class<NumOfSeenArtistMessages> getParam1Class() {
        return NumOfSeenArtistMessages.class;
    }

    @Override
    public int getEventCode() {
        return 110;
    }

    @Override
    public String getEventName() {
        return "HomeArtistMessageSeen";
    }
}
