/*
 * Supplies a single row type for a list of AskingBean items. Every position maps to view type 0,
 * which inflates R.layout.org_item and gets a ViewHolder whose bind writes the item's name. The
 * list and listener go straight to BaseRecAdapter.
 */
package com.bradetro.bCheng.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.activity.rec.BaseRecAdapter;
import com.bradetro.bCheng.bean.AskingBean;

import java.util.List;

public class AskingAdapter extends BaseRecAdapter<AskingBean> {

  public AskingAdapter(List<AskingBean> list, AdapterListener<AskingBean> listener) {
    super(list, listener);
  }

  @Override
  protected BaseHolder<AskingBean> onCreatViewHolder(View view, int type) {
    return new ViewHolder(view);
  }

  @Override
  protected int getItemViewType(int position, AskingBean askingBean) {
    // With one view type, getLayoutByType is only ever asked for type 0 by this adapter.
    return 0;
  }

  @Override
  protected int getLayoutByType(int type) {
    return R.layout.org_item;
  }

  class ViewHolder extends BaseHolder<AskingBean> {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.icon)
    ImageView icon;

    public ViewHolder(View itemView) {
      super(itemView);
    }

    @Override
    protected void onBind(int position, AskingBean item) {
      name.setText(item.getName());

    }
  }

}
