/*
 * Feeds the device list screen's ListView from one static deviceList that DeviceSelectAdapter also
 * reads. Camera rows are built by hand through a ViewHolder, and group rows (VideoStateBean) are
 * built through data binding. A camera row's look comes from DeviceManager (presence),
 * DeviceConfigCache (name, sensor, scene), ChargeManager (cloud package) and SharedPreferences
 * (unread count). Each row's ItemClickListener is rebound on every getView, so its buttons open
 * screens or switch scenes for the device now shown. A Timer started in the constructor asks
 * ImageCache for fresh snapshots every ten minutes, so destory must be called when the screen goes
 * away.
 */
package com.torrelia.care.viewer.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvevan.client.bean.DeviceInfo;
import com.ixvevan.client.bean.DeviceSetting;
import com.ixvevan.client.bean.GrpMemUser;
import com.ixvevan.client.bean.UserVCardInfo;
import com.ixvevan.client.constant.DevicePresenceState;
import com.ixvevan.client.constant.SceneID;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.event.GenericBox;
import com.torrelia.care.dao.DeviceConfigCache;
import com.torrelia.care.dao.UserConfigCache;
import com.torrelia.care.modelBean.Device;
import com.torrelia.care.modelBean.DeviceConfig;
import com.torrelia.care.modelBean.UserConfig;
import com.torrelia.care.view.ActionSheetDialog;
import com.torrelia.care.viewer.main.CareMainActivity;
import com.torrelia.care.viewer.main.DeviceListFragment;
import com.torrelia.care.viewer.setting.DeviceSettingActivity;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.SceneModeSettingActivity;
import com.torrelia.care.viewer.cache.ChargeManager;
import com.torrelia.care.viewer.cache.DeviceCommandManager;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.care.viewer.cache.ImageCache;
import com.torrelia.care.viewer.cache.SceneManager;
import com.torrelia.care.viewer.cloud.CloudBuyActivity_;
import com.torrelia.care.viewer.share.ShareDeviceMainActivity;
import com.torrelia.care.viewer.timeLine.TimeLineActivity_;
import com.torrelia.care.viewer.timeLine.TimeLineView;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.care.viewer.databinding.DeviceListItemLayoutBinding;
import com.torrelia.grouping.data.bean.VideoStateBean;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class DeviceListViewAdapter extends BaseAdapter {
    
    private Activity context;
    
    private DeviceListFragment deviceListFragment;
    
    /**
     * Static and public so DeviceSelectAdapter.addData can read it; it is changed only in place
     * (clear, addAll, remove), so that reader always sees the same list object.
     */
    public static List<Device> deviceList = new ArrayList<Device>();
    
    /**
     * Holds unread alarm counts keyed by device id; setView reads them with a default of 0.
     */
    private SharedPreferences userInfo;
    
    private ListView listview;
    
    private ChargeManager chargeManager;
    
    public DeviceListViewAdapter(DeviceListFragment context, ListView listview) {
        deviceListFragment = context;
        this.context = this.deviceListFragment.getActivity();
        userInfo = this.context.getSharedPreferences("", Activity.MODE_PRIVATE);
        this.listview = listview;
        chargeManager = ChargeManager.getInstance();
        // Field initializers run before this body even though timer and timerTask are declared
        // below, so both exist here. The first refresh fires after 1 s, then every 1000 * 60 * 10
        // = 600000 ms (ten minutes).
        timer.schedule(timerTask, 1000, 1000 * 60 * 10);// 定时线程，每10分钟刷新图片。
    }
    
    /**
     * 刷新图片定时任务
     */
    private Timer timer = new Timer();
    /**
     * Runs on the Timer's own background thread, not the UI thread. It only asks for new images
     * and does not redraw the list itself.
     */
    private TimerTask timerTask = new TimerTask() {
        
        @Override
        public void run() {
            // Only devices in the CANUSE state get a snapshot request; ONLINE-only or OFFLINE
            // devices are skipped.
            if (deviceList != null && deviceList.size() > 0) {
                for (Device d : deviceList) {
                    int deviceStatus = DeviceManager.getInstance().getDeviceStatus(d.getDeviceId());
                    if (deviceStatus == DevicePresenceState.CANUSE.intValue()) {
                        ImageCache.getInstance().requestImageFromDevice(d.getDeviceId());
                    }
                }
            }
        }
    };
    
    /**
     * Copies into the existing static list instead of replacing it, so the list object other code
     * holds stays valid; passing an empty list empties the screen.
     */
    public void setDeviceList(List<Device> list) {
        deviceList.clear();
        deviceList.addAll(list);
        updateDeviceList();
    }
    
    /**
     * 在界面中显示，同时控制图标的显示
     */
    public void updateDeviceList() {
        // Called after every list change (set, remove). It requests a layout before
        // notifyDataSetChanged and then posts a GenericBox on the default EventBus so subscribers
        // learn the list was refreshed.
        CommonUtils.refreshList(deviceList);
        listview.requestLayout();
        notifyDataSetChanged();
        EventBus.getDefault().post(new GenericBox(1029));
    }
    
    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ListView cannot tell rows apart by id.
        return 0;
    }
    
    public void removeByDeviceId(String deviceId) {
        // Removes only the first device whose id matches. The break right after remove stops the
        // for-each before its iterator advances over the changed list; an unknown id leaves the
        // list as it was but still refreshes.
        for (Device info : deviceList) {
            if (deviceId.equals(info.getDeviceId())) {
                deviceList.remove(info);
                break;
            }
        }
        updateDeviceList();
    }
    
    /**
     * Writes OFFLINE into DeviceConfigCache for every listed device id and redraws. It does not
     * post the EventBus event that updateDeviceList does.
     */
    public void setAllStateOffline() {
        Iterator<Device> it = deviceList.iterator();
        // 改变设备在线状态
        while (it.hasNext()) {
            Device dev = it.next();
            String uid = dev.getDeviceId();
            DeviceConfigCache.getInstance().putInt(uid, DevicePresenceState.OFFLINE.intValue());
        }
        listview.requestLayout();
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        return deviceList.size();
    }
    
    @Override
    public Object getItem(int position) {
        return deviceList.get(position);
    }
    
    /**
     * Two row kinds: a camera (0) and a multi-screen group (1), which the fragment puts before
     * the cameras.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // ListView passes getView only convert views created for the same type, which is what
        // makes the cast to VideoStateBean and the binding lookup in getGroupView match the row.
        return deviceList.get(position) instanceof VideoStateBean ? 1 : 0;
    }

    /**
     * A group row: the group's name and previews (device_list_item_layout); its clicks go to the
     * fragment's itemClick.
     */
    private View getGroupView(VideoStateBean group, View convertview, ViewGroup parent) {
        // A recycled view already carries its binding, so it is fetched with
        // DataBindingUtil.getBinding instead of inflating again.
        DeviceListItemLayoutBinding binding = convertview == null
            ? DeviceListItemLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
            : (DeviceListItemLayoutBinding) DataBindingUtil.getBinding(convertview);
        binding.setVideoState(group);
        binding.setFragment(deviceListFragment);
        // Applies the new group and fragment at once, so the returned view shows this group's data
        // before ListView measures it.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    @Override
    public View getView(int position, View convertview, ViewGroup parent) {
        // Group rows return early and never touch the ViewHolder or ItemClickListener below.
        if (getItemViewType(position) == 1) {
            return getGroupView((VideoStateBean) deviceList.get(position), convertview, parent);
        }
        ViewHolder _Holder;
        ItemClickListener listener;
        // A new camera row gets its views looked up once and one ItemClickListener shared by all
        // six buttons; recycled rows reuse both.
        if (convertview == null) {
            convertview = LayoutInflater.from(context).inflate(R.layout.device_list_item, null);
            _Holder = new ViewHolder();
            _Holder.deviceNameTv = (TextView)convertview.findViewById(R.id.device_name_tv);
            _Holder.statusImg = (ImageView)convertview.findViewById(R.id.device_status_img);
            _Holder.shareDeviceImg = (ImageButton)convertview.findViewById(R.id.share_device_img);
            _Holder.screenshotImg = (ImageView)convertview.findViewById(R.id.device_screenshot);
            _Holder.redIcon = (TextView)convertview.findViewById(R.id.red_icon);
            _Holder.modeSetImg = (ImageView)convertview.findViewById(R.id.mode_set_img);
            _Holder.alarmMessageImg = (ImageView)convertview.findViewById(R.id.alarm_message_img);
            _Holder.cloudVideoImg = (ImageView)convertview.findViewById(R.id.cloud_video_img);
            _Holder.historyVideoImg = (ImageView)convertview.findViewById(R.id.history_video_img);
            _Holder.settingMenuImg = (ImageView)convertview.findViewById(R.id.setting_menu_img);
            _Holder.deviceStateLl = (LinearLayout)convertview.findViewById(R.id.device_state_ll);
            _Holder.deviceStateImg = (ImageView)convertview.findViewById(R.id.device_state_img);
            _Holder.deviceStateTv = (TextView)convertview.findViewById(R.id.device_state_tv);
            _Holder.cloudServiceImg = (ImageView)convertview.findViewById(R.id.cloud_service_iv);
            _Holder.statusSensorImg = (ImageView)convertview.findViewById(R.id.status_sensor_iv);
            _Holder.shareByPeopleTv = (TextView)convertview.findViewById(R.id.share_by_someone_tv);
            _Holder.dividerTv = (TextView)convertview.findViewById(R.id.divider_tv);
            _Holder.modeTv = (TextView)convertview.findViewById(R.id.mode_tv);
            convertview.setTag(_Holder);
            listener = new ItemClickListener();
            _Holder.settingMenuImg.setOnClickListener(listener);
            _Holder.historyVideoImg.setOnClickListener(listener);
            _Holder.alarmMessageImg.setOnClickListener(listener);
            _Holder.cloudVideoImg.setOnClickListener(listener);
            _Holder.modeSetImg.setOnClickListener(listener);
            _Holder.shareDeviceImg.setOnClickListener(listener);
            // The listener is kept under a keyed tag because the plain tag already holds the
            // ViewHolder. The key is a resource id (R.id.setting_menu_img), as View.setTag(int,
            // Object) requires.
            convertview.setTag(_Holder.settingMenuImg.getId(), listener);
        } else {
            _Holder = (ViewHolder)convertview.getTag();
            listener = (ItemClickListener)convertview.getTag(_Holder.settingMenuImg.getId());
        }
        Device info = deviceList.get(position);
        // The config is looked up by device id on every bind; setView and bind both call
        // dc.getDeviceInfo(), so a config must exist for every listed device.
        DeviceConfig dc = DeviceConfigCache.getInstance().getConfig(info.getDeviceId());
        setView(info, _Holder, dc);
        // Rebinding hands the recycled listener the device now shown, so a click acts on this
        // row's device and not on the one the view showed before.
        listener.bind(_Holder, info, dc);
        return convertview;
    }
    
    private void setView(Device info, ViewHolder _Holder, DeviceConfig dc) {
        // Any OutOfMemoryError inside the row setup is printed and ends setView, so the fields
        // after the failing step keep what the recycled view last showed.
        try {
            // Puts the device id on the snapshot view before the image request below.
            _Holder.screenshotImg.setTag(info.getDeviceId());
            // ONLINE and CANUSE both count as online: green dot and no status bar. OFFLINE shows
            // the grey dot plus the offline bar and tip.
            int devicestatus = DeviceManager.getInstance().getDeviceStatus(info.getDeviceId());
            if (devicestatus == DevicePresenceState.ONLINE.intValue()
                || devicestatus == DevicePresenceState.CANUSE.intValue()) {
                _Holder.statusImg.setBackgroundColor(context.getResources().getColor(R.color.device_status_online_color));
                _Holder.deviceStateLl.setVisibility(View.GONE);
            } else if (devicestatus == DevicePresenceState.OFFLINE.intValue()) {
                _Holder.statusImg.setBackgroundColor(context.getResources().getColor(R.color.device_status_offline_color));
                _Holder.deviceStateLl.setVisibility(View.VISIBLE);
                _Holder.deviceStateImg.setImageResource(R.drawable.device_offline);
                _Holder.deviceStateTv.setText(context.getResources().getString(R.string.devicelist_offline_tips));
            } else {
                _Holder.statusImg.setBackgroundColor(context.getResources().getColor(R.color.device_status_offline_color));
                _Holder.deviceStateLl.setVisibility(View.GONE);
            }
            // For a device this user only has a member role on, the share button is replaced by a
            // "shared by" label naming the owner.
            if (DeviceManager.getInstance().isDefaultRoleMember(info.getDeviceId())) {// 分享的设备
                _Holder.shareDeviceImg.setVisibility(View.GONE);
                _Holder.shareByPeopleTv.setVisibility(View.VISIBLE);
                String shareName = "";
                List<GrpMemUser> userList = info.getUserList();
                // Looks for members whose role is exactly "Admin" and takes the nickname from
                // their cached vCard, or the mobile number if the nickname is empty. The loop has
                // no break, so if several Admins have vCards, the last one wins.
                for (GrpMemUser grpMemUser : userList) {
                    if (grpMemUser.getRole().equals("Admin")) {
                        UserConfig uc = UserConfigCache.getInstance().getShareConfig(grpMemUser.getUserId());
                        if (uc != null) {
                            UserVCardInfo vinfo = uc.getShareVCardInfo();
                            if (vinfo != null) {
                                shareName = vinfo.getNickname();
                                if (TextUtils.isEmpty(shareName)) {
                                    shareName = vinfo.getMobile();
                                }
                            }
                        }
                    }
                }
                // If no name was found (no Admin, no cached config or vCard, or both fields
                // empty), the default people label fills the placeholder in
                // share_by_other_people_label.
                String shareStr = String.format(context.getString(R.string.share_by_other_people_label), TextUtils
                    .isEmpty(shareName) ? context.getResources().getString(R.string.share_default_people_label)
                    : shareName);
                _Holder.shareByPeopleTv.setText(shareStr);
            } else {
                _Holder.shareDeviceImg.setVisibility(View.VISIBLE);
                _Holder.shareByPeopleTv.setVisibility(View.GONE);
            }
            // The placeholder is set first so a recycled row does not keep showing the previous
            // device's snapshot until ImageCache supplies this one.
            _Holder.screenshotImg.setImageResource(R.drawable.demo_video_thumbnail);
            ImageCache.getInstance().displayImage(info.getDeviceId(), _Holder.screenshotImg);
            DeviceInfo deviceInfo = dc.getDeviceInfo();
            if (deviceInfo != null) {
                String deviceName = deviceInfo.getDeviceName();
                _Holder.deviceNameTv.setText(TextUtils.isEmpty(deviceName) ? context
                    .getString(R.string.default_new_device_name) : deviceName);
                // The sensor and cloud icons are set only when the device has DeviceInfo;
                // otherwise only the name is set, to the default.
                if (deviceInfo.isAntennaFlag()) {
                    _Holder.statusSensorImg.setImageResource(R.drawable.status_sensor_on);
                } else {
                    _Holder.statusSensorImg.setImageResource(R.drawable.status_sensor_off);
                }
                // 判断云存储状态
                int packageId = chargeManager.getEffectivePackageId(info.getDeviceId());
                // Example: package id 2 shows standard_cloud_service. Any value other than 1, 2 or
                // 3, such as 0 or -1, falls to the expired icon.
                if (packageId == 3) {// 专业版
                    _Holder.cloudServiceImg.setImageResource(R.drawable.pro_cloud_service_on);
                } else if (packageId == 2) {// 标准版
                    _Holder.cloudServiceImg.setImageResource(R.drawable.standard_cloud_service);
                } else if (packageId == 1) {// 基本版
                    _Holder.cloudServiceImg.setImageResource(R.drawable.base_cloud_service);
                } else {// 云存储到期
                    _Holder.cloudServiceImg.setImageResource(R.drawable.pro_cloud_service_off);
                }
            } else {
                _Holder.deviceNameTv.setText(context.getString(R.string.default_new_device_name));
            }
            // Example traces: 0 hides the badge; 5 shows "5" on red_icon; 42 shows "42" on
            // red_pop; 150 shows "99+" on red_pop.
            int unReadCount = userInfo.getInt(info.getDeviceId(), 0);
            if (unReadCount > 0) {
                _Holder.redIcon.setVisibility(View.VISIBLE);
                if (unReadCount > 9) {// 数字多的使用红色矩形图标
                    _Holder.redIcon.setBackgroundResource(R.drawable.red_pop);
                } else {
                    _Holder.redIcon.setBackgroundResource(R.drawable.red_icon);
                }
                if (unReadCount > 99) {// 如果未读消息大于99，就用红色矩形图标显示99+
                    _Holder.redIcon.setText("99+");
                } else {
                    _Holder.redIcon.setText(String.valueOf(unReadCount));
                }
            } else {
                _Holder.redIcon.setVisibility(View.GONE);
            }
            // With exactly one device in the list the divider is hidden; with two or more, every
            // row shows it.
            if (deviceList.size() == 1) {
                _Holder.dividerTv.setVisibility(View.GONE);
            } else {
                _Holder.dividerTv.setVisibility(View.VISIBLE);
            }
            // Only the four scene ids below change the icon and text; any other id leaves what the
            // view showed before.
            int curSceneId = dc.getCurSceneId();// 获取当前的场景模式ID
            if (curSceneId == SceneID.NO_MODE.intValue()) {// 关闭模式
                _Holder.modeSetImg.setImageResource(R.drawable.mode_close);
                _Holder.modeTv.setText(R.string.devicelist_mode_switch_tips);
            } else if (curSceneId == SceneID.SLEEP.intValue()) {// 睡眠模式
                _Holder.modeSetImg.setImageResource(R.drawable.sleep_mode);
                _Holder.modeTv.setText(R.string.alarm_sleep_mode_tips);
            } else if (curSceneId == SceneID.HOME.intValue()) {// 在家模式
                _Holder.modeSetImg.setImageResource(R.drawable.home_mode);
                _Holder.modeTv.setText(R.string.alarm_home_mode_tips);
            } else if (curSceneId == SceneID.AWAY.intValue()) {// 离家模式
                _Holder.modeSetImg.setImageResource(R.drawable.away_mode);
                _Holder.modeTv.setText(R.string.alarm_away_mode_tips);
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        
    }
    
    /**
     * Holds one camera row's views so getView looks them up only when the row is first inflated.
     */
    class ViewHolder {
        
        ImageView statusImg, screenshotImg, cloudVideoImg, historyVideoImg, settingMenuImg, deviceStateImg,
            cloudServiceImg, statusSensorImg, modeSetImg, alarmMessageImg;
        ImageButton shareDeviceImg;
        TextView deviceNameTv, deviceStateTv, redIcon, shareByPeopleTv, dividerTv, modeTv;
        LinearLayout deviceStateLl;
    }
    
    /**
     * Timer.cancel makes later schedule calls throw, so a destroyed adapter cannot restart its
     * refresh and a new one is needed. Clearing the static list also empties it for
     * DeviceSelectAdapter, and ImageCache is released for the whole app.
     */
    public void destory() {
        timerTask.cancel();
        timer.cancel();
        deviceList.clear();
        ImageCache.getInstance().release();
    }
    
    /**
     * 监听到listitem的事件方法
     */
    class ItemClickListener implements android.view.View.OnClickListener {
        
        /**
         * Every field is overwritten by bind on each getView, so these always describe the device
         * the row showed last.
         */
        ViewHolder _Holder;
        
        DeviceConfig dc;
        
        Device dev;
        
        String uid;
        
        /**
         * A snapshot taken at bind time: a presence change after the row was last drawn is not
         * seen by onClick until the list redraws.
         */
        Integer status;
        
        String deviceName;
        
        public void bind(ViewHolder _Holder, Device dev, DeviceConfig dc) {
            this._Holder = _Holder;
            this.dev = dev;
            this.dc = dc;
            this.uid = dev.getDeviceId();
            this.status = DeviceManager.getInstance().getDeviceStatus(dev.getDeviceId());
            // Starts from the default name and takes DeviceInfo's name whenever DeviceInfo exists;
            // this is the title passed to the timeline screen.
            this.deviceName = context.getString(R.string.default_new_device_name);
            DeviceInfo info = dc.getDeviceInfo();
            if (info != null) {
                deviceName = info.getDeviceName();
            }
        }
        
        @Override
        public void onClick(View v) {
            // Clicks do nothing once the list is empty, for example after destory cleared it.
            if (deviceList.size() > 0) {
                if (v == _Holder.settingMenuImg) {// 点击设置按钮,跳到设备设置界面
                    try {
                        Intent intent = new Intent(context, DeviceSettingActivity.class);
                        intent.putExtra("groupId", dev.getGroupId());
                        intent.putExtra("deviceId", dev.getDeviceId());
                        // Started through the fragment with request code 3, so the result comes
                        // back to DeviceListFragment's onActivityResult and not the activity's.
                        deviceListFragment.startActivityForResult(intent, 3);
                    } catch (Exception e) {
                        e.printStackTrace();
                        HmLog.e("onClick", "setting_menu_img:" + e.toString());
                    }
                } else if (v == _Holder.historyVideoImg) {// 点击历史录像按钮
                    // Playback opens only for ONLINE or CANUSE; any other status gets the offline
                    // toast.
                    if (status.intValue() == DevicePresenceState.ONLINE.intValue()
                        || status.intValue() == DevicePresenceState.CANUSE.intValue()) {// 只有设备在线，才能打开回放回看
                        // The image callback is removed before leaving the list.
                        ImageCache.getInstance().removeImageCallback();
                        Intent intent = new Intent(context, TimeLineActivity_.class);
                        intent.putExtra("groupId", dev.getGroupId());
                        intent.putExtra("deviceId", uid);
                        intent.putExtra("device_name", deviceName);
                        intent.putExtra("time_line_mode", TimeLineView.TIME_LINE_MODE_RECORD);
                        deviceListFragment.startActivity(intent);
                    } else {
                        Toast.makeText(context,
                            context.getResources().getString(R.string.devicelist_click_offline_tips), Toast.LENGTH_SHORT)
                            .show();
                    }
                } else if (v == _Holder.alarmMessageImg) {// 点击报警消息按钮
                    // The badge is hidden at once, without waiting for a redraw. The cast on the
                    // next line requires the hosting activity to be a CareMainActivity.
                    _Holder.redIcon.setVisibility(View.GONE);
                    ((CareMainActivity)context).jumpToMessage(this.uid);
                } else if (v == _Holder.cloudVideoImg) {// 点击云存储图标
                    // A device with an effective cloud package opens the timeline in cloud mode;
                    // otherwise the purchase screen opens with only the device id.
                    Intent intent = new Intent();
                    if (ChargeManager.getInstance().hasEffectivePackage(this.uid)) {// 是否已经购买云存储套餐，有则进入云存储时间轴；否则，进入购买界面
                        intent.setClass(context, TimeLineActivity_.class);
                        intent.putExtra("groupId", dev.getGroupId());
                        intent.putExtra("deviceId", this.uid);
                        intent.putExtra("device_name", deviceName);
                        intent.putExtra("time_line_mode", TimeLineView.TIME_LINE_MODE_CLOUD);
                        deviceListFragment.startActivity(intent);
                    } else {
                        intent.setClass(context, CloudBuyActivity_.class);
                        intent.putExtra("deviceId", uid);
                        context.startActivity(intent);
                    }
                } else if (v == _Holder.modeSetImg) {// 点击模式设置按钮
                    // Checks run in order: shared-member devices are refused first, then
                    // non-online devices, and only then is a scene change offered.
                    if (DeviceManager.getInstance().isDefaultRoleMember(dev.getDeviceId())) {// Member不能对共享设备进行操作
                        Toast.makeText(context, context.getResources().getString(R.string.warnning_shared_device_cant_operation), Toast.LENGTH_SHORT).show();
                    } else if (this.status.intValue() != DevicePresenceState.ONLINE.intValue()
                        && this.status.intValue() != DevicePresenceState.CANUSE.intValue()) {
                        Toast.makeText(context, R.string.devicelist_click_offline_tips, Toast.LENGTH_SHORT).show();
                    } else {
                        // If no scene mode is active yet, the user is sent to scene setup instead
                        // of being offered the quick switch.
                        if (dc.getCurSceneId() == SceneID.NO_MODE.intValue()) {
                            openSceneDialog(this.uid);
                        } else {
                            // Offers away, home and sleep as one-tap switches plus an edit entry.
                            // Each switch updates the row's icon and text at once instead of
                            // waiting for a list refresh.
                            new ActionSheetDialog(context)
                                .builder()
                                .setCancelable(true)
                                .setCanceledOnTouchOutside(true)
                                .addSheetItem(context.getResources().getString(R.string.alarm_away_mode_tips),
                                    ActionSheetDialog.SheetItemColor.Care, new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            Toast.makeText(context, R.string.alarm_away_mode_tips, Toast.LENGTH_SHORT).show();
                                            switchScene(uid, SceneID.AWAY.intValue());
                                            _Holder.modeSetImg.setImageResource(R.drawable.away_mode);
                                            _Holder.modeTv.setText(R.string.alarm_away_mode_tips);
                                        }
                                    }).addSheetItem(context.getResources().getString(R.string.alarm_home_mode_tips),
                                    ActionSheetDialog.SheetItemColor.Care, new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            Toast.makeText(context, R.string.alarm_home_mode_tips, Toast.LENGTH_SHORT).show();
                                            switchScene(uid, SceneID.HOME.intValue());
                                            _Holder.modeSetImg.setImageResource(R.drawable.home_mode);
                                            _Holder.modeTv.setText(R.string.alarm_home_mode_tips);
                                        }
                                    }).addSheetItem(context.getResources().getString(R.string.alarm_sleep_mode_tips),
                                    ActionSheetDialog.SheetItemColor.Care, new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            Toast.makeText(context, R.string.alarm_sleep_mode_tips, Toast.LENGTH_SHORT).show();
                                            switchScene(uid, SceneID.SLEEP.intValue());
                                            _Holder.modeSetImg.setImageResource(R.drawable.sleep_mode);
                                            _Holder.modeTv.setText(R.string.alarm_sleep_mode_tips);
                                        }
                                    }).addSheetItem(context.getResources().getString(R.string.scene_edit_title),
                                    ActionSheetDialog.SheetItemColor.Care, new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            // The edit entry only opens scene settings and sends
                                            // no switch command.
                                            Intent intent = new Intent(context, SceneModeSettingActivity.class);
                                            intent.putExtra("deviceId", uid);
                                            context.startActivity(intent);
                                        }
                                    }).show();
                        }
                    }
                } else if (v == _Holder.shareDeviceImg) {// 点击分享设备图标
                    Intent intent = new Intent(context, ShareDeviceMainActivity.class);
                    intent.putExtra("groupId", dev.getGroupId());
                    intent.putExtra("deviceId", dev.getDeviceId());
                    context.startActivity(intent);
                }
            }
        }
        
    }
    
    /**
     * Not cancelable, so the user must pick cancel or OK. OK opens scene settings for the given
     * device id.
     */
    private void openSceneDialog(final String deviceId) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.alert_title);
        builder.setMessage(R.string.devicelist_mode_not_open_tips);
        builder.setCancelable(false);
        builder.setNeutralButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                builder.create().dismiss();
            }
        });
        // Started from the Activity, not the fragment, so no result returns to the list.
        builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                builder.create().dismiss();
                Intent intent = new Intent(context, SceneModeSettingActivity.class);
                intent.putExtra("deviceId", deviceId);
                context.startActivity(intent);
            }
        });
        builder.show();
    }
    
    /**
     * 点击切换场景
     * @param deviceId
     * @param sceneId
     */
    private void switchScene(String deviceId, int sceneId) {
        // When SceneManager has a setting for this scene, its open flag is copied into the cached
        // DeviceInfo before the command, so local state matches the chosen scene.
        DeviceSetting ds = SceneManager.getInstance().getDeviceSetting(deviceId, sceneId);
        if (ds != null) {
            DeviceConfig dc = DeviceConfigCache.getInstance().getConfig(deviceId);
            DeviceInfo di = dc.getDeviceInfo();
            if (di != null) {
                di.setOpenFlag(ds.getOpenFlag());
            }
        }
        // The switch command is sent even when no scene setting was found and the cache was left
        // unchanged.
        DeviceCommandManager.getInstance().switchScene(deviceId, sceneId);
    }
    
}
