/*
 * Row model for an artist chat list, built from either of two realtime message types and then
 * adjusted in place. The undelivered-list constructor copies the server's unread count, while the
 * new-message constructor starts the count at 1. Afterwards LastMessageTime, the unread count, the
 * favorite flag and the fan count can all be changed through setters.
 */
package com.talvino.musera.api.jsonModels.response;

import com.talvino.musera.signalR.dto.reponse.NewListArtistMessage;
import com.talvino.musera.signalR.dto.reponse.UndeliveredListArtistMessage;

public class ArtistChatListItem {
    private int ArtistId;
    private String ArtistName;
    private String ArtistImage;
    private int NumOfFans;
    private long LastMessageTime;
    private int NumOfUnreadMessages;
    private boolean IsFavorite;

    /**
     * Names differ from the source: isFan becomes IsFavorite and getArtistPictureUrl becomes
     * ArtistImage. The image is stored and returned as given, without the media base URL that the
     * chat message models prefix.
     */
    public ArtistChatListItem(UndeliveredListArtistMessage message) {
        this.ArtistId = message.getArtistId();
        this.ArtistName = message.getArtistName();
        this.NumOfFans = message.getNumOfFans();
        this.LastMessageTime = message.getTime();
        this.IsFavorite = message.isFan();
        this.NumOfUnreadMessages = message.getNumOfUndeliveredMessages();
        this.ArtistImage = message.getArtistPictureUrl();
    }

    public void setLastMessageTime(long lastMessageTime) {
        LastMessageTime = lastMessageTime;
    }

    public long getLastMessageTime() {
        return LastMessageTime;
    }

    public ArtistChatListItem(NewListArtistMessage message) {
        this.ArtistId = message.getArtistId();
        this.ArtistName = message.getArtistName();
        this.NumOfFans = message.getNumOfFans();
        this.LastMessageTime = message.getTime();
        this.IsFavorite = message.getFan();
        // A single new message counts as one unread; any higher count has to come through
        // setNumOfUnreadMessages.
        this.NumOfUnreadMessages = 1;
        this.ArtistImage = message.getArtistPictureUrl();
    }

    public int getArtistId() {
        return ArtistId;
    }

    public String getArtistName() {
        return ArtistName;
    }

    public int getNumOfFans() {
        return NumOfFans;
    }

    public String getArtistImage() {
        return ArtistImage;
    }

    public int getNumOfUnreadMessages() {
        return NumOfUnreadMessages;
    }

    public void setNumOfUnreadMessages(int numOfUnreadMessages) {
        NumOfUnreadMessages = numOfUnreadMessages;
    }


    public boolean isFavorite() {
        return IsFavorite;
    }

    public void setFavorite(boolean favorite) {
        IsFavorite = favorite;
    }


    public void setNumOfFans(int numOfFans) {
        NumOfFans = numOfFans;
    }
}
