/*
 * Holds a user id and a blocked flag, set only by the constructor, with no accessors.
 */
package com.talvino.musera.signalR.dto.request;

public class BlockUserRequest {
    private String UserId;
    private boolean Blocked;

    public BlockUserRequest(String userId, boolean blocked) {
        UserId = userId;
        Blocked = blocked;
    }

}
