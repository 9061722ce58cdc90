/*
 * Two unread-message counts, one for artist messages and one for private messages. Each reads 0
 * until something outside the class sets it.
 */
package com.talvino.musera.api.jsonModels.response;

public class UserUnreadMessagesInfo {
    private int NumOfUnreadArtistMessages;
    private int NumOfUnreadPrivateMessages;

    public int getNumOfUnreadArtistMessages() {
        return NumOfUnreadArtistMessages;
    }

    public int getNumOfUnreadPrivateMessages() {
        return NumOfUnreadPrivateMessages;
    }

}
