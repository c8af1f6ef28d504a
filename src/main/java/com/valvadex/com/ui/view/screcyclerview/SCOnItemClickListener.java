/*
 * Receives item clicks and long clicks with a flag, a position and the item.
 */
package com.valvadex.com.ui.view.screcyclerview;

public interface SCOnItemClickListener {
    void OnItemClickListener(int flag, int position, Object bean);

    void OnItemLongClickListener(int flag, int position, Object bean);
}
