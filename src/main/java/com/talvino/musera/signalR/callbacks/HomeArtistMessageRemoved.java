/*
 * Describes the argument-free hub event HomeArtistMessageRemoved, code 102, and pairs it with a
 * caller-supplied SubscriptionHandler.
 */
package com.talvino.musera.signalR.callbacks;

import com.github.signalr4j.client.hubs.SubscriptionHandler;
import com.talvino.musera.signalR.SocketBaseCallback;

public class HomeArtistMessageRemoved implements SocketBaseCallback {
    private final SubscriptionHandler subscriptionHandler;

    /**
     * Stored as given, without a null check.
     */
    public HomeArtistMessageRemoved(SubscriptionHandler subscriptionHandler) {
        this.subscriptionHandler = subscriptionHandler;
    }

    @Override
    public SubscriptionHandler getHandler() {
        return subscriptionHandler;
    }

    @Override
    public int getEventCode() {
        return 102;
    }

    @Override
    public String getEventName() {
        return "HomeArtistMessageRemoved";
    }
}
