/*
 * Holds one online flag, given to the constructor and read back through isOnline.
 */
package com.talvino.musera.signalR.dto.request;

public class UpdateOnlineStatus {
    private boolean IsOnline;

    public UpdateOnlineStatus(boolean online) {
        IsOnline = online;
    }

    public boolean isOnline() {
        return IsOnline;
    }
}
