/*
 * Two operating systems: Android or iOS.
 */
package com.talvino.musera.enums;

public enum OsType {
    Android,
    iOS
}
