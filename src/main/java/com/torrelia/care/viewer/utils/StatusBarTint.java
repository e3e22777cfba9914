/*
 * Colours or decorates the status bar of one activity by letting content draw under the bar and
 * then filling that strip. Setters record colour, drawable, drawer mode and translucency on a
 * builder obtained from of(); nothing changes on screen until apply(), which sets the window flags
 * first and then runs the colour, drawable, drawer-fit and padding steps in that order.
 * removeActionBarElevation acts at once instead. getStatusBarHeight and getActionBarHeight are
 * static helpers, and setTransparentStatusBar makes both system bars transparent without the
 * builder.
 */
package com.torrelia.care.viewer.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.ixvevan.client.internal.HmLog;

public class StatusBarTint {

    private Activity activity;
    /**
     * -1 means no colour was set, so apply() skips applyColor; as an ARGB int -1 is opaque white,
     * which therefore cannot be requested through this builder.
     */
    private int statusBarColor = -1;
    private Drawable backgroundDrawable;
    /**
     * Only read in drawer mode, to find the view that is moved under the coloured strip.
     */
    private int contentViewId;
    private boolean drawerMode;
    private boolean translucent;

    public StatusBarTint(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarTint of(Activity activity) {
        return new StatusBarTint(activity);
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public StatusBarTint setStatusBarColor2(int statusBarColor) {
        this.statusBarColor = statusBarColor;
        return this;
    }

    public Drawable getBackgroundDrawable() {
        return backgroundDrawable;
    }

    public StatusBarTint setBackgroundDrawable(Drawable backgroundDrawable) {
        this.backgroundDrawable = backgroundDrawable;
        return this;
    }

    public boolean isDrawerMode() {
        return drawerMode;
    }

    public boolean isTranslucent() {
        return translucent;
    }

    public StatusBarTint setTranslucent(boolean translucent) {
        this.translucent = translucent;
        return this;
    }

    /**
     * Drawer mode requires the first child of android.R.id.content to be a DrawerLayout and
     * contentViewId to name its main content view, since applyColor and applyDrawable cast and
     * move them.
     */
    public StatusBarTint setDrawerMode(boolean drawerMode, int contentViewId) {
        this.drawerMode = drawerMode;
        this.contentViewId = contentViewId;
        return this;
    }

    public void apply() {
        // Flags come first so the content is laid out under the status bar before any strip or
        // padding fills that area.
        setTranslucentFlags(activity);

        if (statusBarColor != -1)
            applyColor(activity, statusBarColor);

        if (backgroundDrawable != null)
            applyDrawable(activity, backgroundDrawable);

        if (isDrawerMode())
            fitContentWindows(activity);

        // Pads the content by status bar plus action bar height, e.g. a 24 px bar and a 56 px
        // action bar give 80 px on top; setPadding replaces the top padding set earlier by
        // applyColor or applyDrawable.
        if (isTranslucent() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup contentView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            contentView.setPadding(0, getStatusBarHeight(activity) + getActionBarHeight(activity), 0, 0);
        }

    }


    /**
     * 只支持 Android 5.0+ 设备，取消ActionBar阴影效果
     */
    public StatusBarTint removeActionBarElevation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The cast assumes an AppCompatActivity; when it has no support action bar nothing
            // changes.
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setElevation(0);
            }
        }
        // Returns this so it can be chained, though the elevation is already changed before
        // apply().
        return this;
    }

    /**
     * 调整Drawer layout的内容界面位置，使其不被侵入状态栏
     */
    private void fitContentWindows(Activity activity) {
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
        final View rootView = contentView.getChildAt(0);
        if (rootView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // fitsSystemWindows makes the root pad itself for the system bars; on a DrawerLayout
            // clipToPadding is turned off so children may still draw into that padding.
            rootView.setFitsSystemWindows(true);
            if (rootView instanceof DrawerLayout) {
                ((DrawerLayout) rootView).setClipToPadding(false);
            }
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        int result = 0;
        // The height is looked up as the platform dimen status_bar_height; when the resource is
        // not found the result stays 0.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            result = activity.getResources().getDimensionPixelSize(resId);
        }
        // Logs the height at error level on every call.
        HmLog.e("getStatusBarHeight", "" + result);
        return result;
    }

    public static int getActionBarHeight(Context context) {
        int actionBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            TypedValue tv = new TypedValue();
            // The theme attribute actionBarSize is a complex dimension, so it is converted to
            // pixels with the current display metrics; below Ice Cream Sandwich 0 is returned.
            context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }

    /**
     * 设置状态栏颜色,4.4以下无效果
     *
     * @param color    状态栏颜色值
     */
    private void applyColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (isDrawerMode()) {
                ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
                View rootView = contentView.getChildAt(0);
                // Builds a vertical LinearLayout holding a status-bar-high coloured view on top
                // and the content view below, then puts it at index 0 of the drawer so it stays
                // the first, main child that the drawer panes slide over.
                LinearLayout rootContainer = new LinearLayout(activity);
                rootContainer.setOrientation(LinearLayout.VERTICAL);

                View statusBarView = new View(activity);
                ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
                statusBarView.setBackgroundColor(color);

                rootContainer.addView(statusBarView, lp);
                DrawerLayout drawerLayout = ((DrawerLayout) rootView);
                View actualContent = activity.findViewById(contentViewId);
                // The content is removed from the drawer first because a view can have only one
                // parent, and addView would throw IllegalStateException otherwise.
                drawerLayout.removeView(actualContent);
                rootContainer.addView(actualContent, actualContent.getLayoutParams());
                drawerLayout.addView(rootContainer, 0);
            } else {
                // Outside drawer mode the content is pushed down by the bar height so the coloured
                // area does not cover it.
                ViewGroup contentView = (ViewGroup) this.activity.getWindow().getDecorView().findViewById(android.R.id.content);
                contentView.setPadding(0, getStatusBarHeight(this.activity), 0, 0);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.getWindow().setStatusBarColor(color);
                } else {
                    // Before Lollipop the window has no status bar colour of its own, so a view of
                    // bar height in that colour is added to the decor view instead.
                    ViewGroup decorView = (ViewGroup) this.activity.getWindow().getDecorView();

                    View statusBarView = new View(activity);
                    ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
                    statusBarView.setBackgroundColor(color);
                    decorView.addView(statusBarView, lp);
                }
            }
        }
    }

    /**
     * 设置状态栏图片
     */
    private void applyDrawable(Activity activity, Drawable drawable) {
        // Below KitKat nothing is drawn, matching applyColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View statusBarView = new View(activity);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                statusBarView.setBackground(drawable);
            } else {
                statusBarView.setBackgroundDrawable(drawable);
            }
            // Drawer mode wraps the content exactly as applyColor does, with the drawable view as
            // the top strip.
            if (isDrawerMode()) {
                ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
                View rootView = contentView.getChildAt(0);
                LinearLayout rootContainer = new LinearLayout(activity);
                rootContainer.setOrientation(LinearLayout.VERTICAL);

                rootContainer.addView(statusBarView, lp);
                DrawerLayout drawerLayout = ((DrawerLayout) rootView);
                View actualContent = activity.findViewById(contentViewId);
                drawerLayout.removeView(actualContent);
                rootContainer.addView(actualContent, actualContent.getLayoutParams());
                drawerLayout.addView(rootContainer, 0);
            } else {
                // A window cannot take a drawable as its bar colour, so outside drawer mode the
                // strip view is always added to the decor view and the content is padded by the
                // bar height.
                ViewGroup decorView = (ViewGroup) this.activity.getWindow().getDecorView();
                decorView.addView(statusBarView, lp);
                ViewGroup contentView = (ViewGroup) this.activity.getWindow().getDecorView().findViewById(android.R.id.content);
                contentView.setPadding(0, getStatusBarHeight(this.activity), 0, 0);
            }
        }
    }

    private void setTranslucentFlags(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                // On Lollipop and later the translucent flag is cleared, layout flags let content
                // extend under the bar while insets stay stable, and
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take
                // effect; the bar is made transparent so later steps decide what shows there.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                // On KitKat the only means is the translucent status flag, set on the attributes
                // and written back so the window applies it.
                WindowManager.LayoutParams attributes = window.getAttributes();
                final int TRANSLUCENT_STATUS = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= TRANSLUCENT_STATUS;
                window.setAttributes(attributes);
            }
        }
    }

    /**
     * Unlike apply(), this also covers the navigation bar: content is laid out under both bars and
     * both are made transparent or translucent depending on the platform version.
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                window.setAttributes(params);
                View decorView = window.getDecorView();
                decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                window.setNavigationBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                final int TRANSLUCENT_STATUS = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= TRANSLUCENT_STATUS;
                final int TRANSLUCENT_NAVIGATION = WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                attributes.flags |= TRANSLUCENT_NAVIGATION;
                window.setAttributes(attributes);
            }
        }
    }
}
