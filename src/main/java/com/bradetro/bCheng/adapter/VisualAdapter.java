/*
 * Builds sections from InterestBean items, where each bean's getType() picks both a holder and a
 * layout. Type 0 uses ChannelHolder1 with visual_channel_item, type 1 uses VisualHolder with
 * visual_item, and type 2 uses ChannelHolder with visual_item_scroll. Each holder owns a nested
 * horizontal RecyclerView with its own VisualItemAdapter over a TVBean list, refilled from
 * bean.getExtraData() on every bind. Tapping a nested item opens TvPlayActivity or TvPlayActivity2
 * through the hosting BaseActivity. Tapping a section's more view reports the section type and its
 * items to the StartMore given to setStartMore, which must be set before that tap.
 */
package com.bradetro.bCheng.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.BaseActivity;
import com.bradetro.bCheng.activity.TvPlayActivity;
import com.bradetro.bCheng.activity.TvPlayActivity2;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.InterestBean;
import com.bradetro.bCheng.bean.TVBean;
import com.bradetro.bCheng.manager.GallerySnapHelper;
import com.bradetro.bCheng.utils.CommontStyleUtils;
import com.bradetro.bCheng.views.TextImageView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class VisualAdapter extends BaseRecAdapter<InterestBean> {
    /**
     * All three holders read this only inside the more click handler, so it may be set after the
     * adapter is built.
     */
    StartMore startMore;

    public void setStartMore(StartMore startMore) {
        this.startMore = startMore;
    }

    private final Activity activity;

    public VisualAdapter(Activity activity, List<InterestBean> datas, AdapterListener<InterestBean> listener) {
        super(datas, listener);
        this.activity = activity;
    }

    @Override
    protected BaseHolder<InterestBean> onCreatViewHolder(View itemView, int viewType) {


        // viewType comes from getItemViewType below, that is, from the bean's getType(). The
        // second argument of the channel holders is kept in their status field.
        switch (viewType) {
            case 0:
                return new ChannelHolder1(itemView, 0);
            case 1:
                return new VisualAdapter.VisualHolder(itemView);
            case 2:
                return new ChannelHolder(itemView, 2);
        }


        return null;
    }

    /**
     * 条目类型
     */
    @Override
    protected int getItemViewType(int position, InterestBean bean) {
        // This one value drives both onCreatViewHolder and getLayoutByType, so the two switches
        // must handle the same type numbers.
        return bean.getType();
    }

    /**
     * 获取条目的布局id
     *
     * @param viewType 类型
     * @return 布局id
     */
    @Override
    protected int getLayoutByType(int viewType) {


        // Every layout chosen here must contain name, name_title, more and rec, because all three
        // holders bind those ids.
        switch (viewType) {
            case 0:
                return R.layout.visual_channel_item;
            case 1:
                return R.layout.visual_item;
            case 2:
                return R.layout.visual_item_scroll;
        }

        return 0;
    }


    /**
     * Section for type 1: a strip driven by a horizontal LinearLayoutManager, whose items open
     * TvPlayActivity.
     */
    class VisualHolder extends BaseHolder<InterestBean> {

        @BindView(R.id.name)
        ImageView name;
        @BindView(R.id.name_title)
        ImageView name_title;
        @BindView(R.id.more)
        TextImageView more;
        @BindView(R.id.rec)
        RecyclerView rec;
        /**
         * The nested adapter reads this same list object. onBind therefore refills it in place
         * rather than replacing it, and the click handlers look items up in it by position.
         */
        public final ArrayList<TVBean> dataList = new ArrayList<>();
        public final LinearLayoutManager layout;
        public final VisualItemAdapter adapter;
        public final GallerySnapHelper gallerySnapHelper;

        /**
         * The layout manager, adapter and snap helper are made once per holder and reused every
         * time the holder is rebound to another bean.
         */
        VisualHolder(View view) {
            super(view);
            layout = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            // posion is the index in dataList, and the bean at that index is passed to
            // startActivityWithData. mContext must be a BaseActivity, or the cast throws
            // ClassCastException.
            adapter = new VisualItemAdapter(dataList, new AdapterListener<TVBean>() {
                @Override
                public void onItemClick(BaseHolder<TVBean> holder, int posion) {
                    ((BaseActivity) mContext).startActivityWithData(dataList.get(posion), TvPlayActivity.class);
                }

                @Override
                public void onItemLongClick(BaseHolder<TVBean> holder, int posion) {

                }
            });
            gallerySnapHelper = new GallerySnapHelper();
        }

        @Override
        protected void onBind(int i, InterestBean bean) {
            CommontStyleUtils.setLivingBackground(name, name_title);
            // The nested list is wired to its layout manager, adapter and snap helper before the
            // data swap below, so notifyDataSetChanged reaches an adapter already attached to rec.
            rec.setLayoutManager(layout);
            rec.setAdapter(adapter);
            gallerySnapHelper.attachToRecyclerView(rec);

            // For a bean of this type, getExtraData() must hold an ArrayList of TVBean. Another
            // runtime type throws ClassCastException here, and null throws in addAll.
            ArrayList<TVBean> tvBeans = (ArrayList<TVBean>) bean.getExtraData();
            // Clear then addAll replaces the contents: a previous bind with 5 items and a new bean
            // with 3 leaves exactly those 3, and notifyDataSetChanged redraws the strip.
            dataList.clear();
            dataList.addAll(tvBeans);
            adapter.notifyDataSetChanged();

            // A new listener replaces the old one on each bind. It passes type 1 and the holder's
            // own dataList rather than a copy, so the receiver sees any later refill of this
            // holder.
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<TVBean> dataList1 = new ArrayList<>();
                    startMore.onClickMore(1, dataList);
                }
            });

        }
    }

    /**
     * Section for type 2. It is built like VisualHolder, but its items open TvPlayActivity2 and
     * its more tap reports type 2 with the whole list.
     */
    class ChannelHolder extends BaseHolder<InterestBean> {

        @BindView(R.id.name)
        ImageView name;
        @BindView(R.id.name_title)
        ImageView name_title;
        @BindView(R.id.more)
        TextImageView more;
        @BindView(R.id.rec)
        RecyclerView rec;
        private int status;
        public final ArrayList<TVBean> dataList;
        public final LinearLayoutManager layout1;
        public GridLayoutManager layout;
        public final VisualItemAdapter adapter;
        public final GallerySnapHelper gallerySnapHelper;

        ChannelHolder(View view, int status) {
            super(view);
            this.status = status;
            dataList = new ArrayList<>();
            layout1 = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            adapter = new VisualItemAdapter(dataList, new AdapterListener<TVBean>() {
                @Override
                public void onItemClick(BaseHolder<TVBean> holder, int posion) {
                    ((BaseActivity) mContext).startActivityWithData(dataList.get(posion), TvPlayActivity2.class);
                }

                @Override
                public void onItemLongClick(BaseHolder<TVBean> holder, int posion) {

                }
            });
            gallerySnapHelper = new GallerySnapHelper();

        }

        @Override
        protected void onBind(int i, InterestBean bean) {

            // Styles the two header images for this section; the other holders call
            // setLivingBackground and setWplmBackground instead.
            CommontStyleUtils.setScrollBackground(name, name_title);
            rec.setLayoutManager(layout1);
            rec.setAdapter(adapter);
            gallerySnapHelper.attachToRecyclerView(rec);

            ArrayList<TVBean> tvBeans = (ArrayList<TVBean>) bean.getExtraData();

            dataList.clear();
            dataList.addAll(tvBeans);
            adapter.notifyDataSetChanged();
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole list goes to the callback, including entries of every TVBean type.
                    startMore.onClickMore(2, dataList);
                }
            });
        }
    }

    /**
     * Section for type 0. Its items open TvPlayActivity2, and unlike the other two holders, its
     * more tap forwards a filtered copy of the list.
     */
    class ChannelHolder1 extends BaseHolder<InterestBean> {

        @BindView(R.id.name)
        ImageView name;
        @BindView(R.id.name_title)
        ImageView name_title;
        @BindView(R.id.more)
        TextImageView more;
        @BindView(R.id.rec)
        RecyclerView rec;
        private int status;
        public final ArrayList<TVBean> dataList;
        public GridLayoutManager layout;
        public final VisualItemAdapter adapter;
        public final GallerySnapHelper gallerySnapHelper;
        public LinearLayoutManager layout1;

        ChannelHolder1(View view, int status) {
            super(view);
            this.status = status;
            dataList = new ArrayList<>();

            // A span count of 1 with HORIZONTAL orientation lays the items out in a single row
            // that scrolls sideways.
            layout = new GridLayoutManager(mContext, 1, LinearLayoutManager.HORIZONTAL, false);
            adapter = new VisualItemAdapter(dataList, new AdapterListener<TVBean>() {
                @Override
                public void onItemClick(BaseHolder<TVBean> holder, int posion) {
                    ((BaseActivity) mContext).startActivityWithData(dataList.get(posion), TvPlayActivity2.class);
                }

                @Override
                public void onItemLongClick(BaseHolder<TVBean> holder, int posion) {

                }
            });
            gallerySnapHelper = new GallerySnapHelper();

        }

        @Override
        protected void onBind(int i, InterestBean bean) {

            CommontStyleUtils.setWplmBackground(name, name_title);
            rec.setLayoutManager(layout);
            rec.setAdapter(adapter);
            gallerySnapHelper.attachToRecyclerView(rec);

            ArrayList<TVBean> tvBeans = (ArrayList<TVBean>) bean.getExtraData();
            dataList.clear();
            dataList.addAll(tvBeans);

            adapter.notifyDataSetChanged();
            more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // only entries of type 0 are passed on
                    final ArrayList<TVBean> dataList1 = new ArrayList<>();
                    // With items of types 0, 1, 0, only the first and third are copied, and
                    // dataList itself stays unchanged.
                    for (int i = 0; i < dataList.size(); i++) {
                        TVBean tvBean = dataList.get(i);
                        if (tvBean.getType() == 0) {
                            dataList1.add(tvBean);
                        }
                    }
                    // The receiver gets a fresh list, so changing it does not affect the items
                    // shown in this strip.
                    startMore.onClickMore(0, dataList1);

                }
            });
        }
    }

    /**
     * Callback for more taps. type is the section type sent by the holders (0, 1 or 2), and
     * dataList holds that section's items, already filtered for type 0.
     */
    public interface StartMore {
        void onClickMore(int type, ArrayList<TVBean> dataList);
    }
}
