/*
 * Hosts a VerticalViewPager, inflated from a layout into this FrameLayout, and drives it with an
 * AutoTextHandler that is started as soon as the view is built. The nested AutoAdapter builds
 * pages from a list, either by inflating a subclass layout or by loading an image with Glide. It
 * tags each page with its position, which its click handler reads back to report the item.
 */
package com.bradetro.bCheng;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bradetro.bCheng.views.adapter.AutoTextHandler;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class AutoTextViewPager extends FrameLayout {
    public VerticalViewPager pager;
    public ViewPager.OnPageChangeListener pageChangeListener;
    private PagerAdapter adapter;
    private boolean canAuto = true;

    /**
     * Adds the listener at once if the pager exists. Because listeners are added rather than
     * replaced, calling this twice keeps both attached.
     */
    public void setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
        if(pager!=null){
            pager.addOnPageChangeListener(pageChangeListener);
        }
    }

    public boolean isCanAuto() {
        return canAuto;
    }

    /**
     * Disabling stops the handler at once. Enabling only records the flag, so start() must be
     * called to resume.
     */
    public void setCanAuto(boolean canAuto) {
        this.canAuto = canAuto;
        if(!canAuto){
            stop();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    /**
     * Relies on the pager made during construction.
     */
    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        pager.setAdapter(adapter);
    }

    public View inflate;
    public Context mContext;

    public AutoTextViewPager(Context context) {
        this(context, null);
    }

    public AutoTextViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AutoTextViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inti(context, attrs, defStyleAttr);
    }

    /**
     * The field initializer has already set canAuto to true, so start() always runs here, before
     * any adapter is set. Listeners given later through setPageChangeListener are added there
     * instead.
     */
    private void inti(Context mContext, AttributeSet attrs, int defStyleAttr) {
        this.mContext = mContext;
        inflate = LayoutInflater.from(mContext).inflate(R.layout.auto_viewpager1, this, true);
        pager = (VerticalViewPager) inflate.findViewById(R.id.pager);
        mHandler = new AutoTextHandler(pager);
        if (canAuto) {
            start();
        }
        pager.addOnPageChangeListener(pageChangeListener);
    }

    public void start() {
        mHandler.start();
    }

    public void stop() {
        mHandler.stop();
    }

    AutoTextHandler mHandler;


    public abstract static class AutoAdapter<T> extends PagerAdapter implements View.OnClickListener, PagerItemClickListener {
        private Context context;
        private List<T> datas;

        public AutoAdapter(Context context, List<T> datas) {
            this.context = context;
            this.datas = datas;
        }

        /**
         * POSITION_NONE makes the pager drop every page on notifyDataSetChanged, so all pages are
         * rebuilt from the current list.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages.
            return datas != null ? datas.size() : 0;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A layout id of zero or less selects the image branch.
            if (getLayout() > 0) {
                // With a null parent, the layout root's params are not resolved against the
                // container.
                View view = LayoutInflater.from(context).inflate(getLayout(), null);
                container.addView(view);
                handleItem(view, position);
                // onClick reads this tag back, so both branches must set it.
                view.setTag(R.id.auto_id, position);
                view.setOnClickListener(this);
                return view;
            } else {
                ImageView view = new ImageView(context);
                container.addView(view);
                // Each page loads the URL that getImageUrl returns for its item, center-cropped.
                Glide.with(context).load(getImageUrl(datas.get(position))).apply(new RequestOptions().centerCrop()).into(view);
                view.setTag(R.id.auto_id, position);
                view.setOnClickListener(this);
                return view;
            }
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public void onClick(View v) {
            // The unboxing depends on the tag set in instantiateItem, so a view without it fails
            // here.
            int position = (Integer) v.getTag(R.id.auto_id);
            onItemClick(v, position);
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }

        /**
         * Does nothing by default; subclasses override it to react to taps.
         */
        @Override
        public void onItemClick(View v, int position) {

        }

        public abstract int getLayout();

        public abstract void handleItem(View view, int position);

        public abstract String getImageUrl(T t);
    }

    public interface PagerItemClickListener {
        void onItemClick(View view, int position);
    }

}
