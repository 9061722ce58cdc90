/*
 * Pairs one page of items with a flag saying whether more pages follow; equals, hashCode and
 * toString are built from both fields.
 */
package com.talvino.musera.ui.common;

import java.util.List;

public final class PagedList<T> {

    private final List<T> items;

    private final boolean isMoreItems;

    public PagedList(List<? extends T> items, boolean isMoreItems) {
        // The cast only changes the static type; the given list itself is kept, so later changes
        // to it show through getItems.
        this.items = (List<T>) items;
        this.isMoreItems = isMoreItems;
    }

    public List<T> getItems() {
        return items;
    }

    public boolean isMoreItems() {
        return isMoreItems;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PagedList)) return false;

        PagedList<?> pagedList = (PagedList<?>) o;

        if (!items.equals(pagedList.items)) return false;
        return isMoreItems == pagedList.isMoreItems;
    }

    @Override
    public int hashCode() {
        int result = items != null ? items.hashCode() : 0;
        result = 31 * result + (isMoreItems ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PagedList(items=" + items + ", isMoreItems=" + isMoreItems + ")";
    }
}
