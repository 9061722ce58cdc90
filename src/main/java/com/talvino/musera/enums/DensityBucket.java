/*
 * Screen density buckets from ldpi to xxxhdpi, plus an unknown value.
 */
package com.talvino.musera.enums;

public enum DensityBucket {
    ldpi,
    mdpi,
    hdpi,
    xhdpi,
    xxhdpi,
    xxxhdpi,
    unknown
}
