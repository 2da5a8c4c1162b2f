/*
 * Shows a two-pane browser under one parent channel: a left list of sub-channels and a right list
 * of media accounts for the selected sub-channel, with follow toggles and a button to apply for an
 * account. initData wires both lists through initView and then requests the sub-channels for
 * channelId. On success it marks the first one and calls getSencondData, which refills
 * mediaBeanList. Left-item clicks, pull-to-refresh and loadData all lead back to getSencondData.
 * mLeftSelectId keeps track of which entry in auroraDataList carries the selected flag.
 */
package com.bradetro.bCheng.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.ApplyActivity;
import com.bradetro.bCheng.activity.BlogerActivity;
import com.bradetro.bCheng.activity.rec.SimpleItemDecoration;
import com.bradetro.bCheng.adapter.AuroraLeftAdapter;
import com.bradetro.bCheng.adapter.AuroraMediaAdapter;
import com.bradetro.bCheng.bean.AuroraBean;
import com.bradetro.bCheng.bean.AuroraMediaBean;
import com.bradetro.bCheng.bean.BCMediaBean;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.User;
import com.bradetro.bCheng.manager.UserManager;
import com.bradetro.bCheng.utils.CommontStyleUtils;
import com.bradetro.bCheng.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import okhttp3.Call;

public class AuroraFragment extends BaseFragment {

    /**
     * Bundle key shared by newInstance, which stores the id, and onCreate, which reads it back;
     * getString returns it because the stored Serializable is a String.
     */
    private static final String KEY_CHANNEL_ID = "KEY_CHANNEL_ID";
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;

