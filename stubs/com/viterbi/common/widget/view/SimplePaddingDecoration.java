package com.viterbi.common.widget.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the maker's common library: the same padding around every item. */
public class SimplePaddingDecoration extends RecyclerView.ItemDecoration {
    private final int padding;

    public SimplePaddingDecoration(Context context, int padding) {
        this.padding = padding / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(padding, padding, padding, padding);
    }
}
