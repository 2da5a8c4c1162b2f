/*
 * Shows a TV programme guide in two lists: the left list holds days, and the right list holds the
 * programmes of the selected day. Each time the fragment resumes, it fetches the guide for data's
 * tvId. It then selects the day whose week label matches a fixed string and fills the right list,
 * auto-selecting the programme with status 2. Tapping a day rebuilds the right list. Tapping a
 * programme compares the current time with its start and end: past programmes send their times
 * through updateVideoUrl, the current one sends empty strings, and future ones are refused.
 * setData and setUpdateVideoUrl must be called before the fragment resumes.
 */
package com.bradetro.bCheng.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.bradetro.bCheng.MyApplication;
import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.adapter.PlaybillLeftAdapter;
import com.bradetro.bCheng.bean.NetBean;
import com.bradetro.bCheng.bean.PlaybillBean;
import com.bradetro.bCheng.bean.TVBean;
import com.bradetro.bCheng.utils.DateUtils;
import com.bradetro.bCheng.utils.HttpUtls;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class PlaybillFragment extends BaseFragment {
    /**
     * Must be set before onResume, because loadData reads its tvId.
     */
    TVBean data;

    public void setData(TVBean data) {
        this.data = data;
    }

    /**
     * Day entries; each entry's getList holds that day's programmes.
     */
    public ArrayList<PlaybillBean> leftDatas;
    private ArrayList<PlaybillBean> rightDatas;
    @BindView(R.id.leftRec)
    RecyclerView leftRec;
    @BindView(R.id.rightRec)
    RecyclerView rightRec;
    Unbinder unbinder;
    public PlaybillLeftAdapter adapter;
    //type 1 直播 2 广播
    private int type = 1;
    private PlaybillLeftAdapter rightAdapter;
    /**
     * Row index in the right list of the programme with status 2, used to scroll near it. It keeps
     * its old value when a day has no such row.
     */
    public int curent;
    UpdateVideoUrl updateVideoUrl;
    /**
     * The programme picked last; it is deselected when another one is chosen.
     */
    private PlaybillBean mCurRightBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_playbill;
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        // Requires a non-null arguments bundle; type 2 blocks switching programmes.
        type = arguments.getInt("type");
        leftRec.setLayoutManager(new LinearLayoutManager(mActivity));
        leftDatas = new ArrayList<>();
        adapter = new PlaybillLeftAdapter(leftDatas, new BaseRecAdapter.AdapterListener<PlaybillBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<PlaybillBean> holder, int position) {
                // Leaves exactly the tapped day selected.
                for (int i = 0; i < leftDatas.size(); i++) {
                    PlaybillBean playbillBean = leftDatas.get(i);
                    if (i == position) {
                        playbillBean.setSelect(true);
                    } else {
                        playbillBean.setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // Replaces the right list's contents with the tapped day's programmes.
                rightDatas.clear();
                List<PlaybillBean> list = leftDatas.get(position).getList();
                for (int i = 0; i < list.size(); i++) {
                    PlaybillBean playbillBean = list.get(i);
                    if (playbillBean.getStartTime() != null) {
                        // Programmes with a start time get row type 1.
                        playbillBean.setType(1);
                    }
                    // If several rows have status 2, the last one wins.
                    if (playbillBean.getStatus() == 2) {
                        curent = i;
                    }
                }
                rightDatas.addAll(list);
                rightAdapter.notifyDataSetChanged();
                // Posted so that the scroll runs after the adapter change is queued.
                rightRec.post(new Runnable() {
                    @Override
                    public void run() {
                        // Scrolls three rows past the on-air programme, clamped to the last row.
                        // Example: curent 4 with 20 rows scrolls to 7, and curent 18 scrolls to
                        // 19. A day with no rows scrolls to 0.
                        rightRec.smoothScrollToPosition(Math.min(curent + 3, Math.max(rightDatas.size() - 1, 0)));
                    }
                });
            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<PlaybillBean> holder, int position) {

            }
        });
        leftRec.setAdapter(adapter);
        rightRec.setLayoutManager(new LinearLayoutManager(mActivity));
        rightDatas = new ArrayList<>();
        rightAdapter = new PlaybillLeftAdapter(rightDatas, new BaseRecAdapter.AdapterListener<PlaybillBean>() {
            @Override
            public void onItemClick(BaseRecAdapter.BaseHolder<PlaybillBean> holder, final int position) {
                if (type == 2) {
                    // With type 2, programmes cannot be switched, so a message is shown and
                    // nothing else happens.
                    MyApplication.show("广播暂只支持直播无法切换！");
                    return;
                }
                // Tapping the programme that is already selected does nothing.
                if (position >= 0 && rightDatas.get(position).isSelect()) {
                    return;
                }
                rightRec.post(new Runnable() {
                    @Override
                    public void run() {
                        String endTime = rightDatas.get(position).getEndTime();
                        String startTime = rightDatas.get(position).getStartTime();
                        // Both times are parsed with an empty pattern into millisecond values that
                        // are compared with the current clock.
                        Long timeStart = DateUtils.convertToLong(startTime, "");
                        Long timeEnd = DateUtils.convertToLong(endTime, "");
                        long time = System.currentTimeMillis();
                        // A finished programme is replayed with its own times. For example, with a
                        // 10:00–11:00 slot at 12:00, the callback gets those start and end strings
                        // and the row gets status 3.
                        if (time > timeEnd) {
                            updateVideoUrl.updateVideoUrl(startTime, endTime);

                        } else {
                            // A programme that has not started only shows a message, leaving the
                            // selection and mCurRightBean unchanged.
                            if (time < timeStart) {
                                MyApplication.show("请耐心等待！");
                                return;
                            }
                            // A programme in progress switches back to the live stream, signalled
                            // by empty start and stop strings.
                            updateVideoUrl.updateVideoUrl("", "");
                        }

                        if (mCurRightBean != null) {
                            mCurRightBean.setSelect(false);
                        }
                        mCurRightBean = rightDatas.get(position);

                        // The tapped row is selected and given status 3, 1 or 2 by the current
                        // time. Other rows are deselected when the current time is at or past the
                        // tapped row's start.
                        for (int i = 0; i < rightDatas.size(); i++) {
                            PlaybillBean playbillBean = rightDatas.get(i);
                            //点播状态设置
                            if (i == position) {
                                playbillBean.setSelect(true);
                                if (time > timeEnd) {
                                    playbillBean.setStatus(3);
                                } else if (time < timeStart) {
                                    playbillBean.setStatus(1);
                                } else {
                                    playbillBean.setStatus(2);
                                }
                            } else {
                                if (time >= timeStart) {
                                    playbillBean.setSelect(false);
                                }
                            }
                        }
                        rightAdapter.notifyDataSetChanged();
                        rightRec.post(new Runnable() {
                            @Override
                            public void run() {
                                rightRec.smoothScrollToPosition(Math.min(position, rightDatas.size()));
                            }
                        });
                    }
                });

            }

            @Override
            public void onItemLongClick(BaseRecAdapter.BaseHolder<PlaybillBean> holder, int position) {

            }
        });

        rightRec.setAdapter(rightAdapter);
    }

    @Override
    public void onResume() {
        // The guide is reloaded every time the fragment resumes.
        super.onResume();
        loadData();
    }

    private void loadData() {
        HashMap hashMap = new HashMap();
        hashMap.put("tvId", data.getTvId() + "");
        HttpUtls.getInstance(mActivity).post("https://app1.tvnews.example/portal/frontAPI/achieveTvProgrammeList", hashMap, new HttpUtls.RealCallback() {
            @Override
            public void onResponse(Call call, String body) {
                super.onResponse(call, body);
                Gson gson = new Gson();
                NetBean<List<PlaybillBean>> bean = gson.fromJson(body, new TypeToken<NetBean<List<PlaybillBean>>>() {
                }.getType());
                if (bean != null) {
                    List<PlaybillBean> list = bean.getInfo();
                    // Both lists are cleared before being rebuilt, and the left list is shown
                    // again in case an earlier empty response hid it.
                    leftDatas.clear();
                    rightDatas.clear();
                    leftRec.setVisibility(View.VISIBLE);

                    // An empty guide shows a single placeholder row of type -1 and hides the day
                    // list.
                    if (list.size() == 0) {
                        List<PlaybillBean> tem = new ArrayList<>();
                        PlaybillBean playbillBean = new PlaybillBean();
                        playbillBean.setType(-1);
                        tem.add(playbillBean);
                        rightDatas.addAll(tem);
                        rightAdapter.notifyDataSetChanged();
                        leftRec.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < list.size(); i++) {
                        PlaybillBean playbillBean = list.get(i);
                        // Only the day whose label matches the fixed string fills the right list,
                        // and the loop stops after it.
                        if (!playbillBean.getWeek().equals("今天")) {
                            continue;
                        }
                        playbillBean.setSelect(true);
                        List<PlaybillBean> temp = playbillBean.getList();

                        for (int j = 0; j < temp.size(); j++) {
                            PlaybillBean item = temp.get(j);
                            item.setType(1);
                            // The programme on air is auto-selected, the callback is told to play
                            // live, and it becomes mCurRightBean.
                            if (item.getStatus() == 2) {
                                curent = j;
                                //直播需要自动选择在当前节目
                                item.setSelect(true);
                                updateVideoUrl.updateVideoUrl("", "");
                                mCurRightBean = item;
                            }
                        }
                        // A day without programmes gets a type -1 placeholder row.
                        if (temp.size() == 0) {
                            PlaybillBean playbillBean1 = new PlaybillBean();
                            playbillBean1.setType(-1);
                            temp.add(playbillBean1);
                        }
                        rightDatas.addAll(temp);
                        rightAdapter.notifyDataSetChanged();
                        rightRec.post(new Runnable() {
                            @Override
                            public void run() {
                                // Scrolls three rows past the on-air programme; for example,
                                // curent 4 with 20 rows scrolls to 7.
                                rightRec.smoothScrollToPosition(Math.min(curent + 3, rightDatas.size() - 1));
                            }
                        });
                        break;
                    }
                    // All days go into the left list after the right list is built, including the
                    // days that were skipped above.
                    leftDatas.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }
        });
    }

    public void setUpdateVideoUrl(UpdateVideoUrl updateVideoUrl) {
        this.updateVideoUrl = updateVideoUrl;
    }

    public interface UpdateVideoUrl {
        /**
         * Receives a programme's start and end strings for a replay, or two empty strings for the
         * live stream.
         */
        void updateVideoUrl(String start, String stop);
    }
}
