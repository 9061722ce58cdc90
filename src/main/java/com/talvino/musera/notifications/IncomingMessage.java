package com.talvino.musera.notifications;

/**
 * A private chat message that arrived by push (FCM) or from the hub while the chat was closed.
 */
public class IncomingMessage {
    private final String senderUserId;
    private final String userName;
    private final String userImage;
    private final int messageId;
    private final String body;
    private final long time;
    private final String gender;

    public IncomingMessage(String senderUserId, String userName, String userImage, int messageId, String body, long time, String gender) {
        this.senderUserId = senderUserId;
        this.userName = userName;
        this.userImage = userImage;
        this.messageId = messageId;
        this.body = body;
        this.time = time;
        this.gender = gender;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public int getMessageId() {
        return messageId;
    }

    public String getBody() {
        return body;
    }

    public long getTime() {
        return time;
    }

    public String getGender() {
        return gender;
    }
}
