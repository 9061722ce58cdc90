/*
 * Describes the argument-free hub event HomePrivateMessageRemoved, code 3, and pairs it with a
 * caller-supplied SubscriptionHandler.
 */
package com.talvino.musera.signalR.callbacks;

import com.github.signalr4j.client.hubs.SubscriptionHandler;
import com.talvino.musera.signalR.SocketBaseCallback;

public class HomePrivateMessageRemoved implements SocketBaseCallback {
    private final SubscriptionHandler subscriptionHandler;

    /**
     * Stored as given, without a null check.
     */
    public HomePrivateMessageRemoved(SubscriptionHandler subscriptionHandler) {
        this.subscriptionHandler = subscriptionHandler;
    }

    @Override
    public SubscriptionHandler getHandler() {
        return subscriptionHandler;
    }

    @Override
    public int getEventCode() {
        return 3;
    }

    @Override
    public String getEventName() {
        return "HomePrivateMessageRemoved";
    }
}
