package com.torrelia.care.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvevan.client.bean.ChargePackageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of a device's cloud packages on the settings page: one row per package with its date,
 * dark while the package is in effect and grey once it is not. It sits inside the scrolling page,
 * so it measures to the full height of its rows instead of scrolling itself.
 */
public class ExpireDateListview extends ListView {

    private final List<ChargePackageInfo> packages = new ArrayList<ChargePackageInfo>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return packages.size();
        }

        @Override
        public ChargePackageInfo getItem(int position) {
            return packages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(parent.getContext());
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
                textView.setPadding(padding, padding, padding, padding);
            }
            ChargePackageInfo info = getItem(position);
            textView.setText(info.getStartTime());
            textView.setTextColor(info.isInEffect() ? 0xFF333333 : 0xFF999999);
            return textView;
        }
    };

    public ExpireDateListview(Context context) {
        this(context, null);
    }

    public ExpireDateListview(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public ExpireDateListview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAdapter(adapter);
    }

    /** Shows the given packages in their list order, replacing the rows shown before. */
    public void setData(List<ChargePackageInfo> list) {
        packages.clear();
        packages.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // All rows at full height: the page around the list does the scrolling.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
