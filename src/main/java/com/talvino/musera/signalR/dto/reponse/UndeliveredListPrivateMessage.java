/*
 * Describes a private chat entry with pending messages. It holds the last message's id and body,
 * the other user's id, name, picture, similarity and gender, the time, and the count of
 * undelivered messages.
 */
package com.talvino.musera.signalR.dto.reponse;

import com.talvino.musera.enums.Gender;

public class UndeliveredListPrivateMessage{

    private int LastMessageId;
    private String LastMessageBody;
    private String UserId;
    /**
     * This count reads 0 when it was never filled.
     */
    private int NumOfUndeliveredMessages;
    private String Username;
    private String PictureUrl;
    /**
     * This is a boxed Float, so getSimilarity may return null.
     */
    private Float Similarity;
    private Gender Gender;
    private long Time;

    public UndeliveredListPrivateMessage() {

    }

    public String getUserId() {
        return UserId;
    }

    public int getLastMessageId() {
        return LastMessageId;
    }

    public String getLastMessageBody() {
        return LastMessageBody;
    }

    public String getUsername() {
        return Username;
    }

    public Gender getGender() {
        return Gender;
    }

    public String getPictureUrl() {
        return PictureUrl;
    }

    public Float getSimilarity() {
        return Similarity;
    }

    public long getTime() {
        return Time;
    }

    public int getNumOfUndeliveredMessages() {
        return NumOfUndeliveredMessages;
    }

}
