/*
 * Recognition sources: recorded, line-in or metadata.
 */
package com.talvino.musera.enums;

public enum RecognitionType {
    Recorded,
    LineIn,
    Metadata
}
