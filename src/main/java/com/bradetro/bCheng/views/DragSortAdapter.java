/*
 * Supplies rows of news-type titles to a drag-sortable view from a private list filled from a
 * NewsType. setData replaces the list and stores the type, whose code picks each row's icon.
 * onDataModelMove reorders the list in place, and setIconVisbion toggles the icons and redraws.
 * The title "推荐" never shows its icon.
 */
package com.bradetro.bCheng.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.bCheng.R;
import com.bradetro.bCheng.bean.NewsType;
import com.bradetro.bCheng.bean.NewsTypeBean;
import com.bradetro.bCheng.utils.CommontStyleUtils;

import java.util.ArrayList;

public class DragSortAdapter extends DragAdapter {
	private final ArrayList<NewsTypeBean> titles=new ArrayList<>();

	private final Context context;
	private NewsType type;

	private boolean isVisbion;

	public DragSortAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Adds the type's items to this adapter's own list, so later adds or removes on the type's
	 * list do not show here.
	 */
	public void setData(NewsType type){
		titles.clear();
		titles.addAll(type.getList());
		this.type=type;
		notifyDataSetChanged();
	}

	/**
	 * Removing then inserting shifts the items in between: from 1 to 3 on [a,b,c,d] gives
	 * [a,c,d,b]. The view is not refreshed here, and an out-of-range index throws
	 * IndexOutOfBoundsException.
	 */
	public void onDataModelMove(final int from, final int to) {
		NewsTypeBean item=titles.remove(from);
		titles.add(to, item);
	}

	@Override
	public int getCount() {
		return titles.size();
	}

	@Override
	public NewsTypeBean getItem(int position) {
		return  titles.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row gets the same id, the current type code, so setData must run before rows are
		// drawn.
		return type.getType();
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.show_menu_item, null);
		TextView textView = view.findViewById(R.id.name);
		CommontStyleUtils.setTextColor(context,textView);
		ImageView imageView = view.findViewById(R.id.icon);
		// Type code 0 shows the delete icon, and any other code shows the add icon.
		if(getItemId(position)==0L){
			imageView.setBackgroundResource(R.drawable.icon_delete);
		}else{
			imageView.setBackgroundResource(R.drawable.icon_add_column);
		}
		if(getItem(position).getTitle().equals("推荐")){//首页不能删除
			imageView.setVisibility(View.GONE);
		}else{
			textView.setSelected(true);
		}
		// This check overrides the visibility set above, so only isVisbion and the title decide
		// whether the icon shows.
		if (isVisbion && !(getItem(position).getTitle().equals("推荐"))) {
			imageView.setVisibility(View.VISIBLE);
		} else {
			imageView.setVisibility(View.GONE);
		}
		textView.setText(titles.get(position).getTitle());
		return view;
	}
	/**
	 * Returns the live list, not a copy, so changes made through it skip notifyDataSetChanged.
	 */
	public ArrayList<NewsTypeBean> getData() {
		return titles;
	}

	public void setIconVisbion(boolean visbion) {
		this.isVisbion = visbion;
		notifyDataSetChanged();
	}

}
