/*
 * Inflates one item per list entry into a parent ViewGroup, lets the subclass fill each item and
 * routes each item's taps to onItemClick with that entry's index.
 */
package com.bradetro.bCheng.views.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Fills the attached view group with one getItemLayout() item per entry; notifyChange rebuilds
 * them from the list.
 */
public abstract class ColumnViewAdapter<T> {
    private final List<T> datas;
    private ViewGroup parent;

    public ColumnViewAdapter(List<T> datas) {
        this.datas = datas;
    }

    public void attach(ViewGroup parent) {
        this.parent = parent;
        notifyChange();
    }

    public void notifyChange() {
        // Before attach, there is no parent, so notifyChange does nothing.
        if (parent == null) {
            return;
        }
        // The parent is cleared first, so repeated calls do not stack duplicates. Any other
        // children of the parent are removed as well.
        parent.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        for (int i = 0; i < datas.size(); i++) {
            // Each listener captures its own final copy of the index, so a tap reports the
            // position that item was built for.
            final int index = i;
            // Passing false uses the parent only for layout params. The item is added after
            // handleItem has filled it.
            View item = inflater.inflate(getItemLayout(), parent, false);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick(index);
                }
            });
            handleItem(item, i);
            parent.addView(item);
        }
    }

    public abstract void handleItem(View view, int position);

    public abstract void onItemClick(int position);

    public abstract int getItemLayout();
}
