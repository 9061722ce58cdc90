/*
 * Reports how many artist messages are undelivered. The count reads 0 when it was never filled.
 */
package com.talvino.musera.signalR.dto.reponse;

public class NumOfArtistMessages {

    private int NumOfUndeliveredArtistMessages;

    public NumOfArtistMessages() {
    }

    public int getNumOfUndeliveredArtistMessages() {
        return NumOfUndeliveredArtistMessages;
    }
}
