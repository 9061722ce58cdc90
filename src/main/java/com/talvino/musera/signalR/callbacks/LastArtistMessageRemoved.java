/*
 * Describes the one-argument hub event LastArtistMessageRemoved, code 113. It pairs the event with
 * a caller-supplied handler and reports RemovedLastArtistMessage as the argument class.
 */
package com.talvino.musera.signalR.callbacks;

import com.github.signalr4j.client.hubs.SubscriptionHandler1;
import com.talvino.musera.signalR.SocketBaseCallback1;
import com.talvino.musera.signalR.dto.reponse.RemovedLastArtistMessage;

public class LastArtistMessageRemoved implements SocketBaseCallback1<RemovedLastArtistMessage> {
    private final SubscriptionHandler1<RemovedLastArtistMessage> subscriptionHandler1;

    /**
     * The handler is stored as given, without a null check, and getHandler returns it unchanged.
     */
    public LastArtistMessageRemoved(SubscriptionHandler1<RemovedLastArtistMessage> subscriptionHandler1) {
        this.subscriptionHandler1 = subscriptionHandler1;
    }

    @Override
    public Class<RemovedLastArtistMessage> getParam1Class() {
        return RemovedLastArtistMessage.class;
    }

    @Override
    public SubscriptionHandler1<RemovedLastArtistMessage> getHandler() {
        return subscriptionHandler1;
    }

    @Override
    public int getEventCode() {
        return 113;
    }

    @Override
    public String getEventName() {
        return "LastArtistMessageRemoved";
    }
}
