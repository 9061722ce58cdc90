/*
 * WebSocket error codes: default error or disconnected.
 */
package com.talvino.musera.enums;

public enum WebSocketErrorCode {
    DefaultError,
    Disconnected
}
