/*
 * Binds FileBean entries into doc_item rows with two view types, so folders and files get separate
 * holders whose icon colour is fixed when the holder is created. Edit mode is a flag read at bind
 * time; setEditEnable does not notify, so callers toggle it and then refresh the list themselves.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.FileBean;

import java.util.List;

/**
 * Folder listing: view type 0 is a folder, anything else a file. In edit mode each row shows its
 * selection box.
 */
public class DocAdapter extends BaseRecAdapter<FileBean> {

    private boolean editEnable;

    public DocAdapter(List<FileBean> list, AdapterListener<FileBean> listener) {
        super(list, listener);
    }

    public boolean isEditEnable() {
        return editEnable;
    }

    public void setEditEnable(boolean editEnable) {
        this.editEnable = editEnable;
    }

    @Override
    protected BaseHolder<FileBean> onCreatViewHolder(View view, int type) {
        return new ViewHolder(view, type);
    }

    @Override
    protected int getLayoutByType(int viewType) {
        return R.layout.doc_item;
    }

    @Override
    protected int getItemViewType(int position, FileBean bean) {
        // Any non-zero type, including negative ones, maps to 1, so there are only ever two view
        // types.
        return bean.getType() == 0 ? 0 : 1;
    }

    class ViewHolder extends BaseHolder<FileBean> {
        TextView mName;
        CheckBox mCheck;

        ViewHolder(View itemView, int type) {
            super(itemView);
            mName = itemView.findViewById(R.id.name);
            mCheck = itemView.findViewById(R.id.check);
            // Colour depends on the view type, not the row's data, so it is set once here: a
            // recycled holder only receives rows of its own type.
            itemView.findViewById(R.id.icon).setBackgroundColor(type == 0 ? 0xfff5a623 : 0xff90a4ae);
        }

        @Override
        protected void onBind(int pos, FileBean data) {
            mName.setText(data.getName());
            mCheck.setVisibility(editEnable ? View.VISIBLE : View.GONE);
            // Checked state comes from the bean on each bind, so a recycled box never shows
            // another row's selection; a toggle must update isSelected to survive a rebind.
            mCheck.setChecked(data.isSelected());
        }
    }
}
