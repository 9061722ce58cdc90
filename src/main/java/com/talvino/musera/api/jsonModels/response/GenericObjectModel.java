/*
 * Read-only search hit with id, image URL, name and a SearchResultType for its kind. It has no
 * setters, so its fields are filled reflectively.
 */
package com.talvino.musera.api.jsonModels.response;

import com.talvino.musera.enums.SearchResultType;

public class GenericObjectModel {
    private int Id;
    private String ImageUrl;
    private String Name;
    private SearchResultType Type;

    public int getId() {
        return Id;
    }

    public SearchResultType getType() {
        return Type;
    }

    public String getName() {
        return Name;
    }

    public String getImageUrl() {
        return ImageUrl;
    }
}
