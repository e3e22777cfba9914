/*
 * Lets the user name a newly paired accessory of a given type on a device, then saves it. The
 * device id, accessory id and type arrive as intent extras. The type picks the title, icon,
 * default name list and analytics event, and the default names fill a grid that can be tapped to
 * fill the name field. Saving sends the name and all-on push, SMS and alarm flags to HmSDK and
 * mirrors them into the cached device config. It then notifies SceneManager and EventBus, records
 * the pairing in preferences and closes the screen. The back key is swallowed and the back layout
 * hidden.
 */
package com.torrelia.care.viewer.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvevan.client.bean.DacInfo;
import com.ixvevan.client.bean.DacSetting;
import com.ixvevan.client.HmSDK;
import com.ixvevan.client.constant.DACDevice;
import com.ixvevan.client.constant.DACSwitchStatus;
import com.ixvevan.client.constant.PushType;
import com.torrelia.care.modelBean.PairInfo;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.adapter.SceneNameAdapter;
import com.torrelia.care.viewer.base.CommonRecyclerAdapter;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.cache.SceneManager;
import com.torrelia.framwork.utiles.CheckUtils;
import com.torrelia.framwork.utiles.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import com.torrelia.care.viewer.callback.ItemClickListener;
import com.torrelia.care.modelBean.SceneName;
import com.torrelia.care.event.EventMessage;
import com.torrelia.care.event.GenericBox;
import com.torrelia.care.dao.DeviceInfoManager;

import org.greenrobot.eventbus.EventBus;

public class AddDACActivity extends BaseActivity {

    private EditText sensor_name_et;
    private ImageView dac_type_iv;
    private Button mNextStep;
    private int dacType;
    private int imgResID;
    private TextView title_tv;
    private long dacId;
    private String dacName;
    /**
     * Device the accessory belongs to; it is also the preference key for pairing records.
     */
    private String mDeviceId;
    private InputMethodManager inputMethodManager;
    /**
     * Starts equal to mDeviceId; it is stored in pairing records and passed to
     * AssociatedCameraActivity.
     */
    private String mPairDeviceId;
    private RecyclerView mRecyclerView;
    /**
     * Default names for the current accessory type. It stays null for types the switch does not
     * handle, and that skips the name grid.
     */
    private String[] mDefaultNameArray;

