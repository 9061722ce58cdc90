/*
 * Lists the connection states; the id noted on each constant equals its ordinal, from Error at 0
 * to Connecting at 6.
 */
package com.talvino.musera.signalR;

public enum ConnectionState {
    /**
     * id: 0
     */
    Error,
    /**
     * id: 1
     */
    Disconnected,
    /**
     * id: 2
     */
    DisconnectedByUser,
    /**
     * id: 3
     */
    Reconnecting,
    /**
     * id: 4
     */
    Reconnected,
    /**
     * id: 5
     */
    Connected,
    /**
     * id: 6
     */
    Connecting
}
