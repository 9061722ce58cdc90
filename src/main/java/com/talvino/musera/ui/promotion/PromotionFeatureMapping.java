/*
 * Fills a lookup array indexed by PromotionFeature ordinal, giving Streaming 1, Offline 2 and
 * Favorite 3. The array has one slot per enum constant, so every ordinal is a valid index, and any
 * constant not listed keeps 0.
 */
package com.talvino.musera.ui.promotion;

import com.talvino.musera.enums.PromotionFeature;

// Maps each PromotionFeature constant to its switch case index.
public final class PromotionFeatureMapping {
    public static final int[] $SwitchMap$com$talvino$musera$enums$PromotionFeature = new int[PromotionFeature.values().length];

    static {
        $SwitchMap$com$talvino$musera$enums$PromotionFeature[PromotionFeature.Streaming.ordinal()] = 1;
        $SwitchMap$com$talvino$musera$enums$PromotionFeature[PromotionFeature.Offline.ordinal()] = 2;
        $SwitchMap$com$talvino$musera$enums$PromotionFeature[PromotionFeature.Favorite.ordinal()] = 3;
    }
}
