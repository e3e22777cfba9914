/*
 * Replacement for SmartRefreshLayout 1.x's OnLoadMoreListener, written for this build; it is not
 * the library itself.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    /** Called when a pull up past the footer height is released. */
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
