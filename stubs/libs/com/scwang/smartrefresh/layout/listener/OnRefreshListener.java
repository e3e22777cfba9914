/*
 * Replacement for SmartRefreshLayout 1.x's OnRefreshListener, written for this build; it is not
 * the library itself.
 */
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    /** Called when a pull past the header height is released, or by autoRefresh. */
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
