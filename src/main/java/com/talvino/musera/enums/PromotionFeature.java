/*
 * Promotion features: streaming, offline and favorite.
 */
package com.talvino.musera.enums;

public enum PromotionFeature {
    Streaming,
    Offline,
    Favorite
}
