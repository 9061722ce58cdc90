/*
 * Contract for a hub event with one typed argument: code, name, handler and argument class.
 */
package com.talvino.musera.signalR;

import com.github.signalr4j.client.hubs.SubscriptionHandler1;

public interface SocketBaseCallback1<T> {
    int getEventCode();
    String getEventName();
    SubscriptionHandler1<T> getHandler();
    Class<T> getParam1Class();
}
