/*
 * Read-side model of stored dating settings: the same criteria as DatingSetting, plus a default
 * similarity and a profile-completeness flag.
 */
package com.talvino.musera.api.jsonModels.request;

import com.talvino.musera.enums.Gender;

public class ReadDatingSetting {
    private Integer MinAge;
    private Integer MaxAge;
    private Gender Gender;
    private Float Distance;
    /**
     * This one is boxed and may be null, while DefaultMinSimilarity is a primitive that reads 0
     * when absent, so a caller can fall back to the default.
     */
    private Integer UserMinSimilarity;
    private int DefaultMinSimilarity;
    private boolean IsCompleteProfile;

    public Integer getMinAge() {
        return MinAge;
    }

    public Integer getMaxAge() {
        return MaxAge;
    }

    public Gender getGender() {
        return Gender;
    }

    public Float getDistance() {
        return Distance;
    }

    public Integer getUserMinSimilarity() {
        return UserMinSimilarity;
    }

    public int getDefaultMinSimilarity() {
        return DefaultMinSimilarity;
    }

    public boolean isCompleteProfile() {
        return IsCompleteProfile;
    }

    /**
     * The only setter, so the completeness flag can be changed locally after the object is read.
     */
    public void setCompleteProfile(boolean completeProfile) {
        IsCompleteProfile = completeProfile;
    }
}
