/*
 * Shows a column of titles from AuroraData entries and marks the selected one. Each bind reads the
 * entry's selected flag to show an indicator view and colour the title. A click on a title reports
 * its position to the listener from setOnItemClickListener. The adapter never changes selection
 * itself, so the caller must update the flags and refresh the list. The list is stored as passed,
 * so getItemCount follows its current size.
 */
package com.bradetro.bCheng.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.AuroraBean;
import com.bradetro.bCheng.utils.CommontStyleUtils;

import java.util.List;

public class AuroraLeftAdapter extends RecyclerView.Adapter<AuroraLeftAdapter.AuroraLeftHolder> {

  private List<AuroraBean.AuroraData> auroraDataList;
  private Context mContext;
  /**
   * Optional; while it is null, title clicks do nothing.
   */
  private OnItemClickListener listener;
  Drawable colorPrimary;
  Drawable trans;

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.listener = listener;
  }

  public AuroraLeftAdapter(Context context, List<AuroraBean.AuroraData> auroraDataList) {
    this.auroraDataList = auroraDataList;
    this.mContext = context;
    Resources resources = context.getResources();
    colorPrimary = resources.getDrawable(R.color.colorPrimary);
    trans = resources.getDrawable(R.color.trans);
  }

  @Override
  public AuroraLeftHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_aurora_left, parent, false);
    return new AuroraLeftHolder(view);
  }

  @Override
  public void onBindViewHolder(AuroraLeftHolder holder, final int position) {
    holder.mTextView.setText(auroraDataList.get(position).getTitle());
    // The indicator shows only for the selected entry; GONE rather than INVISIBLE means it takes
    // no space otherwise.
    holder.view.setVisibility(auroraDataList.get(position).isSelected() ? View.VISIBLE : View.GONE);

    CommontStyleUtils.setViewBackGroundColor(mContext, holder.view);
    // The selected title takes the colour id from CommontStyleUtils.getColorId(), others black;
    // both branches set a colour so a recycled holder never keeps a previous row's colour.
    holder.mTextView.setTextColor(auroraDataList.get(position).isSelected() ? mContext.getResources().getColor(
        CommontStyleUtils.getColorId()) : Color.BLACK);
    holder.mTextView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The listener is read at click time, not bind time, so one set after binding still gets
        // clicks.
        if (listener != null) {
          listener.onItemClick(position);
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return auroraDataList.size();
  }

  public class AuroraLeftHolder extends RecyclerView.ViewHolder {
    public TextView mTextView;
    public View view;

    public AuroraLeftHolder(View itemView) {
      super(itemView);
      mTextView = (TextView) itemView.findViewById(R.id.tv_aurora_left);
      view = itemView.findViewById(R.id.view);
    }
  }

  public interface OnItemClickListener {
    void onItemClick(int position);
  }
}
