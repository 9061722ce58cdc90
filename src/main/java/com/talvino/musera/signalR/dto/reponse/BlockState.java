/*
 * Wraps one blocked flag, which reads false when it was never filled.
 */
package com.talvino.musera.signalR.dto.reponse;

public class BlockState {

    private boolean Blocked;

    public BlockState() {
    }

    public boolean isBlocked() {
        return Blocked;
    }
}