    private void initData() {
        // Missing extras fall back to -1 for dac_id and dac_type, and to null for deviceId.
        mDeviceId = mPairDeviceId = getIntent().getStringExtra("deviceId");
        dacId = getIntent().getLongExtra("dac_id", -1);
        dacType = getIntent().getIntExtra("dac_type", -1);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void getResourcesArray(int resId) {
        mDefaultNameArray = getResources().getStringArray(resId);
    }

    /**
     * Builds one SceneName per default name, in array order; mDefaultNameArray must be set first.
     */
    private List<SceneName> getData() {
        List<SceneName> mDatas = new ArrayList<>();
        for (int i = 0; i < mDefaultNameArray.length; i++) {
            SceneName sceneName = new SceneName();
            sceneName.setName(mDefaultNameArray[i]);
            mDatas.add(sceneName);
        }
        return mDatas;
    }

    private void initView() {
        title_tv = findViewById(R.id.title);
        sensor_name_et = findViewById(R.id.dac_name_et);
        dac_type_iv = findViewById(R.id.dac_type_iv);
        mNextStep = findViewById(R.id.reset_next_btn);
        ((TextView) findViewById(R.id.option_tv)).setVisibility(View.GONE);
        mNextStep.setOnClickListener(this);
        findViewById(R.id.back_layout).setVisibility(View.INVISIBLE);
        findViewById(R.id.option_layout).setOnClickListener(this);
        ((TextView) findViewById(R.id.option_tv)).setText(R.string.save_btn);
        sensor_name_et.setFocusable(true);
        sensor_name_et.setFocusableInTouchMode(true);
        sensor_name_et.requestFocus();
        mRecyclerView = findViewById(R.id.recycler_view);
        Log.e("dacdevice11",""+DACDevice.valueOfInt(dacType));
        // Focus was requested above, so the forced soft keyboard opens on the name field.
        inputMethodManager.showSoftInput(sensor_name_et, InputMethodManager.SHOW_FORCED);
        // Each case loads the type's default name array before initRecyclerView runs, and sets
        // imgResID, which is later sent to AssociatedCameraActivity as ICON. Types without a case
        // set nothing, which leaves imgResID at 0 and shows no name grid.
        switch (DACDevice.valueOfInt(dacType)) {

            case PIR:
                getResourcesArray(R.array.infraredName);
                title_tv.setText(R.string.setting_body_sensor_label);
                dac_type_iv.setImageResource(R.drawable.edit_body_sensor_name);
                imgResID = R.drawable.edit_body_sensor_name;
                Analytics.onEvent(this,"人体感应器");
                break;
            case DOOR_SWITCH:
                getResourcesArray(R.array.magnetismName);
                title_tv.setText(R.string.setting_gate_sensor_label);
                dac_type_iv.setImageResource(R.drawable.edit_gate_sensor_name);
                imgResID = R.drawable.edit_gate_sensor_name;
                Analytics.onEvent(this,"门磁");
                break;
            case SMOKE_TRANSDUCER:
                getResourcesArray(R.array.smokeName);
                title_tv.setText(R.string.setting_smoke_sensor_label);
                dac_type_iv.setImageResource(R.drawable.edit_smoke_sensor_name);
                imgResID = R.drawable.edit_smoke_sensor_name;
                Analytics.onEvent(this,"烟感");
                break;
            case JACK:
                getResourcesArray(R.array.socketName);
                title_tv.setText(R.string.outlet_base_type_label);
                dac_type_iv.setImageResource(R.drawable.edit_outlet_type_1);
                imgResID = R.drawable.edit_outlet_type_1;
                Analytics.onEvent(this,"插座");
                break;
            case GAS_SENSOR:// 燃气
                getResourcesArray(R.array.gasName);
                title_tv.setText(R.string.setting_gas_sensor_label);
                dac_type_iv.setImageResource(R.drawable.edit_gas_sensor_name);
                imgResID = R.drawable.edit_gas_sensor_name;
                Analytics.onEvent(this,"燃气报警器");
                break;
            case DOORBELL:// 门铃
                imgResID = R.drawable.doorbell;
                getResourcesArray(R.array.doorbellName);
                title_tv.setText(R.string.doorbell_label);
                dac_type_iv.setImageResource(R.drawable.doorbell);
                Analytics.onEvent(this,"门铃");
                break;
            default:
                break;
        }
        if (mDefaultNameArray != null) {
            initRecyclerView();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.option_layout:
                // Save path: the trimmed name must not be blank, and without a device id nothing
                // is saved and the screen stays open.
                dacName = sensor_name_et.getText().toString().trim();
                if (CheckUtils.isBlank(dacName)) {
                    showToast(R.string.periphera_add_sensor_name_tips);
                    return;
                }
                // 下一步操作
                if (!TextUtils.isEmpty(mDeviceId)) {
                    addDAC();
                }
                break;
            case R.id.reset_next_btn:
                // Next path: unlike save, addDAC runs with no device id check. addDAC calls
                // finish(), but that does not end this method, so AssociatedCameraActivity is
                // still started with the icon and the pairing device id.
                dacName = sensor_name_et.getText().toString().trim();
                if (CheckUtils.isBlank(dacName)) {
                    showToast(R.string.periphera_add_sensor_name_tips);
                    return;
                }
                // 下一步操作
                addDAC();
                Intent intent = new Intent(this, AssociatedCameraActivity.class);
                intent.putExtra("ICON", imgResID);
                intent.putExtra("DEVICE_ID", mPairDeviceId);
                startActivity(intent);
                break;
        }
    }

    private void addDAC() {
        // The SDK writes come first: the name, push on in text mode, the SMS flag on and the alarm
        // flag on. Doorbells also get push wav type 1.
        HmSDK.getInstance().setDACName(mDeviceId, dacType, dacId, dacName);
        HmSDK.getInstance().setDACPushConfig(mDeviceId, dacType, dacId, DACSwitchStatus.OPEN.intValue(), PushType.PUSH_TXT.intValue());
        HmSDK.getInstance().setDACSMSFlag(mDeviceId, dacType, dacId, DACSwitchStatus.OPEN.intValue());
        HmSDK.getInstance().setDACAlarmFlag(mDeviceId, dacType, dacId, DACSwitchStatus.OPEN.intValue());
        if (dacType == DACDevice.DOORBELL.intValue()) {
            HmSDK.getInstance().setDACPushWavType(mDeviceId, dacType, dacId, 1);
        }
        // Mirrors the SDK settings into the cached device config. A null list skips this step,
        // while the scene notice, event, pairing save and finish below still run.
        List<DacInfo> dacInfoList = DeviceInfoManager.getInstance().getDeviceConfig(mDeviceId).getDacInfoList();
        if (dacInfoList != null) {
            DacInfo dacInfo = null;
            // An entry counts as this accessory only if both type and id match; the first match is
            // reused, otherwise a new DacInfo is appended to the cached list.
            for (DacInfo info : dacInfoList) {
                if (info.getDacType() == dacType && info.getDacId() == dacId) {
                    dacInfo = info;
                    break;
                }
            }
            if (dacInfo == null) {
                dacInfo = new DacInfo();
                dacInfoList.add(dacInfo);
            }
            dacInfo.setDacId(dacId);
            dacInfo.setDacType(dacType);
            dacInfo.setDacName(dacName);
            // The setting is replaced as a whole with open, text-push values that match the SDK
            // calls above, and the entry is marked enabled.
            DacSetting dacSetting = new DacSetting();
            dacSetting.setOpenFlag(DACSwitchStatus.OPEN.intValue());
            dacSetting.setPushFlag(DACSwitchStatus.OPEN.intValue());
            dacSetting.setPushType(PushType.PUSH_TXT.intValue());
            dacSetting.setSMSFlag(DACSwitchStatus.OPEN.intValue());
            dacInfo.setDacSetting(dacSetting);
            dacInfo.setEnableFlag(true);
        }
        SceneManager.getInstance().notifyDacAdded(mDeviceId, dacId, dacType);

        // Event code 1008 is posted with no payload after SceneManager has been told of the new
        // accessory; the pairing is saved only after that, just before the activity closes.
        EventMessage<String> eventMessage = new GenericBox<>(1008);
        EventBus.getDefault().post(eventMessage);
        savePairInfo();
        finish();
    }

    private void savePairInfo() {
        // Pairing records are kept as a list per device under mDeviceId in the sp_pair_info
        // preferences, and are matched by ring id against dacId.
        List<PairInfo> pairInfoList = PreferenceUtils.getSpHelper(this, "sp_pair_info").getList(mDeviceId, PairInfo.class);
        if (pairInfoList.size() == 0) {
            newPairInfo(pairInfoList);
            return;
        }
        for (PairInfo info : pairInfoList) {
            // An existing record for this accessory gets its device id replaced and the whole list
            // is written back. For example, if ring id 5 is already present and dacId is 5, no
            // second record is added.
            if (info.getRingId() == dacId) {
                // 找到绑定关系，就替换
                info.setDeviceId(mPairDeviceId);
                PreferenceUtils.getSpHelper(this, "sp_pair_info").putList(mDeviceId, pairInfoList);
                return;
            }
        }
        // 未找到绑定关系，则新增一条
        newPairInfo(pairInfoList);
    }

    /**
     * Appends a record linking dacId to mDeviceId and rewrites the full list under the same key.
     */
    private void newPairInfo(List<PairInfo> pairInfoList) {
        PairInfo info = new PairInfo();
        info.setRingId(dacId);
        info.setDeviceId(mDeviceId);
        pairInfoList.add(info);
        PreferenceUtils.getSpHelper(this, "sp_pair_info").putList(mDeviceId, pairInfoList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.add_dac_layout);
        // initData must run before initView, because the view setup reads dacType and the input
        // method manager that initData fills.
        initData();
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed and does nothing, which matches the hidden back layout; other keys
            // get the default handling.
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }


    private void initRecyclerView() {
        // Shows the default names in a three-column grid.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        final List<SceneName> mDatas = getData();
        // The adapter gets its own list from a second getData() call, while clicks read mDatas;
        // both hold the same names in the same order, so positions line up.
        CommonRecyclerAdapter<SceneName> sceneNameAdapter = new SceneNameAdapter(this, getData(), R.layout.scene_name_item_layout);
        mRecyclerView.setAdapter(sceneNameAdapter);
        sceneNameAdapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                SceneName sceneName = mDatas.get(position);
                sensor_name_et.setText(sceneName.getName());
                try {
                    // Moves the cursor to the end of the filled-in name; a failure here is only
                    // logged.
                    sensor_name_et.setSelection(sceneName.getName().length());
                }catch (Exception e){
                    Log.e("addDacActivity","setSelection"+e);
                }

            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics page timing is paired: onResume starts the page and onPause ends it under the
        // same label.
        Analytics.onPageEnd("添加外设");
        Analytics.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onPageStart("添加外设");
        Analytics.onResume(this);
    }
}
