/*
 * Two device form factors: tablet or mobile.
 */
package com.talvino.musera.enums;

public enum DeviceType {
    Tablet,
    Mobile
}
