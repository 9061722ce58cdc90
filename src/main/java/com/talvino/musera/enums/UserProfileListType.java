/*
 * Profile list kinds: common songs or others.
 */
package com.talvino.musera.enums;

public enum UserProfileListType {
    CommonSongs,
    Others
}
