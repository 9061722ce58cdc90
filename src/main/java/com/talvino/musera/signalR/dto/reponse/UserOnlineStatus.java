/*
 * Holds a chat user's online flag and last seen time. It declares no constructor, so Java supplies
 * the default one.
 */
package com.talvino.musera.signalR.dto.reponse;

public class UserOnlineStatus {

    private String ChatUserId;
    private boolean IsOnline;
    private Long LastSeenTime;

    public boolean isOnline() { return IsOnline; }

    public String getChatUserId() {
        return ChatUserId;
    }

    public Long getLastSeenTime() {
        return LastSeenTime;
    }

    /**
     * This setter takes a primitive long, so once it has been called the field is never null.
     */
    public void setLastSeenTime(long lastSeenTime) {
        LastSeenTime = lastSeenTime;
    }
}
