/*
 * Shows and posts comments for one TV item held in data, which must be set through setData before
 * initData runs. initData connects a paged list view to an adapter over commentBeans and starts
 * loading. Each refresh or load-more calls freshComments, which posts the item id and a page
 * number and merges the returned comments into the list. A tap on the send view is cleaned and
 * checked in onViewClicked, then posted by comment, which reloads from the first page on success.
 * The page counter curPager is not declared here, so it comes from BaseFragment, and all of these
 * calls share it.
 */
package com.bradetro.bCheng.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.activity.rec.SimpleItemDecoration;
import com.bradetro.bCheng.adapter.TvCommentAdapter;
import com.bradetro.bCheng.adapter.fresh.RecyclerWrapView;
import com.bradetro.bCheng.adapter.fresh.RefreshLoadListener;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.TVBean;
import com.bradetro.bCheng.bean.TvCommentBean;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

public class CommentFragment extends BaseFragment {

    RecyclerWrapView rec;
    EditText input;
    TextView sure;
    LinearLayout handle;

    public TVBean getData() {
        return data;
    }

    public void setData(TVBean data) {
        this.data = data;
    }

    /**
     * The item whose comments are listed; both requests read its tvId, so it must be non-null
     * before initData.
     */
    TVBean data;
    Unbinder unbinder;
    /**
     * The list belongs to this fragment and the adapter shares it; freshComments edits it in place
     * and then notifies the view.
     */
    public ArrayList<TvCommentBean> commentBeans;
    public TvCommentAdapter adapter;

    @Override
    protected void initData() {
        rec.setLayoutManager(new LinearLayoutManager(mActivity));
        rec.addItemDecoration(new SimpleItemDecoration(mActivity));
        commentBeans = new ArrayList<>();
        adapter = new TvCommentAdapter(commentBeans, new BaseRecAdapter.AdapterListener<TvCommentBean>() {

            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<TvCommentBean> holder, int pos) {
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<TvCommentBean> holder, int pos) {
            }
        });
        rec.setAdapter(adapter);
        rec.setLoadListener(new RefreshLoadListener() {

            @Override
            public void upload() {

                freshComments();
            }

            @Override
            public void refresh() {
                // Refresh rewinds the page counter; the loaded list is replaced when the first
                // page comes back.
                curPager = 0;
                freshComments();
            }
        });
        rec.startFresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comment;
    }

    /**
     * The binding calls this when the send view is tapped. Example: input "  hi\n there\t" is
     * trimmed to "hi\n there", the line break is dropped to give "hi there" (8 characters), and
     * that text is sent.
     */
    public void onViewClicked() {
        String cc = input.getText().toString().trim();
        // The pattern removes tabs and line breaks; spaces between words are kept.
        Pattern p = Pattern.compile("\t|\r|\n+");
        Matcher m = p.matcher(cc);
        String c = m.replaceAll("");
        if (TextUtils.isEmpty(c)) {
            MyApplication.show("请输入评论内容");
            return;
        }
        // The 60-character limit is counted after tabs and line breaks are removed.
        if (c.length() > 60) {
            MyApplication.show("评论内容过长，请限制在60个字符以内");
            return;
        }
        // If isLoginOr2login returns false, nothing is sent and the typed text stays.
        if (UserManager.isLoginOr2login()) {
            comment(c);
        }
    }

    /**
     * Sends the user id, item id and cleaned text. Any result other than 200, or a failure, leaves
     * the input untouched.
     */
    private void comment(String c) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appuserId", UserManager.getUserId());
        params.put("tvId", data.getTvId() + "");
        params.put("content", c);
        HttpUtls.getInstance(mActivity).post("https://api.tvapp.example/bingcheng/frontAPI/commentTv", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String ss) {
                super.onResponse(call, ss);
                NetBean result = new Gson().fromJson(ss, NetBean.class);
                // The input is cleared only on 200, so a rejected comment can be sent again as it
                // is.
                if (result.getResult() != 200) return;
                input.setText("");
                input.clearFocus();
                MyApplication.show("评论成功");
                // Reloads from the first page, where the new comment is.
                curPager = 0;
                freshComments();
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });

    }

    /**
     * Requests one page of comments for the current item; the page value comes from getLoadpager.
     */
    private void freshComments() {
        HashMap<String, String> params = new HashMap<>();
        params.put("tvId", data.getTvId() + "");
        params.put("page", getLoadpager());
        HttpUtls.getInstance(mActivity).post("https://api.tvapp.example/bingcheng/frontAPI/achieveTvCommentList", params, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String ss) {
                super.onResponse(call, ss);
                Gson gson = new Gson();
                Type jsonType = new TypeToken<NetBean<List<TvCommentBean>>>() {
                }.getType();
                NetBean<List<TvCommentBean>> netBean = gson.fromJson(ss, jsonType);
                // With any other result code the list is left as it is and stopRefresh is still
                // called.
                if (netBean.getResult() == 200) {
                    List<TvCommentBean> beans = netBean.getInfo();
                    // Page 0 means a refresh, so the old items are dropped; later pages are added
                    // after them.
                    if (curPager == 0)
                        commentBeans.clear();

                    // Items already in the list, judged by contains and so by the bean's equals,
                    // are skipped, so an overlap between pages does not show twice.
                    for (int q = 0; q < beans.size(); q++) {
                        if (!commentBeans.contains(beans.get(q)))
                            commentBeans.add(beans.get(q));
                    }
                    rec.notifyDataChange();
                    // The second argument is true only when the page came back empty.
                    rec.stopRefresh(curPager, beans.isEmpty());
                    // The counter moves only after a non-empty page. After pages 0 and 1 it is 2,
                    // and an empty reply keeps it at 2.
                    if (beans.size() > 0)
                        curPager++;
                } else {
                    rec.stopRefresh(curPager, false);
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // A network failure ends the loading state and leaves the list as it was.
                rec.stopRefresh(curPager, false);
            }
        });
    }

}
