/*
 * Names, by user id, a private chat entry that was removed from a list.
 */
package com.talvino.musera.signalR.dto.reponse;

public class RemovedListPrivateMessage {

    private String UserId;

    public RemovedListPrivateMessage() {
    }

    public String getUserId() {
        return UserId;
    }
}
