/*
 * Backs a drop-down device filter. Position 0 is a synthetic "all devices" header, and positions
 * 1..n map to deviceList[position-1]. selectDeviceId holds the chosen device id, or the header
 * label string when all devices are chosen. checkItemPosition marks the row that shows the check
 * icon. setCheckItem sets both values from a tap and updates the menu tab. removeDevice recomputes
 * the position after devices are removed.
 */
package com.torrelia.care.viewer.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrelia.care.modelBean.Device;
import com.torrelia.care.view.DropDownMenu;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.care.viewer.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MessageDeviceAdapter extends BaseAdapter {
	/** The context of device */
	private Context context;
	/** The list of device */
	private List<Device> deviceList = new ArrayList<Device>(0);
    private String selectDeviceId;
    /**
     * 0 selects the header row at start.
     */
    private int checkItemPosition = 0;
    /**
     * Static, yet rewritten by every constructor from a string resource; it also serves as the
     * selectDeviceId value meaning "all devices".
     */
    public static String HEADER_NAME;
    private final int TYPE_HEADER = 0;
    private final int TYPE_ITEM = 1;

    public MessageDeviceAdapter(Context context) {
        this.context = context;
        this.HEADER_NAME = context.getResources().getString(R.string.message_all_devices_label);
        selectDeviceId = HEADER_NAME;
    }

    public void setCheckItem(int position, DropDownMenu dropDownMenu){
        this.checkItemPosition = position;
        if (getItemViewType(position) == TYPE_HEADER) {
            dropDownMenu.setTabText(HEADER_NAME);
            selectDeviceId = HEADER_NAME;
        } else {
            // Subtracts 1 because the header occupies position 0.
            Device device = deviceList.get(position - 1);
            String deviceName = DeviceManager.getInstance().getDeviceName(device.getDeviceId());
            // The tab falls back to the raw device id when the device has no name.
            if (CommonUtils.isNotEmpty(deviceName)) {
                dropDownMenu.setTabText(deviceName);
            } else {
                dropDownMenu.setTabText(device.getDeviceId());
            }
            selectDeviceId = device.getDeviceId();
        }
        // Closes the menu, then refreshes so the check icon moves to the new row.
        dropDownMenu.closeMenu(true);
        notifyDataSetChanged();
    }
    
    public void updateDeviceList(List<Device> devices) {
        deviceList.clear();
        // Copies the given devices into this adapter's own list after clearing it, replacing the
        // old contents.
        deviceList.addAll(devices);
        notifyDataSetChanged();
    }

    public String getCurrentDevice(){
        return selectDeviceId;
    }

    public void removeDevice(String deviceId) {
        if (deviceList != null && deviceList.size() > 0) {
            Iterator<Device> iterator = deviceList.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getDeviceId().equals(deviceId)) {
                    iterator.remove();
                }
            }
        }
        // Finds the selection's new position. With [A,B,C] and C selected at 3, removing A leaves
        // [B,C], and the loop finds C at 2. If the selected device is gone, or the header was
        // selected, the position stays 0.
        int index = 0;
        checkItemPosition = 0;
        for (Device device : deviceList) {
            index++;
            if (device.getDeviceId().equals(selectDeviceId)) {
                checkItemPosition = index;
                break;
            }
        }
        if (checkItemPosition == 0) {
            // The position falls back to the header, so the selection resets to "all devices".
            selectDeviceId = HEADER_NAME;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One extra row for the header.
        return deviceList.size()+1;
    }

    @Override
    public Object getItem(int position) {
        // Rows are read by position from deviceList, not through getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
	public int getItemViewType(int position) {
		return position == 0 ? TYPE_HEADER : TYPE_ITEM;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DeviceViewHolder holder = null;
		if (convertView == null) {
			holder = new DeviceViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.message_device_item, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.device_name_tv);
			holder.idText = (TextView) convertView.findViewById(R.id.device_id_tv);
			holder.checkIcon = (ImageView) convertView.findViewById(R.id.selected_iv);
			convertView.setTag(holder);
		} else {
			holder = (DeviceViewHolder) convertView.getTag();
		}
		fillValue(position, holder);
		return convertView;
	}
	
	private void fillValue(int position, DeviceViewHolder holder) {
        if (getItemViewType(position) == TYPE_HEADER){
            holder.nameText.setText(HEADER_NAME);
            // The header hides the id line; the item branch sets it VISIBLE again because a
            // recycled view may still be GONE.
            holder.idText.setVisibility(View.GONE);
        } else {
            Device device = deviceList.get(position - 1);
            String deviceName = DeviceManager.getInstance().getDeviceName(device.getDeviceId());
            if (CommonUtils.isNotEmpty(deviceName)) {
                holder.nameText.setText(deviceName);
            } else {
                holder.nameText.setText(R.string.default_new_device_name);
            }
            holder.idText.setVisibility(View.VISIBLE);
            holder.idText.setText(device.getDeviceId());
        }
        // Only the row at checkItemPosition gets the highlight colour and a visible icon; every
        // other row is reset, since recycled rows keep their old state.
        if (checkItemPosition != -1) {
            if(checkItemPosition == position){
                holder.nameText.setTextColor(context.getResources().getColor(R.color.message_text_selected));
                holder.checkIcon.setVisibility(View.VISIBLE);
            } else {
                holder.nameText.setTextColor(context.getResources().getColor(R.color.device_list_name_text_color));
                holder.checkIcon.setVisibility(View.INVISIBLE);
            }
        }
	}
	
	/**
	 * 设备布局 
	 *
	 */
	class DeviceViewHolder {
		TextView nameText;
		TextView idText;
		ImageView checkIcon;
	}
}
