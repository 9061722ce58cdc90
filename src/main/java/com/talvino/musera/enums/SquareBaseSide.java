/*
 * Picks which side, width or height, a square is sized from.
 */
package com.talvino.musera.enums;

public enum SquareBaseSide {
    Width,
    Height
}
