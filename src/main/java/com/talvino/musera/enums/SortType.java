/*
 * Sort orders by popularity, trend or rank.
 */
package com.talvino.musera.enums;

public enum SortType {
    MostPopular,
    MostTrending,
    MostRanked
}
