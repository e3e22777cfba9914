/*
 * Replacement for SmartRefreshLayout 1.x's RefreshLayout interface, written for this build; it is
 * not the library itself. Only the members that the app calls on the layout a listener receives.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface RefreshLayout {

    /** The container view itself. */
    @NonNull
    ViewGroup getLayout();

    /** Ends a running refresh: the header shows its finish text, then closes. */
    RefreshLayout finishRefresh();
}
