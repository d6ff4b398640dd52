package com.bigkoo.alertview;

/**
 * Stand-in for AlertView's OnItemClickListener: told the AlertView
 * and the position of the chosen button.
 */
public interface OnItemClickListener {
    void onItemSelect(Object o, int position);
}
