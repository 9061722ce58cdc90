/*
 * Maps one row of push_message. message_id is a caller-supplied primary key with no
 * auto-generation, and the other fields hold the sender's id, the body text and a long time value.
 * Fields are set only through the constructor.
 */
package com.talvino.musera.room;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "push_message")
public class PushMessage {

    @PrimaryKey
    @ColumnInfo(name = "message_id")
    private int messageId;

    @ColumnInfo(name = "sender_user_id")
    private String senderUserId;

    @ColumnInfo(name = "body")
    private String body;

    @ColumnInfo(name = "time")
    private long time;

    public PushMessage(int messageId, String senderUserId, String body, long time) {
        this.messageId = messageId;
        this.senderUserId = senderUserId;
        this.body = body;
        this.time = time;
    }

    public int getMessageId() {
        return messageId;
    }

    public long getTime() {
        return time;
    }

    public String getBody() {
        return body;
    }

    public String getSenderUserId() {
        return senderUserId;
    }
}
