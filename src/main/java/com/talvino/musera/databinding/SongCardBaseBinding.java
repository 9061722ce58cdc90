/*
 * Abstract holder for a song-card layout. It exposes the cover, favorite and rate images, four
 * text views, a guideline and the ConstraintLayout root as public final fields. The constructor
 * takes all nine views from a subclass that has already mapped them and assigns each once, so
 * callers can reach the card's views without lookups.
 */
package com.talvino.musera.databinding;

public abstract class SongCardBaseBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.constraintlayout.widget.Guideline guideline;
    public final android.widget.ImageView imgFavorite;
    public final android.widget.ImageView imgRate;
    public final android.widget.ImageView imgCover;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    public final android.widget.TextView txtArtistName;
    public final android.widget.TextView txtNumListened;
    public final android.widget.TextView txtSongRate;
    public final android.widget.TextView txtSongTitle;

    /**
     * Parameter order is fixed, and subclasses must pass views in exactly this order. The
     * guideline comes first and the texts come last, which is neither alphabetical nor layout
     * order.
     */
    protected SongCardBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
            , androidx.constraintlayout.widget.Guideline guideline
            , android.widget.ImageView imgFavorite
            , android.widget.ImageView imgRate
            , android.widget.ImageView imgCover
            , androidx.constraintlayout.widget.ConstraintLayout constraintRoot
            , android.widget.TextView txtArtistName
            , android.widget.TextView txtNumListened
            , android.widget.TextView txtSongRate
            , android.widget.TextView txtSongTitle
    ) {
        // localFieldCount is passed through unchanged. It tells ViewDataBinding how many
        // observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.imgFavorite = imgFavorite;
        this.imgRate = imgRate;
        this.imgCover = imgCover;
        // Holds the card's root; subclasses pass the slot-0 view here.
        this.constraintRoot = constraintRoot;
        this.txtArtistName = txtArtistName;
        this.txtNumListened = txtNumListened;
        this.txtSongRate = txtSongRate;
        this.txtSongTitle = txtSongTitle;
    }

}
