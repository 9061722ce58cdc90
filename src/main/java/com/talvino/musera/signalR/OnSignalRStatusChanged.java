/*
 * Callback the service calls with the app-level ConnectionState on hub state changes.
 */
package com.talvino.musera.signalR;

public interface OnSignalRStatusChanged {
    void Run(ConnectionState state);
}
