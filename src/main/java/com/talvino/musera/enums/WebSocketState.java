/*
 * WebSocket states: open, closing or closed.
 */
package com.talvino.musera.enums;

public enum WebSocketState {
    Open,
    Closing,
    Closed
}
