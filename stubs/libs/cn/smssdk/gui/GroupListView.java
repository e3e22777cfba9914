/*
 * Plain stand-in for SMSSDK's GroupListView (cn.smssdk.gui.GroupListView), written for this build;
 * it is not the library itself. A list of titled groups of rows; a click reports the group and the
 * row in it (-1 for a group's title).
 */
package cn.smssdk.gui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class GroupListView extends FrameLayout {

    public interface OnItemClickListener {

        void onItemClick(GroupListView parent, View view, int groupPosition, int childPosition);
    }

    private final ListView listView;
    /** One entry per list row: {group, child}, child -1 for the group's title. */
    private final List<int[]> positions = new ArrayList<>();
    private final List<String> texts = new ArrayList<>();
    private OnItemClickListener listener;

    public GroupListView(Context context) {
        this(context, null);
    }

    public GroupListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        listView = new ListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        listView.setAdapter(new RowAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    int[] at = positions.get(position);
                    listener.onItemClick(GroupListView.this, view, at[0], at[1]);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows the groups: titles.get(i) above the rows rows.get(i). */
    protected void setGroups(List<String> titles, List<List<String>> rows) {
        positions.clear();
        texts.clear();
        for (int group = 0; group < titles.size(); group++) {
            positions.add(new int[]{group, -1});
            texts.add(titles.get(group));
            for (int child = 0; child < rows.get(group).size(); child++) {
                positions.add(new int[]{group, child});
                texts.add(rows.get(group).get(child));
            }
        }
        ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
    }

    private class RowAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return texts.size();
        }

        @Override
        public Object getItem(int position) {
            return texts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView
                    : new TextView(parent.getContext());
            boolean title = positions.get(position)[1] < 0;
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, title ? 6 : 12,
                    getResources().getDisplayMetrics());
            row.setPadding(padding * (title ? 2 : 1), padding, padding, padding);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, title ? 13 : 16);
            row.setBackgroundColor(title ? 0xFFEEEEEE : 0x00000000);
            row.setText(texts.get(position));
            return row;
        }
    }
}
