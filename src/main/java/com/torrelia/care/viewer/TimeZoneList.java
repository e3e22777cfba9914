/*
 * Shows the time zones returned by AccountCodec.getTimeZoneList in a ListView and hands the tapped
 * one back to the caller as an activity result. initView loads the list into timeZonelist before
 * attaching TimeZoneAdapter, which reads that shared field for both its row count and its row
 * text, so a list position and a list index always match. A tap puts the entry's name, time and id
 * into the result Intent and closes the screen.
 */
package com.torrelia.care.viewer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.torrelia.care.modelBean.TimeZoneBean;
import com.torrelia.care.viewer.utils.AccountCodec;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import java.util.List;

public class TimeZoneList extends BaseActivity implements
		AdapterView.OnItemClickListener {
	private List<TimeZoneBean> timeZonelist;
	ListView zoneListview;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.timezonelist);
		this.customTitleBar(R.layout.custom_title_bar_main,
				R.string.time_zone_select_label, R.string.back_nav_item,
				R.string.save_btn, 2);
		initView();
	}
	private void initView() {
		// Must be filled before the adapter is attached, since getCount and getView read this
		// field directly.
		timeZonelist = AccountCodec.getTimeZoneList(this);
		zoneListview=(ListView) findViewById(R.id.zoneListview);
		zoneListview.setOnItemClickListener(this);
		TimeZoneAdapter adapter=new TimeZoneAdapter(this);
		zoneListview.setAdapter(adapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		// Result extras: timezone_name and timezone_time come from the entry's getName and
		// getTime, and groupId from getId.
		intent.putExtra("timezone_name", timeZonelist.get(position).getName());
		intent.putExtra("timezone_time", timeZonelist.get(position).getTime());
		intent.putExtra("groupId",timeZonelist.get(position).getId());
		setResult(RESULT_OK, intent);
		finish();
	}
	class TimeZoneAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		public TimeZoneAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}
		@Override
		public int getCount() {
			return timeZonelist.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TimeZoneHolder holer;
			// A null convertView means there is no row to recycle, so one is inflated and its two
			// TextViews are cached in a TimeZoneHolder tag; recycled rows then skip findViewById.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.timezone_item, null);
				holer = new TimeZoneHolder();
				holer.nameTv = (TextView) convertView.findViewById(R.id.timezone_name);
				holer.gmtTv = (TextView) convertView.findViewById(R.id.timezone_gmt);
				convertView.setTag(holer);
			} else {
				holer = (TimeZoneHolder) convertView.getTag();
			}
			if (timeZonelist.size() > 0) {
				holer.nameTv.setText(timeZonelist.get(position).getName());
				holer.gmtTv.setText(timeZonelist.get(position).getTime());
			}
			return convertView;
		}

	}
	public class TimeZoneHolder {
		TextView nameTv;
		TextView gmtTv;

	}
}
