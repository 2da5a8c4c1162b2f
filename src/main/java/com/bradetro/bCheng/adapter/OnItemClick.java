/*
 * Declares a callback that receives an item's position and the item itself, for any item type T.
 */
package com.bradetro.bCheng.adapter;

public interface OnItemClick<T> {
    void onItemClick(int position, T t);
}
