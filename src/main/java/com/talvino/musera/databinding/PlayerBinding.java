/*
 * Binds the player layout to the view fields declared in PlayerBaseBinding, without any data
 * variables. The public constructor walks the inflated view tree once through mapBindings, which
 * fills a 30-slot array using sViewsWithIds to turn each view id into a slot, with slot 0 holding
 * the root. The private constructor then casts each slot into the matching base-class parameter.
 * The binding keeps a single dirty flag: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.talvino.musera.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.talvino.musera.R;

public class PlayerBinding extends PlayerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to an array slot, with slots running from 1 to 29. For example,
     * R.id.seekBar goes to 10, so bindings[10] becomes the seekBar field. Adding a view means
     * adding an entry here and raising the slot count passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scroll_content, 1);
        sViewsWithIds.put(R.id.constraint_root, 2);
        sViewsWithIds.put(R.id.txt_song_title, 3);
        sViewsWithIds.put(R.id.img_album_cover, 4);
        sViewsWithIds.put(R.id.deezer_logo_layout, 5);
        sViewsWithIds.put(R.id.img_youtube, 6);
        sViewsWithIds.put(R.id.img_favorite, 7);
        sViewsWithIds.put(R.id.img_rate, 8);
        sViewsWithIds.put(R.id.img_stats, 9);
        sViewsWithIds.put(R.id.seekBar, 10);
        sViewsWithIds.put(R.id.img_next, 11);
        sViewsWithIds.put(R.id.img_prev, 12);
        sViewsWithIds.put(R.id.relative_play_pause, 13);
        sViewsWithIds.put(R.id.progress_play, 14);
        sViewsWithIds.put(R.id.img_play_pause, 15);
        sViewsWithIds.put(R.id.img_shuffle, 16);
        sViewsWithIds.put(R.id.txt_song_unavailable, 17);
        sViewsWithIds.put(R.id.relative_download, 18);
        sViewsWithIds.put(R.id.img_download, 19);
        sViewsWithIds.put(R.id.progress_wait_download, 20);
        sViewsWithIds.put(R.id.progress_download, 21);
        sViewsWithIds.put(R.id.txt_player_position, 22);
        sViewsWithIds.put(R.id.txt_player_duration, 23);
        sViewsWithIds.put(R.id.img_back, 24);
        sViewsWithIds.put(R.id.linear_rate_and_listens, 25);
        sViewsWithIds.put(R.id.btn_subscribe, 26);
        sViewsWithIds.put(R.id.recycler_artists, 27);
        sViewsWithIds.put(R.id.recycler_playlist, 28);
        sViewsWithIds.put(R.id.guideline2, 29);
    }

    public PlayerBinding(DataBindingComponent bindingComponent, View root) {
        // 30 is the array size: one more than the highest slot, 29, because slot 0 is taken by the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private PlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
, (AppCompatButton) bindings[26]
, (ConstraintLayout) bindings[2]
, (LinearLayout) bindings[5]
, (ConstraintLayout) bindings[0]
, (Guideline) bindings[29]
, (ImageView) bindings[4]
, (ImageView) bindings[24]
, (ImageView) bindings[19]
, (ImageView) bindings[7]
, (ImageView) bindings[11]
, (ImageView) bindings[15]
, (ImageView) bindings[12]
, (ImageView) bindings[8]
, (ImageView) bindings[16]
, (ImageView) bindings[9]
, (ImageView) bindings[6]
, (LinearLayout) bindings[25]
, (DonutProgress) bindings[21]
, (ProgressBar) bindings[14]
, (ProgressBar) bindings[20]
, (RecyclerView) bindings[27]
, (RecyclerView) bindings[28]
, (RelativeLayout) bindings[18]
, (RelativeLayout) bindings[13]
, (NestedScrollView) bindings[1]
, (SeekBar) bindings[10]
, (TextView) bindings[23]
, (TextView) bindings[22]
, (TextView) bindings[3]
, (TextView) bindings[17]
);
        // Clears the root's tag before setRootTag stores this binding against the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only bit 0 is used, since the layout has no variables or observed fields to
                // track separately.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock invalidateAll uses, so a concurrent
        // invalidation is not lost. There are no expressions to evaluate, so nothing else follows.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
