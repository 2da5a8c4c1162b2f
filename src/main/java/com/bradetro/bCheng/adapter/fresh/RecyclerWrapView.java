/*
 * Combines a SwipeRefreshLayout, a RecyclerView and a no-data image, inflated from
 * recycler_container, into one view with pull-down refresh and load-more at the bottom. A pull or
 * startFresh runs onRefresh, which resets the footer and no-data flags and calls the listener's
 * refresh. A scroll that stops at the bottom shows the footer and calls upload. isLoading blocks a
 * second load until the caller reports completion through stopRefresh or notifyDataChange.
 * setAdapter and setLayoutManager must be called before refreshing or scrolling.
 */
package com.bradetro.bCheng.adapter.fresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * RecyclerView下拉刷新  上拉加载
 */

public class RecyclerWrapView extends LinearLayout implements SwipeRefreshLayout.OnRefreshListener {

    private Context mContext;
    private SwipeRefreshLayout swipe;
    private RecyclerView rec;
    private View mInflate;
    /**
     * Set from stopRefresh's argument; true means the last load reported no more data, and
     * onRefresh resets it to false.
     */
    private boolean isNoData;
    // 刷新/加载更多的中间量
    private boolean isLoading = false;
    /**
     * True while the load-more footer is shown. It blocks another upload until stopRefresh,
     * onRefresh or setFooter's delayed check clears it.
     */
    private boolean isShowFooter;
    private boolean loadAble = true; //是否能加载数据

    //滑动状态
    private int mNewState;
    private RefreshAdapter mAdapter;
    public BaseRecAdapter baseRecAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private RefreshLoadListener loadListener;
    private ImageView nodata;
    private int lastVisItem;

    /**
     * Passing false detaches whatever listener onScrollListener holds at that moment, which stops
     * load-more; passing true later does not attach it again.
     */
    public void setLoadAble(boolean loadAble) {
        this.loadAble = loadAble;
        if(loadAble==false){
            rec.removeOnScrollListener(onScrollListener);
        }
    }

    public RecyclerWrapView(Context context) {
        this(context, null);
    }

