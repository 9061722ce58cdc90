/*
 * Abstract holder for a toolbar-and-coordinator screen. It exposes ten views as public final
 * fields, assigned once in the constructor from views a subclass has already mapped. Callers reach
 * the back button, toolbar, title texts, image, frame, relative header and recycler through these
 * fields. The constructor's parameter order is fixed, and subclasses must pass views in exactly
 * that order.
 */
package com.talvino.musera.databinding;

public abstract class ToolbarCoordinatorBaseBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.ImageButton btnBack;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final android.widget.FrameLayout frameLayout;
    /**
     * Typed as the app's CustomImageView, so a subclass's layout must use that view type for the
     * image it passes.
     */
    public final com.talvino.musera.view.CustomImageView customImage;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.RelativeLayout relativeLayout;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.TextView txtActivityTitle;
    public final android.widget.TextView txtArtistName;
    public final android.widget.TextView txtSongTitle;

    /**
     * The order is back button, coordinator, frame, image, recycler, relative layout, toolbar,
     * then the three texts. Each subclass's slot list has to follow this order.
     */
    protected ToolbarCoordinatorBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
            , android.widget.ImageButton btnBack
            , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
            , android.widget.FrameLayout frameLayout
            , com.talvino.musera.view.CustomImageView customImage
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , android.widget.RelativeLayout relativeLayout
            , androidx.appcompat.widget.Toolbar toolbar
            , android.widget.TextView txtActivityTitle
            , android.widget.TextView txtArtistName
            , android.widget.TextView txtSongTitle
    ) {
        // localFieldCount is forwarded unchanged and tells ViewDataBinding how many observable
        // fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.coordinatorLayout = coordinatorLayout;
        this.frameLayout = frameLayout;
        this.customImage = customImage;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
        this.toolbar = toolbar;
        this.txtActivityTitle = txtActivityTitle;
        this.txtArtistName = txtArtistName;
        this.txtSongTitle = txtSongTitle;
    }

}
