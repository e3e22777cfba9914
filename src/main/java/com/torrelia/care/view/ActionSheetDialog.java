/*
 * builder must be called before setCancelable, setCanceledOnTouchOutside and show, since they use
 * the dialog and the item panel it creates. addSheetItem only stores a SheetItem. show clears the
 * panel and builds one row per stored item each time, so items added after a show appear on the
 * next show. Each row's listener gets the item's index in sheetItems.
 */
package com.torrelia.care.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of choices that slides up from the bottom of the screen, with a cancel row below them.
 * Built as new ActionSheetDialog(context).builder(), then addSheetItem for each choice, then show().
 * Tapping a choice closes the sheet and calls its listener.
 */
public class ActionSheetDialog {

    /** The text colour of a choice. */
    public enum SheetItemColor {
        /**
         * Each value holds an opaque ARGB colour that itemView passes straight to setTextColor.
         */
        Blue(0xFF037BFF), Care(0xFF00A0E9);

        private final int color;

        SheetItemColor(int color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        /** which is the position of the chosen item, counting from 0 in the order added. */
        void onClick(int which);
    }

    private final Context context;
    private final List<SheetItem> sheetItems = new ArrayList<SheetItem>();
    private Dialog dialog;
    private LinearLayout itemLayout;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    /** Creates the dialog: a rounded item panel and a cancel row, at the bottom, full width. */
    public ActionSheetDialog builder() {
        // The 8 dp margin pads the whole sheet and separates the item panel from the cancel row.
        int margin = dp(8);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(margin, margin, margin, margin);

        itemLayout = new LinearLayout(context);
        itemLayout.setOrientation(LinearLayout.VERTICAL);
        itemLayout.setBackground(panelBackground());
        // Rows go in a ScrollView so the panel can scroll when they are taller than the space it
        // gets.
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(itemLayout);
        root.addView(scrollView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The cancel row uses the platform's cancel text in Blue and has no listener of its own:
        // it only dismisses.
        TextView cancel = itemView(context.getString(android.R.string.cancel), SheetItemColor.Blue.color);
        cancel.setBackground(panelBackground());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is assigned further down in builder, but the field is read only when
                // tapped, after builder has returned.
                dialog.dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        cancelParams.topMargin = margin;
        root.addView(cancel, cancelParams);

        dialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // A transparent window background leaves only the two rounded white panels visible, with
        // the margins see-through.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // MATCH_PARENT replaces the window's default width so the sheet spans the screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        sheetItems.add(new SheetItem(strItem, color, listener));
        return this;
    }

    /** Lays out the items added so far, divided by thin lines, and shows the sheet. */
    public void show() {
        // Clearing first keeps a second show from adding every row again.
        itemLayout.removeAllViews();
        for (int i = 0; i < sheetItems.size(); i++) {
            final int which = i;
            final SheetItem item = sheetItems.get(i);
            // Lines go only between rows: three items give item, line, item, line, item.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(0xFFDDDDDD);
                itemLayout.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            TextView textView = itemView(item.name, item.color.color);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The sheet closes before the listener runs, and which is the captured loop
                    // index, not a lookup at tap time.
                    dialog.dismiss();
                    item.listener.onClick(which);
                }
            });
            itemLayout.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        }
        dialog.show();
    }

    private TextView itemView(String text, int color) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }

    private GradientDrawable panelBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(dp(10));
        return drawable;
    }

    private int dp(int value) {
        // Converts dp to pixels, rounding to the nearest: at density 1.33, dp(8) is 8 times 1.33 =
        // 10.64, plus 0.5 gives 11.14, cast down to 11 px.
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Holds what addSheetItem was given until show turns it into a row; the fields are final.
     */
    private static class SheetItem {
        final String name;
        final SheetItemColor color;
        final OnSheetItemClickListener listener;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener listener) {
            this.name = name;
            this.color = color;
            this.listener = listener;
        }
    }
}