    public RecyclerWrapView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RecyclerWrapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;
        // Inflating with attachToRoot true makes the container's views children of this
        // LinearLayout, so the findViewById calls below can find them.
        mInflate = LayoutInflater.from(context).inflate(R.layout.recycler_container, this, true);
        nodata = findViewById(R.id.fresh_nodata);
        rec = findViewById(R.id.fresh_rec);
        swipe = findViewById(R.id.fresh_swipe);
        swipe.setOnRefreshListener(this);
        // onScrollListener is already set at this point, because field initializers run after
        // super() and before the rest of the constructor.
        rec.addOnScrollListener(onScrollListener);
    }
    /*
     * 设置play滚动监听
     * */
    public void addScrollListener(int lastPosi) {
        // Adds a second listener and stores it in onScrollListener, so the constructor's listener
        // stays attached and both run. The listener added first sees the bottom first and sets
        // isLoading, so the other skips upload. lastPosi stays fixed for the life of the listener.
        rec.addOnScrollListener(onScrollListener =
                new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);

                        mNewState = newState;
                        // Load-more can fire while IDLE or DRAGGING but not while SETTLING, and
                        // never during a pull refresh.
                        if (!swipe.isRefreshing() && mNewState != RecyclerView.SCROLL_STATE_SETTLING) {
                            // canScrollVertically(1) returning false means the list cannot move
                            // further down, so the bottom has been reached.
                            if (!rec.canScrollVertically(1) && !isShowFooter && loadListener != null && !isLoading) {
                                    setFooter();
                                    isLoading = true;
                                    loadListener.upload();
                            }
                        }
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                            StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                            // 重新分配列并刷新分割线
                            layoutManager.invalidateSpanAssignments();
                            recyclerView.invalidateItemDecorations();

                        }
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            // This cast needs a LinearLayoutManager or a subclass of it; any other
                            // layout manager throws ClassCastException at the first idle state.
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                            int firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                            int lastVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                            Log.d("positionXX","first: "+firstVisibleItemPosition+"  end: "+lastVisibleItemPosition+" cur: "+lastPosi);
                            // 目标条目完全可见时回调，否则暂停视频
                            if(firstVisibleItemPosition <=lastPosi && lastPosi<= lastVisibleItemPosition ){
                                if(!show){
                                    scrollCallBack.scrollCallBack(lastPosi);
                                    show =true;
                                }

                            }else{
                                show = false;
                                GSYVideoManager.onPause();
                            }
                        }

                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // mLayoutManager is the one passed to setLayoutManager, and getItemCount
                        // below needs it to be non-null.
                        if (mLayoutManager instanceof LinearLayoutManager) {
                            lastVisItem = ((LinearLayoutManager) mLayoutManager).findLastCompletelyVisibleItemPosition();
                        }
                        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
                            int[] lastIndexs = new int[((StaggeredGridLayoutManager) mLayoutManager).getSpanCount()];
                            ((StaggeredGridLayoutManager) mLayoutManager).findLastCompletelyVisibleItemPositions(lastIndexs);
                        }
                        mLayoutManager.getItemCount();
                    }

                });
    }

    /**
     * True while the addScrollListener target item has been reported as fully visible.
     */
    private boolean show;

    public interface ScrollCallBack{

        void scrollCallBack(int position);
    }
    ScrollCallBack scrollCallBack;
    public void setScrollCallBack(ScrollCallBack call){
        scrollCallBack = call;
    }

    public RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            mNewState = newState;
            if (!swipe.isRefreshing() && mNewState != RecyclerView.SCROLL_STATE_SETTLING) {
                if (!rec.canScrollVertically(1) && !isShowFooter && loadListener != null && !isLoading) {
                    setFooter();
                    isLoading = true;
                    loadListener.upload();
                }
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                // 重新分配列并刷新分割线
                layoutManager.invalidateSpanAssignments();
                recyclerView.invalidateItemDecorations();

            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                linearLayoutManager.findLastCompletelyVisibleItemPosition();
            }

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (mLayoutManager instanceof LinearLayoutManager) {
                lastVisItem = ((LinearLayoutManager) mLayoutManager).findLastCompletelyVisibleItemPosition();
            }
            if (mLayoutManager instanceof StaggeredGridLayoutManager) {
                int[] lastIndexs = new int[((StaggeredGridLayoutManager) mLayoutManager).getSpanCount()];
                ((StaggeredGridLayoutManager) mLayoutManager).findLastCompletelyVisibleItemPositions(lastIndexs);
            }
            mLayoutManager.getItemCount();
        }

    };

    private void setFooter() {
        // Example: a load-more starts at t=0 and stopRefresh(page, true) arrives at t=1 s; at t=2
        // s the delayed check sees both flags true and hides the footer. If stopRefresh arrives
        // after 2 s, this check leaves the footer alone.
        isShowFooter = true;
        mAdapter.setShowFooter(true);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowFooter && isNoData) {
                    isShowFooter = false;
                    mAdapter.setShowFooter(isShowFooter);
                }

            }
        }, 2000);
    }

    /**
     * page 0 marks a pull refresh and any other page marks a load-more. Clearing isLoading first
     * lets the next bottom scroll or startFresh begin a new load.
     */
    public void stopRefresh(int page, boolean isNoData) {
        isLoading = false;
        this.isNoData = isNoData;
        mAdapter.setNoData(isNoData);
        // Shows the list or the no-data image, depending on whether the wrapping adapter reports
        // any items.
        showData(mAdapter.getItemCount() > 0);
        if (page == 0) {
            // 下拉刷新
            swipe.setRefreshing(false);
        } else {
            //顶部刷新图标
            if (swipe.isRefreshing()) {
                swipe.setRefreshing(false);
            }
            // With more data, the footer is hidden now. With no data it stays, carrying the
            // adapter's no-data state, until setFooter's delayed check or the next onRefresh hides
            // it.
            if (!isNoData) {
                isShowFooter = false;
                mAdapter.setShowFooter(false);
            }
        }
    }

    /**
     * 有无数据显示
     */
    private void showData(boolean showData) {
        rec.setVisibility((showData ? View.VISIBLE : View.INVISIBLE));
        nodata.setVisibility((showData ? View.GONE : View.VISIBLE));
    }


    public void setAdapter(BaseRecAdapter adapter) {
        baseRecAdapter = adapter;
        // The wrapper is built with the current footer and no-data flags, and the wrapped adapter
        // gets a link back to it through setRefreshWrapAdapter.
        mAdapter = new RefreshAdapter(mContext, adapter, isShowFooter, isNoData);
        rec.setAdapter(mAdapter);
        baseRecAdapter.setRefreshWrapAdapter(mAdapter);
    }

    public void setAdapter(BaseRecAdapter adapter, String label) {
        baseRecAdapter = adapter;
        mAdapter = new RefreshAdapter(mContext, adapter, isShowFooter, isNoData,label);
        rec.setAdapter(mAdapter);
        baseRecAdapter.setRefreshWrapAdapter(mAdapter);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decor) {
        rec.addItemDecoration(decor);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        // Kept in mLayoutManager because the scroll listeners read it in onScrolled.
        this.mLayoutManager = layout;
        rec.setLayoutManager(layout);
    }

    /*
             * 改变数据
             * */
    public void notifyDataChange() {
        if (mAdapter != null) {
            // This clears isLoading, which notifyDataInsert does not, so a caller that appends
            // rows with notifyDataInsert must still call stopRefresh before the next load can
            // start.
            isLoading = false;
            mAdapter.notifyDataSetChanged();
        }
    }

    /*
             * 改变数据
             * */
    public void notifyDataInsert(int startAt,int itemCount) {
        if (mAdapter != null) {
            mAdapter.notifyItemRangeInserted(startAt, itemCount);
        }
    }

    /**
     * 开始下拉刷新
     */
    public void startFresh() {
        if (!isLoading) {
            // setRefreshing(true) only shows the spinner and does not call the OnRefreshListener,
            // so onRefresh is called directly. The whole step is skipped while a load is running.
            swipe.setRefreshing(true);
            onRefresh();
        }
    }

    public void setLoadListener(RefreshLoadListener listener) {
        this.loadListener = listener;

    }

    @Override
    public void onRefresh() {
        // Does nothing if no listener is set. Resetting isNoData and the footer allows load-more
        // again after an earlier no-more-data result.
        if (loadListener != null) {
            isShowFooter = false;
            isNoData = false;
            isLoading = true;
            mAdapter.setNoData(false);
            mAdapter.setShowFooter(isShowFooter);
            loadListener.refresh();
        }
    }
}