    @BindView(R.id.recyclerWrapView)
    RecyclerView mRecyclerWrapView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.btn_aurora)
    Button mAurora;
    @BindView(R.id.tv_media_name)
    TextView mMediaName;
    @BindView(R.id.ll_media_name)
    LinearLayout mLlMediaName;

    @BindView(R.id.line)
    View line;

    /**
     * Parent channel id sent with the sub-channel request in initData; stays null when the
     * fragment has no arguments.
     */
    private String channelId;

    /**
     * Built on the first showProgress call and reused afterwards; only checkMediaNum shows it.
     */
    private ProgressDialog progressDialog;

    /**
     * Factory that carries the channel id through the arguments Bundle, so onCreate can read it
     * back.
     */
    public static AuroraFragment newInstance(String channelId) {
        AuroraFragment fragment = new AuroraFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_CHANNEL_ID, channelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private AuroraLeftAdapter mAdapter;
    /**
     * Backing list of the left adapter. It is only changed in place (clear, addAll, flag updates),
     * so mAdapter keeps seeing the same list object.
     */
    private List<AuroraBean.AuroraData> auroraDataList = new ArrayList<>();
    /**
     * Index in auroraDataList of the entry marked selected; refresh reloads this entry's channel,
     * and onItemClick unmarks it before marking the clicked entry.
     */
    private int mLeftSelectId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            channelId = getArguments().getString(KEY_CHANNEL_ID);
        }
    }

    /**
     * Sets up both RecyclerViews, their click and follow callbacks, pull-to-refresh and the apply
     * button; it must run before any response arrives, because the callbacks notify the adapters
     * created here.
     */
    private void initView() {

        mAdapter = new AuroraLeftAdapter(getActivity(), auroraDataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AuroraLeftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Log.e("itemclick", "position:" + position);
                mLlMediaName.setVisibility(View.VISIBLE);
                mMediaName.setText(auroraDataList.get(position).getTitle());
                // Unmarks the old entry before the index moves. Clicking the entry that is already
                // selected unmarks it and then marks it again, so it stays selected.
                auroraDataList.get(mLeftSelectId).setSelected(false);
                mLeftSelectId = position;
                auroraDataList.get(position).setSelected(true);
                mAdapter.notifyDataSetChanged();
                // The channel id is turned into a String by appending "", e.g. 12 becomes "12".
                getSencondData(auroraDataList.get(position).getChannelId() + "");
            }
        });

        mRecyclerWrapView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerWrapView.addItemDecoration(new SimpleItemDecoration(getActivity(), 20.0F, R.color.white));
        // Adapter over mediaBeanList; getSencondData clears and refills that same list, then
        // notifies this adapter.
        auroraMediaAdapter = new AuroraMediaAdapter(getActivity(), mediaBeanList);
        mRecyclerWrapView.setAdapter(auroraMediaAdapter);
        auroraMediaAdapter.setFollowListener(new AuroraMediaAdapter.FollowListener() {
            @Override
            public void follow(int position) {
                // Hands the bean itself to followMedia, which flips its attention state once the
                // server replies.
                followMedia(mediaBeanList.get(position));
            }
        });
        auroraMediaAdapter.setOnItemClickListener(new AuroraMediaAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {

                Intent intent = new Intent(getActivity(), BlogerActivity.class);
                // Passes the media id to BlogerActivity as a String extra under "data".
                intent.putExtra("data", mediaBeanList.get(position).getMediaId() + "");
                getActivity().startActivity(intent);
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the selected channel, not the first one. Before the channel list is
                // loaded it only stops the spinner; otherwise getSencondData's callbacks stop it.
                if (auroraDataList.isEmpty()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    return;
                }
                getSencondData(auroraDataList.get(mLeftSelectId).getChannelId() + "");
            }
        });

        mAurora.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continues only when UserManager.isLoginOr2login returns true.
                if (!UserManager.isLoginOr2login())
                    return;

                checkMediaNum();
            }
        });

    }

    /**
     * Asks the server for the user's media account and picks the next step from it. If mediaEntity
     * parses to null, ApplyActivity opens. If getIsExamine is 1, one toast is shown; any other
     * value shows the other toast. A non-200 result or a null info does nothing beyond closing the
     * dialog.
     */
    private void checkMediaNum() {
        HashMap<String, String> map = new HashMap<>();
        map.put("appuserId", UserManager.getUserId());
        showProgress();
        HttpUtls.getInstance(mFragment)
                .post("https://app1.example/bingcheng/frontAPI/achieveMyMedia", map, new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String response) {
                        super.onResponse(call, response);
                        // Closes the dialog before parsing, so it is gone whatever the response
                        // holds.
                        dismissProgress();
                        Log.w("6666", response);
                        NetBean<User> netBean = new Gson().fromJson(response, new TypeToken<NetBean<User>>() {
                        }.getType());

                        if (netBean.getResult() == 200 && netBean.getInfo() != null) {
                            String mediaEntity = netBean.getInfo().getMediaEntity();
                            // mediaEntity is a JSON string nested inside the response. It is
                            // cached raw on the global user, then parsed a second time into
                            // BCMediaBean.
                            MyApplication.cUser.setMediaEntity(mediaEntity);
                            BCMediaBean bcMediaBean = new Gson().fromJson(mediaEntity, BCMediaBean.class);

                            if (bcMediaBean != null) {

                                if (bcMediaBean.getIsExamine() == 1) { //已审核
                                    Toast.makeText(mActivity, "已申请冰城号", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(mActivity, "冰城号审核中，请耐心等待", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                startActivity(new Intent(mActivity, ApplyActivity.class));
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                        dismissProgress();
                    }
                });
    }

    /**
     * Sends the opposite of the bean's current state. An attentionState of 1 sends "2"; any other
     * value, e.g. 0 or 2, sends "1". The bean is changed only after a 200 reply, and a failure
     * leaves it unchanged.
     */
    private void followMedia(AuroraMediaBean.MediaBean mediaBean) {

        HashMap<String, String> map = new HashMap<>();
        map.put("mediaId", String.valueOf(mediaBean.getMediaId()));
        map.put("appuserId", UserManager.getUserId());
        map.put("state", mediaBean.getAttentionState() == 1 ? "2" : "1");
        HttpUtls.getInstance(AuroraFragment.class)
                .post("https://app1.example/bingcheng/frontAPI/attentionMedia", map, new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String response) {
                        super.onResponse(call, response);
                        Log.e("AuroraFragment", "follow:" + response);
                        NetBean netBean = new Gson().fromJson(response, NetBean.class);
                        // Only a 200 with exactly this message marks the item followed. Any other
                        // 200 response sets state 2 and shows the unfollow toast; other results
                        // change nothing.
                        if (netBean.getResult() == 200 && "关注成功".equals(netBean.getMessage())) {
                            Toast.makeText(getActivity(), "关注成功", Toast.LENGTH_SHORT).show();

                            mediaBean.setAttentionState(1);
                            auroraMediaAdapter.notifyDataSetChanged();

                        } else if (netBean.getResult() == 200) {
                            Toast.makeText(getActivity(), "取消关注成功", Toast.LENGTH_SHORT).show();

                            mediaBean.setAttentionState(2);
                            auroraMediaAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                    }
                });
    }

    private AuroraMediaAdapter auroraMediaAdapter;
    private List<AuroraMediaBean.MediaBean> mediaBeanList = new ArrayList<>();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_aurora;
    }

    @Override
    protected void initData() {
        initView();

        CommontStyleUtils.setBrokeColor(mAurora);
        CommontStyleUtils.setViewBackGroundColor(getActivity(), line);
        CommontStyleUtils.setTextColor(getActivity(), mMediaName);

        HashMap<String, String> map = new HashMap<>();
        // Requests the sub-channels of the parent channel, sending the user id along with it.
        map.put("channelId", channelId);
        map.put("appuserId", UserManager.getUserId());
        HttpUtls.getInstance(AuroraFragment.class)
                .post("https://app1.example/bingcheng/frontAPI/achieveMediaType", map, new HttpUtls.RealCallback() {
                    @Override
                    public void onResponse(Call call, String response) {
                        super.onResponse(call, response);
                        Log.e("AuroraFragment", "response:" + response);
                        NetBean<List<AuroraBean>> netBean = new Gson().fromJson(response, new TypeToken<NetBean<List<AuroraBean>>>() {
                        }.getType());

                        // Uses only the data of the first element of info; an empty info is
                        // ignored.
                        if (netBean.getInfo() == null || netBean.getInfo().isEmpty() || netBean.getInfo().get(0) == null)
                            return;
                        List<AuroraBean.AuroraData> datas = netBean.getInfo().get(0).getData();

                        // The left list is replaced only when data has items. An empty or null
                        // data keeps the old list and the old media pane.
                        if (datas != null && datas.size() > 0) {
                            auroraDataList.clear();
                            auroraDataList.addAll(datas);
                            // Marks the first entry and resets mLeftSelectId to match, because the
                            // old index may point past the new list.
                            auroraDataList.get(0).setSelected(true);
                            mLeftSelectId = 0;

                            mLlMediaName.setVisibility(View.VISIBLE);
                            mMediaName.setText(auroraDataList.get(mLeftSelectId).getTitle());
                            mAdapter.notifyDataSetChanged();
                            // Loads the media accounts of the first sub-channel so the right pane
                            // matches the new selection.
                            getSencondData(auroraDataList.get(0).getChannelId() + "");
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        super.onFailure(call, e);
                    }
                });
    }

    /**
     * Creates the dialog once and then only calls show; touching outside does not close it, so it
     * stays up until dismissProgress.
     */
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mActivity);
            progressDialog.setTitle(getString(R.string.notify));
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage("加载中...");
        }
        progressDialog.show();

    }

    /**
     * Dismisses only when the dialog exists and is showing, so calling it without showProgress
     * does nothing.
     */
    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * 按频道获取媒体列表
     *
     * @param classId
     */
    private void getSencondData(String classId) {
        // Loads the media accounts of one sub-channel into mediaBeanList. Both the response and
        // the failure path stop the refresh spinner, so the spinner ends whichever way the request
        // finishes.
        HashMap<String, String> map = new HashMap<>();
        map.put("channelId", classId);
        map.put("appuserId", UserManager.getUserId());

        HttpUtls.getInstance(AuroraFragment.class).post("https://app1.example/bingcheng/frontAPI/achieveMediaByChannel", map, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String response) {
                super.onResponse(call, response);
                mSwipeRefreshLayout.setRefreshing(false);
                Log.e("AuroraFragment", "second response:" + response);
                NetBean<List<AuroraMediaBean>> netBean = new Gson().fromJson(response, new TypeToken<NetBean<List<AuroraMediaBean>>>() {
                }.getType());

                // A null or empty info clears the right pane. A first element with null or empty
                // data clears it too.
                if (netBean.getInfo() != null && netBean.getInfo().size() != 0 && netBean.getInfo().get(0) != null) {
                    // When data is null or empty, the list is still cleared, so the pane shows
                    // nothing rather than the previous channel's accounts.
                    List<AuroraMediaBean.MediaBean> mMediaList = netBean.getInfo().get(0).getData();
                    mediaBeanList.clear();
                    if (mMediaList != null && mMediaList.size() > 0) {
                        mediaBeanList.addAll(mMediaList);
                    }
                    auroraMediaAdapter.notifyDataSetChanged();

                } else {
                    mediaBeanList.clear();
                    auroraMediaAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    /**
     * Reloads the first sub-channel, not the selected one as pull-to-refresh does; it does nothing
     * until the sub-channel list has loaded.
     */
    public void loadData() {
        if (!auroraDataList.isEmpty())
            getSencondData(auroraDataList.get(0).getChannelId() + "");
    }

}
