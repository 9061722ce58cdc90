package com.talvino.musera.model;

import okhttp3.ad;

public class AdSet {
    private ad primary;
    private ad secondary;
    private ad tertiary;

    public AdSet(ad primary, ad secondary, ad tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public ad getPrimary() {
        return primary;
    }

    public ad getSecondary() {
        return secondary;
    }

    public ad getTertiary() {
        return tertiary;
    }
}
