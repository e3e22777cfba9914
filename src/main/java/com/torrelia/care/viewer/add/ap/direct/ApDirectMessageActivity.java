package com.torrelia.care.viewer.add.ap.direct;

import android.os.Bundle;
import android.view.Window;

import com.torrelia.care.modelBean.Device;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.BaseActivity;
import com.torrelia.care.viewer.message.MessageListFragment;

import java.util.Collections;

/**
 * The alarm messages of the camera reached on its own hotspot: the message list in AP mode for
 * the camera of the "deviceId" extra (its events are read from the camera, not the cloud).
 */
public class ApDirectMessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ap_messagelist_main);
        Device device = new Device();
        device.setDeviceId(getIntent().getStringExtra("deviceId"));
        MessageListFragment fragment = new MessageListFragment();
        fragment.setDevices(Collections.singletonList(device));
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }
}
