/*
 * Carries an artist id and that artist's undelivered message count. Both are ints that stay 0
 * unless they are filled by reflection.
 */
package com.talvino.musera.signalR.dto.reponse;

public class ArtistMessageDelivery {

    private int ArtistId;
    private int NumOfUndeliveredMessages;

    public ArtistMessageDelivery() {
    }

    public int getNumOfUndeliveredMessages() {
        return NumOfUndeliveredMessages;
    }

    public int getArtistId() {
        return ArtistId;
    }
}
