/*
 * Renders the message list, one row per Event. The event type picks the icon, label, HTML message
 * and time. Only motion events can show a details line and thumbnail: read from the camera by
 * local event id in AP mode, or from the cloud by image file id otherwise. eventList is the
 * adapter's own list: setEventList replaces it and removeDeviceMessage prunes it. Rows are
 * recycled through a view holder, so every branch sets the details and thumbnail visibility
 * explicitly.
 */
package com.torrelia.care.viewer.message;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvevan.client.bean.Event;
import com.ixvevan.client.constant.EventType;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.cache.CloudImageLoader;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.care.viewer.cache.RecordEventImageCache;
import com.torrelia.care.viewer.utils.AccountCodec;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {
    private Context context;
    private List<Event> eventList = new ArrayList<>();
    private int checkItemPosition;
    /**
     * Set in AP mode: the camera the events come from, whose SD card holds their pictures.
     */
    private String apDeviceId;

    public MessageListAdapter(Context context){
        this.context = context;
    }

    /**
     * AP mode: the events are the camera's own (by local event id), so their thumbnails are read
     * from the camera rather than from the cloud.
     */
    public void setApMode(String deviceId) {
        // Refreshes so rows already on screen rebind with the new thumbnail source.
        this.apDeviceId = deviceId;
        notifyDataSetChanged();
    }

    public void setCheckItem(int checkItemPosition){
        this.checkItemPosition = checkItemPosition;
        notifyDataSetChanged();
    }

    public void setEventList(List<Event> eventList) {
        this.eventList.clear();
        // Clears before adding, so the call replaces the contents rather than appending.
        this.eventList.addAll(eventList);
        notifyDataSetChanged();
    }

    public List<Event> getEventList(){
        // Returns the adapter's list itself, so changes made through it show up only after the
        // next notifyDataSetChanged.
        return eventList;
    }

    /**
     * 设备删除设备时，消息跟着相应删除
     */
    public void removeDeviceMessage(String deviceId){
        if(eventList != null && eventList.size() > 0){
            Iterator<Event> iterator = eventList.iterator();
            while (iterator.hasNext()){
                Event messageInfo = iterator.next();
                // Every event whose device id equals the argument is removed; iterator.remove
                // avoids a ConcurrentModificationException.
                if(messageInfo.getDeviceId().equals(deviceId)){
                    iterator.remove();
                }
            }
        }
        // Notifies even when nothing was removed.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return eventList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the Event at that position.
        return eventList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageViewHolder holder = null;
        if (convertView == null) {
            holder = new MessageViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.message_list_item, null);
            holder.verticalLineText = (TextView) convertView.findViewById(R.id.vertical_line_tv);
            holder.typeText = (TextView) convertView.findViewById(R.id.message_type_tv);
            holder.infoText = (TextView) convertView.findViewById(R.id.message_info_tv);
            holder.detailsText = (TextView) convertView.findViewById(R.id.message_details_tv);
            holder.timeText = (TextView) convertView.findViewById(R.id.message_time_tv);
            holder.typeIcon = (ImageView) convertView.findViewById(R.id.message_type_iv);
            holder.thumbnailView = (RoundedImageView) convertView.findViewById(R.id.message_thumbnail_iv);
            convertView.setTag(holder);
        } else {
            holder = (MessageViewHolder) convertView.getTag();
        }
        // The first row's vertical line gets a 16 dp top margin and every other row gets 0. Both
        // branches are needed because a recycled view keeps its old layout params.
        if (position == 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.verticalLineText
                    .getLayoutParams();
            layoutParams.topMargin = AccountCodec.dp2px(context, 16.00f);
            holder.verticalLineText.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.verticalLineText
                    .getLayoutParams();
            layoutParams.topMargin = AccountCodec.dp2px(context, 0.00f);
            holder.verticalLineText.setLayoutParams(layoutParams);
        }
        setView(position, holder);
        return convertView;
    }

    private void setView(int position, MessageViewHolder holder) {
        Event event = eventList.get(position);
        int eventType = event.getEventType();
        // Only the time part is shown, for example "X 12:30:05" becomes "12:30:05".
        String timer = praseTime(event.getCreateTime());
        if (eventType == EventType.MOTION.intValue()) {
            // 移动侦测
            String deviceName = DeviceManager.getInstance().getDeviceName(event.getDeviceId());
            deviceName = TextUtils.isEmpty(deviceName) ? context.getResources().getString(R.string.default_new_device_name) : deviceName;
            holder.typeIcon.setImageResource(R.drawable.message_motion);
            holder.typeText.setText(context.getResources().getString(R.string.alarm_motion_detect_label));
            holder.infoText.setText(Html.fromHtml(String.format(context.getResources().getString(R.string.message_motion_detect_tips), deviceName)));
            holder.timeText.setText(timer);
            // Only events with a cloud image file id, or in AP mode a local id, get the details
            // text and thumbnail.
            if (apDeviceId != null && !TextUtils.isEmpty(event.getLocalEid())) {
                holder.detailsText.setVisibility(View.VISIBLE);
                holder.thumbnailView.setVisibility(View.VISIBLE);
                // The placeholder is set first so a recycled view does not show the previous row's
                // image while the new one loads.
                holder.thumbnailView.setImageResource(R.drawable.message_default_icon);
                // The tag records which event the view was bound to when the camera load was
                // started.
                holder.thumbnailView.setTag(event.getLocalEid() + "_" + event.getCloudEid());
                RecordEventImageCache.getInstance().loadRecordEventImage(event.getLocalEid(), event.getCloudEid(), holder.thumbnailView, apDeviceId);
            } else if(TextUtils.isEmpty(event.getCloudImageFileId())){
                holder.detailsText.setVisibility(View.GONE);
                holder.thumbnailView.setVisibility(View.GONE);
            }else {
                holder.detailsText.setVisibility(View.VISIBLE);
                holder.thumbnailView.setVisibility(View.VISIBLE);
                holder.thumbnailView.setImageResource(R.drawable.message_default_icon);
                // The tag records which cloud image file the view was bound to when the request
                // was made.
                holder.thumbnailView.setTag(event.getCloudImageFileId());
                CloudImageLoader.getInstance().requestCloudEventImage(event.getCloudImageFileId(), holder.thumbnailView, event.getDeviceId());
            }
        } else if (eventType == EventType.DEVICE_ONLINE.intValue()) {
            // 设备上线
            holder.typeIcon.setImageResource(R.drawable.message_online);
            holder.typeText.setText(context.getResources().getString(R.string.message_type_online_label));
            // The text names the accessory from the extended properties' DAC id and type, so these
            // event types need non-null extended properties.
            holder.infoText
                    .setText(Html.fromHtml(String
                            .format(context.getResources().getString(R.string.messgae_device_online_tips),
                                    DeviceManager.getInstance().getDacName(event.getDeviceId(), event.getExtendedProperties().getDACId(),event.getExtendedProperties().getDACType()))));
            holder.timeText.setText(timer);
            // Online, offline and sensor alarm rows never show a details line or thumbnail.
            holder.detailsText.setVisibility(View.GONE);
            holder.thumbnailView.setVisibility(View.GONE);
        } else if (eventType == EventType.DEVICE_OFFLINE.intValue()) {
            // 设备离线
            holder.typeIcon.setImageResource(R.drawable.message_offline);
            holder.typeText.setText(context.getResources().getString(R.string.message_type_offline_label));
            holder.infoText
                    .setText(Html.fromHtml(String
                            .format(context.getResources().getString(R.string.message_device_offline_tips),
                                    DeviceManager.getInstance().getDacName(event.getDeviceId(), event.getExtendedProperties().getDACId(),event.getExtendedProperties().getDACType()))));
            holder.timeText.setText(timer);
            holder.detailsText.setVisibility(View.GONE);
            holder.thumbnailView.setVisibility(View.GONE);
        } else if (eventType == EventType.HUMAN_ALARM.intValue()) {
            // 人体感应报警
            holder.typeIcon.setImageResource(R.drawable.message_body);
            holder.typeText.setText(context.getResources().getString(R.string.setting_body_sensor_label));
            holder.infoText
                    .setText(Html.fromHtml(String
                            .format(context.getResources().getString(R.string.message_body_sensor_triggered_tips),
                                    DeviceManager.getInstance().getDacName(event.getDeviceId(), event.getExtendedProperties().getDACId(),event.getExtendedProperties().getDACType()))));
            holder.timeText.setText(timer);
            holder.detailsText.setVisibility(View.GONE);
            holder.thumbnailView.setVisibility(View.GONE);
        } else if (eventType == EventType.DOOR_ALARM.intValue()) {
            // 门磁触发报警
            holder.typeIcon.setImageResource(R.drawable.message_gate);
            holder.typeText.setText(context.getResources().getString(R.string.setting_gate_sensor_label));
            holder.infoText
                    .setText(Html.fromHtml(String.format(context.getResources()
                            .getString(R.string.message_magnetometer_sensor_triggered_tips),
                            DeviceManager.getInstance().getDacName(event.getDeviceId(), event.getExtendedProperties().getDACId(),event.getExtendedProperties().getDACType()))));
            holder.timeText.setText(timer);
            holder.detailsText.setVisibility(View.GONE);
            holder.thumbnailView.setVisibility(View.GONE);
        }else if (eventType == EventType.SMOKE_ALARM.intValue()) {
            // 烟雾触发报警
            holder.typeIcon.setImageResource(R.drawable.message_smoke);
            holder.typeText.setText(context.getResources().getString(R.string.setting_smoke_sensor_label));
            holder.infoText
                    .setText(Html.fromHtml(String.format(context.getResources()
                            .getString(R.string.message_smoke_sensor_triggered_tips),
                            DeviceManager.getInstance().getDacName(event.getDeviceId(), event.getExtendedProperties().getDACId(),event.getExtendedProperties().getDACType()))));
            holder.timeText.setText(timer);
            holder.detailsText.setVisibility(View.GONE);
            holder.thumbnailView.setVisibility(View.GONE);
        }else if (eventType == EventType.GAS_ALARM.intValue()){
            //可燃气体报警
            holder.typeIcon.setImageResource(R.drawable.gas_sensor);
            holder.typeText.setText(context.getResources().getString(R.string.setting_gas_sensor_label));
            holder.infoText
                    .setText(Html.fromHtml(String.format(context.getResources()
                            .getString(R.string.message_gas_sensor_triggered_tips),
                            DeviceManager.getInstance().getDacName(event.getDeviceId(), event.getExtendedProperties().getDACId(),event.getExtendedProperties().getDACType()))));
            holder.timeText.setText(timer);
            holder.detailsText.setVisibility(View.GONE);
            // An event type matching no branch sets nothing, so the row keeps whatever a recycled
            // view last showed.
            holder.thumbnailView.setVisibility(View.GONE);
        }
    }

    /**
     * 消息布局
     */
    class MessageViewHolder {
        TextView verticalLineText;
        TextView typeText;
        TextView infoText;
        TextView timeText;
        TextView detailsText;
        ImageView typeIcon;
        RoundedImageView thumbnailView;
    }

    /**
     * Returns the text after the first space; with no space, the index error is caught and the
     * whole string is returned. A null time throws NullPointerException, which is caught, and null
     * is returned.
     */
    private String praseTime(String time) {
        try {
            return time.split(" ")[1];
        } catch (Exception e) {
            e.printStackTrace();
            return time;
        }
    }
}
