/*
 * Feeds timeline events into a list. The adapter keeps its own list, which setEventList replaces
 * and clear empties, and a selected index that highlights one row. getView reuses rows through a
 * ViewHolder, always labels the event as motion, reformats the creation time to hours, minutes and
 * seconds, and writes a duration text. The thumbnail comes from the cloud image loader in cloud
 * mode and from the record event cache otherwise, with the ImageView tag set to the event's image
 * key.
 */
package com.torrelia.care.viewer.timeLine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvevan.client.bean.Event;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.cache.CloudImageLoader;
import com.torrelia.care.viewer.cache.RecordEventImageCache;
import com.torrelia.framwork.utiles.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class EventListAdapter extends BaseAdapter {
	private LayoutInflater mLayoutInflater;
	/**
	 * addAll copies the caller's elements into this list, so later changes to the caller's list do
	 * not show until setEventList is called again. A null argument throws.
	 */
	private List<Event> eventList = new ArrayList<Event>(0);
	private  Context context;
	/**
	 * -1 matches no position, so no row is highlighted until setSelectedItem is called.
	 */
	private int selectedItem = -1;
	private String groupId;
	private String deviceId;
	private int curTimeLineMode;

	public EventListAdapter(Context context, String groupId, String deviceId, int curTimeLineMode) {
		this.context = context;
		this.groupId = groupId;
		this.deviceId = deviceId;
		this.curTimeLineMode = curTimeLineMode;
		mLayoutInflater = LayoutInflater.from(context);
	}
	
	public void setEventList(List<Event> list) {
		eventList.clear();
		eventList.addAll(list); 
		notifyDataSetChanged();
	}

	public void setSelectedItem(int selectedItem) {
		this.selectedItem = selectedItem;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return eventList.size();
	}

	@Override
	public Object getItem(int position) {
		return eventList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}


	@Override
	public View getView(int position, View recycledView, ViewGroup parent) {
		ViewHolder holder;
		View convertView = null;
		if(recycledView == null) {
			holder = new ViewHolder();
			// Inflating with a null parent means the layout_ attributes of the row's root element
			// are ignored.
			convertView = mLayoutInflater.inflate(R.layout.timeline_list_item, null);		
			holder.iconIv = (ImageView) convertView.findViewById(R.id.event_icon_iv);
			holder.typeTv = (TextView) convertView.findViewById(R.id.event_type_tv);
			holder.createTimeTv = (TextView) convertView.findViewById(R.id.event_createtime_tv);
			holder.durationTv = (TextView) convertView.findViewById(R.id.event_duration_tv);
			convertView.setTag(holder);
		} else {
			convertView = recycledView ;
			holder = (ViewHolder) convertView.getTag();
		}
		Event event = eventList.get(position);
		holder.typeTv.setText(R.string.alarm_motion_detect_label);
		holder.createTimeTv.setText(DateUtils.convertFormat(event.getCreateTime(),"yyyy-MM-dd HH:mm:ss","HH:mm:ss"));
		paraseTime(holder,event.getExtendedProperties().getDuration());
		// The default picture is set on every bind, so a recycled row does not keep showing the
		// previous event's image while the new one loads.
		holder.iconIv.setImageResource(R.drawable.cloud_snap_default);
		// 1003: cloud timeline mode
		if(curTimeLineMode == TimeLineView.TIME_LINE_MODE_CLOUD) {
			// The tag is overwritten on each bind, so a recycled view always carries the key of
			// the event it currently shows.
			holder.iconIv.setTag(event.getCloudImageFileId());
			CloudImageLoader.getInstance().requestCloudEventImage(event.getCloudImageFileId(), holder.iconIv, deviceId);
		}else {
			// With a localEid of 5 and a cloudEid of 9, the key is "5_9".
			String tag = event.getLocalEid() + "_" + event.getCloudEid();
			holder.iconIv.setTag(tag);
			RecordEventImageCache.getInstance().loadRecordEventImage(event.getLocalEid(), event.getCloudEid(), holder.iconIv ,deviceId);
		}
		// Recycled rows keep their old background, so each bind sets it one way or the other.
		if(position == selectedItem) {	
	    	convertView.setBackgroundResource(R.color.camera_list_btn);
	    } else {
	    	convertView.setBackgroundResource(R.color.white);
	    }
		
		return convertView;
	}

	/**
	 * Splits a seconds count for display. For 3725: hour is 1, min is 62 − 60 = 2 and sec is 3725
	 * − 62×60 = 5, so the hour format is used. For 59: hour and min are both 0, so only the
	 * seconds format is used.
	 */
	private void paraseTime(ViewHolder holder, int duration) {
		int hour = duration /(60*60);
		int min = duration/60 - hour * 60;
		int sec = duration - (duration/60) * 60;
		if(hour != 0){
			holder.durationTv.setText(String.format(context.getString(R.string.record_video_hour_min_sec),hour,min,sec));
		}else{
			if(min == 0) {
				holder.durationTv.setText(String.format(context.getString(R.string.video_list_video_time_duration_label_sec),sec));
			} else {
				holder.durationTv.setText(String.format(context.getString(R.string.video_list_video_time_duration_label),min,sec));
			}

		}
	}
	
	public void clear()
	{
		// The list is emptied and the view is told to redraw.
		try {
			eventList.clear();
			notifyDataSetChanged();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Holds a row's child views, stored as the row's tag, so recycled rows skip findViewById.
	 */
	class ViewHolder{
		ImageView iconIv;
		TextView typeTv;
		TextView createTimeTv;
		TextView durationTv;
	}
	
}
