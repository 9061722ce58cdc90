package com.talvino.musera.chat;

/**
 * Class that are Injectable should implement this interface.
 *
 */
public interface Injectable {
}
