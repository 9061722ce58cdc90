package com.talvino.musera.signalR.callbacks;

import com.github.signalr4j.client.hubs.SubscriptionHandler1;
import com.talvino.musera.signalR.SocketBaseCallback1;
import com.talvino.musera.signalR.dto.reponse.ArtistMessageDelivery;

public class NewArtistMessagesDelivered implements SocketBaseCallback1<ArtistMessageDelivery[]> {

    private final SubscriptionHandler1<ArtistMessageDelivery[]> subscriptionHandler1;

    public NewArtistMessagesDelivered(SubscriptionHandler1<ArtistMessageDelivery[]> subscriptionHandler1) {
        this.subscriptionHandler1 = subscriptionHandler1;
    }

    @Override
    public SubscriptionHandler1<ArtistMessageDelivery[]> getHandler() {
        return subscriptionHandler1;
    }

    @Override
    public Class<ArtistMessageDelivery[]> getParam1Class() {
        return ArtistMessageDelivery[].class;
    }

    @Override
    public int getEventCode() {
        return 106;
    }

    @Override
    public String getEventName() {
        return "NewArtistMessagesDelivered";
    }
}
