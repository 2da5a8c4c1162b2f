/*
 * Binds DownloadBean entries into download_item rows with one holder type; each bind shows the
 * file name, the progress bar and a state label chosen from the bean's state code.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.DownloadBean;

import java.io.File;
import java.util.List;

/**
 * Downloads with their progress and state (1 done, -1 failed, 2 paused, otherwise loading).
 */
public class DownloadAdapter extends BaseRecAdapter<DownloadBean> {

    public DownloadAdapter(List<DownloadBean> list, AdapterListener<DownloadBean> listener) {
        super(list, listener);
    }

    @Override
    protected BaseHolder<DownloadBean> onCreatViewHolder(View view, int type) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.download_item;
    }

    @Override
    protected int getItemViewType(int position, DownloadBean bean) {
        return 0;
    }

    class ViewHolder extends BaseHolder<DownloadBean> {
        TextView mName;
        TextView mState;
        ProgressBar mProgress;

        ViewHolder(View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.name);
            mState = itemView.findViewById(R.id.state);
            mProgress = itemView.findViewById(R.id.progress);
        }

        @Override
        protected void onBind(int pos, DownloadBean data) {
            // Only the last path segment is shown, e.g. "/sdcard/a/b.apk" gives "b.apk"; an empty
            // path gives an empty name.
            mName.setText(new File(data.getFileAbsPath()).getName());
            // Set for finished, failed and paused rows too, so the bar keeps the last reported
            // progress.
            mProgress.setProgress(data.getProgress());
            switch (data.getState()) {
                case 1:
                    mState.setText("下载完成");
                    break;
                case -1:
                    // Only the label is set here; no retry happens in this adapter.
                    mState.setText("下载失败，点击重试");
                    break;
                case 2:
                    mState.setText("已暂停");
                    break;
                // States not listed, such as 0, show the percentage, e.g. progress 42 gives "42%".
                default:
                    mState.setText(data.getProgress() + "%");
                    break;
            }
        }
    }
}
