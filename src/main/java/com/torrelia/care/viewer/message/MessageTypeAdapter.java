/*
 * Lists eight event-type filters for a drop-down menu and remembers which one is chosen. The
 * constructor fills typeList and eventTypes in the same order, so an index into one matches the
 * other. getView shows the label for a row position and highlights the checked row. setCheckItem
 * records a choice, updates the menu tab and closes the menu, and getCurrentType hands the chosen
 * EventType value to the caller that runs the query.
 */
package com.torrelia.care.viewer.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvevan.client.constant.EventType;
import com.torrelia.care.view.DropDownMenu;
import com.torrelia.care.viewer.R;

import java.util.ArrayList;
import java.util.List;

public class MessageTypeAdapter extends BaseAdapter {

    private Context context;
    private List<Integer> typeList = new ArrayList<Integer>();
    /**
     * Labels by row position, sized to the eight entries of typeList; a new type has to go into
     * both at the same index.
     */
    private String[] eventTypes = new String[8];
    /**
     * Highlighted row; it starts at 0, the all-types entry, which matches the starting selectType.
     */
    private int checkItemPosition = 0;
    private int selectType = EventType.ALL.intValue();

    public MessageTypeAdapter(Context context) {
        typeList.add(EventType.ALL.intValue());
        typeList.add(EventType.MOTION.intValue());
        typeList.add(EventType.DEVICE_ONLINE.intValue());
        typeList.add(EventType.DEVICE_OFFLINE.intValue());
        typeList.add(EventType.DOOR_ALARM.intValue());
        typeList.add(EventType.HUMAN_ALARM.intValue());
        typeList.add(EventType.SMOKE_ALARM.intValue());
        typeList.add(EventType.GAS_ALARM.intValue());
        eventTypes[0] = context.getResources().getString(R.string.message_all_device_types_label);
        eventTypes[1] = context.getResources().getString(R.string.alarm_motion_detect_label);
        eventTypes[2] = context.getResources().getString(R.string.message_type_online_label);
        eventTypes[3] = context.getResources().getString(R.string.message_type_offline_label);
        eventTypes[4] = context.getResources().getString(R.string.setting_gate_sensor_label);
        eventTypes[5] = context.getResources().getString(R.string.setting_body_sensor_label);
        eventTypes[6] = context.getResources().getString(R.string.setting_smoke_sensor_label);
        eventTypes[7] = context.getResources().getString(R.string.setting_gas_sensor_label);
        this.context = context;
    }


    @Override
    public int getCount() {
        return typeList.size();
    }

    /**
     * Callers get the selection through getCurrentType instead of this.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row brings its ViewHolder in its tag, so the child views are looked up only
        // once per inflated row.
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.message_type_item, null);
            holder.typeName = (TextView) convertView.findViewById(R.id.type_name_tv);
            holder.selectedIcon = (ImageView) convertView.findViewById(R.id.selected_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        fillValue(position, holder);
        return convertView;

    }

    /**
     * Colour and icon are set for every row, because a recycled row keeps the look of the row it
     * last showed. A value of -1 skips this step and leaves that look unchanged.
     */
    private void fillValue(int position, ViewHolder holder) {
        holder.typeName.setText(eventTypes[position]);
        if (checkItemPosition != -1) {
            if (checkItemPosition == position) {
                holder.typeName.setTextColor(context.getResources().getColor(R.color.message_text_selected));
                holder.selectedIcon.setVisibility(View.VISIBLE);
            } else {
                holder.typeName.setTextColor(context.getResources().getColor(R.color.device_list_name_text_color));
                holder.selectedIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * For example, position 4 picks EventType.DOOR_ALARM and the gate-sensor label;
     * notifyDataSetChanged then redraws the rows so the check mark moves.
     */
    public void setCheckItem(int position, DropDownMenu mDropDownMenu) {
        checkItemPosition = position;

        selectType = typeList.get(position);
        mDropDownMenu.setTabText(eventTypes[position]);
        mDropDownMenu.closeMenu(true);
        notifyDataSetChanged();
    }

    public int getCurrentType() {
        return selectType;
    }

    class ViewHolder {
        TextView typeName;
        ImageView selectedIcon;
    }
}
