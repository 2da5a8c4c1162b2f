/*
 * Single-method callback that receives whether the user agreed.
 */
package com.bradetro.bCheng.utils.interfaces;

public interface PermissiClickListener {
    void onClick(boolean yes);
}
