/*
 * Scans QR codes from the camera preview with zbar and acts on each decoded payload according to
 * its "flag=" value and the mode the caller passed in "qrcode_type". onResume creates a
 * CameraManager and opens the camera either at once or when surfaceCreated fires. initCamera
 * stores the framing rectangle in the static mCropRect and creates a CaptureHandler, which is
 * expected to call handleDecode on each result. A decode opens device setup, shares a device
 * through a Retrofit call, or sends an add-sensor command through HmSDK. That command's outcome
 * returns in onCmdRequestResult and is relayed via mHandler to failure dialogs, whose OK buttons
 * restart preview and decoding.
 */
package com.torrelia.care.viewer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.bean.DacSetting;
import com.ixvevan.client.callback.CommandCallback;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.event.EventMessage;
import com.torrelia.care.network.api.RetrofitClient;
import com.torrelia.care.network.bean.ShareToGroupReq;
import com.torrelia.care.network.bean.ShareToGroupResp;
import com.torrelia.care.scan.camera.CameraManager;
import com.torrelia.care.scan.decode.BeepManager;
import com.torrelia.care.scan.decode.CaptureHandler;
import com.torrelia.care.scan.decode.InactivityTimer;
import com.torrelia.care.zxing.view.ViewfinderView;
import com.torrelia.care.viewer.ap.ui.ApSettingMainActivity;
import com.torrelia.care.viewer.setting.AddDACActivity;
import com.torrelia.care.viewer.utils.AccountCodec;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import java.io.IOException;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the SurfaceHolder callback for the preview, the click listener for its own buttons and
 * an HmSDK command callback, so one instance owns the camera, the scan state and the pending add
 * request.
 */
@TypeMarker
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener, CommandCallback {

    /**
     * Scan modes read from the "qrcode_type" extra; a missing extra yields 0, which matches none
     * of them, so every flagged code is then rejected as invalid.
     */
    public static final int QRCODE_TYPE_ADD_DEVICE = 1;
    public static final int QRCODE_TYPE_ADD_DAC = 2;
    public static final int QRCODE_TYPE_SHARE_DEVICE = 3;
    private int mQrCodeType;
    private CaptureHandler handler;
    private ViewfinderView viewfinderView;
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume uses it to decide whether the
     * camera can be opened immediately or must wait for the surface callback.
     */
    private boolean hasSurface;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private Button manual_add_btn;
    private CameraManager cameraManager;
    private ImageScanner scanner;
    /**
     * Static, so the last framing rectangle is shared by every instance and survives until
     * initCamera overwrites it.
     */
    private static Rect mCropRect;        ///zbar识别的资源
    private String deviceId;
    private RelativeLayout scan_bottom_rl;
    private ViewGroup.MarginLayoutParams scan_bottom_params, preview_params;
    private int mDisplayWidth, mDisplayHeight;
    /**
     * DACId and DACType hold the values of the last addDAC call so the success path in
     * onCmdRequestResult can forward them, and addDACReqId matches that call's reply.
     */
    private long DACId;
    private int DACType;
    private int addDACReqId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scanning_main);
        CameraManager.init(getApplication());
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);

        // Target device for addDAC; null when the caller sends no "deviceId" extra.
        deviceId = getIntent().getStringExtra("deviceId");
        mQrCodeType = getIntent().getIntExtra("qrcode_type", 0);
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        isExit = false;
        initView();
    }

    private void initView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mDisplayWidth = dm.widthPixels;
        mDisplayHeight = dm.heightPixels;

