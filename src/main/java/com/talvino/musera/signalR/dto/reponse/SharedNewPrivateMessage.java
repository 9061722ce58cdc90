/*
 * Carries a new private message with its sender's id, name, image and gender, plus the message's
 * id, body and time.
 */
package com.talvino.musera.signalR.dto.reponse;

public class SharedNewPrivateMessage {

    private String UserId;
    private String Username;
    private String UserImage;
    private int MessageId;
    private String MessageBody;
    private long Time;
    /**
     * This is a plain String, while other message types here use the Gender enum, so no enum
     * constraint applies to its value.
     */
    private String UserGender;

    public SharedNewPrivateMessage() {
    }

    public String getUserId() {
        return UserId;
    }

    public String getUsername() {
        return Username;
    }

    public String getUserImage() {
        return UserImage;
    }

    public int getMessageId() {
        return MessageId;
    }

    public String getMessageBody() {
        return MessageBody;
    }

    public long getTime() {
        return Time;
    }

    public String getUserGender() {
        return UserGender;
    }
}
