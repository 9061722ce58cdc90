/*
 * Read-only statistics for a song: rank, percentages of men and women, an age range, and a city
 * and country, each kept as given.
 */
package com.talvino.musera.api.jsonModels.response;

public class SongStatsModel {
    private int Rank;
    /**
     * Primitive floats, so a missing value reads as 0 rather than null.
     */
    private float MenPercentage;
    private float WomenPercentage;
    private String AgeRange;
    private String City;
    private String Country;

    public int getRank() {
        return Rank;
    }

    public float getMenPercentage() {
        return MenPercentage;
    }

    public float getWomenPercentage() {
        return WomenPercentage;
    }

    public String getAgeRange() {
        return AgeRange;
    }

    public String getCity() {
        return City;
    }

    public String getCountry() {
        return Country;
    }

}
