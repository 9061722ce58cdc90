/*
 * Mutable wrapper around a single artist name string.
 */
package com.talvino.musera.api.jsonModels.response;

public class ArtistName {
    /**
     * Package-private, so classes in this package can read it directly as well as through getName.
     */
    String Name;

    public ArtistName(String name) {
        Name = name;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }
}
