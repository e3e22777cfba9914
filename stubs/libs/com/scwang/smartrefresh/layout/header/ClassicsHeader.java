/*
 * Replacement for SmartRefreshLayout 1.x's ClassicsHeader, written for this build; it is not the
 * library itself. A header row with one line of text that follows the pull state. The texts are
 * the static fields below, read at each state change, so a new value shows from the next change.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class ClassicsHeader extends LinearLayout {

    public static String REFRESH_HEADER_PULLING = null;
    public static String REFRESH_HEADER_REFRESHING = null;
    public static String REFRESH_HEADER_RELEASE = null;
    public static String REFRESH_HEADER_FINISH = null;
    public static String REFRESH_HEADER_FAILED = null;

    private final TextView titleText;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics()));
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleText.setText(text(REFRESH_HEADER_PULLING, "Pull down to refresh"));
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Called by the container on each change of its state. */
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                titleText.setText(text(REFRESH_HEADER_PULLING, "Pull down to refresh"));
                break;
            case ReleaseToRefresh:
                titleText.setText(text(REFRESH_HEADER_RELEASE, "Release to refresh"));
                break;
            case Refreshing:
                titleText.setText(text(REFRESH_HEADER_REFRESHING, "Refreshing..."));
                break;
            case RefreshFinish:
                titleText.setText(text(REFRESH_HEADER_FINISH, "Refresh finished"));
                break;
            default:
                break;
        }
    }

    private static String text(String value, String fallback) {
        return value != null ? value : fallback;
    }

    /** This header shows no last-updated line, so there is nothing to switch. */
    public ClassicsHeader setEnableLastTime(boolean enable) {
        return this;
    }
}
