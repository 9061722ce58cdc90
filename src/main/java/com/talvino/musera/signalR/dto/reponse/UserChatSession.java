/*
 * Describes a chat session with another user: that user's id, an online flag, a last seen time and
 * the last message id seen.
 */
package com.talvino.musera.signalR.dto.reponse;

public class UserChatSession {

    private String ChatUserId;
    private boolean IsOnline;
    /**
     * This is a boxed Long, so it may be null, unlike the int and boolean fields beside it.
     */
    private Long LastSeenTime;
    private int LastSeenMessageId;

    public UserChatSession() {
    }

    public String getChatUserId() {
        return ChatUserId;
    }

    public boolean isOnline() {
        return IsOnline;
    }

    public Long getLastSeenTime() {
        return LastSeenTime;
    }

    public int getLastSeenMessageId() {
        return LastSeenMessageId;
    }
}
