/*
 * Shows one event passed in through the intent: device name, device id, time, and any image
 * already in the memory cache. It then asks the SDK for the event's cloud image file. The callback
 * splits that file into length-prefixed frames and decodes each into a bitmap. It then posts
 * message 1000 to a main-looper handler, which plays the frames in a loop every 500 ms or falls
 * back to the cached image. The button opens the cloud timeline when the device has an active
 * package, and the purchase screen otherwise; onDestroy stops the loop and unregisters the
 * callback.
 */
package com.torrelia.care.viewer.message;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.bean.Event;
import com.ixvevan.client.callback.GetCloudImageCallback;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.cache.ChargeManager;
import com.torrelia.care.viewer.cache.CloudImageLoader;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.care.viewer.cloud.CloudBuyActivity_;
import com.torrelia.care.viewer.timeLine.TimeLineActivity_;
import com.torrelia.care.viewer.timeLine.TimeLineView;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.care.viewer.utils.FileUtil;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 消息详情页面
 */
public class MessageDetailsActivity extends BaseActivity implements GetCloudImageCallback {

    /* 设备名称*/
    private TextView device_name_tv;
    /* 设备ID*/
    private TextView device_id_tv;
    /* 报警时间*/
    private TextView event_createtime_tv;
    /* 报警画面*/
    private ImageView event_image_iv;
    /* 查看时间轴视频*/
    private Button view_event_btn;
    /**
     * Read once in onCreate from the "intent_event_bean" extra; every later step reads its device
     * id and image file id.
     */
    private Event mEvent;
    /**
     * Id returned by getCloudEventImage; onGetCloudImage drops any callback whose request id
     * differs.
     */
    private int mRequestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_details_layout);
        customTitleBar(R.layout.custom_title_bar_main, R.string.alarm_motion_detect_label,
                R.string.back_nav_item, 0, 2);
        mEvent = (Event) getIntent().getSerializableExtra("intent_event_bean");
        initView();
        // Runs after initView so the memory-cached image is already on screen while the download
        // is pending.
        getEventImage();
    }

    private void initView() {
        device_name_tv = (TextView) findViewById(R.id.device_name_tv);
        device_id_tv = (TextView) findViewById(R.id.device_id_tv);
        event_createtime_tv = (TextView) findViewById(R.id.event_createtime_tv);
        event_image_iv = (ImageView) findViewById(R.id.event_image_iv);
        view_event_btn = (Button) findViewById(R.id.view_event_btn);
        view_event_btn.setOnClickListener(this);
        if (mEvent != null) {
            String deviceName = DeviceManager.getInstance().getDeviceName(mEvent.getDeviceId());
            device_name_tv.setText(TextUtils.isEmpty(deviceName) ? getResources().getString(R.string.default_new_device_name) : deviceName);
            device_id_tv.setText(mEvent.getDeviceId());
            event_createtime_tv.setText(mEvent.getCreateTime());
            event_image_iv.setTag(mEvent.getCloudImageFileId());
            CloudImageLoader.getInstance().loadFromMemory(mEvent.getCloudImageFileId(), event_image_iv);
        }
    }

    /**
     * 获取消息的图片
     *
     */
    private void getEventImage() {
        // Every path through onGetCloudImage for this request sends message 1000, and that handler
        // dismisses this dialog.
        progressDialogs();
        mRequestId = HmSDK.getInstance().getMedia().getCloudEventImage(mEvent.getDeviceId(), mEvent.getCloudImageFileId(), this);
    }

    /**
     * Index of the next frame to show; the handler wraps it back to 0 when it passes the end of
     * imageList.
     */
    int imageIndex;

    @Override
    public void onGetCloudImage(int requestId, String filename, HmError hmError) {
        if (mRequestId == requestId) {
            HmLog.i(TAG, "onGetCloudImage: filename:" + filename + ",hmError:" + hmError);
            try {
                // An empty filename goes to the else branch, which sends 1000 without touching
                // imageList.
                if (!TextUtils.isEmpty(filename)) {
                    byte[] bytes = FileUtil.readFileBytes(filename);
                    if (bytes == null || bytes.length <= 0) {
                        handler.sendEmptyMessage(1000);
                        return;
                    }
                    imageList.clear();
                    int length = bytes.length;
                    // Fewer than 8 bytes cannot hold the 4-byte file header plus one 4-byte length
                    // prefix.
                    if (length < 8) {
                        handler.sendEmptyMessage(1000);
                        return;
                    }
                    // skip the 4-byte file header; each frame is a 4-byte length followed by image data
                    int p = 0;
                    // Example: a 162-byte file of header, [100][100 bytes], [50][50 bytes]. p=4
                    // reads 100, which is at most 162-4-4=154, so p becomes 108. It then reads 50,
                    // which is at most 162-108-4=50, so p becomes 162 and the loop ends.
                    p += 4;
                    // Continues only while a full 4-byte length prefix remains.
                    while (p <= length - 4) {
                        byte[] header = new byte[4];
                        System.arraycopy(bytes, p, header, 0, header.length);
                        int imageLength = CommonUtils.bytesToInt(header);
                        Log.i(TAG, "onGetCloudImage: imageSize:" + imageLength);
                        // Stops at the first non-positive or overrunning length, so arraycopy
                        // never reads past the buffer; frames already decoded are kept.
                        if (imageLength <= 0 || imageLength > length - p - 4) {
                            break;
                        }
                        byte[] img = new byte[imageLength];
                        p += 4;
                        System.arraycopy(bytes, p, img, 0, img.length);
                        p += imageLength;
                        // decodeByteArray returns null for bytes it cannot decode, and that null
                        // is still added as a frame.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(img, 0, img.length);
                        imageList.add(bitmap);
                    }
                    // Sent even when no frame was decoded; the handler then falls back to the
                    // cached image.
                    handler.sendEmptyMessage(1000);
                } else {
                    handler.sendEmptyMessage(1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure while reading or parsing still posts 1000, so the progress dialog is
                // always dismissed.
                handler.sendEmptyMessage(1000);
            }
        }
    }

    private List<Bitmap> imageList = new ArrayList<>();
    /**
     * Bound to the main looper, so handleMessage touches the views on the UI thread whichever
     * thread sends the message.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each 1000 shows frame imageIndex and re-posts itself 500 ms later, so three frames
            // play 0,1,2,0,… and a single frame is redrawn repeatedly.
            if (msg.what == 1000) {
                dismissDialog();
                if (imageList != null && imageList.size() > 0) {
                    if (imageIndex >= imageList.size()) {
                        imageIndex = 0;
                    }
                    Bitmap bitmap = imageList.get(imageIndex);
                    event_image_iv.setImageBitmap(bitmap);
                    handler.sendEmptyMessageDelayed(1000, 500);
                    ++imageIndex;
                } else {
                    // No frames: show whatever the memory cache holds for the event's image file
                    // id.
                    CloudImageLoader.getInstance().loadFromMemory(mEvent.getCloudImageFileId(), event_image_iv);
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.view_event_btn) {
            Intent intent = new Intent();
            // The package check decides between the cloud timeline and the purchase screen for
            // this device.
            if (ChargeManager.getInstance().hasEffectivePackage(mEvent.getDeviceId())) {
                intent.setClass(this, TimeLineActivity_.class);
                intent.putExtra("groupId", DeviceManager.getInstance().getDeviceGroupId(mEvent.getDeviceId()));
                intent.putExtra("deviceId", mEvent.getDeviceId());
                intent.putExtra("device_name", DeviceManager.getInstance().getDeviceName(mEvent.getDeviceId()));
                // Opens the timeline in cloud mode, positioned at the event's creation time.
                intent.putExtra("time_line_mode", TimeLineView.TIME_LINE_MODE_CLOUD);
                intent.putExtra("given_time", mEvent.getCreateTime());
            } else {
                intent.setClass(this, CloudBuyActivity_.class);
                intent.putExtra("deviceId", mEvent.getDeviceId());
            }
            startActivity(intent);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending 1000 so the 500 ms loop stops and no longer updates this destroyed
        // activity's views.
        handler.removeMessages(1000);
        // Unregisters this activity so the SDK no longer delivers image results to it.
        HmSDK.getInstance().getMedia().removeGetCloudImageCallback(this);
    }
}
