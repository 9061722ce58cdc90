/*
 * Groups three OkHttp response bodies, primary, secondary and tertiary, which are set once in the
 * constructor and only read afterwards through getters.
 */
package com.talvino.musera.model;

import okhttp3.ResponseBody;

public class AdSet {
    private ResponseBody primary;
    private ResponseBody secondary;
    private ResponseBody tertiary;

    /**
     * Keeps the references exactly as given and performs no null check, so any of the three
     * getters may return null.
     */
    public AdSet(ResponseBody primary, ResponseBody secondary, ResponseBody tertiary) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public ResponseBody getPrimary() {
        return primary;
    }

    public ResponseBody getSecondary() {
        return secondary;
    }

    public ResponseBody getTertiary() {
        return tertiary;
    }
}
