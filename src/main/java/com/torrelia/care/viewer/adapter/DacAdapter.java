/*
 * Lists the sensors and outlets attached to one device and lets the user switch outlets on and
 * off. The constructor registers the adapter for status callbacks from the SDK and starts a
 * background thread that requests all statuses every three seconds. Each non-empty reply replaces
 * the cached status list and posts a message to the main thread, which redraws every row. Binding
 * combines each item's enabled flag, its on/off setting and its cached status to choose an icon, a
 * type label and a status text. Tapping an outlet checks the device's antenna flag, the outlet's
 * status and any active preset scene before toggling it. Callers must call release() to stop
 * polling and unregister the callback.
 */
package com.torrelia.care.viewer.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.bean.DACExtendProp;
import com.ixvevan.client.bean.DacInfo;
import com.ixvevan.client.bean.DacStatus;
import com.ixvevan.client.bean.DeviceInfo;
import com.ixvevan.client.callback.DacStatusCallback;
import com.ixvevan.client.constant.DACDevice;
import com.ixvevan.client.constant.DACStatusType;
import com.ixvevan.client.constant.DACSwitchStatus;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.OutLetType;
import com.ixvevan.client.constant.SceneID;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.dao.DeviceConfigCache;
import com.torrelia.care.network.JsonSerializer;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.cache.DeviceCommandManager;
import com.torrelia.care.viewer.cache.SceneManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is raw and onCreateViewHolder always builds a DacViewHolder, which is what lets
 * onBindViewHolder cast every holder to that type.
 */
public class DacAdapter extends RecyclerView.Adapter implements DacStatusCallback {
    private final String tag = DacAdapter.class.getSimpleName();
    private Context context;
    /**
     * The list is held by reference. addItem, removeFirstItem, moveItem and toggleDac therefore
     * change the caller's list and its DacInfo objects directly.
     */
    private List<DacInfo> dacInfos;
    /**
     * Holds the last non-empty status reply. It starts empty, so findDacStatus reports UNAVAILABLE
     * and every row shows as unavailable until the first reply arrives.
     */
    private List<DacStatus> dacStatusList = new ArrayList<>(0);
    /**
     * Id returned by the latest status request. onGetDacStatus only logs it next to the callback's
     * id and does not use it to pick which replies to accept.
     */
    private int statusReqId;
    private String deviceId;
    /**
     * Started in the constructor and stopped only by release().
     */
    private PollThread pollThread;
    private ItemActionListener itemActionListener;
    private boolean changing;
    private int pendingPosition;