//扫描大小为16:9
//        mDisplayWidth * 9/16 - 扫描区域高
//        AccountCodec.dpToPx(this, 37) - 标题栏高
//        扫描区域高和标题栏高相加得到Y坐标

        findViewById(R.id.option_layout).setOnClickListener(this);
        manual_add_btn = (Button) findViewById(R.id.manual_add_btn);

        // In sensor mode the manual-add button is hidden but keeps its layout space because
        // INVISIBLE, unlike GONE, still reserves it.
        if (mQrCodeType == QRCODE_TYPE_ADD_DAC) {
            manual_add_btn.setVisibility(View.INVISIBLE);
        } else {
            manual_add_btn.setVisibility(View.VISIBLE);
            manual_add_btn.setOnClickListener(this);
        }

        scanner = new ImageScanner();
        // Density 3 makes zbar scan every third row and column, trading some accuracy for speed.
        scanner.setConfig(0, Config.X_DENSITY, 3);
        scanner.setConfig(0, Config.Y_DENSITY, 3);

        scan_bottom_rl = (RelativeLayout) findViewById(R.id.scan_bottom_rl);
        scan_bottom_params = (ViewGroup.MarginLayoutParams) scan_bottom_rl.getLayoutParams();
        // Places the bottom panel just below the 16:9 scan band; on a 1080-pixel-wide screen 1080
        // * 9 / 16 = 607 (integer division drops .5), plus the 37 dp title height converted by
        // AccountCodec.dpToPx.
        scan_bottom_params.topMargin = mDisplayWidth * 9 / 16 + AccountCodec.dpToPx(this, 37.0F);
        scan_bottom_rl.setLayoutParams(scan_bottom_params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.option_layout:
                finish();
                break;

            case R.id.manual_add_btn:
                Intent addIntent = new Intent(this, ManualAddActivity.class);
                // Request code 200 is the one onActivityResult checks to pass a successful manual
                // add back to this screen's caller.
                startActivityForResult(addIntent, 200);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful manual add finishes this screen with RESULT_OK; a RESULT_OK under request
        // code 1000 just finishes it.
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                returnActivityResult();
            }
        } else if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onPageStart("扫描二维码");
        Analytics.onResume(this);
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // A new CameraManager is built on every resume because onPause closes the driver of the
        // previous one.
        cameraManager = new CameraManager(getApplication());
        beepManager.prepare();
        // A surface that outlived the pause will not fire surfaceCreated again, so the camera is
        // opened here; otherwise the callback opens it later.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        inactivityTimer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPageEnd("扫描二维码");
        Analytics.onPause(this);
        // The decode handler is stopped before the camera driver closes and is nulled so
        // initCamera builds a fresh one on the next resume.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.cancel();
        beepManager.close();
        cameraManager.closeDriver();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
        if(dialog != null)
        {
            dialog.dismiss();
        }
        // Unregisters the command callback that addDAC registers, so replies arriving after
        // destruction no longer reach this activity.
        HmSDK.getInstance().removeCommandCallback(this);
    }

    /**
     * Opens the camera on the given surface, then creates the decode handler once; an IOException
     * shows the no-camera dialog and returns before any handler is made.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            cameraManager.openDriver(surfaceHolder);
            mCropRect = cameraManager.getFramingRect();
        } catch (IOException ioe) {
            openDialogMessage(R.string.alert_title, R.string.no_camera, false);
            return;
        } catch (RuntimeException e) {
            openDialogMessage(R.string.alert_title, R.string.warnning_camera_init_fail, false);
        }
        if (handler == null) {
            try {
                handler = new CaptureHandler(this, cameraManager, 512);
            } catch (Exception e) {
                openDialogMessage(R.string.alert_title, R.string.warnning_camera_init_fail, false);

            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against a second surfaceCreated opening the camera twice while the flag is
        // already set.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public Handler getHandler() {
        return handler;
    }

    public ImageScanner getScanner() {
        return scanner;
    }

    /**
     * Full-width band from the 37 dp title bar down to width * 9 / 16 below it, the same geometry
     * initView uses to place the bottom panel.
     */
    public Rect getScanImageRect() {
        return new Rect(0, AccountCodec.dpToPx(this, 37.0F), mDisplayWidth, mDisplayWidth * 9/16 + AccountCodec.dpToPx(this, 37.0F));
    }

    public void drawViewfinder() {
        viewfinderView.refresh();
    }

    /**
     * Shows a progress dialog, then branches on the payload; every path ends by leaving the
     * screen, showing a dialog, resuming scanning or waiting on an HmSDK reply.
     */
    public void handleDecode(Symbol sym) {
        progressDialogs();
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        String data = sym.getData().trim();
        HmLog.i(TAG, "QR code = " + data);
        try {
            // The flag is the text after the first "flag=" up to the next "&"; for
            // "…flag=10&dacid=1A&dactype=3" it is "10", and a non-numeric flag throws into the
            // catch below, which shows the invalid-code dialog.
            if (data.contains("flag=")) {
                int flagIndex = data.indexOf("flag=") + 5;
                String flag = data.substring(flagIndex);
                String[] values = flag.split("&");
                int numFlag = Integer.parseInt(values[0]);
                Log.i(TAG, "handleDecode: flag:" + numFlag);
                // flag=1: device setup, flag=10: sensor (DAC), flag=20: share link
                switch (numFlag) {
                    case 1:
                        if (mQrCodeType == QRCODE_TYPE_ADD_DEVICE || mQrCodeType == QRCODE_TYPE_SHARE_DEVICE) {
                            Intent apSettingIntent = new Intent(this, ApSettingMainActivity.class);
                            startActivity(apSettingIntent);
                        } else {
                            showInvalidCodeView();
                        }
                        break;
                    case 10:
                        if (mQrCodeType == QRCODE_TYPE_ADD_DAC) {
                            // dacid is parsed as hexadecimal and dactype as decimal, so
                            // "dacid=1A&dactype=3" gives dacId 26 and dacType 3.
                            int begin = data.indexOf("dacid=") + 6;
                            String temp = data.substring(begin);
                            String[] dacTmp = temp.split("&");
                            long dacId = Long.parseLong(dacTmp[0], 16);
                            int idDacType = data.indexOf("dactype=") + 8;
                            String temp1 = data.substring(idDacType);
                            String[] dacTypeTmp = temp1.split("&");
                            int dacType = Integer.parseInt(dacTypeTmp[0]);
                            Log.i(TAG, "handleDecode dacId:" + dacId + ",dacType:" + dacType);
                            addDAC(deviceId, dacType, dacId);
                        } else {
                            showInvalidCodeView();
                        }
                        break;
                    case 20:
                        if (mQrCodeType == QRCODE_TYPE_ADD_DEVICE || mQrCodeType == QRCODE_TYPE_SHARE_DEVICE) {
                            // Strips the flag parameter so the rest of the code is what
                            // shareToGroup receives, e.g. "ABC?flag=20" becomes "ABC".
                            if (data.contains("?flag=20")) {
                                data = data.replace("?flag=20", "");
                            } else if (data.contains("&flag=20")) {
                                data = data.replace("&flag=20", "");
                            }
                            //share device to the group

                            retrofit2.Call<ShareToGroupResp> shareCall = RetrofitClient.getInstance().getApiService()
                                    .shareToGroup(data, new ShareToGroupReq(HmSDK.getInstance().getUsrId()));
                            // The share request runs asynchronously; Retrofit on Android delivers
                            // onResponse and onFailure on the main thread, so the UI can be
                            // touched directly.
                            shareCall.enqueue(new retrofit2.Callback<ShareToGroupResp>() {
                                @Override
                                public void onResponse(retrofit2.Call<ShareToGroupResp> call, retrofit2.Response<ShareToGroupResp> response) {
                                    if (response.isSuccessful()) {
                                        ShareToGroupResp mShareToGroupResp = response.body();

                                        // Only an HTTP success whose body carries code 1000 counts
                                        // as a completed share. A null body or any other code
                                        // dismisses the progress dialog and restarts decoding so
                                        // the user can scan again.
                                        if (mShareToGroupResp != null && mShareToGroupResp.getCode() == 1000) {
                                            Toast.makeText(CaptureActivity.this,
                                                    getString(R.string.share_device_success_tips), Toast.LENGTH_SHORT).show();
                                            backToMainActivity();
                                            finish();
                                        } else {
                                            resumeScanning();
                                        }
                                    } else {
                                        resumeScanning();
                                    }
                                }

                                @Override
                                public void onFailure(retrofit2.Call<ShareToGroupResp> call, Throwable t) {
                                    resumeScanning();
                                }
                            });
                        } else {
                            showInvalidCodeView();
                        }
                        break;
                    default:
                        showInvalidCodeView();
                        break;
                }
            } else if (mQrCodeType == QRCODE_TYPE_ADD_DAC && data.contains("type=") && data.contains("id=")) {
                //type=102;id="049152A6E9F6819A"
                int idType = data.indexOf("type=") + 5;
                // Format without a flag, as in the example above: "type=" runs to the next ";"
                // giving 102, and the offset of 4 after "id=" skips the opening quote so the split
                // on quotes leaves the bare hex digits.
                String temp = data.substring(idType);
                String[] type = temp.split(";");
                int dacType = Integer.parseInt(type[0]);
                int idId = data.indexOf("id=") + 4;
                temp = data.substring(idId);
                String[] id = temp.split("\"");
                // Long.parseLong with radix 16 throws for values above 7FFFFFFFFFFFFFFF, which the
                // catch below turns into the invalid-code dialog.
                long dacId = Long.parseLong(id[0], 16);
                Log.i(TAG, "handleDecode dacType:" + dacType + ",dacId:" + dacId);
                addDAC(deviceId, dacType, dacId);
            } else {
                showInvalidCodeView();
            }
        } catch (Exception e) {
            // Any parse failure, missing index or bad number lands here and is shown to the user
            // as an invalid code rather than crashing the scan.
            HmLog.i(TAG, "scan QR code exceotion: " + e.toString());
            showInvalidCodeView();
        }
    }

    /**
     * Used by the share callbacks when the share does not succeed: closes the progress dialog and
     * lets the decode handler take the next frame.
     */
    private void resumeScanning() {
        dismissDialog();
        if (handler != null) {
            handler.restartPreviewAndDecode();
        }
    }

    /**
     * Marks the viewfinder frame and blocks until the user confirms; the OK button resets the
     * frame and restarts preview and decoding.
     */
    private void showInvalidCodeView() {
        dismissDialog();
        viewfinderView.setFrameColor(true);
        final AlertDialog.Builder builder = new AlertDialog.Builder(CaptureActivity.this);
        builder.setTitle(R.string.alert_title);
        builder.setMessage(R.string.qr_invalid);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
                viewfinderView.setFrameColor(false);
                handler.restartPreviewAndDecode();
            }
        });
        builder.show();
    }

    /**
     * Registers this activity for command results before sending, stores the request id that
     * addDAC returns, and leaves the outcome to onCmdRequestResult.
     */
    public void addDAC(String deviceId, int dacType, long dacId) {
        DACType = dacType;
        DACId = dacId;
        HmSDK.getInstance().addCommandCallback(this);
        DacSetting setSingleDac = new DacSetting();
        addDACReqId = HmSDK.getInstance().addDAC(deviceId, dacType, dacId, setSingleDac);
        HmLog.i(TAG, "addDAC mDeviceId:" + deviceId + ",DACType:" + dacType + ",DACId:" + dacId + ",addDACReqId:" + addDACReqId);
    }

    /**
     * Returns RESULT_OK with an empty intent to whichever activity started this scanner.
     */
    private void returnActivityResult() {
        Intent intent = new Intent();

        setResult(RESULT_OK, intent);
        finish();
    }

    public Rect getCropRect() {
        return mCropRect;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen, and the key is still passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    private void openAddDACFailDialog(int errorMessageId) {
        Log.i(TAG, "openAddDACFailDialog: ");
        final AlertDialog.Builder builder = new AlertDialog.Builder(CaptureActivity.this);
        builder.setTitle(R.string.alert_title);
        builder.setMessage(errorMessageId);
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.ok_btn, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
                viewfinderView.setFrameColor(false);
                handler.restartPreviewAndDecode();
            }
        });
        builder.show();
    }

    /**
     * An event of type 1008 posted on the EventBus closes this scanner on the main thread.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onsetDACEvent(EventMessage genericBox) {
        if (genericBox.getType() == 1008) {
            finish();
        }
    }


    /**
     * Replies for other request ids are ignored; success opens the sensor settings screen with the
     * stored id and type, and failures are posted to mHandler with 1001 for a duplicate sensor and
     * 1000 for anything else.
     */
    @Override
    public void onCmdRequestResult(int requestId, HmError error) {
        HmLog.i(TAG, "onCmdRequestResult addDACReqId:" + addDACReqId + ",requestId:" + requestId + ",error:" + error);
        if (addDACReqId == requestId) {
            if (error == HmError.HM_OK) {
                Intent intent = new Intent(CaptureActivity.this, AddDACActivity.class);
                intent.putExtra("deviceId", deviceId);
                intent.putExtra("dac_id", DACId);
                intent.putExtra("dac_type", DACType);
                startActivity(intent);
            } else {
                // Compared by intValue, so any error object carrying the duplicate code is treated
                // as a repeat.
                if (error.intValue() == HmError.HM_ERR_ADD_DAC_REPEAT.intValue()) {
                    mHandler.sendEmptyMessage(1001);
                } else {
                    mHandler.sendEmptyMessage(1000);
                }
            }
        }
    }


    /**
     * Bound to the main looper so the dialog work for command failures always runs on the UI
     * thread; these message codes are separate from the activity request codes.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            dismissDialog();
            switch (msg.what) {
                case 1000: {
                    viewfinderView.setFrameColor(true);
                    openAddDACFailDialog(R.string.add_failed_tips);
                    break;
                }
                case 1001: {
                    viewfinderView.setFrameColor(true);
                    openAddDACFailDialog(R.string.add_sensor_already_exist_error);
                    break;
                }
            }
        }
    };
}
