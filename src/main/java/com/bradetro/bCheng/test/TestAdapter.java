/*
 * Recycler adapter for TestBean items, using one view type and the test_item layout for every row.
 * Each FollowHolder writes the bean's date, source and two ids into one line, then sets its title
 * and description. It shows the bean's picture URLs in a ColumnView through its own
 * ColumnViewAdapter, which loads them with Glide.
 */
package com.bradetro.bCheng.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.views.ColumnView;
import com.bradetro.bCheng.views.adapter.ColumnViewAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class TestAdapter extends BaseRecAdapter<TestActivity.TestBean> {
    public TestAdapter(List<TestActivity.TestBean> data, AdapterListener<TestActivity.TestBean> listener) {
        super(data, listener);
    }

    @Override
    protected BaseHolder<TestActivity.TestBean> onCreatViewHolder(View root, int viewType) {
        return new FollowHolder(root);
    }

    @Override
    protected int getItemViewType(int position, TestActivity.TestBean data) {
        return 0;
    }

    @Override
    protected int getLayoutByType(int type) {
        return R.layout.test_item;
    }

    class FollowHolder extends BaseHolder<TestActivity.TestBean> {

        @BindView(R.id.info)
        TextView mDes;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.des)
        TextView des;
        @BindView(R.id.col)
        ColumnView columnView;

        public FollowHolder(View root) {
            super(root);
        }

        /**
         * Owned by this holder and shared with its ColumnViewAdapter, which reads it by position.
         * onBind refills it in place, so the adapter always sees the current row's pictures.
         */
        private ArrayList<String> imgs = new ArrayList<>();
        private final ColumnViewAdapter adapter = new ColumnViewAdapter(imgs) {
            @Override
            public void handleItem(View root, final int pos) {
                ImageView imgView = (ImageView) root.findViewById(R.id.img);
                Glide.with(TestAdapter.this.mContext).load(FollowHolder.this.imgs.get(pos)).apply(new RequestOptions().centerCrop()).into(imgView);
            }

            @Override
            public void onItemClick(int position) {
                if (TestAdapter.this.mListener != null) {
                    // A tap on any picture reports the whole row, with the holder's adapter
                    // position, to the adapter's listener rather than the picture index.
                    TestAdapter.this.mListener.onItemClick(FollowHolder.this, FollowHolder.this.getAdapterPosition());
                }
            }

            @Override
            public int getItemLayout() {
                return R.layout.image_item;
            }
        };

        @Override
        protected void onBind(int position, TestActivity.TestBean bean) {
            mDes.setText(bean.getDatetime() + "\t\t" + bean.getSource() + "\t\t" + bean.getFocusid() + "\t\t" + bean.getLinkid());
            title.setText(bean.getTitle());
            des.setText("" + bean.getDescription());

            // Cleared first so a recycled holder never keeps the previous row's pictures.
            imgs.clear();
            if (bean.getDesc_pic() != null) {
                columnView.setVisibility(View.VISIBLE);

                imgs.addAll(bean.getDesc_pic());
                // Columns are capped at three, so 5 pictures give 3 columns and 2 pictures give 2.
                if (imgs.size() > 3) {
                    columnView.setColCount(3);
                } else {
                    columnView.setColCount(imgs.size());
                }
                columnView.setRate(0.6f);
                columnView.setAdapter(adapter);
                adapter.notifyChange();
            } else {
                // Without a picture list the grid is hidden.
                columnView.setVisibility(View.GONE);
            }
        }
    }
}
