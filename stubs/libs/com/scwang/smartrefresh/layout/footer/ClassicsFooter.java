/*
 * Replacement for SmartRefreshLayout 1.x's ClassicsFooter, written for this build; it is not the
 * library itself. A footer row with one line of text that follows the load-more state. The texts
 * are the static fields below, read at each state change.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Shows one line of text for the pull, release, loading and finished states; the library's footer
 * also draws an arrow and a progress icon beside the text, and shows its failed and no-more-data
 * texts, which this one never uses.
 */
public class ClassicsFooter extends LinearLayout {

    public static String REFRESH_FOOTER_PULLING = null;
    public static String REFRESH_FOOTER_RELEASE = null;
    public static String REFRESH_FOOTER_LOADING = null;
    public static String REFRESH_FOOTER_FINISH = null;
    public static String REFRESH_FOOTER_FAILED = null;
    public static String REFRESH_FOOTER_NOTHING = null;

    private final TextView titleText;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics()));
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleText.setText(text(REFRESH_FOOTER_PULLING, "Pull up to load more"));
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Called by the container on each change of its state. */
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
        switch (newState) {
            case None:
            case PullUpToLoad:
                titleText.setText(text(REFRESH_FOOTER_PULLING, "Pull up to load more"));
                break;
            case ReleaseToLoad:
                titleText.setText(text(REFRESH_FOOTER_RELEASE, "Release to load more"));
                break;
            case Loading:
                titleText.setText(text(REFRESH_FOOTER_LOADING, "Loading..."));
                break;
            case LoadFinish:
                titleText.setText(text(REFRESH_FOOTER_FINISH, "Load finished"));
                break;
            default:
                break;
        }
    }

    private static String text(String value, String fallback) {
        return value != null ? value : fallback;
    }
}
