/*
 * Click listener for a whole list row that converts the clicked view into its adapter position and
 * passes both to onItemClick.
 */
package com.lordelia.tlhongdou.adapter.click;

import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerAdapter 的条目点击：设置给条目的根布局，点击时算出条目在 adapter 中的位置，回调 onItemClick
 */
public abstract class OnRecyclerOnItemClick implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        ViewParent parent = view.getParent();
        // A view that is not a direct child of a RecyclerView is ignored.
        if (!(parent instanceof RecyclerView)) {
            return;
        }
        int position = ((RecyclerView) parent).getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION) {
            onItemClick(view, position);
        }
    }

    protected abstract void onItemClick(View view, int position);
}
