/*
 * Turns a list of gift pages into pager pages, each built on demand as a GridView whose own
 * BaseAdapter shows a gift's title, its score with the 金币 suffix and a picture loaded by Glide.
 * The outer list is indexed by page position and each inner list by grid cell, so the index handed
 * to the click callback counts from the start of its page, not from the first gift overall. The
 * callback field is read when a tap happens, so setItemClick works whether it is called before or
 * after pages are built.
 */
package com.bradetro.bCheng.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.GiftBean;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Gift popup pages: each page is a 4-column grid of up to 8 gifts; a tap reports the gift.
 */
public class GiftMenuPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<List<GiftBean>> pages;
    /**
     * Null until setItemClick is called; while it is null, taps on gifts do nothing.
     */
    private OnItemClick<GiftBean> itemClick;

    public GiftMenuPagerAdapter(Context context, List<List<GiftBean>> pages) {
        this.context = context;
        this.pages = pages;
    }

    public void setItemClick(OnItemClick<GiftBean> itemClick) {
        this.itemClick = itemClick;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the grid itself as the page key, so identity comparison is
        // enough here and destroyItem can cast the key back to a View.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // The default answer keeps existing pages, so after the page lists change, a
        // notifyDataSetChanged would leave stale grids; POSITION_NONE makes the pager destroy and
        // rebuild every grid instead.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final List<GiftBean> gifts = pages.get(position);
        GridView grid = new GridView(context);
        // Rows follow from the page size: 8 gifts give two rows of four, and 5 give one full row
        // plus one cell.
        grid.setNumColumns(4);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return gifts.size();
            }

            @Override
            public Object getItem(int i) {
                return gifts.get(i);
            }

            @Override
            public long getItemId(int i) {
                // Ids are cell indices within this page only.
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup parent) {
                if (view == null) {
                    // Recycled cells skip inflation; every view is set again below, so a reused
                    // cell never keeps an earlier gift's text.
                    view = LayoutInflater.from(context).inflate(R.layout.gift_item, parent, false);
                }
                GiftBean gift = gifts.get(i);
                ((TextView) view.findViewById(R.id.title)).setText(gift.getTitle());
                ((TextView) view.findViewById(R.id.score)).setText(gift.getScore() + "金币");
                Glide.with(context).load(gift.getPicsrc()).into((ImageView) view.findViewById(R.id.icon));
                return view;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                if (itemClick != null) {
                    itemClick.onItemClick(i, gifts.get(i));
                }
            }
        });
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
