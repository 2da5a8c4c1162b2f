/*
 * Backs a ViewPager with plain views: each page is a ColumnView grid built on demand from the
 * groups' flattened entries and removed again when the pager destroys it. The flattening is redone
 * for every count and page request, so it follows the current contents of the caller-owned list.
 * Each tap starts an activity chosen by the tapped entry.
 */
package com.bradetro.bCheng.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.AllKindActivity;
import com.bradetro.bCheng.activity.ForumItemActivity;
import com.bradetro.bCheng.bean.ForumMenuBean;
import com.bradetro.bCheng.bean.ForumMenuItem;
import com.bradetro.bCheng.bean.ForumMenuItem1;
import com.bradetro.bCheng.views.ColumnView;
import com.bradetro.bCheng.views.adapter.ColumnViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Forum header pages: every ForumMenuItem1 of the given groups is one page, a 4-column grid of its
 * sections. A section opens ForumItemActivity; the title-only "全部分类" entry opens AllKindActivity
 * for browsing (type 1).
 */
public class ForumMenuPagerAdapter extends PagerAdapter {
    private Context context;
    private ArrayList<ForumMenuBean> datas;

    public ForumMenuPagerAdapter(Context context, ArrayList<ForumMenuBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    /**
     * Concatenates each group's entries in list order, skipping groups whose list is null; e.g.
     * groups with 2, null and 3 entries give 5 pages.
     */
    private List<ForumMenuItem1> pages() {
        List<ForumMenuItem1> pages = new ArrayList<>();
        for (ForumMenuBean bean : datas) {
            if (bean.getList() != null) pages.addAll(bean.getList());
        }
        return pages;
    }

    @Override
    public int getCount() {
        return pages().size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marks every existing page stale, so after notifyDataSetChanged all pages are rebuilt
        // from the current data instead of being kept.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Final so the anonymous adapter's callbacks index into this page's own items.
        final List<ForumMenuItem> items = pages().get(position).getList();
        ColumnView page = new ColumnView(context);
        page.setColCount(4);
        page.setAdapter(new ColumnViewAdapter<ForumMenuItem>(items) {
            @Override
            public void handleItem(View view, int i) {
                ForumMenuItem item = items.get(i);
                // Falls back to the title when name is null, so entries that only carry a title
                // still get a label.
                view.<TextView>findViewById(R.id.name).setText(item.getName() != null ? item.getName() : item.getTitle());
            }

            @Override
            public void onItemClick(int i) {
                ForumMenuItem item = items.get(i);
                Intent intent;
                // An lyId of 0 marks the entry that opens the category browser; any other id opens
                // that section with the item passed as the "data" extra.
                if (item.getLyId() == 0) {
                    intent = new Intent(context, AllKindActivity.class).putExtra("type", 1);
                } else {
                    intent = new Intent(context, ForumItemActivity.class).putExtra("data", item);
                }
                context.startActivity(intent);
            }

            @Override
            public int getItemLayout() {
                return R.layout.news_menu_item;
            }
        });
        // The page must be added here, and the same view is returned because isViewFromObject
        // compares the two by identity.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
