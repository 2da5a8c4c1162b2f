/*
 * Lists the current user's media items in a RecyclerWrapView with refresh and paging, and offers a
 * popup menu for starting an upload. initData sets up the list and adapter, registers the load
 * listener, then calls startFresh and loadType. loadData posts the user id and page, replaces the
 * list on page 0 or appends otherwise, and advances curPager itself after a non-empty reply.
 * Because of that, refresh resets the counter to 0 while upload reuses the current value. Tapping
 * an item opens a detail screen chosen by its view type, and the menu opens UploadActivity with
 * the chosen file type.
 */
package com.bradetro.bCheng.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.view.menu.MenuPopupHelper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.PaddingItemDecoration;
import com.bradetro.bCheng.adapter.CollectMediaRecAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.FileBean;
import com.bradetro.bCheng.bean.MediaBean;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.bradetro.bCheng.utils.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MeidaManagerActivity extends BaseActivity {

    /**
     * Filled by the view binding. mMenu anchors the popup menu and mRec holds the list.
     */
    ImageView mTitleLeft;

    TextView mTitleName;

    ConstraintLayout mTitle;

    ImageView mMenu;

    RecyclerWrapView mRec;


    /**
     * The adapter receives this same list object, so loadData changes it in place rather than
     * replacing it.
     */
    private ArrayList<MediaBean> mDataList;
    private CollectMediaRecAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meida_manager;
    }

    @Override
    protected void initData() {
        super.initData();
        initTop(getString(R.string.meida_manage));

        mRec.setLayoutManager(new LinearLayoutManager(mActivity));
        mRec.addItemDecoration(new PaddingItemDecoration(mActivity, 10));

        mDataList = new ArrayList<>();
        mAdapter = new CollectMediaRecAdapter(mDataList, new BaseRecAdapter.AdapterListener<MediaBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int pos) {
                // The view type picks the detail screen: 1 opens ImageDetailActivity, 3 opens
                // VideoDetailActivity and 4 opens TextDetailActivity. Any other type does nothing.
                int type = holder.getItemViewType();
                MediaBean item = mDataList.get(pos);
                //图片
                if (type == 1) {
                    startActivityWithData(item, ImageDetailActivity.class);
                } else if (type == 3) {
                    startActivityWithData(item, VideoDetailActivity.class);
                } else if (type == 4) {
                    startActivityWithData(item, TextDetailActivity.class);
                }
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<MediaBean> holder, int pos) {

            }
        });
        mAdapter.setShowTag(true);
        mRec.setAdapter(mAdapter);

        mRec.setLoadListener(new RefreshLoadListener() {
            @Override
            public void upload() {
                loadData();
            }

            @Override
            public void refresh() {
                // A refresh restarts at page 0, which makes the response handler clear the list
                // first.
                curPager = 0;
                loadData();
            }
        });
        mRec.startFresh();
        loadType();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("page", getLoadpager());
        HttpUtls http = HttpUtls.getInstance(mActivity);
        http.post("https://app1.media.example/bingcheng/frontAPI/achieveMyCopyrightFileList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                LogUtils.w(response);
                // A TypeToken carries the generic NetBean<List<MediaBean>> type to Gson, which a
                // plain class literal cannot express.
                NetBean<List<MediaBean>> bean = new Gson().fromJson(response, new TypeToken<NetBean<List<MediaBean>>>() {
                }.getType());
                List<MediaBean> mediaBeans = bean.getInfo();

                // Clearing happens for page 0 before the null check, so a refresh that returns no
                // info still empties the list.
                if (curPager == 0) {
                    mDataList.clear();
                }

                if (mediaBeans != null) {
                    mDataList.addAll(mediaBeans);
                    mRec.notifyDataChange();
                    // The flag reports whether this page was empty. curPager moves on only after a
                    // non-empty page, so after pages 0 and 1 both return rows, the next upload
                    // asks for page 2.
                    mRec.stopRefresh(curPager, mediaBeans.isEmpty());
                    if (!mediaBeans.isEmpty()) {
                        curPager++;
                    }
                } else {
                    // A missing info list is reported to the list like an empty page.
                    mRec.notifyDataChange();
                    mRec.stopRefresh(curPager, true);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // The page counter is left unchanged on failure, so the next upload asks for the
                // same page again.
                mRec.stopRefresh(curPager, true);
            }
        });
    }

    private PopupMenu mPopupMenu;
    private MenuPopupHelper mPopup;

    /**
     * Called through the menu icon's click handler. Each call builds a new PopupMenu anchored to
     * mMenu and overwrites the previous one in mPopupMenu.
     */
    public void onViewClicked() {
        mPopupMenu = new PopupMenu(mActivity, mMenu);
        mPopupMenu.getMenuInflater().inflate(R.menu.media_menu, mPopupMenu.getMenu());
        mPopupMenu.show();
        //注册菜单项点击事件
        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // UploadActivity receives the FileBean.Type matching the chosen item. Any other id
                // opens nothing, but the menu is still dismissed.
                switch (item.getItemId()) {
                    case R.id.media_img:
                        startActivityWithData(FileBean.Type.IMAGE, UploadActivity.class);
                        break;
                    case R.id.media_video:
                        startActivityWithData(FileBean.Type.VIDEO, UploadActivity.class);
                        break;
                    case R.id.media_text:
                        startActivityWithData(FileBean.Type.TEXT, UploadActivity.class);
                        break;
                }
                mPopupMenu.dismiss();
                return true;
            }
        });

        //注册菜单关闭事件
        mPopupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
                menu.dismiss();
            }
        });
    }


    /**
     * 加载版权标签
     */
    private void loadType() {
        // Only the user id is sent. The reply is logged and otherwise unused.
        Map<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        HttpUtls http = HttpUtls.getInstance(mActivity);
        http.post("https://app1.media.example/bingcheng/frontAPI/getCopyrightTag", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                LogUtils.w(response);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }
}
