/*
 * Contract for an untyped hub event: numeric code, event name, handler.
 */
package com.talvino.musera.signalR;

import com.github.signalr4j.client.hubs.SubscriptionHandler;

public interface SocketBaseCallback {
    int getEventCode();
    String getEventName();
    SubscriptionHandler getHandler();
}
