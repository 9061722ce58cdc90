/*
 * Global search response grouping GenericObjectModel hits into song and artist lists; either list
 * may be null.
 */
package com.talvino.musera.api.jsonModels.response;

import java.util.List;

public class GlobalSearchResultModel {
    private List<GenericObjectModel> Songs;
    private List<GenericObjectModel> Artists;


    public List<GenericObjectModel> getSongs() {
        return Songs;
    }

    public List<GenericObjectModel> getArtists() {
        return Artists;
    }
}
