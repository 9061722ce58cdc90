/*
 * Draws a horizontal line drawable under each visible RecyclerView child, spanning the list's
 * width inside its left and right padding.
 */
package com.talvino.musera.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvino.musera.R;

public class LineDividerDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;

    public LineDividerDecoration(Context context) {
        divider = ContextCompat.getDrawable(context, R.drawable.line_divider);
    }

    /**
     * onDrawOver runs after the children are drawn, so each line sits on top of item content. Only
     * attached children are visited, and the last one also gets a line.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            int top = child.getBottom();
            // Only half the drawable's intrinsic height is used, with integer division: a 2 px or
            // 3 px drawable yields a 1 px band starting at the child's bottom edge.
            int bottom = top + divider.getIntrinsicHeight()/2;

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
