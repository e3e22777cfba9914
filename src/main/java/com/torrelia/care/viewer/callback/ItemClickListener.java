package com.torrelia.care.viewer.callback;

/**
 * Click on one row of a list, given by its position.
 */
public interface ItemClickListener {

    void onItemClick(int position);
}
