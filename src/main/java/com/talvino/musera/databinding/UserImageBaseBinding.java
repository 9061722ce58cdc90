/*
 * Abstract holder for a user image with a similarity progress ring. It exposes the ImageView and
 * the app's CustomDonutProgress as public final fields, assigned once in the constructor from
 * views a subclass has already mapped.
 */
package com.talvino.musera.databinding;

public abstract class UserImageBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageView imgUser;
    public final com.talvino.musera.view.CustomDonutProgress progressSimilarity;

    protected UserImageBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
            , android.widget.ImageView imgUser
            , com.talvino.musera.view.CustomDonutProgress progressSimilarity
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imgUser = imgUser;
        this.progressSimilarity = progressSimilarity;
    }

}
