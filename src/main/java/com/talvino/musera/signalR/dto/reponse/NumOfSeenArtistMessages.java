/*
 * Holds a count of seen artist messages. It is read-only and is 0 by default.
 */
package com.talvino.musera.signalR.dto.reponse;

public class NumOfSeenArtistMessages {

    private int NumOfSeenMessages;

    public NumOfSeenArtistMessages() {
    }

    public int getNumOfSeenMessages() { return NumOfSeenMessages;  }
}
