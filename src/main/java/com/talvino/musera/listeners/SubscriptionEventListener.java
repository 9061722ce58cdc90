package com.talvino.musera.listeners;

/**
 * Marks a screen that reacts to the user's subscription (SongDetailActivity); it has no members of its own.
 */
public interface SubscriptionEventListener {
}
