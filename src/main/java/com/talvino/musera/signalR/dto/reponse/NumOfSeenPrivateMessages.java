/*
 * Holds a count of seen private messages. It is read-only and is 0 by default.
 */
package com.talvino.musera.signalR.dto.reponse;

public class NumOfSeenPrivateMessages {

    private int NumOfSeenMessages;

    public NumOfSeenPrivateMessages() {
    }

    public int getNumOfSeenMessages() { return NumOfSeenMessages;  }
}
