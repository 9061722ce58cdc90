/*
 * Adds equal spacing around RecyclerView items, with options to leave the first item unspaced and
 * to drop the last item's bottom gap.
 */
package com.talvino.musera.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private boolean spaceFirst = false;
    private boolean spaceLast = true;

    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing, boolean spaceFirst, boolean spaceLast) {
        this(horizontalSpacing, verticalSpacing);
        this.spaceFirst = spaceFirst;
        this.spaceLast = spaceLast;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views being removed report NO_POSITION (-1) and so get full spacing.
        int position = parent.getChildAdapterPosition(view);
        // With defaults, item 0 gets no offsets; spacing (8, 4) gives every other item 8 left and
        // right and 4 top and bottom.
        if (position != 0 || spaceFirst) {
            outRect.left = horizontalSpacing;
            outRect.right = horizontalSpacing;
            outRect.bottom = verticalSpacing;
            outRect.top = verticalSpacing;
            // With spaceLast false the last item keeps its top and side gaps but gets no bottom
            // gap.
            if (!spaceLast && position == state.getItemCount() - 1) {
                outRect.bottom = 0;
            }
        }
    }

}
