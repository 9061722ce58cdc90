/*
 * Holds one page of results: a list of items and a flag saying whether more items remain. Nothing
 * in the class assigns either field.
 */
package com.talvino.musera.api.jsonModels.response;

import java.util.List;

public class PagedResult<T> {

    private List<T> Results;
    private boolean IsMoreItems;

    public boolean isMoreItems() {
        return IsMoreItems;
    }

    public List<T> getResults() {
        return Results;
    }

}