    /**
     * Bound to the main looper so that refreshes triggered from the SDK callback run on the UI
     * thread. Code 1000 is the only message it acts on, and it redraws every row.
     */
    Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    notifyDataSetChanged();
                    break;
            }
        }
    };
    Runnable resetChangingTask = new Runnable() {
        @Override
        public void run() {
            changing = false;
        }
    };

    /**
     * The cast holds because onCreateViewHolder returns only DacViewHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDacViewHolder((DacViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDacViewHolder(parent, viewType);
    }

    /**
     * Registration and polling begin here, so every instance keeps polling and stays registered
     * with the SDK until release() is called.
     */
    public DacAdapter(Context context, String deviceId, List<DacInfo> dacInfos) {
        this.context = context;
        this.deviceId = deviceId;
        this.dacInfos = dacInfos;
        HmSDK.getInstance().addDacStatusCallback(this);
        pollThread = new PollThread();
        pollThread.start();
    }

    /**
     * Replaces the list reference and redraws all rows. The status cache is kept, so rows show
     * their last known status right away.
     */
    public void updateData(List<DacInfo> dacInfos) {
        this.dacInfos = dacInfos;
        notifyDataSetChanged();
    }

    /**
     * Creates the list if it is null, then inserts at the top. The new item takes position 0 and
     * every other item moves down by one.
     */
    public void addItem(DacInfo dacInfo) {
        if (dacInfos == null) {
            dacInfos = new ArrayList<>();
        }
        dacInfos.add(0, dacInfo);
        notifyItemInserted(0);
    }

    /**
     * Does nothing when the list is null or empty.
     */
    public void removeFirstItem() {
        if (dacInfos != null && !dacInfos.isEmpty()) {
            dacInfos.remove(0);
            notifyItemRemoved(0);
        }
    }

    /**
     * Removing and then re-adding at toPosition reproduces a drag. With A,B,C, moving 0 to 2 gives
     * B,C,A. The list must be non-null and both positions must be in range, or the list calls
     * throw.
     */
    public void moveItem(int fromPosition, int toPosition) {
        DacInfo temp = dacInfos.remove(fromPosition);
        dacInfos.add(toPosition, temp);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void setItemActionListener(ItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    /**
     * attachToRoot is false because RecyclerView attaches the item view itself.
     */
    public DacViewHolder createDacViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dac_recycler_item2, parent, false);
        return new DacViewHolder(view);
    }

    /**
     * Listeners are set again on every bind because a holder can be reused for another row. They
     * read the position when clicked rather than capturing it here.
     */
    public void bindDacViewHolder(DacViewHolder holder, int position) {
        setItemListeners(holder);
        // Only the empty case is guarded; position is taken to be within the list.
        if (dacInfos != null && dacInfos.size() > 0) {
            DacInfo dacInfo = dacInfos.get(position);
            final int dacType = dacInfo.getDacType();
            final int openStatus = dacInfo.getDacSetting().getOpenFlag();
            // The status comes from the polled cache, so it can lag behind a toggle until the next
            // reply arrives.
            final int dacStatus = findDacStatus(dacInfo.getDacId(), dacType);
            boolean dacEnable = dacInfo.isEnableFlag();
            // The name is set for every type. Icon, type label and status are set only in the five
            // type branches below.
            holder.nameView.setText(dacInfo.getDacName());
            // The four sensor types share one pattern. If the sensor is disabled or unavailable,
            // the row shows the off icon, the triggered colour and the unavailable text. If it is
            // enabled and OPEN, the row shows the on icon, and reads triggered only when the
            // status equals that type's own alarm value. If it is enabled and not OPEN, the row
            // shows off. Example: an enabled PIR set to OPEN with status DAC_PIR_ALARM shows
            // motion_on in the triggered colour.
            if (dacType == DACDevice.PIR.intValue()) {
                if (!dacEnable || dacStatus == DACStatusType.UNAVAILABLE.intValue()) {
                    holder.icon.setImageResource(R.drawable.motion_off);
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_triggered_color));
                    holder.statusView.setText(context.getString(R.string.sensor_status_unavaliable));
                } else {
                    if (openStatus == DACSwitchStatus.OPEN.intValue()) {
                        holder.icon.setImageResource(R.drawable.motion_on);
                        if (dacStatus == DACStatusType.DAC_PIR_ALARM.intValue()) {
                            holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_triggered_color));
                            holder.statusView.setText(context.getString(R.string.periphera_edit_sensor_alarm_status_triggered_label));
                        } else {
                            holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_color));
                            holder.statusView.setText(context.getString(R.string.periphera_edit_sensor_alarm_status_not_triggered_label));
                        }
                    } else {
                        holder.icon.setImageResource(R.drawable.motion_off);
                        holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_color));
                        holder.statusView.setText(context.getString(R.string.off_label));
                    }
                }
                holder.typeView.setText(context.getString(R.string.setting_body_sensor_label));
            } else if (dacType == DACDevice.SMOKE_TRANSDUCER.intValue()) {
                if (!dacEnable || dacStatus == DACStatusType.UNAVAILABLE.intValue()) {
                    holder.icon.setImageResource(R.drawable.smoke_off);
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_triggered_color));
                    holder.statusView.setText(context.getString(R.string.sensor_status_unavaliable));
                } else {
                    if (openStatus == DACSwitchStatus.OPEN.intValue()) {
                        holder.icon.setImageResource(R.drawable.smoke_on);
                        if (dacStatus == DACStatusType.DAC_SMOKE_TRANSDUCER_ALARM.intValue()) {
                            holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_triggered_color));
                            holder.statusView.setText(context.getString(R.string.periphera_edit_sensor_alarm_status_triggered_label));
                        } else {
                            holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_color));
                            holder.statusView.setText(context.getString(R.string.periphera_edit_sensor_alarm_status_not_triggered_label));
                        }
                    } else {
                        holder.icon.setImageResource(R.drawable.smoke_off);
                        holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_color));
                        holder.statusView.setText(context.getString(R.string.off_label));
                    }
                }
                holder.typeView.setText(context.getString(R.string.setting_smoke_sensor_label));
            } else if (dacType == DACDevice.DOOR_SWITCH.intValue()) {
                if (!dacEnable || dacStatus == DACStatusType.UNAVAILABLE.intValue()) {
                    holder.icon.setImageResource(R.drawable.entry_off);
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_triggered_color));
                    holder.statusView.setText(context.getString(R.string.sensor_status_unavaliable));
                } else {
                    if (openStatus == DACSwitchStatus.OPEN.intValue()) {
                        holder.icon.setImageResource(R.drawable.entry_on);
                        if (dacStatus == DACStatusType.DAC_DOOR_SWITCH_ALARM.intValue()) {
                            holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_triggered_color));
                            holder.statusView.setText(context.getString(R.string.periphera_edit_sensor_alarm_status_triggered_label));
                        } else {
                            holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_color));
                            holder.statusView.setText(context.getString(R.string.periphera_edit_sensor_alarm_status_not_triggered_label));
                        }
                    } else {
                        holder.icon.setImageResource(R.drawable.entry_off);
                        holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_color));
                        holder.statusView.setText(context.getString(R.string.off_label));
                    }
                }
                holder.typeView.setText(context.getString(R.string.setting_gate_sensor_label));
            } else if (dacType == DACDevice.GAS_SENSOR.intValue()) {
                if (!dacEnable || dacStatus == DACStatusType.UNAVAILABLE.intValue()) {
                    holder.icon.setImageResource(R.drawable.gas_off);
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_triggered_color));
                    holder.statusView.setText(context.getString(R.string.sensor_status_unavaliable));
                } else {
                    if (openStatus == DACSwitchStatus.OPEN.intValue()) {
                        holder.icon.setImageResource(R.drawable.gas_on);
                        if (dacStatus == DACStatusType.DAC_GAS_SENSOR_ALARM.intValue()) {
                            holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_triggered_color));
                            holder.statusView.setText(context.getString(R.string.periphera_edit_sensor_alarm_status_triggered_label));
                        } else {
                            holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_color));
                            holder.statusView.setText(context.getString(R.string.periphera_edit_sensor_alarm_status_not_triggered_label));
                        }
                    } else {
                        holder.icon.setImageResource(R.drawable.gas_off);
                        holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_color));
                        holder.statusView.setText(context.getString(R.string.off_label));
                    }
                }
                holder.typeView.setText(context.getString(R.string.setting_gas_sensor_label));
            } else if (dacType == DACDevice.JACK.intValue()) {
                // Defaults to BASE, so the plain outlet icon and label are used whenever the
                // extended properties give no type.
                int outletType = OutLetType.BASE.intValue();
                String extProp = dacInfo.getExternProp();
                // The extended property is parsed as JSON. When that yields null, the BASE default
                // stays.
                DACExtendProp dacExtendProp = JsonSerializer.fromJson(extProp, DACExtendProp.class);
                if (dacExtendProp != null) {
                    outletType = dacExtendProp.getType();
                }
                // Unavailability is checked before the on/off setting, so a disabled outlet shows
                // its off icon even when its setting is OPEN.
                if (!dacEnable || dacStatus == DACStatusType.UNAVAILABLE.intValue()) {
                    if (outletType == OutLetType.LIGHT.intValue()) {
                        holder.icon.setImageResource(R.drawable.outlet_light_off);
                        holder.typeView.setText(context.getResources().getString(R.string.outlet_light_type_label));
                    } else if (outletType == OutLetType.FAN.intValue()) {
                        holder.icon.setImageResource(R.drawable.fan_off);
                        holder.typeView.setText(context.getResources().getString(R.string.outlet_fan_type_label));
                    } else {
                        holder.icon.setImageResource(R.drawable.outlet_off);
                        holder.typeView.setText(context.getResources().getString(R.string.outlet_base_type_label));
                    }
                    holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_triggered_color));
                    holder.statusView.setText(context.getString(R.string.sensor_status_unavaliable));
                } else {
                    if (openStatus == DACSwitchStatus.OPEN.intValue()) {
                        if (outletType == OutLetType.LIGHT.intValue()) {
                            holder.icon.setImageResource(R.drawable.outlet_light_on);
                            holder.typeView.setText(context.getResources().getString(R.string.outlet_light_type_label));
                        } else if (outletType == OutLetType.FAN.intValue()) {
                            holder.icon.setImageResource(R.drawable.fan_on);
                            holder.typeView.setText(context.getResources().getString(R.string.outlet_fan_type_label));
                        } else {
                            holder.icon.setImageResource(R.drawable.outlet_on);
                            holder.typeView.setText(context.getResources().getString(R.string.outlet_base_type_label));
                        }
                        holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_color));
                        holder.statusView.setText(context.getString(R.string.on_label));
                    } else {
                        if (outletType == OutLetType.LIGHT.intValue()) {
                            holder.icon.setImageResource(R.drawable.outlet_light_off);
                            holder.typeView.setText(context.getResources().getString(R.string.outlet_light_type_label));
                        } else if (outletType == OutLetType.FAN.intValue()) {
                            holder.icon.setImageResource(R.drawable.fan_off);
                            holder.typeView.setText(context.getResources().getString(R.string.outlet_fan_type_label));
                        } else {
                            holder.icon.setImageResource(R.drawable.outlet_off);
                            holder.typeView.setText(context.getResources().getString(R.string.outlet_base_type_label));
                        }
                        holder.statusView.setTextColor(context.getResources().getColor(R.color.live_dacStatus_color));
                        holder.statusView.setText(context.getString(R.string.off_label));
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dacInfos == null ? 0 : dacInfos.size();
    }

    /**
     * Looks up the four views of the item layout once, so binding does no view searches.
     */
    class DacViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView nameView;
        TextView typeView;
        TextView statusView;

        public DacViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.dacType_iv);
            nameView = (TextView) itemView.findViewById(R.id.dacName_tv);
            typeView = (TextView) itemView.findViewById(R.id.dacType_tv);
            statusView = (TextView) itemView.findViewById(R.id.dacStatus_tv);
        }
    }

    private void setItemListeners(final DacViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition is read at click time, so the position matches the row's
                // current place after inserts, removals or moves.
                final int position = holder.getLayoutPosition();
                // The listener is notified for every item type, before any outlet handling.
                if (itemActionListener != null) {
                    itemActionListener.onItemClick(holder.itemView, position);
                }

                final DacInfo dacInfo = dacInfos.get(position);
                // Only outlets can be switched from the list. Every other type shows a toast
                // pointing to the settings instead.
                if (dacInfo.getDacType() == DACDevice.JACK.intValue()) {
                    // Switching requires the device's antenna flag. If there is no device info or
                    // the flag is off, the antenna dialog shows instead.
                    DeviceInfo deviceInfo = DeviceConfigCache.getInstance().getConfig(deviceId).getDeviceInfo();
                    if (deviceInfo != null && deviceInfo.isAntennaFlag()) {
                        int dacStatus = findDacStatus(dacInfo.getDacId(), dacInfo.getDacType());
                        // Uses the same rule as binding: a disabled outlet, or a status of
                        // UNAVAILABLE (including no cached status yet), blocks the toggle with a
                        // toast.
                        if (!dacInfo.isEnableFlag() || dacStatus == DACStatusType.UNAVAILABLE.intValue()) {
                            Toast.makeText(context, R.string.outlet_not_work_tips, Toast.LENGTH_SHORT).show();
                        } else {
                            // Confirmation is needed only when isPresetScene is true and
                            // isDacDisabled is false for this outlet. In every other case the
                            // outlet toggles at once.
                            if (SceneManager.getInstance().isPresetScene(deviceId)
                                    && !SceneManager.getInstance().isDacDisabled(deviceId, dacInfo.getDacId(), dacInfo.getDacType())) {
                                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setTitle(R.string.alert_title);
                                builder.setMessage(R.string.cancel_scene_when_operator_tips);
                                builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The scene switch to NO_MODE is sent before the outlet
                                        // command.
                                        DeviceCommandManager.getInstance().switchScene(deviceId, SceneID.NO_MODE.intValue());
                                        toggleDac(dacInfo, position);
                                    }
                                });
                                builder.setNeutralButton(R.string.cancel_btn, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        builder.create().dismiss();
                                    }
                                });
                                builder.show();
                            } else {
                                toggleDac(dacInfo, position);
                            }
                        }
                    } else {
                        showAntennaDialog();
                    }
                } else {
                    Toast.makeText(context, R.string.sensor_not_change_need_go_to_settings_tips, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Returning true consumes the long press, so it does not also trigger the click listener.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemActionListener != null) {
                    int position = holder.getLayoutPosition();
                    itemActionListener.onItemLongClick(holder.itemView, position);
                }
                return true;
            }
        });
    }

    /**
     * Runs on the poll thread. The reply arrives later through onGetDacStatus.
     */
    private void requestDacStatus() {
        statusReqId = HmSDK.getInstance().getAllDACStatus(deviceId);
        HmLog.i(tag, "getAllDACStatus getStatusReqId:" + statusReqId);
    }

    /**
     * Scans the cached statuses in order, and the first entry matching both id and type wins. An
     * empty cache or no match gives UNAVAILABLE, so an item missing from the last reply renders as
     * unavailable.
     */
    private int findDacStatus(long dacId, int dacType) {
        if (dacStatusList != null && dacStatusList.size() > 0) {
            for (DacStatus dacStatus : dacStatusList) {
                if (dacStatus.getDacId() == dacId && dacStatus.getDacType() == dacType) {
                    return dacStatus.getStatus();
                }
            }
        }

        return DACStatusType.UNAVAILABLE.intValue();
    }

    /**
     * Flips the local setting before sending the command and redraws only this row. The list
     * therefore shows the new state without waiting for the device. Any value other than OPEN
     * counts as closed: OPEN becomes CLOSE, and CLOSE or any other value becomes OPEN.
     */
    private void toggleDac(DacInfo dacInfo, int position) {
        int dacSwitchFlag = dacInfo.getDacSetting().getOpenFlag() == DACSwitchStatus.OPEN.intValue()
                ? DACSwitchStatus.CLOSE.intValue() : DACSwitchStatus.OPEN.intValue();
        // Changes the shared DacInfo itself, so the next bind and the next toggle both see the new
        // flag.
        dacInfo.getDacSetting().setOpenFlag(dacSwitchFlag);
        HmSDK.getInstance().setDACOpenFlag(deviceId, dacInfo.getDacType(), dacInfo.getDacId(), dacSwitchFlag);
        pendingPosition = 0;
        changing = true;
        notifyItemChanged(position);
    }

    @Override
    public void onGetDacStatus(int statusReqId, ArrayList<DacStatus> dacStatusArrayList, HmError hmError) {
        Log.i(tag, "onGetDacStatus getStatusReqId:" + this.statusReqId + ",requestId:" + statusReqId + ",hmError:" + hmError);

        // Null or empty replies leave the previous statuses in place rather than blanking every
        // row. A reply that carries a list is used whatever hmError holds. The redraw goes through
        // uiHandler so notifyDataSetChanged runs on the main thread, whichever thread delivers
        // this callback.
        if (dacStatusArrayList != null && dacStatusArrayList.size() > 0) {
            dacStatusList = dacStatusArrayList;
            uiHandler.sendEmptyMessage(1000);
        }
    }

    /**
     * Sends a request at once and then one every 3000 ms. When release() clears running and
     * interrupts, the sleep throws, the exception is printed, and the loop exits at its next
     * check.
     */
    class PollThread extends Thread {
        private boolean running = true;

        @Override
        public void run() {
            while (running) {
                try {
                    requestDacStatus();
                    Thread.sleep(3000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Unregisters first so no further replies are accepted, then stops the poll thread. Setting
     * the field to null makes a second call only unregister again.
     */
    public void release() {
        try {
            HmSDK.getInstance().removeDacStatusCallback(this);
            if (pollThread != null) {
                pollThread.running = false;
                pollThread.interrupt();
                // Blocks the caller until the poll thread finishes its current request or sleep.
                // An interruption here is caught and printed.
                pollThread.join();
                pollThread = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Notified on every tap and long press, separately from the adapter's own outlet handling.
     */
    public interface ItemActionListener {
        void onItemClick(View itemView, int position);

        void onItemLongClick(View itemView, int position);
    }

    /**
     * Informational only; the dialog offers nothing but an OK button.
     */
    private void showAntennaDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.alert_title);
        builder.setMessage(R.string.check_anntena_not_work_tips);
        builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
            }
        });
        builder.show();
    }
}
