/*
 * Search result kinds: artist or song.
 */
package com.talvino.musera.enums;

public enum SearchResultType {
    Artist,
    Song
}
