// Stand-in for SmartRefreshLayout 1.x: a FrameLayout around one content view; pulling down at the top
// refreshes, pulling up at the bottom (or reaching it with auto load more) loads more, each showing the
// default header/footer until finished.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private View content;
    private View header;
    private View footer;
    private int[] primaryColorIds;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean autoLoadMore = true;
    private float downY;
    private int pull;
    private final int pullDistance;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
        if (headerCreator != null) {
            header = addEdge((View) headerCreator.createRefreshHeader(getContext(), this), Gravity.TOP);
        }
        if (footerCreator != null) {
            footer = addEdge((View) footerCreator.createRefreshFooter(getContext(), this), Gravity.BOTTOM);
        }
        getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (autoLoadMore && content != null && !content.canScrollVertically(1) && content.canScrollVertically(-1)) {
                autoLoadMore();
            }
        });
    }

    private View addEdge(View v, int gravity) {
        if (primaryColorIds != null && primaryColorIds.length > 0 && v.getBackground() == null) {
            v.setBackgroundColor(getResources().getColor(primaryColorIds[0]));
        }
        v.setVisibility(GONE);
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return v;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        // The colours reach only the header and footer that onFinishInflate adds afterwards, as
        // their background. SmartRefreshLayout passes them on to its current header and footer.
        primaryColorIds = colorIds;
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        autoLoadMore = enabled;
        return this;
    }

    public boolean autoRefresh() {
        if (refreshing || loading) {
            return false;
        }
        refreshing = true;
        show(header);
        // The header simply appears and the listener runs on the next frame, without
        // SmartRefreshLayout's pull-down animation.
        post(() -> {
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        });
        return true;
    }

    public boolean autoLoadMore() {
        if (refreshing || loading || loadMoreListener == null) {
            return false;
        }
        loading = true;
        show(footer);
        post(() -> loadMoreListener.onLoadMore(this));
        return true;
    }

    public RefreshLayout finishRefresh() {
        refreshing = false;
        hide(header);
        return this;
    }

    public RefreshLayout finishLoadMore() {
        loading = false;
        hide(footer);
        return this;
    }

    private void show(View v) {
        if (v != null) {
            v.setVisibility(VISIBLE);
            v.bringToFront();
        }
    }

    private static void hide(View v) {
        if (v != null) {
            v.setVisibility(GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && content != null) {
            float dy = ev.getY() - downY;
            if (dy > pullDistance / 4f && !content.canScrollVertically(-1)) {
                pull = 1;
            } else if (dy < -pullDistance / 4f && !content.canScrollVertically(1)) {
                pull = -1;
            }
        }
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Nothing moves while the finger drags. Only a release past the distance starts a refresh
        // or a load, while SmartRefreshLayout moves the content and the header or footer along
        // with the finger.
        if (action == MotionEvent.ACTION_UP && pull != 0 && Math.abs(ev.getY() - downY) >= pullDistance) {
            if (pull > 0) {
                autoRefresh();
            } else {
                autoLoadMore();
            }
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            pull = 0;
        }
        return pull != 0 || action == MotionEvent.ACTION_DOWN;
    }
}
