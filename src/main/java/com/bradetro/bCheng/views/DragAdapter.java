/*
 * Base adapter for drag-sortable views: subclasses reorder their data in onDataModelMove, and may
 * opt in to supplying a copied view through isUseCopyView and copyView.
 */
package com.bradetro.bCheng.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class DragAdapter extends BaseAdapter {
    public abstract void onDataModelMove(int from, int to);

    //需要生成新View是使用
    public boolean isUseCopyView(){
        return false;
    }

    public View copyView(int position, View convertView, ViewGroup parent){
        return null;
    }
}
