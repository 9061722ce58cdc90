// Stand-in for PlaylistCore's PlaylistItemChange (PlaylistCore is not served): the current item and its neighbours.
package com.devbrackets.android.playlistcore.data;

public class PlaylistItemChange<T> {
    private final T currentItem;
    private final boolean hasNext;
    private final boolean hasPrevious;

    public PlaylistItemChange(T currentItem, boolean hasNext, boolean hasPrevious) {
        this.currentItem = currentItem;
        this.hasNext = hasNext;
        this.hasPrevious = hasPrevious;
    }

    public T getCurrentItem() { return currentItem; }

    public boolean hasNext() { return hasNext; }

    public boolean hasPrevious() { return hasPrevious; }
}
