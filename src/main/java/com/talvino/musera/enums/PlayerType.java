/*
 * Player kinds: Musera, metadata only, or some other player.
 */
package com.talvino.musera.enums;

public enum PlayerType {
    Musera,
    MetadataOnly,
    Other
}
