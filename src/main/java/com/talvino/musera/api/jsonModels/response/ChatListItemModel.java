/*
 * Row model for the private chat list, built from a new or an undelivered realtime message and
 * then updated in place through setters for last body, time, unread count and gender. getUserImage
 * prefixes the stored picture path with the media base URL and leaves null as null.
 */
package com.talvino.musera.api.jsonModels.response;

import com.talvino.musera.BuildConfig;
import com.talvino.musera.enums.Gender;
import com.talvino.musera.signalR.dto.reponse.NewListPrivateMessage;
import com.talvino.musera.signalR.dto.reponse.UndeliveredListPrivateMessage;

public class ChatListItemModel {
    private String UserId;
    private String UserImage;
    private String UserName;
    private String LastMessageBody;
    private long LastMessageTime;
    private int NumOfNewMessages;
    private Gender Gender;
    /**
     * A boxed Float, so it can hold null.
     */
    private Float Similarity;
    private int ChatUserId;

    public long getLastMessageTime() {
        return LastMessageTime;
    }

    /**
     * A new message starts the unread count at 1 and takes ChatUserId from the message.
     */
    public ChatListItemModel(NewListPrivateMessage message) {
        this.UserId = message.getUserId();
        this.UserImage = message.getPictureUrl();
        this.UserName = message.getUsername();
        this.LastMessageBody = message.getMessageBody();
        this.LastMessageTime = message.getTime();
        this.Gender = message.getGender();
        this.Similarity = message.getSimilarity();
        this.NumOfNewMessages = 1;
        this.ChatUserId = message.getChatUserId();
    }

    /**
     * Uses getLastMessageBody rather than getMessageBody and copies the undelivered count.
     * ChatUserId is not assigned, so it reads 0 for items built here.
     */
    public ChatListItemModel(UndeliveredListPrivateMessage message) {
        this.UserId = message.getUserId();
        this.UserImage = message.getPictureUrl();
        this.UserName = message.getUsername();
        this.LastMessageBody = message.getLastMessageBody();
        this.LastMessageTime = message.getTime();
        this.Gender = message.getGender();
        this.Similarity = message.getSimilarity();
        this.NumOfNewMessages = message.getNumOfUndeliveredMessages();
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserImage() {
        // The prefix is added on each call, so the field keeps the relative path; for example,
        // p.png becomes MEDIA_FILES_URL followed by p.png.
        return UserImage == null ? null : BuildConfig.MEDIA_FILES_URL + UserImage;

    }

    public String getUserName() {
        return UserName;
    }

    public String getLastMessageBody() {
        return LastMessageBody;
    }

    public int getNumOfNewMessages() {
        return NumOfNewMessages;
    }

    public void setLastMessageBody(String lastMessageBody) {
        LastMessageBody = lastMessageBody;
    }

    public void setNumOfNewMessages(int numOfNewMessages) {
        NumOfNewMessages = numOfNewMessages;
    }

    public Gender getGender() {
        return Gender;
    }

    public void setGender(Gender gender) {
        Gender = gender;
    }

    public Float getSimilarity() {
        return Similarity;
    }

    public void setLastMessageTime(long lastMessageTime) {
        LastMessageTime = lastMessageTime;
    }

    public int getChatUserId() {
        return ChatUserId;
    }
}
