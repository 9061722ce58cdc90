/*
 * Abstract holder for a song item with an image, artist and title texts, and a ConstraintLayout.
 * It exposes the four views as public final fields, assigned once in the constructor from views a
 * subclass has already mapped. Parameter order is image, layout, artist, title, and subclasses
 * must match it.
 */
package com.talvino.musera.databinding;

public abstract class SongItemBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView imageView;
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    public final android.widget.TextView txtArtist;
    public final android.widget.TextView txtTitle;

    protected SongItemBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
            , android.widget.ImageView imageView
            , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
            , android.widget.TextView txtArtist
            , android.widget.TextView txtTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.constraintLayout = constraintLayout;
        this.txtArtist = txtArtist;
        this.txtTitle = txtTitle;
    }

}
