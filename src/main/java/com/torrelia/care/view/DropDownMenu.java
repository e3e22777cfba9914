package com.torrelia.care.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of filter tabs above a content view. Tapping a tab drops its menu view down over the
 * content, behind which a dim mask closes the menu when tapped; tapping the open tab again closes
 * it.
 *
 * The tab row holds each tab followed by a thin divider, so the tab at index i is the child at
 * 2 * i (the third tab is child 4). setCurTabPosition takes that child index, or -1 for none;
 * setTabText writes to the child it names, and closing a menu sets it back to -1.
 */
public class DropDownMenu extends LinearLayout {

    private static final int TEXT_SELECTED_COLOR = 0xFF0288CE;
    private static final int TEXT_UNSELECTED_COLOR = 0xFF333333;
    private static final int DIVIDER_COLOR = 0xFFDDDDDD;
    private static final int MASK_COLOR = 0x88888888;
    private static final long ANIMATION_DURATION = 200;

    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private final View maskView;
    private final FrameLayout popupMenuViews;
    private int current_tab_position = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View underLine = new View(context);
        underLine.setBackgroundColor(DIVIDER_COLOR);
        addView(underLine, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        maskView = new View(context);
        maskView.setBackgroundColor(MASK_COLOR);
        maskView.setVisibility(GONE);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu(true);
            }
        });

        popupMenuViews = new FrameLayout(context);
        popupMenuViews.setBackgroundColor(Color.WHITE);
        popupMenuViews.setVisibility(GONE);
    }

    /**
     * Builds the tabs from tabTexts, with popupViews as their menus in the same order, and puts
     * contentView below them.
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        tabMenuView.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i < tabTexts.size() - 1);
        }

        containerView.removeAllViews();
        containerView.addView(contentView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        containerView.addView(maskView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        popupMenuViews.removeAllViews();
        for (View popupView : popupViews) {
            popupView.setVisibility(GONE);
            popupMenuViews.addView(popupView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void addTab(String text, boolean withDivider) {
        final TextView tab = new TextView(getContext());
        tab.setSingleLine(true);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(TEXT_UNSELECTED_COLOR);
        int padding = dp(12);
        tab.setPadding(padding, padding, padding, padding);
        tab.setText(text);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(tab);
            }
        });
        tabMenuView.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));

        if (withDivider) {
            View divider = new View(getContext());
            divider.setBackgroundColor(DIVIDER_COLOR);
            LayoutParams params = new LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
            params.topMargin = dp(10);
            params.bottomMargin = dp(10);
            tabMenuView.addView(divider, params);
        }
    }

    /** Opens the menu of the tapped tab, or closes it when that tab is the open one. */
    private void switchMenu(View target) {
        for (int i = 0; i < tabMenuView.getChildCount(); i = i + 2) {
            TextView tab = (TextView) tabMenuView.getChildAt(i);
            View popupView = popupMenuViews.getChildAt(i / 2);
            if (target == tab) {
                if (current_tab_position == i) {
                    closeMenu(true);
                } else {
                    if (current_tab_position == -1) {
                        showPopup();
                    }
                    popupView.setVisibility(VISIBLE);
                    tab.setTextColor(TEXT_SELECTED_COLOR);
                    current_tab_position = i;
                }
            } else {
                tab.setTextColor(TEXT_UNSELECTED_COLOR);
                popupView.setVisibility(GONE);
            }
        }
    }

    private void showPopup() {
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
        maskView.setAlpha(0f);
        maskView.animate().alpha(1f).setDuration(ANIMATION_DURATION).start();
        popupMenuViews.setTranslationY(-dp(200));
        popupMenuViews.animate().translationY(0f).setDuration(ANIMATION_DURATION).start();
    }

    /**
     * Closes the open menu, sliding it up and fading the mask when animate is true, at once when
     * it is false. Afterwards no tab is current.
     */
    public void closeMenu(boolean animate) {
        if (current_tab_position != -1) {
            for (int i = 0; i < tabMenuView.getChildCount(); i = i + 2) {
                ((TextView) tabMenuView.getChildAt(i)).setTextColor(TEXT_UNSELECTED_COLOR);
            }
            if (animate) {
                maskView.animate().alpha(0f).setDuration(ANIMATION_DURATION).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        maskView.setVisibility(GONE);
                    }
                }).start();
                popupMenuViews.animate().translationY(-popupMenuViews.getHeight()).setDuration(ANIMATION_DURATION)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                popupMenuViews.setVisibility(GONE);
                                popupMenuViews.setTranslationY(0f);
                            }
                        }).start();
            } else {
                maskView.animate().cancel();
                popupMenuViews.animate().cancel();
                maskView.setVisibility(GONE);
                popupMenuViews.setVisibility(GONE);
                popupMenuViews.setTranslationY(0f);
            }
            current_tab_position = -1;
        }
    }

    /** True while a tab's menu is open. */
    public boolean isShowing() {
        return current_tab_position != -1;
    }

    /** Sets the text of the tab named by setCurTabPosition, or of the open tab. */
    public void setTabText(String text) {
        if (current_tab_position != -1) {
            ((TextView) tabMenuView.getChildAt(current_tab_position)).setText(text);
        }
    }

    /** Names the tab-row child that setTabText writes to; -1 for none. */
    public void setCurTabPosition(int position) {
        this.current_tab_position = position;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
