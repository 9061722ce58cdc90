/*
 * Three read-only counts for a user: matches, songs and listens. Each reads 0 until something
 * outside the class sets it.
 */
package com.talvino.musera.api.jsonModels.response;

public class UserStatsInfo {
    private int NumOfMatches;
    private int NumOfSongs;
    private int NumOfListens;

    public int getNumOfMatches() {
        return NumOfMatches;
    }

    public int getNumOfSongs() {
        return NumOfSongs;
    }

    public int getNumOfListens() {
        return NumOfListens;
    }

}
