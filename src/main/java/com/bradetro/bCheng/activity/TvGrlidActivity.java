/*
 * Shows a two-column grid of TV channels built from the TVBean list passed in the "data" extra.
 * The "status" int extra decides which player opens on a tap: status 0 or 2 opens TvPlayActivity2
 * and status 1 opens TvPlayActivity. Any other value, including the -1 used when the extra is
 * absent, makes taps do nothing. Each launch passes the tapped TVBean and its type.
 */
package com.bradetro.bCheng.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.adapter.TvGrlidAdapter;
import com.bradetro.bCheng.bean.TVBean;

import java.io.Serializable;
import java.util.ArrayList;

import butterknife.BindView;

/**
 * 视听直播列表
 */
public class TvGrlidActivity extends BaseActivity {


    @BindView(R.id.rec)
    RecyclerView rec;
    private int status;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tv_grlid;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop("看电视");
        Intent intent = getIntent();
        // Declared final so the click listener can read it. The unchecked cast expects the caller
        // to have put an ArrayList of TVBean under "data".
        final ArrayList<TVBean> mData = (ArrayList<TVBean>) intent.getSerializableExtra("data");
        status = intent.getIntExtra("status", -1);

        rec.setLayoutManager(new GridLayoutManager(mActivity, 2, GridLayoutManager.VERTICAL, false));
        rec.setAdapter(new TvGrlidAdapter(mData, new BaseRecAdapter.AdapterListener<TVBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<TVBean> holder, int pos) {
                if (status == 0 || status == 2) {
                    Intent intent = new Intent(mActivity, TvPlayActivity2.class);
                    intent.putExtra("data", (Serializable) mData.get(pos));
                    intent.putExtra("type", mData.get(pos).getType());
                    mActivity.startActivity(intent);
                } else if (status == 1) {
                    Intent intent = new Intent(mActivity, TvPlayActivity.class);
                    intent.putExtra("data", (Serializable) mData.get(pos));
                    intent.putExtra("type", mData.get(pos).getType());
                    mActivity.startActivity(intent);
                }

            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<TVBean> holder, int pos) {

            }
        }));


    }
}
