/*
 * Adds the same fixed gap below each item of a RecyclerView.
 */
package com.eltezo.businessweek.reader.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space (in px) below every row of a vertical list.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only bottom is set, so the last item gets the gap too and there is no top or side
        // offset; space 16 gives 16 px under each row.
        outRect.bottom = space;
    }
}
