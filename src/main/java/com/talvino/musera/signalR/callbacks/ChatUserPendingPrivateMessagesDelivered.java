/*
 * Describes the one-argument hub event ChatUserPendingPrivateMessagesDelivered, code 19. It pairs
 * the event with a caller-supplied handler and reports DeliveredPendingPrivateMessages as the
 * class of its argument.
 */
package com.talvino.musera.signalR.callbacks;

import com.github.signalr4j.client.hubs.SubscriptionHandler1;
import com.talvino.musera.signalR.SocketBaseCallback1;
import com.talvino.musera.signalR.dto.reponse.DeliveredPendingPrivateMessages;

public class ChatUserPendingPrivateMessagesDelivered implements SocketBaseCallback1<DeliveredPendingPrivateMessages> {
    private final SubscriptionHandler1<DeliveredPendingPrivateMessages> subscriptionHandler1;

    /**
     * The handler is stored as given, without a null check, and getHandler returns it unchanged.
     */
    public ChatUserPendingPrivateMessagesDelivered(SubscriptionHandler1<DeliveredPendingPrivateMessages> subscriptionHandler1) {
        this.subscriptionHandler1 = subscriptionHandler1;
    }

    @Override
    public Class<DeliveredPendingPrivateMessages> getParam1Class() {
        return DeliveredPendingPrivateMessages.class;
    }

    @Override
    public SubscriptionHandler1<DeliveredPendingPrivateMessages> getHandler() {
        return subscriptionHandler1;
    }

    @Override
    public int getEventCode() {
        return 19;
    }

    @Override
    public String getEventName() {
        return "ChatUserPendingPrivateMessagesDelivered";
    }
}
