/*
 * Pairs a chat user id with a map of delivered message temp ids, both exposed through getters
 * only.
 */
package com.talvino.musera.signalR.dto.reponse;

import java.util.Map;

public class DeliveredPendingPrivateMessages {

    private String ChatUserId;
    /**
     * This map is null until it is filled, so callers that iterate it need a null check first.
     */
    private Map<Integer, Integer> DeliveredMessageTempIds;

    public DeliveredPendingPrivateMessages() {
    }

    public String getChatUserId() {
        return ChatUserId;
    }

    public Map<Integer, Integer> getDeliveredMessageTempIds() {
        return DeliveredMessageTempIds;
    }
}
