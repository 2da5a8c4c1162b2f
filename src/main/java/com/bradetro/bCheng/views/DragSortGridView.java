/*
 * Extends GridView by intercepting touches in dispatchTouchEvent. A press on a movable item either
 * starts a drag at once or schedules startDrag after a delay; moves then shift the picked child
 * with the finger, and up or cancel call drop, which asks the adapter to move the data. These
 * steps share dragFrom, dragView and the down coordinates, and a non-null dragView marks an active
 * drag. The listener is told when an item is picked up and when it is put down.
 */
package com.bradetro.bCheng.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;

/**
 * A grid whose items can be dragged to a new place: with drag model 1 after a long press of
 * dragLongPressTime ms, with model 0 at once. On drop the adapter moves the item
 * (onDataModelMove). The first noPositionChangeItemCount items are pinned: they cannot be
 * dragged and nothing is dropped before them.
 */
public class DragSortGridView extends GridView {
    private DragAdapter adapter;
    /**
     * 0 starts the drag at once on press; 1, and any other value, waits for the long-press delay.
     */
    private int dragModel = 1;
    private int pinned;
    private long dragLongPressTime = ViewConfiguration.getLongPressTimeout();
    private OnDragSelectListener onDragSelectListener;
    private int dragFrom = INVALID_POSITION;
    private View dragView;
    private float downX, downY;
    /**
     * Posted with a delay on down and removed on up, on cancel or on a move beyond the touch slop,
     * so it runs only for a press held still.
     */
    private final Runnable startDrag = new Runnable() {
        @Override
        public void run() {
            startDrag();
        }
    };

    public DragSortGridView(Context context) {
        this(context, null);
    }

    public DragSortGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragModel(int dragModel) {
        this.dragModel = dragModel;
    }

    public void setAdapter(DragAdapter adapter) {
        this.adapter = adapter;
        super.setAdapter(adapter);
    }

    public void setNoPositionChangeItemCount(int count) {
        pinned = count;
    }

    public void setDragLongPressTime(long time) {
        dragLongPressTime = time;
    }

    public void setOnDragSelectListener(OnDragSelectListener listener) {
        onDragSelectListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // INVALID_POSITION when the press falls between or outside items.
                dragFrom = pointToPosition((int) downX, (int) downY);
                if (dragFrom != INVALID_POSITION && dragFrom >= pinned) {
                    if (dragModel == 0) {
                        // The down reaches the grid first so its own touch state sees it, then
                        // startDrag sends a cancel to end that press.
                        boolean handled = super.dispatchTouchEvent(ev);
                        startDrag();
                        return handled;
                    } else {
                        postDelayed(startDrag, dragLongPressTime);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // During a drag the view follows the finger by its offset from the down point, and
                // the move is consumed so the grid does not scroll.
                if (dragView != null) {
                    dragView.setTranslationX(ev.getX() - downX);
                    dragView.setTranslationY(ev.getY() - downY);
                    return true;
                }
                // Moving further than the touch slop before the delay ends counts as a scroll, so
                // the pending drag is abandoned.
                if (Math.hypot(ev.getX() - downX, ev.getY() - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    removeCallbacks(startDrag);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Removed on every release, so a press shorter than the delay never starts a drag.
                removeCallbacks(startDrag);
                if (dragView != null) {
                    drop(ev);
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startDrag() {
        // dragFrom is an adapter position, while child indices count from the first visible item,
        // e.g. position 12 with first visible 9 is child 3.
        dragView = getChildAt(dragFrom - getFirstVisiblePosition());
        if (dragView == null) {
            return;
        }
        // A synthetic cancel ends the grid's own press, click and scroll handling for this
        // gesture.
        MotionEvent cancel = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, downX, downY, 0);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
        if (getParent() != null) {
            // Stops parents such as scroll containers from taking the moves that follow.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (onDragSelectListener != null) {
            onDragSelectListener.onDragSelect(dragView);
        }
    }

    private void drop(MotionEvent ev) {
        View view = dragView;
        // Cleared first, so later touches are no longer treated as part of a drag.
        dragView = null;
        view.setTranslationX(0);
        view.setTranslationY(0);
        // Only a real release picks a target; a cancel returns the item without moving any data.
        int to = ev.getActionMasked() == MotionEvent.ACTION_UP ? pointToPosition((int) ev.getX(), (int) ev.getY()) : INVALID_POSITION;
        if (to != INVALID_POSITION) {
            // A drop onto a pinned slot lands on the first free slot, e.g. with 2 pinned items a
            // drop at 0 moves to 2.
            to = Math.max(to, pinned);
            if (to != dragFrom) {
                // The adapter reorders its data, and the grid then rebuilds its views from it.
                adapter.onDataModelMove(dragFrom, to);
                adapter.notifyDataSetChanged();
            }
        }
        if (onDragSelectListener != null) {
            onDragSelectListener.onPutDown(view);
        }
    }

    public interface OnDragSelectListener {
        void onDragSelect(View view);

        void onPutDown(View view);
    }
}
