/*
 * A plain RecyclerView.Adapter over a caller-owned list of channel entries: each row inflates
 * org_item, shows the title and forwards taps to the listener set through setOnClick. The list is
 * read on every bind and count, so later changes show once the caller notifies the adapter.
 */
package com.bradetro.bCheng.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.MediaCoulmnBean;

import java.util.List;

/**
 * The channels of a media account, one org_item row each; a tap hands the channel to the onClick.
 */
public class CoulmnAdapter extends RecyclerView.Adapter<CoulmnAdapter.ViewHolder> {
    private final Context mContext;
    private final List<MediaCoulmnBean.DataBean> mDatas;
    /**
     * May stay null, and taps are then ignored; it is read at click time, so a listener set after
     * binding still receives taps.
     */
    private onClick mOnClick;

    public CoulmnAdapter(Context context, List<MediaCoulmnBean.DataBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setOnClick(onClick onClick) {
        mOnClick = onClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row proper layout params while
        // RecyclerView attaches it itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.org_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener captures the item bound now; a rebound row gets a new
        // listener carrying its new item.
        final MediaCoulmnBean.DataBean item = mDatas.get(position);
        holder.name.setText(item.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClick != null) mOnClick.itemOnClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return mDatas == null ? 0 : mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }

    public interface onClick {
        void itemOnClick(MediaCoulmnBean.DataBean data);
    }
}
