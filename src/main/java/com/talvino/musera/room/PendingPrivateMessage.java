/*
 * Carries one pending private message: a user id, a body, a time, and a local id that stays 0
 * until set. Every field has a setter because the dao builds instances with the no-argument
 * constructor and fills them column by column.
 */
package com.talvino.musera.room;

public class PendingPrivateMessage {
    /**
     * Stored in local_message_id; the dao's insert sends 0 as NULL, and delete matches rows on
     * this value alone.
     */
    private int localMessageId;
    private String userId;
    private String messageBody;
    private long time;

    public int getLocalMessageId() {
        return localMessageId;
    }

    public void setLocalMessageId(int localMessageId) {
        this.localMessageId = localMessageId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
