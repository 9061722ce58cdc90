/*
 * Reports the count of undelivered private messages, which is 0 unless the field was filled.
 */
package com.talvino.musera.signalR.dto.reponse;

public class NumOfPrivateMessages {

    private int NumOfUndeliveredMessages;

    public NumOfPrivateMessages() {
    }

    public int getNumOfUndeliveredMessages() {
        return NumOfUndeliveredMessages;
    }
}
