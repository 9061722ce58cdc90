/*
 * Describes a private chat entry to add to a list. It joins the latest message's id, body and time
 * with the other user's id, name, picture, similarity and gender.
 */
package com.talvino.musera.signalR.dto.reponse;

import com.talvino.musera.enums.Gender;

public class NewListPrivateMessage {

    /**
     * This field is an int here, while ChatUserId is a String in the other types of this package,
     * so the values cannot be passed between them unchanged.
     */
    private int ChatUserId;
    private String UserId;
    private int MessageId;
    private String MessageBody;
    private String Username;
    private String PictureUrl;
    /**
     * This is a boxed Float, so it is null when absent.
     */
    private Float Similarity;
    private Gender Gender;
    private long Time;

    public NewListPrivateMessage() {
    }

    public int getChatUserId() {
        return ChatUserId;
    }

    public String getUserId() {
        return UserId;
    }

    public int getMessageId() {
        return MessageId;
    }

    public String getMessageBody() {
        return MessageBody;
    }

    public String getUsername() {
        return Username;
    }

    public String getPictureUrl() {
        return PictureUrl;
    }

    public Float getSimilarity() {
        return Similarity;
    }

    public Gender getGender() {
        return Gender;
    }

    public long getTime() {
        return Time;
    }
}
