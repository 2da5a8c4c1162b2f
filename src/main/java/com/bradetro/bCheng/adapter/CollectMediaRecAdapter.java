package com.bradetro.bCheng.adapter;

import com.bradetro.bCheng.bean.MediaBean;

import java.util.List;

/**
 * Media rows whose view type is the file type (1 image, 3 video, 4 text), which hosts read back to
 * pick the detail screen. With showTag the row also names the media's tag.
 */
public class CollectMediaRecAdapter extends LibraryAdapter {
    private boolean showTag;

    public CollectMediaRecAdapter(List<MediaBean> list, AdapterListener<MediaBean> listener) {
        super(list, listener);
    }

    public void setShowTag(boolean showTag) {
        this.showTag = showTag;
    }

    @Override
    protected int getItemViewType(int position, MediaBean bean) {
        return bean.getFileType();
    }

    @Override
    protected String info(MediaBean data) {
        return showTag ? data.getTagName() + "  " + data.getCreateTime() : data.getCreateTime();
    }
}
