/*
 * Shows devices as a single-choice list with a checkbox, device name, id and camera icon. One row
 * is marked as the device to transfer. The selection is just the id kept in transferCid:
 * setTransferCid changes it, setItemView checks the row whose id matches, and getDevice maps it
 * back to a Device. Rows come from DeviceListViewAdapter's static list when addData runs, so
 * addData must be called before the adapter is attached.
 */
package com.torrelia.care.viewer.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvevan.client.constant.DevicePresenceState;
import com.torrelia.care.dao.DeviceConfigCache;
import com.torrelia.care.modelBean.Device;
import com.torrelia.care.modelBean.DeviceConfig;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.cache.ChargeManager;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.care.viewer.utils.BitmapCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择要转移的设备
 */
public class DeviceSelectAdapter extends BaseAdapter {
    
    Context context;
    
    private LayoutInflater mInflater;
    
    BitmapCache bitmapCache;
    
    /**
     * Id of the selected device; null means nothing is selected, and then no row is checked.
     */
    String transferCid;
    
    /**
     * Null until addData runs, so getCount, getItem and getDevice need addData called first.
     */
    public List<Device> deviceList;
    
    public DeviceSelectAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        bitmapCache = BitmapCache.getInstance();
    }
    
    /**
     * Reuses the same list object on later calls and clears it first, so repeated calls do not
     * stack duplicates.
     */
    public void addData() {
        if (deviceList == null) {
            deviceList = new ArrayList<Device>();
        }
        deviceList.clear();
        for (Device deviceInfo : DeviceListViewAdapter.deviceList) {
            if (!ChargeManager.getInstance().hasEffectivePackage(deviceInfo.getDeviceId())) {
                int status = DeviceManager.getInstance().getDeviceStatus(deviceInfo.getDeviceId());
                if (status == DevicePresenceState.ONLINE.intValue()) {
                }
            }
        }
    }
    
    /**
     * Returns the first listed device whose id equals transferCid, or null when nothing matches or
     * nothing is selected.
     */
    public Device getDevice() {
        for (Device device : deviceList) {
            if (device.getDeviceId().equals(transferCid)) {
                return device;
            }
        }
        return null;
    }
    
    public String getTransferCid() {
        return transferCid;
    }
    
    public void setTransferCid(String transferCid) {
        this.transferCid = transferCid;
    }
    
    @Override
    public int getCount() {
        return deviceList.size();
    }
    
    @Override
    public Object getItem(int position) {
        return deviceList.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are not stable across data changes.
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.group_select_head, null);
            holder.typeIcon = (ImageView)convertView.findViewById(R.id.avs_type_icon);
            holder.deviceNameTv = (TextView)convertView.findViewById(R.id.device_name_tv);
            holder.selectBox = (CheckBox)convertView.findViewById(R.id.select_avs_box);
            holder.cidTv = (TextView)convertView.findViewById(R.id.server_cell_server_cid);
            // The shared row layout is trimmed for this list: the id and checkbox are shown, and
            // the status and edit controls are hidden.
            holder.cidTv.setVisibility(View.VISIBLE);
            holder.lineImage = (ImageView)convertView.findViewById(R.id.line_image);
            convertView.findViewById(R.id.server_cell_server_staus).setVisibility(View.GONE);
            convertView.findViewById(R.id.edit_avs_btn).setVisibility(View.GONE);
            holder.selectBox.setVisibility(View.VISIBLE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        setItemView(deviceList.get(position), holder);
        // The separator line is hidden only under the last row; it is set on every bind because
        // rows are recycled.
        if (position == getCount() - 1) {
            holder.lineImage.setVisibility(View.GONE);
        } else {
            holder.lineImage.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
    
    public class ViewHolder {
        
        ImageView typeIcon, lineImage;
        
        TextView deviceNameTv, extraTv, cidTv;
        
        CheckBox selectBox;
        
    }
    
    private void setItemView(Device device, ViewHolder holder) {
        if (device == null) {
            return;
        }
        String deviceName = "";
        String uid = device.getDeviceId();
        DeviceConfig dc = DeviceConfigCache.getInstance().getConfig(uid);
        if (dc.getDeviceInfo() != null) {
            deviceName = dc.getDeviceInfo().getDeviceName();
        }
        String dentityStr = TextUtils.isEmpty(deviceName) ? context.getString(R.string.default_new_device_name)
            : deviceName;
        holder.deviceNameTv.setText(dentityStr);
        holder.cidTv.setText(uid);
        holder.typeIcon.setImageBitmap(bitmapCache.getBitmap(R.drawable.avs_camera, context));
        // The check state is set both ways on every bind so a recycled row does not keep the
        // previous row's tick. TextUtils.equals treats two nulls as equal and a null against an id
        // as different.
        if (TextUtils.equals(uid, transferCid)) {
            holder.selectBox.setChecked(true);
        } else {
            holder.selectBox.setChecked(false);
        }
    }
    
}
