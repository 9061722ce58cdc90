/*
 * Write-only holder for a user's dating filter choices (age range, gender, distance and minimum
 * similarity), filled through setters and carried as a request body, with no getters or
 * validation.
 */
package com.talvino.musera.api.jsonModels.request;

import com.talvino.musera.enums.Gender;

public class DatingSetting {
    /**
     * Boxed types let each criterion stay null when the caller leaves it unset.
     */
    private Integer minAge;
    private Integer maxAge;
    private Gender gender;
    private Float distance;
    private Integer minSimilarity;

    public void setMinAge(Integer minAge) {
        this.minAge = minAge;
    }

    public void setMaxAge(Integer maxAge) {
        this.maxAge = maxAge;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public void setMinSimilarity(Integer minSimilarity) {
        this.minSimilarity = minSimilarity;
    }
}
