/*
 * Describes the one-argument hub event ChatUserOnlineStatusChanged, code 12. It pairs the event
 * with a caller-supplied handler and reports UserOnlineStatus as the argument class.
 */
package com.talvino.musera.signalR.callbacks;

import com.github.signalr4j.client.hubs.SubscriptionHandler1;
import com.talvino.musera.signalR.SocketBaseCallback1;
import com.talvino.musera.signalR.dto.reponse.UserOnlineStatus;

public class ChatUserOnlineStatusChanged implements SocketBaseCallback1<UserOnlineStatus> {
    private final SubscriptionHandler1<UserOnlineStatus> subscriptionHandler1;

    /**
     * The handler is stored as given, without a null check, and getHandler returns it unchanged.
     */
    public ChatUserOnlineStatusChanged(SubscriptionHandler1<UserOnlineStatus> subscriptionHandler1) {
        this.subscriptionHandler1 = subscriptionHandler1;
    }

    @Override
    public Class<UserOnlineStatus> getParam1Class() {
        return UserOnlineStatus.class;
    }

    @Override
    public SubscriptionHandler1<UserOnlineStatus> getHandler() {
        return subscriptionHandler1;
    }

    @Override
    public int getEventCode() {
        return 12;
    }

    @Override
    public String getEventName() {
        return "ChatUserOnlineStatusChanged";
    }
}
