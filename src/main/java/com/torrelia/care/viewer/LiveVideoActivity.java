/*
 * Runs the live view screen for one camera. It reads the device id and options from the launching
 * intent and loads the cached device config. It then plays the stream either through the GL media
 * view or, for fisheye cameras, through an HMMediaView360 that is added to a container at run
 * time. Lifecycle calls drive the stream: onStart opens it when the device is switched on, while
 * onStop and exit release it, and the isOpenLiveStream and isCloseFlag flags keep each step from
 * running twice. Capture, recording, hold-to-talk, quality, the PTZ rockers and the sensor list
 * all act on the same deviceId, cameraId and commandManager. Results from stream callbacks and
 * other work reach the UI as codes sent to handlerdisplay, which runs on the main looper.
 */
package com.torrelia.care.viewer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.audio.AudioDevice;
import com.ixvevan.client.bean.AppDevCfg;
import com.ixvevan.client.bean.CameraInfo;
import com.ixvevan.client.bean.DacInfo;
import com.ixvevan.client.bean.DeviceInfo;
import com.ixvevan.client.constant.DACDevice;
import com.ixvevan.client.constant.DACSwitchStatus;
import com.ixvevan.client.constant.PtzType;
import com.ixvevan.client.constant.SceneID;
import com.ixvevan.client.constant.VRProjectionMode;
import com.ixvevan.client.internal.HmLog;
import com.ixvevan.client.ui.HMAbstractMediaView;
import com.ixvevan.client.ui.HMMediaView360;
import com.torrelia.care.annotation.TypeMarker;
import com.torrelia.care.event.GenericBox;
import com.torrelia.care.dao.DeviceConfigCache;
import com.torrelia.care.dao.HmAbstractGLMediaView;
import com.torrelia.care.dao.HmGLMediaView;
import com.torrelia.care.dao.YuvGlRenderer;
import com.torrelia.care.modelBean.DeviceConfig;
import com.torrelia.care.view.RockerView;
import com.torrelia.care.viewer.adapter.DacAdapter;
import com.torrelia.care.viewer.cache.ChargeManager;
import com.torrelia.care.viewer.cache.DeviceCommandManager;
import com.torrelia.care.viewer.cache.DeviceManager;
import com.torrelia.care.viewer.cache.ImageCache;
import com.torrelia.care.viewer.cache.ProjectionMenu;
import com.torrelia.care.viewer.cache.SceneManager;
import com.torrelia.care.viewer.utils.AccountCodec;
import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.framwork.utiles.DateUtils;
import com.torrelia.care.viewer.utils.FileUtil;
import com.torrelia.care.viewer.setting.DeviceSettingActivity;
import com.torrelia.care.viewer.utils.StoragePaths;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.AnimationRes;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@TypeMarker
@EActivity
public class LiveVideoActivity extends BaseActivity implements View.OnClickListener, View.OnLongClickListener,
		View.OnTouchListener, AudioDevice.IntercomProgressCallback {
	private static final String TAG = "LiveVideoActivity";
	// touch modes
	private static final int MOVE = 1;
	/**
	 * NONE means the current touch still counts as a tap. The GL view's click handler toggles the
	 * landscape overlays only while mode is still NONE, so a drag or pinch that set MOVE or ZOOM
	 * does not also toggle them.
	 */
	private static final int NONE = 0;
	private static final int ZOOM = 2;
	@AnimationRes
	Animation alpha_in;
	@AnimationRes
	Animation alpha_out;
	@ViewById
	LinearLayout back_ll;
	@ViewById
	LinearLayout bottom_ll;
	private int cameraId;
	@ViewById
	TextView camera_name;
	@ViewById
	ImageButton capture_imgBtn;
	ChargeManager chargeManager;
	DeviceCommandManager commandManager;
	@ViewById
	ImageView control_close_iv;
	@ViewById
	ImageView control_down_pressed_iv;
	@ViewById
	RelativeLayout control_flip_layout;
	@ViewById
	ImageView control_left_pressed_iv;
	@ViewById
	ImageView control_right_pressed_iv;
	@ViewById
	ImageView control_up_pressed_iv;
	@ViewById
	ImageButton cruise_img;
	private long curTime;
	@ViewById
	TextView current_quality_tv;
	@ViewById
	ImageButton dac_imgBtn;
	@ViewById
	RelativeLayout dac_layout;
	@ViewById
	TextView decoder_tv;
	private DeviceConfig deviceConfig;
	String deviceId;
	private DeviceInfo deviceInfo;
	private String deviceName;
	/**
	 * Last open flag read from DeviceInfo; it starts at 0 and keeps its previous value when the
	 * config has no DeviceInfo. onStart, onResume and the closed-device overlay all key off this
	 * value.
	 */
	private int deviceOpenFlag;
	@ViewById
	LinearLayout device_close_rl;
	@ViewById
	SwitchCompat device_switch;
	@ViewById
	View disable_view;
	long downTime;
	private ProjectionMenu fishEyeCorrectHandler;
	@ViewById
	FrameLayout fish_video_container;
	@ViewById
	ImageButton flip_imgBtn;
	@ViewById
	ImageButton fullScreen_imgBtn;
	String groupId;
	@ViewById
	HmGLMediaView hmGLMediaView;
	private YuvGlRenderer hmGLRenderer;
	private boolean isFisheyeCamera;
	private boolean isLandRockerShowing;
	private boolean isShared;
	@ViewById
	TextView land_camera_name;
	@ViewById
	ImageView land_control_img;
	@ViewById
	RelativeLayout land_control_img_rl;
	@ViewById
	ImageButton land_cruise_mode_image;
	@ViewById
	TextView land_current_quality_tv;
	@ViewById
	LinearLayout land_fish_mode_control;
	@ViewById
	ImageView land_left_control_down_pressed_iv;
	@ViewById
	ImageView land_left_control_left_pressed_iv;
	@ViewById
	ImageView land_left_control_right_pressed_iv;
	@ViewById
	ImageView land_left_control_up_pressed_iv;
	@ViewById
	RockerView land_left_rocker;
	@ViewById
	RelativeLayout land_left_rocker_rl;
	@ViewById
	LinearLayout land_quality_btn_ll;
	@ViewById
	TextView land_quality_hd_tv;
	@ViewById
	TextView land_quality_sd_tv;
	@ViewById
	LinearLayout land_quality_select_ll;
	@ViewById
	LinearLayout land_record_capture_prompt_close;
	@ViewById
	TextView land_record_capture_prompt_label;
	@ViewById
	LinearLayout land_record_capture_prompt_layout;
	@ViewById
	LinearLayout land_record_capture_prompt_look;
	@ViewById
	LinearLayout land_record_capture_prompt_share;
	@ViewById
	ImageView land_right_control_down_pressed_iv;
	@ViewById
	ImageView land_right_control_left_pressed_iv;
	@ViewById
	ImageView land_right_control_right_pressed_iv;
	@ViewById
	ImageView land_right_control_up_pressed_iv;
	@ViewById
	RockerView land_right_rocker;
	@ViewById
	RelativeLayout land_right_rocker_rl;
	@ViewById
	RelativeLayout land_screen_rl;
	@ViewById
	ImageButton land_setup_mode_image;
	@ViewById
	ImageButton land_show_mode_image;
	@ViewById
	ImageView landscape_mic_image;
	@ViewById
	ImageView landscape_record_video;
	@ViewById
	ImageView landscape_sound_image;
	private long lastTime;
	@ViewById
	ImageView last_image_iv;
	@ViewById
	TextView learn_dac_info;
	private int lightMode;
	private PopupWindow lightModePopu;
	@ViewById
	ImageButton light_mode_imgBtn;
	@ViewById
	ProgressBar loading_progressbar;
	private int mDisplayHeight;
	private int mDisplayWidth;
	private HMMediaView360 mHMMediaView360;
	private ItemTouchHelper mItemTouchHelper;
	private RecyclerView.LayoutManager mLayoutManager;
	private int micId;
	@ViewById
	ImageView mic_image;
	@ViewById
	ImageButton mic_imgBtn;
	@ViewById
	LinearLayout mic_layout;
	@ViewById
	RelativeLayout no_dac_view;
	@ViewById
	TextView open_device_tv;
	@ViewById
	RelativeLayout privacy_mode_layout;
	private int promptType;// Prompt type: 1-- recording, 2-- screenshots
	@ViewById
	ImageButton ptz_imgBtn;
	@ViewById
	RelativeLayout ptz_layout;
	@AnimationRes
	Animation push_bottom_in;
	@AnimationRes
	Animation push_bottom_out;
	@ViewById
	LinearLayout quality_btn_ll;
	@ViewById
	TextView quality_hd_tv;
	@ViewById
	TextView quality_sd_tv;
	@ViewById
	LinearLayout quality_select_ll;
	@ViewById
	LinearLayout record_capture_prompt_close;
	@ViewById
	TextView record_capture_prompt_label;
	@ViewById
	LinearLayout record_capture_prompt_layout;
	@ViewById
	LinearLayout record_capture_prompt_look;
	@ViewById
	LinearLayout record_capture_prompt_share;
	@ViewById
	ImageButton record_imgBtn;
	@ViewById
	RelativeLayout recording_rl;
	@ViewById
	TextView recording_time_tv;
	@ViewById
	RecyclerView recycler_view;
	@ViewById
	RelativeLayout relative_down;
	@ViewById
	RelativeLayout relative_up;
	@ViewById
	RockerView rocker_view;
	String sessionid; // token
	@ViewById
	RelativeLayout setting_rl;
	@ViewById
	ImageButton setup_img;
	@ViewById
	ImageButton shape_img;
	String sharePath;
	@AnimationRes
	Animation slide_bottom_in;
	@AnimationRes
	Animation slide_bottom_out;
	@AnimationRes
	Animation slide_left_in;
	@AnimationRes
	Animation slide_left_out;
	@AnimationRes
	Animation slide_up_in;
	@AnimationRes
	Animation slide_up_out;
	@ViewById
	ImageButton sound_imgBtn;
	ProgressBar sound_progress;
	ViewGroup.MarginLayoutParams sound_progress_params;
	@ViewById
	ImageView speed_mode_image;
	@ViewById
	RelativeLayout speed_mode_layout;
	private boolean supportPtz;
	private boolean supportRd;
	@ViewById
	RelativeLayout title_rl;
	private TextView tv_color;
	private TextView tv_infrared;
	private TextView tv_smart;
	private ViewGroup.MarginLayoutParams video_bg_params;
	@ViewById
	RelativeLayout video_bg_rl;
	/**
	 * Whether live audio playback is on. It starts false, so a new stream begins muted, and
	 * touchUp restores playback to this value after a hold-to-talk ends.
	 */
	boolean voice_status;
	/**
	 * Touch-down point of the current gesture; the single-finger pan in onTouch measures dx and dy
	 * from here.
	 */
	float x;
	float y;
	RelativeLayout.LayoutParams params = null;
	boolean isAction = true;
	/**
	 * Guards startVideo so that only one open runs at a time. changeQuality, onStop, exit and the
	 * delayed open in changeDeviceOpenFlag clear it before a close or reopen.
	 */
	boolean isOpenLiveStream = false;
	/**
	 * Signed step sent with PCTRL: left sends it as is (-1) and right sends Math.abs of it (1).
	 * TValue works the same for TCTRL, with up sending 1 and down sending -1.
	 */
	private int PValue = -1;
	private int TValue = -1;
	/**
	 * Cleared by the privacy-mode tap and set again by canOperateRunnable ten seconds later, so a
	 * second tap inside that window only shows a toast.
	 */
	private boolean canOperate = true;
	/**
	 * Filtered and sorted sensor entries for the recycler. The list object is created once and
	 * refilled in place by refreshDACRecyclerView; it is also the instance handed to DacAdapter.
	 */
	private List<DacInfo> dacInfoList = new ArrayList<DacInfo>(0);

	// shape mode default: dome 180
	private int setupMode = 0;
	/**
	 * Paired with setupMode in initValue: setupMode 1 gives the side hemisphere, and any other
	 * value gives this dome default.
	 */
	private VRProjectionMode shapeMode = VRProjectionMode.VRProjectionModeDome180;
	/**
	 * True between a start and a stop in recordVideo. exit and onDestroy check it so that an open
	 * recording is stopped before the activity goes away.
	 */
	boolean recording = false;
	int index = 0;
	/**
	 * Read by startVideo and by startFishCamera to pick the stream. Every open starts in SD
	 * because getQualityFlag resets it to false.
	 */
	boolean HDQuality = false;
	/**
	 * Set once the stream has been released by onStop or exit, so the release does not run a
	 * second time. onStart clears it again.
	 */
	boolean isCloseFlag = false;
	/**
	 * 1 for portrait and 2 for landscape, set in onConfigurationChanged. It decides which prompt
	 * layout is used and whether auto-hide and the rocker split apply.
	 */
	int orientationStatus = 1;

	/**
	 * Handles message 1099, whose obj must be an Integer; that value replaces lightMode and shows
	 * or hides the light-mode button. It is built without a Looper argument, so it uses the looper
	 * of the thread that constructs the activity. Messages are ignored once the activity is
	 * finishing.
	 */
	private Handler avsSetHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (!isFinishing() && msg.what == 1099) {
				lightMode = (Integer) msg.obj;
				setLightModeStatus();
			}
		}
	};

	/**
	 * main thread handler:
	 */
	private Handler handlerdisplay = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			// Stream callbacks, capture results and timers all reach the UI through this handler.
			// Messages that arrive after finish() are dropped here, so views are not touched
			// during teardown.
			if (isFinishing()) {
				return;
			}
			switch (msg.what) {
			case 1003: // display recording prompt
				showRecordPrompt();
				break;
			// This handler is also given to the 360 view in startFishCamera, so codes can come
			// from there as well as from this class.
			case 1015:
				openDialogMessage(R.string.alert_title,
						R.string.client_wait_reconnection, false);
				break;
			case 7004:// screenshot.
				showCapturePrompt();// Screenshot prompt

				break;
			case 7005:
				showToast(R.string.warnning_save_movie_failed);
				break;
			case 7003://Storage card does not exist

				showToast(R.string.sd_card_not_exist);
				break;

			case 1006: // fisheye camera link failed
				dismissWaitDlg();
				showToast(R.string.warnning_request_failed);
				break;
			case -2: // hold-to-talk ended, hide the sound level bar
				sound_progress.setVisibility(View.GONE);
				break;
			// Code 9000 reopens the stream through startVideo. It only opens anything when
			// isOpenLiveStream has been cleared beforehand.
			case 9000:
				HmLog.i(TAG, "LiveVideoActivity -- onComplete");
				startVideo();
				break;
			// On a successful fisheye link the 360 view is muted again when the user has sound
			// off, so its audio matches voice_status.
			case 9001: // fisheye camera linked
				dismissWaitDlg();
				if (!voice_status) {
					mHMMediaView360.soundOff();
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Passes fisheye link results to handlerdisplay as 9001 or 1006, so the overlay and toast work
	 * runs on the main thread. startToLink needs no action.
	 */
	HMMediaView360.LinkCameraStatusListener linkCameraStatusListener = new HMMediaView360.LinkCameraStatusListener() {
		@Override
		public void linkSucces() {
			handlerdisplay.sendEmptyMessage(9001);
		}

		@Override
		public void linkFailed(HMAbstractMediaView.LinkCameraError error) {
			handlerdisplay.sendEmptyMessage(1006);
		}

		@Override
		public void startToLink() {
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before any content view is set, which is why it comes
		// ahead of super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// hide title
		super.onCreate(savedInstanceState);
		// keep the screen on while monitoring
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// A non-null saved state means the activity is being recreated by the system. In that case
		// it finishes at once instead of rebuilding its views and stream, and isAction records
		// this.
		if (savedInstanceState == null) {
			chargeManager = ChargeManager.getInstance();
			// Video;
			setContentView(R.layout.live_video_main);
			// initialize parameters;
			initValue();
			// Order matters here. initValue sets deviceId and isFisheyeCamera, loadDeviceConfig
			// reads the config by that id and fills supportPtz and supportRd, and initView uses
			// all of them to decide which controls to show.
			loadDeviceConfig();
			// initialize view;
			initView();
		} else {
			isAction = false;
			finish();
		}

	}

	/**
	 * Runs from onStart before the stream opens. It fetches the SDK user token and the shared
	 * DeviceCommandManager, which the rockers, recording and privacy toggle all call through
	 * commandManager.
	 */
	void getCameraConfig() {
		sessionid = HmSDK.getInstance().getUserToken();
		commandManager = DeviceCommandManager.getInstance();
	}

	/**
	 * Transmission value initialization
	 */
	private void initValue() {
		// DeviceInfo
		groupId = getIntent().getStringExtra("groupId");
		deviceId = getIntent().getStringExtra("deviceId");
		// The intent extra wins when present; otherwise DeviceManager decides from deviceId, which
		// is why deviceId is read first.
		isFisheyeCamera = getIntent().getBooleanExtra("isfisheyecamera", DeviceManager.getInstance().isFisheyeCamera(deviceId));
		this.setupMode = getIntent().getIntExtra("setupMode", 0);
		// Default-role members get no power switch or open text in refreshDeviceCloseView.
		this.isShared = DeviceManager.getInstance().isDefaultRoleMember(
				deviceId);
		HmLog.i(TAG, "isShared:" + isShared);
		// setupMode 1 selects the side hemisphere projection, and any other value, including the
		// default 0, selects dome 180. ProjectionMenu receives both values, so its menus start in
		// the same state as the view.
		if (setupMode == 1) {
			this.shapeMode = VRProjectionMode.VRProjectionModeSideHemisphere;
		} else {
			this.shapeMode = VRProjectionMode.VRProjectionModeDome180;
		}
		fishEyeCorrectHandler = new ProjectionMenu(this);
		fishEyeCorrectHandler.setModeAndProjection(setupMode, shapeMode);
	}

	private void loadDeviceConfig() {
		// Reads the cached config for deviceId and uses it directly. A missing DeviceInfo only
		// falls back to the default device name.
		deviceConfig = DeviceConfigCache.getInstance().getConfig(deviceId);
		deviceInfo = deviceConfig.getDeviceInfo();
		if (deviceInfo == null) {
			deviceName = getResources().getString(
					R.string.default_new_device_name);
		} else {
			deviceName = deviceInfo.getDeviceName();
		}
		AppDevCfg appDevCfg = deviceConfig.getAppDevCfg();
		// Without an AppDevCfg both flags stay false. That hides the PTZ and sensor tabs and,
		// because both are off, the whole bottom bar in initView.
		if (appDevCfg != null) {
			supportPtz = appDevCfg.isSupportPtz();
			supportRd = appDevCfg.isSupportRd();
		}
	}

	/**
	 * Initialize UI
	 */
	private void initView() {
		// Screen size is measured once here. onConfigurationChanged reuses mDisplayWidth to
		// rebuild the portrait video size after a rotation.
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		mDisplayWidth = displayMetrics.widthPixels;
		mDisplayHeight = displayMetrics.heightPixels;
		// live title
		back_ll.setOnClickListener(this);
		setting_rl.setOnClickListener(this);
		camera_name.setText(deviceName);
		land_camera_name.setText(deviceName);
		// video;
		video_bg_params = (ViewGroup.MarginLayoutParams) video_bg_rl.getLayoutParams();
		video_bg_params.width = mDisplayWidth;
		// Fisheye video is square and other video uses a 0.69 aspect. On a 1080 px wide screen
		// that gives 1080 x 1080 or 1080 x 745, since 1080 * 0.69 = 745.2 is truncated.
		if (isFisheyeCamera) {
			video_bg_params.height = mDisplayWidth;
		} else {
			video_bg_params.height = (int) (mDisplayWidth * 0.69);
		}
		video_bg_rl.setLayoutParams(video_bg_params);
		params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);

		// sound bar;
		sound_progress = (ProgressBar) findViewById(R.id.sound_progress);
		// sound_progress is not injected like the other views, so it is looked up here. Its layout
		// params are kept in a field.
		sound_progress_params = (ViewGroup.MarginLayoutParams) sound_progress
				.getLayoutParams();
		fullScreen_imgBtn.setOnClickListener(this);
		light_mode_imgBtn.setOnClickListener(this);
		landscape_sound_image.setOnClickListener(this);
		landscape_record_video.setOnClickListener(this);
		landscape_mic_image.setOnTouchListener(this);
		landscape_mic_image.setOnLongClickListener(this);
		findViewById(R.id.landscape_cap_img).setOnClickListener(this);
		findViewById(R.id.landscape_mic_image).setOnTouchListener(this);
		quality_btn_ll.setOnClickListener(this);
		quality_sd_tv.setOnClickListener(this);
		quality_hd_tv.setOnClickListener(this);
		land_quality_btn_ll.setOnClickListener(this);
		land_quality_sd_tv.setOnClickListener(this);
		land_quality_hd_tv.setOnClickListener(this);
		findViewById(R.id.land_back_ll).setOnClickListener(this);
		//capture promt
		record_capture_prompt_layout
				.setBackgroundResource(R.color.play_mode_text_color);
		record_capture_prompt_label.setTextColor(getResources().getColor(
				R.color.white));

		record_capture_prompt_look.setOnClickListener(this);
		record_capture_prompt_share.setOnClickListener(this);
		record_capture_prompt_close.setOnClickListener(this);

		land_record_capture_prompt_look.setOnClickListener(this);
		land_record_capture_prompt_share.setOnClickListener(this);
		land_record_capture_prompt_close.setOnClickListener(this);
		// The landscape prompt is three fifths of the portrait height; for example, 1920 * 3 / 5
		// gives 1152 px.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) land_record_capture_prompt_layout
				.getLayoutParams();
		layoutParams.width = (mDisplayHeight * 3) / 5;
		land_record_capture_prompt_layout.setLayoutParams(layoutParams);

		// Fisheye cameras get a 360 view that is created here but not attached until
		// startFishCamera. Their mode, shape and cruise buttons are handed to ProjectionMenu,
		// which builds and owns the four menus created below.
		if (isFisheyeCamera) {
			mHMMediaView360 = new HMMediaView360(this);
			land_setup_mode_image.setOnClickListener(this);
			land_show_mode_image.setOnClickListener(this);
			land_cruise_mode_image.setOnClickListener(this);

			land_control_img_rl.setVisibility(View.GONE);
			flip_imgBtn.setVisibility(View.GONE);
			light_mode_imgBtn.setVisibility(View.GONE);

			setup_img.setVisibility(View.VISIBLE);
			shape_img.setVisibility(View.VISIBLE);
			cruise_img.setVisibility(View.VISIBLE);
			fishEyeCorrectHandler.bindControls(mHMMediaView360,
					land_setup_mode_image, land_show_mode_image,
					land_cruise_mode_image, setup_img, shape_img, cruise_img);
			fishEyeCorrectHandler.createModeMenu();
			fishEyeCorrectHandler.createShapeMenu();
			fishEyeCorrectHandler.createLandModeMenu();
			fishEyeCorrectHandler.createLandShapeMenu();
		} else {
			//setVisibility
			land_control_img_rl.setVisibility(View.VISIBLE);
			flip_imgBtn.setVisibility(View.GONE);
			light_mode_imgBtn.setVisibility(View.GONE);

			setup_img.setVisibility(View.GONE);
			shape_img.setVisibility(View.GONE);
			cruise_img.setVisibility(View.GONE);
		}

		privacy_mode_layout.setOnClickListener(this);
		control_flip_layout.setOnClickListener(this);
		speed_mode_layout.setOnClickListener(this);
		control_close_iv.setOnClickListener(this);
		sound_imgBtn.setOnClickListener(this);
		mic_image.setOnTouchListener(this);
		mic_image.setOnLongClickListener(this);
		record_imgBtn.setOnClickListener(this);
		capture_imgBtn.setOnClickListener(this);
		setup_img.setOnClickListener(this);
		shape_img.setOnClickListener(this);
		cruise_img.setOnClickListener(this);
		flip_imgBtn.setOnClickListener(this);

		land_control_img_rl.setOnClickListener(this);
		ptz_imgBtn.setOnClickListener(this);
		mic_imgBtn.setOnClickListener(this);
		dac_imgBtn.setOnClickListener(this);

		// Without PTZ, the mic panel becomes the default tab and its button shows the selected
		// icon.
		if (supportPtz) {
			ptz_imgBtn.setVisibility(View.VISIBLE);
		} else {
			ptz_imgBtn.setVisibility(View.GONE);
			ptz_layout.setVisibility(View.GONE);
			mic_layout.setVisibility(View.VISIBLE);
			mic_imgBtn.setImageResource(R.drawable.mic);
		}
		if (supportRd) {
			dac_imgBtn.setVisibility(View.VISIBLE);
		} else {
			dac_imgBtn.setVisibility(View.GONE);
			dac_layout.setVisibility(View.GONE);
		}
		// With neither PTZ nor sensors there is no tab to offer, so the whole bottom bar is
		// hidden.
		if (!supportPtz && !supportRd) {
			bottom_ll.setVisibility(View.GONE);
		}
		// touch;
		initHmGLMediaView();

		// The three rockers send PTZ commands through commandManager, which is only assigned in
		// getCameraConfig during onStart.
		initRockerView();

		setTouchListener();

		getQualityFlag();

		refreshDeviceCloseView();

		// The cached last image is scaled to a 16:9 box of the video height. For a 745 px height
		// this is 745 * 16 / 9 = 1324 px wide after integer division.
		int screenShotWidth, screenShotHeight;
		screenShotWidth = video_bg_params.height * 16 / 9;
		screenShotHeight = video_bg_params.height;
		ImageCache.getInstance().displayScaledImage(deviceId, last_image_iv,
				screenShotWidth, screenShotHeight);
		// initialize RecyclerView;
		initRecyclerView();
	}

	/**
	 * refreshDACRecyclerView runs before the adapter exists, so its notify step is skipped. The
	 * adapter is then built over the already filled list.
	 */
	private void initRecyclerView() {
		refreshDACRecyclerView();

		mItemTouchHelper = new ItemTouchHelper(new DragCallback());
		recyclerAdapter = new DacAdapter(LiveVideoActivity.this, deviceId,
				dacInfoList);
		mLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL,
				false);
		recycler_view.setAdapter(recyclerAdapter);
		recycler_view.setLayoutManager(mLayoutManager);
		mItemTouchHelper.attachToRecyclerView(recycler_view);
		learn_dac_info.setOnClickListener(this);
	}

	/**
	 * Rebuilds the sensor list from the current cached config. MOTION entries are dropped and JACK
	 * entries are moved to the front, and either the recycler or the empty view is shown. It runs
	 * at start and on event kind 1052.
	 */
	public void refreshDACRecyclerView() {
		deviceConfig = DeviceConfigCache.getInstance().getConfig(deviceId);
		List<DacInfo> dacInfoList = deviceConfig.getDacInfoList();
		if ((dacInfoList != null) && (dacInfoList.size() > 0)) {
			this.dacInfoList.clear();
			this.dacInfoList.addAll(dacInfoList);
			// The removal uses the iterator, so entries can be dropped while looping without a
			// ConcurrentModificationException.
			Iterator<DacInfo> it = this.dacInfoList.iterator();
			while (it.hasNext()) {
				DacInfo next = it.next();
				if (next.getDacType() == DACDevice.MOTION.intValue()) {
					it.remove();
				}
			}
			// A list made up only of MOTION entries ends up empty and shows the empty view, the
			// same as having no list at all.
			if (this.dacInfoList.size() > 0) {
				compareDacInfoList(this.dacInfoList);
				no_dac_view.setVisibility(View.GONE);
				recycler_view.setVisibility(View.VISIBLE);
			} else {
				no_dac_view.setVisibility(View.VISIBLE);
				recycler_view.setVisibility(View.GONE);
			}
		} else {
			no_dac_view.setVisibility(View.VISIBLE);
			recycler_view.setVisibility(View.GONE);
		}
		// The adapter is null on the first call from initRecyclerView; later calls notify it after
		// the shared list is refilled.
		if (recyclerAdapter != null) {
			recyclerAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * hmGLRenderer is cached from the GL view. Capture and the touch zoom and pan paths check it
	 * for null before using it.
	 */
	private void initHmGLMediaView() {
		hmGLRenderer = hmGLMediaView.getRender();
		hmGLMediaView.setOnTouchListener(this);
		// A tap toggles the landscape overlays only when onTouch left mode at NONE, so a pan or
		// pinch does not count as a tap. Fisheye menus are closed on the same tap.
		hmGLMediaView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mode == NONE) {
					landscapeViewAnimate();
					if (isFisheyeCamera) {
						fishEyeCorrectHandler.hideLandModeMenu();
						fishEyeCorrectHandler.hideLandShapeMenu();
					}
				}
			}
		});
		hmGLMediaView
				.setStreamLinkStatusListener(new HmAbstractGLMediaView.StreamLinkStatusListener() {
					@Override
					public void onStreamError(HmAbstractGLMediaView.LinkError error) {

					}

					@Override
					public void onStreamPaused() {

					}

					// When the stream resumes, audio playback is set to voice_status and the
					// loading overlay is removed. Error and pause need no UI change here.
					@Override
					public void onStreamResumed() {
						hmGLMediaView.setAudioPlayStatus(voice_status);
						dismissWaitDlg();
					}
				});
		hmGLMediaView.setIntercomProgressCallback(this);
	}

	/**
	 * Rereads the open flag from the config, then shows or hides the closed-device overlay. Owners
	 * also get a switch that opens the device.
	 */
	private void refreshDeviceCloseView() {
		deviceInfo = DeviceConfigCache.getInstance().getConfig(deviceId)
				.getDeviceInfo();
		if (deviceInfo != null) {
			deviceOpenFlag = deviceInfo.getOpenFlag();
		}
		// When the device is open the overlay hides. Otherwise disable_view is shown as well,
		// which covers the video area.
		if (deviceOpenFlag == DACSwitchStatus.OPEN.intValue()) {//Open
			device_close_rl.setVisibility(View.GONE);
		} else {
			device_close_rl.setVisibility(View.VISIBLE);
			disable_view.setVisibility(View.VISIBLE);
			if (isShared) {
				device_switch.setVisibility(View.GONE);
				open_device_tv.setVisibility(View.GONE);
			} else {
				device_switch.setChecked(false);
				device_switch
						.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
							@Override
							public void onCheckedChanged(CompoundButton button,
														 boolean isChecked) {
								int id = button.getId();
								// isPressed filters out changes made in code, such as
								// setChecked(false) after a cancel or failure. Only a real user
								// toggle reaches the logic below.
								if (!button.isPressed()) {
									return;
								}
								switch (id) {
								case R.id.device_switch:
									if (isChecked) {
										// If a preset scene is active and has not disabled this
										// device, the user must confirm. Confirming switches the
										// scene to NO_MODE before the device is opened; cancelling
										// turns the switch back off.
										if (SceneManager.getInstance()
												.isPresetScene(deviceId)
												&& !SceneManager.getInstance()
												.isSceneDeviceDisabled(deviceId)) {
											final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
													LiveVideoActivity.this);
											dialogBuilder.setTitle(R.string.alert_title);
											dialogBuilder
													.setMessage(R.string.cancel_scene_when_operator_tips);
											dialogBuilder
													.setPositiveButton(
															R.string.ok_btn,
															new DialogInterface.OnClickListener() {
																@Override
																public void onClick(
																		DialogInterface dialog,
																		int which) {
																	DeviceCommandManager
																			.getInstance()
																			.switchScene(
																					deviceId,
																					SceneID.NO_MODE.intValue());
																	changeDeviceOpenFlag();
																}
															});
											dialogBuilder
													.setNeutralButton(
															R.string.cancel_btn,
															new DialogInterface.OnClickListener() {
																@Override
																public void onClick(
																		DialogInterface dialog,
																		int which) {
																	dialogBuilder
																			.create()
																			.dismiss();
																	device_switch
																			.setChecked(false);
																}
															});
											dialogBuilder.show();
										} else {
											changeDeviceOpenFlag();
										}
									}
									break;

								default:
									break;
								}
							}
						});
			}
		}
	}

	/**
	 * In landscape with the rockers shown, a touch on the left half shows the left rocker and a
	 * touch on the right half shows the right one. On a 1920 px wide view, a touch at x = 800 is
	 * less than 960 and selects the left rocker.
	 */
	private void setTouchListener() {
		land_screen_rl.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					int width = land_screen_rl.getWidth();
					float x = event.getX();
					if (orientationStatus == 2) {
						if (isLandRockerShowing) {
							if (x < (width / 2)) {
								// left screen
								land_left_rocker_rl.setVisibility(View.VISIBLE);
								land_right_rocker_rl.setVisibility(View.GONE);
								land_left_rocker_rl.invalidate();

							} else {
								// right screen
								land_left_rocker_rl.setVisibility(View.GONE);
								land_right_rocker_rl.setVisibility(View.VISIBLE);
							}
						}
					}

				}
				// Returns false so the touch keeps flowing to the views underneath, including the
				// GL view's own listeners.
				return false;
			}
		});
	}

	/**
	 * Attaches the 360 view to its container on each open, while stopFishCamera removes it again.
	 * The isOpenLiveStream guard in startVideo keeps opens and closes in pairs, which matters
	 * because a view can only have one parent.
	 */
	private void startFishCamera() {
		fish_video_container.addView(mHMMediaView360);
		mHMMediaView360.setQualityHigh(HDQuality);
		mHMMediaView360.bindDeviceId(deviceId, 0, 0);
		mHMMediaView360.setHandler(handlerdisplay);
		mHMMediaView360.setOnLinkCameraStatusListener(linkCameraStatusListener);
		mHMMediaView360.setProjectionMode(shapeMode);
	}

	/**
	 * Every open starts in SD: HDQuality is reset and both the portrait and landscape labels show
	 * the SD text.
	 */
	private void getQualityFlag() {
		HDQuality = false;
		current_quality_tv.setText(R.string.streamer_qulity_label_vga);
		land_current_quality_tv.setText(R.string.streamer_qulity_label_vga);
	}

	/**
	 * Ends a hold-to-talk: it stops sending mic audio, restores the sound icons, and turns
	 * playback back on or off to match voice_status. It is also called before going full screen.
	 */
	public void touchUp() {
		if (isFisheyeCamera) {
			if (mHMMediaView360 != null) {
				mHMMediaView360.stopSendRevAudio();
				handlerdisplay.sendEmptyMessage(-2);
			}
		} else {
			hmGLMediaView.setAudioRecordStatus(false);
		}

		// action_down set the off icons while talking, so the icons are restored here from
		// voice_status.
		if (!voice_status) {
			sound_imgBtn.setImageResource(R.drawable.sound_off_selector);
			landscape_sound_image.setBackgroundResource(R.drawable.land_sound_off_selector);
		} else {
			sound_imgBtn.setImageResource(R.drawable.sound_on_selector);
			landscape_sound_image.setBackgroundResource(R.drawable.land_sound_on_selector);
		}

		// resume sound;
		if (isFisheyeCamera) {
			if (voice_status) {
				mHMMediaView360.soundOn();
			} else {
				mHMMediaView360.soundOff();
			}
		} else {
			hmGLMediaView.setAudioPlayStatus(voice_status);
		}
	}

	@Override
	public void onClick(View v) {
		// Most buttons come in portrait and landscape pairs that share a case, so both layouts
		// behave the same.
		switch (v.getId()) {
		case R.id.back_ll:
			exit();
			break;
		case R.id.setting_rl:
			Intent setting_intent = new Intent(this,
					DeviceSettingActivity.class);//Setting
			setting_intent.putExtra("groupId", groupId);
			setting_intent.putExtra("deviceId", deviceId);
			startActivity(setting_intent);
			break;
		case R.id.fullScreen_imgBtn:
			//full sccreen
			touchUp();
			// The screen is forced to landscape, and chageScreen releases the lock two seconds
			// later when system auto-rotate is on.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			chageScreen();
			break;

		case R.id.privacy_mode_layout:
			// privacy mode;
			if (!canOperate) {
				showToast(R.string.client_operation_is_too_frequent_tips);
				return;
			}
			// Sends PCTRL 1 now and TCTRL -1 five seconds later. Further taps are refused until
			// canOperateRunnable runs ten seconds after the last accepted tap, and the
			// remove-then-post keeps only one such runnable pending.
			canOperate = false;
			commandManager.ptzControl(deviceId, cameraId, PtzType.PCTRL, 1);
			handlerdisplay.postDelayed(new Runnable() {
				@Override
				public void run() {
					commandManager.ptzControl(deviceId, cameraId, PtzType.TCTRL,
							-1);
				}
			}, 5000);
			handlerdisplay.removeCallbacks(canOperateRunnable);
			handlerdisplay.postDelayed(canOperateRunnable, 10000);
			break;

		case R.id.landscape_cap_img:
		case R.id.capture_imgBtn:
			// screenshot
			String fileName = FileUtil
					.getOrCreateExternalDir(StoragePaths.localPictureDir)
					.getAbsolutePath()
					+ "/" + DateUtils.getTimeStamp() + ".jpg";
			// The path is kept in sharePath, so the share button in the prompt sends the most
			// recent capture or recording.
			sharePath = fileName;
			if (isFisheyeCamera) {
				boolean result = false;
				// The fisheye capture returns its result directly. Success posts 7004 to show the
				// saved prompt, and failure shows a toast without a prompt.
				result = mHMMediaView360.takeCapture(fileName);
				if (!result) {

					showToast(R.string.warnning_save_photo_failed);
					return;
				} else {
					handlerdisplay.sendEmptyMessage(7004);
				}

			} else {
				// With no renderer there is no frame to read, so the capture fails at once.
				if (hmGLRenderer == null) {
					//Failed to save = all kinds

					showToast(R.string.warnning_save_photo_failed);
					return;
				}
				// The int returned by captureFrame is sent as a message code, so it only shows
				// something when it matches a case in handlerdisplay.
				handlerdisplay.sendEmptyMessage(CommonUtils
						.captureFrame(fileName, hmGLRenderer));

			}
			break;
		case R.id.landscape_record_video:
		case R.id.record_imgBtn:
			recordVideo();
			break;

		// The three tab buttons keep exactly one of the PTZ, mic and sensor panels visible, and
		// that panel's button shows the selected icon.
		case R.id.mic_imgBtn:
			// show mic
			ptz_layout.setVisibility(View.GONE);
			mic_layout.setVisibility(View.VISIBLE);
			dac_layout.setVisibility(View.GONE);
			ptz_imgBtn.setImageResource(R.drawable.ptz_selector);
			mic_imgBtn.setImageResource(R.drawable.mic);
			dac_imgBtn.setImageResource(R.drawable.sensor_selector);
			break;
		case R.id.dac_imgBtn:
			ptz_layout.setVisibility(View.GONE);
			mic_layout.setVisibility(View.GONE);
			dac_layout.setVisibility(View.VISIBLE);
			ptz_imgBtn.setImageResource(R.drawable.ptz_selector);
			mic_imgBtn.setImageResource(R.drawable.mic_selector);
			dac_imgBtn.setImageResource(R.drawable.sensor);
			break;
		case R.id.ptz_imgBtn:
			// Pan-tilt-zoom control;
			ptz_layout.setVisibility(View.VISIBLE);
			mic_layout.setVisibility(View.GONE);
			dac_layout.setVisibility(View.GONE);
			ptz_imgBtn.setImageResource(R.drawable.ptz);
			mic_imgBtn.setImageResource(R.drawable.mic_selector);
			dac_imgBtn.setImageResource(R.drawable.sensor_selector);
			break;
		case R.id.control_close_iv:
			ptz_layout.setVisibility(View.GONE);
			ptz_imgBtn.setImageResource(R.drawable.ptz_selector);
			break;
		// The in-app back button in landscape forces portrait; chageScreen then re-enables sensor
		// rotation when auto-rotate is on.
		case R.id.land_back_ll:
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			orientationStatus = 1;
			chageScreen();
			break;
		case R.id.land_control_img_rl:
			// Toggles rocker mode in landscape. Turning it off hides both rockers, brings the
			// bottom bar back and starts the five-second auto-hide. Turning it on cancels the
			// auto-hide, hides the bottom bar and shows the right rocker first.
			if (isLandRockerShowing) {
				land_control_img.setImageResource(R.drawable.land_control_image_off);
				land_left_rocker_rl.setVisibility(View.GONE);
				land_right_rocker_rl.setVisibility(View.GONE);
				if (relative_down.getVisibility() == View.GONE) {
					relative_down.startAnimation(slide_bottom_in);
					relative_down.setVisibility(View.VISIBLE);
					handlerdisplay.removeCallbacks(runnable);
					handlerdisplay.postDelayed(runnable, 5000);
				}
			} else {
				handlerdisplay.removeCallbacks(runnable);
				land_control_img.setImageResource(R.drawable.land_control_image_on);

				if (relative_down.getVisibility() == View.VISIBLE) {
					relative_down.startAnimation(slide_bottom_out);
					relative_down.setVisibility(View.GONE);
				}
				relative_up.setVisibility(View.VISIBLE);
				land_right_rocker_rl.setVisibility(View.VISIBLE);
			}
			isLandRockerShowing = !isLandRockerShowing;
			break;
		case R.id.quality_btn_ll:
			if (quality_select_ll.getVisibility() == View.VISIBLE) {
				quality_select_ll.setVisibility(View.GONE);
			} else {
				quality_select_ll.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.land_quality_btn_ll:
			if (land_quality_select_ll.getVisibility() == View.VISIBLE) {
				land_quality_select_ll.setVisibility(View.GONE);
			} else {
				land_quality_select_ll.setVisibility(View.VISIBLE);
			}
			break;
		// SD and HD update both labels and close both pickers. HDQuality is set before
		// changeQuality because startVideo reads it when the stream reopens.
		case R.id.land_quality_sd_tv:
		case R.id.quality_sd_tv:
			current_quality_tv.setText(R.string.streamer_qulity_label_vga);
			land_current_quality_tv.setText(R.string.streamer_qulity_label_vga);
			quality_select_ll.setVisibility(View.GONE);
			land_quality_select_ll.setVisibility(View.GONE);
			HDQuality = false;
			changeQuality();
			break;
		case R.id.land_quality_hd_tv:
		case R.id.quality_hd_tv:
			current_quality_tv.setText(R.string.streamer_qulity_label_hd);
			land_current_quality_tv.setText(R.string.streamer_qulity_label_hd);
			quality_select_ll.setVisibility(View.GONE);
			land_quality_select_ll.setVisibility(View.GONE);
			HDQuality = true;
			changeQuality();
			break;
		// The pending auto-hide is cancelled so it does not run against a prompt that is already
		// gone.
		case R.id.land_record_capture_prompt_close:
		case R.id.record_capture_prompt_close:
			handlerdisplay.removeCallbacks(hideRunnable);
			hidePrompt();
			break;
		case R.id.land_record_capture_prompt_look:
		case R.id.record_capture_prompt_look:
			// promptType, set by showRecordPrompt or showCapturePrompt, is passed as "type" 1 or 2
			// to the local list. Any other value opens nothing.
			if (promptType == 1) {
				startActivity(new Intent(this, LocalVideoList.class).putExtra("type", 1));
			} else if (promptType == 2) {
				startActivity(new Intent(this, LocalVideoList.class).putExtra("type", 2));
			}
			break;
		case R.id.land_record_capture_prompt_share:
		case R.id.record_capture_prompt_share:
			// Shares whatever sharePath holds, which is the file name from the last capture or
			// from the last recording start.
			AccountCodec.shareFile(this, sharePath);
			break;
		// Only one portrait fisheye menu is open at a time. Tapping the button of a menu that is
		// already open just closes it.
		case R.id.setup_img:
			fishEyeCorrectHandler.hideShapeMenu();
			if (fishEyeCorrectHandler.isModeMenuShowing()) {
				fishEyeCorrectHandler.hideModeMenu();
				return;
			}
			fishEyeCorrectHandler.showModeMenu(v);
			break;
		case R.id.land_setup_mode_image:
			fishEyeCorrectHandler.hideLandShapeMenu();
			if (fishEyeCorrectHandler.isLandModeMenuShowing()) {
				fishEyeCorrectHandler.hideLandModeMenu();
				return;
			}
			fishEyeCorrectHandler.showLandModeMenu(v);
			break;
		case R.id.shape_img:
			fishEyeCorrectHandler.hideModeMenu();
			if (fishEyeCorrectHandler.isShapeMenuShowing()) {
				fishEyeCorrectHandler.hideShapeMenu();
				return;
			}
			fishEyeCorrectHandler.showShapeMenu(v);
			break;
		case R.id.land_show_mode_image:
			fishEyeCorrectHandler.hideLandModeMenu();
			if (fishEyeCorrectHandler.isLandShapeMenuShowing()) {
				fishEyeCorrectHandler.hideLandShapeMenu();
				return;
			}
			fishEyeCorrectHandler.showLandShapeMenu(v);
			break;
		// The cruise buttons toggle through ProjectionMenu, which was bound to both of them in
		// initView.
		case R.id.land_cruise_mode_image:
			fishEyeCorrectHandler.toggleLandCruise();
			break;
		case R.id.cruise_img:
			fishEyeCorrectHandler.toggleCruise();
			break;
		case R.id.landscape_sound_image:
		case R.id.sound_imgBtn:
			soundOfforOn();
			break;
		// setTextColor runs after showRadioGroupPopu so that a freshly inflated popup shows the
		// current lightMode as selected.
		case R.id.light_mode_imgBtn:
			showRadioGroupPopu();
			setTextColor(lightMode);
			break;
		// Posts a GenericBox of kind 1051 on the EventBus and then leaves the live view.
		case R.id.learn_dac_info:
			// learn dac information
			EventBus.getDefault().post(new GenericBox(1051));
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Only dismisses when the popup exists and is showing, so it can be called freely from touch,
	 * pause and rotation paths.
	 */
	private void setLightModePopuGone() {
		if (lightModePopu != null && lightModePopu.isShowing()) {
			lightModePopu.dismiss();
		}
	}

	/**
	 * Marks one option as selected: 1 for infrared, 2 for color and 3 for smart. Any other value
	 * leaves the current selection unchanged.
	 */
	private void setTextColor(int lightMode) {
		if (lightMode == 1) {
			tv_infrared.setSelected(true);
			tv_color.setSelected(false);
			tv_smart.setSelected(false);
		} else if (lightMode == 2) {
			tv_infrared.setSelected(false);
			tv_color.setSelected(true);
			tv_smart.setSelected(false);
		} else if (lightMode == 3) {
			tv_infrared.setSelected(false);
			tv_color.setSelected(false);
			tv_smart.setSelected(true);
		}
	}

	/**
	 * Acts as a toggle: a second tap closes the popup. Each open inflates new option views and
	 * replaces the tv_ fields, so setTextColor always updates the visible popup.
	 */
	private void showRadioGroupPopu() {
		if (lightModePopu != null && lightModePopu.isShowing()) {
			lightModePopu.dismiss();
		} else {
			View contentView = LayoutInflater.from(this).inflate(
					R.layout.light_mode_layout, null);
			tv_infrared = (TextView) contentView.findViewById(R.id.tv_infrared);
			tv_color = (TextView) contentView.findViewById(R.id.tv_color);
			tv_smart = (TextView) contentView.findViewById(R.id.tv_smart);
			setSelectLightMode();
			lightModePopu = new PopupWindow(contentView,
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lightModePopu.setOutsideTouchable(true);
			lightModePopu.setTouchable(true);
			lightModePopu.setFocusable(false);

			// Measuring with 0, 0 uses UNSPECIFIED specs, which yields the popup's natural size
			// before it is placed.
			contentView.measure(0, 0);
			int width = contentView.getMeasuredWidth();
			int height = contentView.getMeasuredHeight();

			// show the popup centered above the light mode button
			int[] location = new int[2];
			// Centres the popup above the button with a 5 px gap. For a button at x = 100 that is
			// 60 px wide, and a popup 200 px wide, the left edge is 100 + 30 - 100 = 30.
			light_mode_imgBtn.getLocationOnScreen(location);
			lightModePopu.showAtLocation(light_mode_imgBtn, Gravity.NO_GRAVITY, location[0]
					+ light_mode_imgBtn.getWidth() / 2 - width / 2,
					location[1] - height - 5);

		}
	}

	/*
	 * Set infrared, color, and smart light mode.
	 */
	private void setSelectLightMode() {
		// Each option only updates lightMode and the highlight. The popup stays open until an
		// outside touch, rotation or pause dismisses it.
		tv_infrared.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lightMode = 1;
				setTextColor(lightMode);

			}
		});
		tv_color.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lightMode = 2;
				setTextColor(lightMode);
			}
		});

		tv_smart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				lightMode = 3;
				setTextColor(lightMode);
			}
		});
	}

	/**
	 * Re-enable sensor orientation after a delay if auto-rotation is on
	 */
	void chageScreen() {
		// The two-second delay lets the forced orientation take effect before the lock is
		// released. Releasing only happens when the ACCELEROMETER_ROTATION setting reads 1, and it
		// falls back to 0 when the setting is missing.
		handlerdisplay.postDelayed(new Runnable() {
			public void run() {
				int currentScreenMode = Settings.System.getInt(
						getContentResolver(), Settings.System.ACCELEROMETER_ROTATION,
						0);
				if (currentScreenMode == 1) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
				}
			}
		}, 2000);
	}

	/**
	 * Flips voice_status, updates both sound icons, and applies the new state to whichever player
	 * is active.
	 */
	public void soundOfforOn() {
		if (voice_status) {
			voice_status = false;
			sound_imgBtn.setImageResource(R.drawable.sound_off_selector);
			landscape_sound_image.setImageResource(R.drawable.land_sound_off_selector);
		} else {
			voice_status = true;
			sound_imgBtn.setImageResource(R.drawable.sound_on_selector);
			landscape_sound_image.setImageResource(R.drawable.land_sound_on_selector);
		}
		// sound status;
		if (isFisheyeCamera) {
			if (voice_status) {
				mHMMediaView360.soundOn();
			} else {
				mHMMediaView360.soundOff();
			}
		} else {
			hmGLMediaView.setAudioPlayStatus(voice_status);
		}
	}

	/**
	 * Closes the current stream and clears the open guard, so startVideo opens again with the new
	 * HDQuality. The GL view's changeQuality is called in both branches.
	 */
	public void changeQuality() {
		isOpenLiveStream = false;
		if (isFisheyeCamera) {
			stopFishCamera();
		} else {
			hmGLMediaView.releaseStream();
		}
		hmGLMediaView.changeQuality();
		startVideo();
	}

	public void recordVideo() {

		// Only the GL stream has an id for local recording. For fisheye the room stays 0, and the
		// 360 view records by itself.
		long room = 0;
		if (!isFisheyeCamera) {
			room = hmGLMediaView.getStreamId();
		}

		// Stop path: the timer is hidden and reset to 0, the overlays are allowed to auto-hide
		// again after five seconds, and the stop result chooses either the saved prompt (1003) or
		// the failure toast (7005).
		if (recording) {
			recording_rl.setVisibility(View.GONE);
			handlerdisplay.removeCallbacks(timeRunable);
			currentSecond = 0;
			//Recording complete, then delay 5s hide
			handlerdisplay.postDelayed(runnable, 5000);
			recording = false;
			boolean result = isFisheyeCamera ? mHMMediaView360.stopRecordVideo()
					: commandManager.stopLocalRecord(
					room);
			if (result) {
				handlerdisplay.sendEmptyMessage(1003);
			} else {
				handlerdisplay.sendEmptyMessage(7005);
			}
			record_imgBtn.setImageResource(R.drawable.recording_off_selector);
			landscape_record_video.setImageResource(R.drawable.land_record_off_selector);
		} else {

			// Start path: recording needs mounted external storage, otherwise code 7003 shows the
			// missing-card toast. The timer is restarted from a clean state and the overlay
			// auto-hide is cancelled while recording.
			try {
				if (FileUtil.isExternalStorageMounted()) {
					// recording flips before the start call, so the next tap takes the stop path
					// once the start has gone through.
					recording = true;
					String fileName = FileUtil
							.getOrCreateExternalDir(StoragePaths.localVideoDir)
							+ "/"
							+ DateUtils.getTimeStamp()
							+ ".mp4";
					sharePath = fileName;
					if (isFisheyeCamera) {
						mHMMediaView360.startRecordVideo(fileName);
					} else {
						commandManager.startLocalRecord(room, fileName,
								cameraId, 0);
					}
					handlerdisplay.removeCallbacks(runnable);
					record_imgBtn.setImageResource(R.drawable.recording_on_selector);
					landscape_record_video.setImageResource(R.drawable.land_record_on_selector);
					recording_rl.setVisibility(View.VISIBLE);
					handlerdisplay.removeCallbacks(timeRunable);
					handlerdisplay.post(timeRunable);

				} else {
					//Sd card is not inserted
					handlerdisplay.sendEmptyMessage(7003);
				}

			} catch (Exception e) {
				// Any exception during start leaves recording false, so the next tap tries to
				// start again, and shows the failure toast.
				e.printStackTrace();
				recording = false;
				handlerdisplay.sendEmptyMessage(7005);
			}
		}
	}

	// record video time
	private boolean isPause = false;
	/**
	 * Elapsed recording time in milliseconds, shown in the timer label and reset to 0 when a
	 * recording stops.
	 */
	private long currentSecond = 0;
	/**
	 * Ticks once a second while isPause is false. After three ticks currentSecond is 3000, which
	 * is passed to formatDuration for the label.
	 */
	private Runnable timeRunable = new Runnable() {
		@Override
		public void run() {
			currentSecond += 1000;
			recording_time_tv.setText(DateUtils.formatDuration(currentSecond));
			if (!isPause) {
				handlerdisplay.postDelayed(this, 1000);
			}
		}
	};

	/**
	 * Open the live stream
	 */
	private void startVideo() {
		// The loading overlay and last image go up before the guard. They come down through
		// dismissWaitDlg, which runs from onStreamResumed or from codes 9001 and 1006.
		showWaitDlg();
		record_imgBtn.setImageResource(R.drawable.recording_off_selector);
		// The guard is set before opening, so a second call made while the stream is open does not
		// start another one.
		if (!isOpenLiveStream) {
			isOpenLiveStream = true;
			if (isFisheyeCamera) {
				startFishCamera();
			} else {

				DeviceConfig deviceConfig = DeviceConfigCache.getInstance()
						.getConfig(deviceId);
				if (deviceConfig != null) {
					List<CameraInfo> cameraInfoList = deviceConfig
							.getCameraInfoList();
					if (cameraInfoList != null && cameraInfoList.size() > 0) {
						// A first camera that reports a single stream always opens stream index 0,
						// whatever HDQuality says.
						CameraInfo cameraInfo = cameraInfoList.get(0);
						if (cameraInfo != null
								&& cameraInfo.getStreamCount() == 1) {
							hmGLMediaView.startLiveStream(deviceId, micId,
									cameraId, 0);
							return;
						}
					}
				}
				// stream index: 0 for HD, 1 for SD
				int quality = HDQuality ? 0 : 1;
				// Stream index 0 is HD and 1 is SD, so the default SD selection opens index 1.
				hmGLMediaView.startLiveStream(deviceId, micId, cameraId, quality);
			}
		}
	}

	void setGone() { // hide sound bar and quality button
		sound_progress.setVisibility(View.GONE);
		quality_btn_ll.setVisibility(View.GONE);
	}

	@Override
	protected void onResume() {
		// A closed device keeps the screen in portrait, where the closed overlay and switch live.
		// An open device follows the sensor.
		if (deviceOpenFlag != DACSwitchStatus.OPEN.intValue()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}
		super.onResume();
		Analytics.onResume(this);

	}

	@Override
	protected void onStart() {
		// The open flag is refreshed before the stream check below, so a device switched on
		// elsewhere starts streaming when the screen returns. getCameraConfig must run before any
		// command is sent.
		refreshDeviceCloseView();
		getCameraConfig();
		super.onStart();
		isCloseFlag = false;
		sound_progress.setVisibility(View.GONE);
		if (voice_status) {
			sound_imgBtn.setImageResource(R.drawable.sound_on_selector);
			landscape_sound_image.setImageResource(R.drawable.land_sound_on_selector);
		} else {
			sound_imgBtn.setImageResource(R.drawable.sound_off_selector);
			landscape_sound_image.setImageResource(R.drawable.land_sound_off_selector);
		}
		// Open the live stream
		if (deviceOpenFlag == DACSwitchStatus.OPEN.intValue()) {
			// Only an open device streams. A closed one waits for the switch path in
			// changeDeviceOpenFlag, which opens the stream itself.
			startVideo();
		}
	}

	@Override
	protected void onPause() {
		// Popups and fisheye menus are closed on pause so that none is left attached when the
		// screen returns.
		super.onPause();
		Analytics.onPause(this);
		if (isFisheyeCamera) {
			fishEyeCorrectHandler.hideModeMenu();
			fishEyeCorrectHandler.hideShapeMenu();
			fishEyeCorrectHandler.hideLandModeMenu();
			fishEyeCorrectHandler.hideLandShapeMenu();
		}
		setLightModePopuGone();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Releases the stream once and clears the open guard, so onStart can reopen it. Fisheye
		// streams are only stopped when the 360 view exists.
		if (!isCloseFlag) {
			isCloseFlag = true;
			isOpenLiveStream = false;
			if (isFisheyeCamera) {
				if (mHMMediaView360 != null) {
					stopFishCamera();
				}
			} else {
				hmGLMediaView.releaseStream();

			}

		}
	}

	/**
	 * Closes the fisheye stream and detaches the 360 view from its container. This is what lets
	 * startFishCamera add the view again on the next open.
	 */
	private void stopFishCamera() {
		if (mHMMediaView360 != null) {
			mHMMediaView360.closeLiveVideo();
			fish_video_container.removeAllViews();
		}
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		// A recording that is still running is stopped first, so the file is closed before
		// callbacks are cleared.
		if (recording && (isFisheyeCamera || hmGLMediaView != null)) {
			recordVideo();
		}
		// Passing null removes every pending runnable and message, including the auto-hide, timer,
		// delayed PTZ and delayed open.
		handlerdisplay.removeCallbacksAndMessages(null);
		if (commandManager != null) {
			commandManager.clearPending();
		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Any open popup or prompt is closed and the pending prompt hide is cancelled, because the
		// portrait and landscape prompts are different views.
		setLightModeStatus();
		setLightModePopuGone();
		handlerdisplay.removeCallbacks(hideRunnable);
		hidePrompt();
		// Portrait restores the window flags and title, the size computed from mDisplayWidth, and
		// the bottom bar when PTZ or sensors exist. It also hides every landscape overlay and
		// resets rocker mode.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			final WindowManager.LayoutParams attrs = getWindow().getAttributes();
			attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setAttributes(attrs);
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

			title_rl.setVisibility(View.VISIBLE);
			fullScreen_imgBtn.setVisibility(View.VISIBLE);
			quality_btn_ll.setVisibility(View.VISIBLE);
			bottom_ll.setVisibility((supportPtz || supportRd) ? View.VISIBLE : View.GONE);
			//Setting the height of the window
			video_bg_params.width = mDisplayWidth;
			if (isFisheyeCamera) {
				video_bg_params.height = mDisplayWidth;
			} else {
				video_bg_params.height = (int) (mDisplayWidth * 0.69);
			}
			video_bg_rl.setLayoutParams(video_bg_params);
			AccountCodec.setFullscreen(this, false);
			//Portrait mode
			orientationStatus = 1;
			// The renderer's scale mode follows orientationStatus, which is 1 here and 2 in the
			// landscape branch.
			if (hmGLRenderer != null) {
				hmGLRenderer.setScaleMode(orientationStatus);
			}

			//portrait hide title bar
			land_screen_rl.setVisibility(View.GONE);
			relative_up.setVisibility(View.GONE);
			relative_down.setVisibility(View.GONE);
			land_quality_select_ll.setVisibility(View.GONE);

			isLandRockerShowing = false;
			land_control_img.setImageResource(R.drawable.land_control_image_off);
			land_left_rocker_rl.setVisibility(View.GONE);
			land_right_rocker_rl.setVisibility(View.GONE);
			// Fisheye landscape menus are closed, and their state is synced back to the portrait
			// controls.
			if (isFisheyeCamera) {
				fishEyeCorrectHandler.hideLandModeMenu();
				fishEyeCorrectHandler.hideLandShapeMenu();
				land_fish_mode_control.startAnimation(slide_left_out);
				land_fish_mode_control.setVisibility(View.GONE);
				fishEyeCorrectHandler.syncLandModeState();
			}
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// Landscape switches to a full-screen window with the video filling the screen. It
			// shows the landscape bars and schedules them to hide after five seconds.
			final WindowManager.LayoutParams attrs = getWindow().getAttributes();
			attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			getWindow().setAttributes(attrs);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			//full screen
			video_bg_params.height = android.widget.RelativeLayout.LayoutParams.MATCH_PARENT;
			video_bg_params.width = android.widget.RelativeLayout.LayoutParams.MATCH_PARENT;
			video_bg_rl.setLayoutParams(video_bg_params);

			title_rl.setVisibility(View.GONE);
			bottom_ll.setVisibility(View.GONE);
			setGone();
			// Status bar
			AccountCodec.setFullscreen(this, true);
			orientationStatus = 2;

			land_screen_rl.setVisibility(View.VISIBLE);
			relative_up.setVisibility(View.VISIBLE);
			relative_down.setVisibility(View.VISIBLE);

			//	Hide after 5s
			handlerdisplay.postDelayed(runnable, 5000);

			//set displaying mode;
			if (hmGLRenderer != null) {
				hmGLRenderer.setScaleMode(orientationStatus);
			}

			// Fisheye landscape controls slide in, the portrait menus close, and ProjectionMenu
			// syncs the mode state into the landscape controls.
			if (isFisheyeCamera) {
				land_fish_mode_control.startAnimation(slide_left_in);
				land_fish_mode_control.setVisibility(View.VISIBLE);
				fishEyeCorrectHandler.hideModeMenu();
				fishEyeCorrectHandler.hideShapeMenu();
				fishEyeCorrectHandler.syncModeState();
			}
		}

	}

	/**
	 * A lightMode of 0 hides the light-mode button, and any other value shows it.
	 */
	private void setLightModeStatus() {
		if (lightMode == 0) {
			light_mode_imgBtn.setVisibility(View.GONE);
		} else {
			light_mode_imgBtn.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Current touch mode (NONE, MOVE or ZOOM). onTouch writes it and the GL view's click handler
	 * reads it.
	 */
	int mode = NONE;
	/**
	 * Finger spacing at the second pointer-down. It starts at 1, so a scale computed before any
	 * second finger lands divides by 1 instead of 0.
	 */
	private float oldDist = 1f;

	/**
	 * Get the distance of two points of fingers
	 */
	private float spacing(MotionEvent event) {
		// Straight-line distance between the first two pointers; for example, pointers at (0,0)
		// and (30,40) give 50. If a pointer index is invalid it returns 1.
		try {
			float x = event.getX(0) - event.getX(1);
			float y = event.getY(0) - event.getY(1);
			return (float) Math.sqrt(x * x + y * y);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return 1f;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int viewId = v.getId();
		// Every touch first asks the parent not to intercept, so scrolling parents do not steal a
		// pan, pinch or hold-to-talk gesture. Any light-mode popup is closed on touch.
		v.getParent().requestDisallowInterceptTouchEvent(true);
		setLightModePopuGone();
		try {
			// Masking with ACTION_MASK strips the pointer index, so secondary pointer-down and
			// pointer-up events match their cases.
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				mode = NONE;
				x = event.getX();
				y = event.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				// On the mic views, a move while not talking gives interception back to the
				// parent. While talking, the parent stays blocked so the hold is not lost.
				if (viewId == R.id.mic_image || viewId == R.id.landscape_mic_image) {
					if (hiddenFlag) {
						v.getParent().requestDisallowInterceptTouchEvent(false);
					}
				} else {
					// Pinch: the zoom is the current spacing over the spacing at pointer-down.
					// Fingers going from 100 px to 150 px apart give 1.5.
					if (event.getPointerCount() > 1) {
						mode = MOVE;
						if (hmGLRenderer != null) {
							float newDist = spacing(event);
							float scaleFactor = newDist / oldDist;
							hmGLRenderer.setZoom(scaleFactor);
						}
					} else if (event.getPointerCount() == 1) {
						// Pan offsets are measured from the down point. Moving more than 50 px on
						// either axis, such as dx = 60, marks the gesture as MOVE so it is not
						// taken as a tap.
						if (hmGLRenderer != null) {
							float dx = event.getX() - x;
							float dy = event.getY() - y;
							if (Math.abs(dx) > 50 || Math.abs(dy) > 50) {
								mode = MOVE;
							}
							hmGLRenderer.setPan(dx, dy);
						}
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				// Lifting from the mic ends the talk only when action_down started one, so a short
				// tap that never reached the long-press does nothing. On the video, the zoom and
				// pan reset.
				if (viewId == R.id.mic_image || viewId == R.id.landscape_mic_image) {
					if (!hiddenFlag) {
						action_up();
					}
				} else {
					if (hmGLRenderer != null) {
						hmGLRenderer.resetTransform();
					}
				}
				break;
			// second finger down: start zooming;
			case MotionEvent.ACTION_POINTER_DOWN:
				// Two fingers mark the gesture as ZOOM, which stops the click toggle, and record
				// the starting spacing.
				mode = ZOOM;
				// get the distance of the first two fingers;
				if (event.getPointerCount() > 1) {
					oldDist = spacing(event);
				}
				break;
			// The transform also resets when one of several fingers lifts, so the remaining finger
			// does not continue from a stale pinch.
			case MotionEvent.ACTION_POINTER_UP:
				if (event.getPointerCount() > 1) {
					if (hmGLRenderer != null) {
						hmGLRenderer.resetTransform();
					}
				}
				break;
			}
			// Returns false so click and long-click detection still run on the touched view.
			return false;
		} catch (IllegalArgumentException e) {
			// report touch error;
			Analytics.onEvent(LiveVideoActivity.this, "onTouchError");
			// An IllegalArgumentException from pointer access is reported to analytics, and the
			// event is consumed.
			return true;
		}
	}

	public void getCurrentTime() {
		downTime = System.currentTimeMillis();
	}

	/**
	 * Ends a hold-to-talk. It re-enables the buttons that action_down disabled, allows auto-hide
	 * again through hiddenFlag, releases the orientation lock taken in portrait, and restores
	 * audio through touchUp.
	 */
	public void action_up() {// release hold to speak
		sound_imgBtn.setClickable(true);
		ptz_imgBtn.setClickable(true);
		setup_img.setClickable(true);
		shape_img.setClickable(true);
		cruise_img.setClickable(true);
		flip_imgBtn.setClickable(true);
		light_mode_imgBtn.setClickable(true);

		fullScreen_imgBtn.setClickable(true);
		capture_imgBtn.setClickable(true);
		record_imgBtn.setClickable(true);
		hiddenFlag = true;
		if (title_rl.getVisibility() != View.GONE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		}
		// Holds shorter than 500 ms get a too-short toast. For example, a press at 10,000 ms and a
		// release at 10,300 ms gives 300 ms, but audio is still restored.
		long time = System.currentTimeMillis() - downTime;
		if (time < 500) {
			showToast(R.string.warning_hold_to_talk_period_too_short);

		}
		touchUp();
	}

	// hold to speak;
	public void action_down() {
		// Starts a hold-to-talk. Clearing hiddenFlag both pauses the overlay auto-hide and tells
		// onTouch that a release should call action_up.
		try {
			hiddenFlag = false;
			sound_imgBtn.setClickable(false);
			ptz_imgBtn.setClickable(false);
			setup_img.setClickable(false);
			shape_img.setClickable(false);
			cruise_img.setClickable(false);
			flip_imgBtn.setClickable(false);
			light_mode_imgBtn.setClickable(false);
			fullScreen_imgBtn.setClickable(false);
			capture_imgBtn.setClickable(false);
			record_imgBtn.setClickable(false);
			// Stores the press time that action_up uses to reject holds shorter than 500 ms.
			getCurrentTime();
			// lock the current orientation while talking
			if (title_rl.getVisibility() != View.GONE) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
			// Playback is turned off before the mic opens, and touchUp turns it back on to match
			// voice_status.
			sound_progress.setVisibility(View.VISIBLE);
			sound_imgBtn.setImageResource(R.drawable.sound_off_selector);
			landscape_sound_image.setBackgroundResource(R.drawable.land_sound_off_selector);

			// turn off speaker during the call and resume it after the call;
			if (isFisheyeCamera) {
				mHMMediaView360.soundOff();
			} else {
				hmGLMediaView.setAudioPlayStatus(false);
			}
			// set mic status;
			if (isFisheyeCamera) {
				mHMMediaView360.startSendRevAudio();
			} else {
				hmGLMediaView.setAudioRecordStatus(true);
			}
		} catch (Exception e) {
			// report touch error;
			Analytics.onEvent(LiveVideoActivity.this, "onTouchError");
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyevent) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// In landscape, back returns to portrait and re-enables sensor rotation after two
			// seconds when auto-rotate is on, the same as chageScreen. It does not leave the
			// screen.
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				handlerdisplay.postDelayed(new Runnable() {
					public void run() {
						int currentScreenMode = Settings.System.getInt(
								getContentResolver(),
								Settings.System.ACCELEROMETER_ROTATION, 0);
						if (currentScreenMode == 1) {
							setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
						}
					}
				}, 2000);
				return true;
			} else {
				exit();
				return true;
			}
		}
		return super.onKeyDown(keyCode, keyevent);
	}

	/**
	 * exit
	 */
	private void exit() {
		// Asks ImageCache to request an image from the device before the stream is torn down.
		ImageCache.getInstance().requestImageFromDevice(deviceId);
		// An open recording is stopped first, so its file is finalised while the stream still
		// exists.
		if (recording) {
			recordVideo();
		}
		// Setting isCloseFlag here stops onStop from releasing the stream again after finish().
		// The GL view is destroyed and set to null, which onDestroy checks.
		if (!isCloseFlag) {
			isCloseFlag = true;
			if (isFisheyeCamera) {
				stopFishCamera();
			} else {
				isOpenLiveStream = false;
				hmGLMediaView.releaseStream();
				hmGLMediaView.destroy();
				hmGLMediaView = null;
			}
		}

		// The adapter is only released when initRecyclerView created it.
		if (recyclerAdapter != null) {
			recyclerAdapter.release();
		}

		finish();
	}

	/**
	 * The long-press on a mic view is what starts talking, after the permission check. Returning
	 * false lets other handlers see it.
	 */
	@Override
	public boolean onLongClick(View v) {
		applyMicPermission();
		return false;
	}

	//Landscape view animation
	private void landscapeViewAnimate() {
		// Only acts in landscape. When the top bar is hidden it slides the bars in, unless rocker
		// mode keeps them fixed, and schedules a hide after five seconds. Otherwise it slides them
		// out and cancels the pending hide.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setLightModePopuGone();
			if (relative_up.getVisibility() == View.GONE) {
				if (!isLandRockerShowing) {
					relative_up.startAnimation(slide_up_in);
					relative_up.setVisibility(View.VISIBLE);
					relative_down.startAnimation(slide_bottom_in);
					relative_down.setVisibility(View.VISIBLE);
				}
				handlerdisplay.postDelayed(runnable, 5000);
				orientationStatus = 2;
				if (isFisheyeCamera) {
					land_fish_mode_control.startAnimation(slide_left_in);
					land_fish_mode_control.setVisibility(View.VISIBLE);
				}
			} else {
				if (!isLandRockerShowing) {
					relative_up.startAnimation(slide_up_out);
					relative_up.setVisibility(View.GONE);
					relative_down.startAnimation(slide_bottom_out);
					relative_down.setVisibility(View.GONE);
					land_quality_select_ll.setVisibility(View.GONE);
				}

				if (isFisheyeCamera) {
					land_fish_mode_control.startAnimation(slide_left_out);
					land_fish_mode_control.setVisibility(View.GONE);
				}
				handlerdisplay.removeCallbacks(runnable);
			}
		}
	}

	/**
	 * True while no hold-to-talk is active. The auto-hide and the mic touch handling both read it.
	 */
	boolean hiddenFlag = true;

	// Delay 5 seconds to hide
	Runnable runnable = new Runnable() {
		// The five-second auto-hide only acts in landscape and outside a talk. In rocker mode the
		// bars stay up, but the fisheye menus and controls still hide.
		public void run() {
			if (relative_up.getVisibility() == View.VISIBLE) {
				if (orientationStatus == 2 && hiddenFlag) {
					setLightModePopuGone();
					if (!isLandRockerShowing) {
						relative_up.startAnimation(slide_up_out);
						relative_up.setVisibility(View.GONE);
						relative_down.startAnimation(slide_bottom_out);
						relative_down.setVisibility(View.GONE);
						land_quality_select_ll.setVisibility(View.GONE);
					}
					if (isFisheyeCamera) {
						fishEyeCorrectHandler.hideLandModeMenu();
						fishEyeCorrectHandler.hideLandShapeMenu();
						land_fish_mode_control.startAnimation(slide_left_out);
						land_fish_mode_control.setVisibility(View.GONE);
					}
				}
			}
		}
	};

	/**
	 * Level callback from the GL view's intercom. -2 hides the bar, 0 is ignored, and any other
	 * value sets the bar's progress.
	 */
	@Override
	public void onProgressChange(int progress) {
		if (progress == -2) {
			sound_progress.setVisibility(View.GONE);
		} else {
			if (progress != 0) {
				sound_progress.setProgress(progress);
			}
		}
	}

	/**
	 * Covers the video with the last image, the disable layer and the spinner until the stream is
	 * ready.
	 */
	private void showWaitDlg() {
		last_image_iv.setVisibility(View.VISIBLE);
		disable_view.setVisibility(View.VISIBLE);
		if (loading_progressbar != null) {
			loading_progressbar.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Posting with no delay queues the work on the main looper, so stream and link callbacks can
	 * call this from any thread.
	 */
	private void dismissWaitDlg() {
		handlerdisplay.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (loading_progressbar != null && loading_progressbar.isShown()) {
					loading_progressbar.setVisibility(View.GONE);
				}
				last_image_iv.setVisibility(View.GONE);
				disable_view.setVisibility(View.GONE);
			}
		}, 0);
	}

	/**
	 * Initialize console other views and parameters;
	 */
	private void initRockerView() {
		// Portrait rocker. Its four directions light the matching arrow and send one PTZ move, and
		// releasing it hides the arrows and sends ptzControlStop.
		rocker_view.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
		rocker_view.setOnShakeListener(
				RockerView.DirectionMode.DIRECTION_4_ROTATE_45,
				new RockerView.OnShakeListener() {
					@Override
					public void onShakeStart() {
						control_left_pressed_iv.setVisibility(View.GONE);
						control_right_pressed_iv.setVisibility(View.GONE);
						control_up_pressed_iv.setVisibility(View.GONE);
						control_down_pressed_iv.setVisibility(View.GONE);
					}

					@Override
					public void onShakeDirection(RockerView.Direction direction) {
						switch (direction) {
						case DIRECTION_LEFT:
							control_left_pressed_iv.setVisibility(View.VISIBLE);
							control_right_pressed_iv.setVisibility(View.GONE);
							control_up_pressed_iv.setVisibility(View.GONE);
							control_down_pressed_iv.setVisibility(View.GONE);
							// Left sends PCTRL with PValue, which is -1. Right sends
							// Math.abs(PValue), which is 1; up and down send 1 and -1 with TCTRL.
							commandManager.ptzControl(deviceId, cameraId, PtzType.PCTRL,
									PValue);
							break;

						case DIRECTION_RIGHT:
							control_right_pressed_iv.setVisibility(View.VISIBLE);
							control_left_pressed_iv.setVisibility(View.GONE);
							control_up_pressed_iv.setVisibility(View.GONE);
							control_down_pressed_iv.setVisibility(View.GONE);
							commandManager.ptzControl(deviceId, cameraId, PtzType.PCTRL,
									Math.abs(PValue));
							break;

						case DIRECTION_UP:
							control_up_pressed_iv.setVisibility(View.VISIBLE);
							control_left_pressed_iv.setVisibility(View.GONE);
							control_right_pressed_iv.setVisibility(View.GONE);
							control_down_pressed_iv.setVisibility(View.GONE);
							commandManager.ptzControl(deviceId, cameraId, PtzType.TCTRL,
									Math.abs(TValue));
							break;

						case DIRECTION_DOWN:
							control_down_pressed_iv.setVisibility(View.VISIBLE);
							control_left_pressed_iv.setVisibility(View.GONE);
							control_right_pressed_iv.setVisibility(View.GONE);
							control_up_pressed_iv.setVisibility(View.GONE);
							commandManager.ptzControl(deviceId, cameraId, PtzType.TCTRL,
									TValue);
							break;
						default:
							break;
						}
					}

					@Override
					public void onShakeFinish() {
						control_left_pressed_iv.setVisibility(View.GONE);
						control_right_pressed_iv.setVisibility(View.GONE);
						control_up_pressed_iv.setVisibility(View.GONE);
						control_down_pressed_iv.setVisibility(View.GONE);
						commandManager.ptzControlStop(deviceId, cameraId);
					}
				});
		// Landscape left rocker. It uses the same direction-to-command mapping as the portrait
		// rocker, with its own arrow views.
		land_left_rocker
				.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
		land_left_rocker.setOnShakeListener(RockerView.DirectionMode.DIRECTION_4_ROTATE_45,
				new RockerView.OnShakeListener() {

					@Override
					public void onShakeDirection(RockerView.Direction direction) {
						switch (direction) {
						case DIRECTION_LEFT:
							land_left_control_left_pressed_iv
									.setVisibility(View.VISIBLE);
							land_left_control_right_pressed_iv
									.setVisibility(View.GONE);
							land_left_control_up_pressed_iv
									.setVisibility(View.GONE);
							land_left_control_down_pressed_iv
									.setVisibility(View.GONE);
							commandManager.ptzControl(deviceId, cameraId, PtzType.PCTRL,
									PValue);
							break;

						case DIRECTION_RIGHT:
							land_left_control_right_pressed_iv
									.setVisibility(View.VISIBLE);
							land_left_control_left_pressed_iv
									.setVisibility(View.GONE);
							land_left_control_up_pressed_iv
									.setVisibility(View.GONE);
							land_left_control_down_pressed_iv
									.setVisibility(View.GONE);
							commandManager.ptzControl(deviceId, cameraId, PtzType.PCTRL,
									Math.abs(PValue));
							break;

						case DIRECTION_UP:
							land_left_control_up_pressed_iv
									.setVisibility(View.VISIBLE);
							land_left_control_left_pressed_iv
									.setVisibility(View.GONE);
							land_left_control_right_pressed_iv
									.setVisibility(View.GONE);
							land_left_control_down_pressed_iv
									.setVisibility(View.GONE);
							commandManager.ptzControl(deviceId, cameraId, PtzType.TCTRL,
									Math.abs(TValue));
							break;

						case DIRECTION_DOWN:
							land_left_control_down_pressed_iv
									.setVisibility(View.VISIBLE);
							land_left_control_left_pressed_iv
									.setVisibility(View.GONE);
							land_left_control_right_pressed_iv
									.setVisibility(View.GONE);
							land_left_control_up_pressed_iv
									.setVisibility(View.GONE);
							commandManager.ptzControl(deviceId, cameraId, PtzType.TCTRL,
									TValue);
							break;
						default:
							break;
						}
					}

					@Override
					public void onShakeFinish() {
						land_left_control_left_pressed_iv.setVisibility(View.GONE);
						land_left_control_right_pressed_iv.setVisibility(View.GONE);
						land_left_control_up_pressed_iv.setVisibility(View.GONE);
						land_left_control_down_pressed_iv.setVisibility(View.GONE);
						commandManager.ptzControlStop(deviceId, cameraId);

					}

					@Override
					public void onShakeStart() {
						land_left_control_left_pressed_iv.setVisibility(View.GONE);
						land_left_control_right_pressed_iv.setVisibility(View.GONE);
						land_left_control_up_pressed_iv.setVisibility(View.GONE);
						land_left_control_down_pressed_iv.setVisibility(View.GONE);

					}
				});
		// Landscape right rocker, with the same mapping again; it is the one shown first when
		// rocker mode turns on.
		land_right_rocker
				.setCallBackMode(RockerView.CallBackMode.CALL_BACK_MODE_STATE_CHANGE);
		land_right_rocker.setOnShakeListener(RockerView.DirectionMode.DIRECTION_4_ROTATE_45,
				new RockerView.OnShakeListener() {

					@Override
					public void onShakeStart() {
						land_right_control_left_pressed_iv.setVisibility(View.GONE);
						land_right_control_right_pressed_iv.setVisibility(View.GONE);
						land_right_control_up_pressed_iv.setVisibility(View.GONE);
						land_right_control_down_pressed_iv.setVisibility(View.GONE);

					}

					@Override
					public void onShakeDirection(RockerView.Direction direction) {
						switch (direction) {
						case DIRECTION_LEFT:
							land_right_control_left_pressed_iv
									.setVisibility(View.VISIBLE);
							land_right_control_right_pressed_iv
									.setVisibility(View.GONE);
							land_right_control_up_pressed_iv
									.setVisibility(View.GONE);
							land_right_control_down_pressed_iv
									.setVisibility(View.GONE);
							commandManager.ptzControl(deviceId, cameraId, PtzType.PCTRL,
									PValue);
							break;

						case DIRECTION_RIGHT:
							land_right_control_right_pressed_iv
									.setVisibility(View.VISIBLE);
							land_right_control_left_pressed_iv
									.setVisibility(View.GONE);
							land_right_control_up_pressed_iv
									.setVisibility(View.GONE);
							land_right_control_down_pressed_iv
									.setVisibility(View.GONE);
							commandManager.ptzControl(deviceId, cameraId, PtzType.PCTRL,
									Math.abs(PValue));
							break;

						case DIRECTION_UP:
							land_right_control_up_pressed_iv
									.setVisibility(View.VISIBLE);
							land_right_control_left_pressed_iv
									.setVisibility(View.GONE);
							land_right_control_right_pressed_iv
									.setVisibility(View.GONE);
							land_right_control_down_pressed_iv
									.setVisibility(View.GONE);
							commandManager.ptzControl(deviceId, cameraId, PtzType.TCTRL,
									Math.abs(TValue));
							break;

						case DIRECTION_DOWN:
							land_right_control_down_pressed_iv
									.setVisibility(View.VISIBLE);
							land_right_control_left_pressed_iv
									.setVisibility(View.GONE);
							land_right_control_right_pressed_iv
									.setVisibility(View.GONE);
							land_right_control_up_pressed_iv
									.setVisibility(View.GONE);
							commandManager.ptzControl(deviceId, cameraId, PtzType.TCTRL,
									TValue);
							break;
						default:
							break;
						}
					}

					@Override
					public void onShakeFinish() {
						land_right_control_left_pressed_iv.setVisibility(View.GONE);
						land_right_control_right_pressed_iv.setVisibility(View.GONE);
						land_right_control_up_pressed_iv.setVisibility(View.GONE);
						land_right_control_down_pressed_iv.setVisibility(View.GONE);
						commandManager.ptzControlStop(deviceId, cameraId);
					}
				});
	}

	/**
	 * promptType 2 makes the look button open the picture list. The prompt is shown in the layout
	 * for the current orientation and hides itself after five seconds.
	 */
	private void showCapturePrompt() {
		promptType = 2;
		if (orientationStatus == 1) {
			record_capture_prompt_label.setText(getResources().getString(
					R.string.client_save_photo_suc_tips));
			record_capture_prompt_layout.startAnimation(alpha_out);
			record_capture_prompt_layout.setVisibility(View.VISIBLE);
		} else {
			land_record_capture_prompt_label.setText(getResources().getString(
					R.string.client_save_photo_suc_tips));
			land_record_capture_prompt_layout.startAnimation(alpha_out);
			land_record_capture_prompt_layout.setVisibility(View.VISIBLE);
		}
		handlerdisplay.removeCallbacks(hideRunnable);
		handlerdisplay.postDelayed(hideRunnable, 5000);
	}

	/**
	 * Same as the capture prompt, but with promptType 1 and the saved-video text, so the look
	 * button opens the video list.
	 */
	private void showRecordPrompt() {
		promptType = 1;
		if (orientationStatus == 1) {
			record_capture_prompt_label.setText(getResources().getString(
					R.string.client_save_video_suc_tips));
			record_capture_prompt_layout.startAnimation(alpha_out);
			record_capture_prompt_layout.setVisibility(View.VISIBLE);
		} else {
			land_record_capture_prompt_label.setText(getResources().getString(
					R.string.client_save_video_suc_tips));
			land_record_capture_prompt_layout.startAnimation(alpha_out);
			land_record_capture_prompt_layout.setVisibility(View.VISIBLE);
		}
		handlerdisplay.removeCallbacks(hideRunnable);
		handlerdisplay.postDelayed(hideRunnable, 5000);
	}

	/**
	 * Hides both prompts. It is posted five seconds after each prompt and cancelled whenever a
	 * prompt is closed or replaced.
	 */
	Runnable hideRunnable = new Runnable() {
		@Override
		public void run() {
			hidePrompt();
		}
	};
	Runnable canOperateRunnable = new Runnable() {
		@Override
		public void run() {
			canOperate = true;
		}
	};

	/**
	 * hide prompt;
	 */
	private void hidePrompt() {
		// Both layouts are checked, because a rotation can leave a prompt visible in the other
		// orientation's view.
		if (record_capture_prompt_layout.getVisibility() == View.VISIBLE) {
			record_capture_prompt_layout.startAnimation(alpha_in);
			record_capture_prompt_layout.setVisibility(View.GONE);
		}
		if (land_record_capture_prompt_layout.getVisibility() == View.VISIBLE) {
			land_record_capture_prompt_layout.startAnimation(alpha_in);
			land_record_capture_prompt_layout.setVisibility(View.GONE);
		}
	}

	/**
	 * change device turn on off flag;
	 */
	private void changeDeviceOpenFlag() {
		// Opens the device through DeviceManager and uses the boolean result right away. On
		// success the overlay is hidden and, half a second later, the stream is opened and the
		// orientation lock is released.
		progressDialogs();
		if (DeviceManager.getInstance().setDeviceOpenFlag(deviceId, true)) {
			if (deviceInfo != null) {
				deviceInfo.setOpenFlag(DACSwitchStatus.OPEN.intValue());
			}
			showToast(R.string.warnning_save_successfully);
			device_close_rl.setVisibility(View.GONE);
			showWaitDlg();
			handlerdisplay.postDelayed(new Runnable() {

				@Override
				public void run() {
					// open device;
					isOpenLiveStream = false;
					// The guard is cleared first, so startVideo opens even if an earlier open left
					// isOpenLiveStream set.
					startVideo();

					deviceOpenFlag = DACSwitchStatus.OPEN.intValue();
					// set device direction;
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
				}
			}, 500);
		} else {
			// On failure the flag is set to CLOSE and the switch is turned back off. Because that
			// change is made in code, the listener's isPressed check ignores it.
			if (deviceInfo != null) {
				deviceInfo.setOpenFlag(DACSwitchStatus.CLOSE.intValue());
			}
			device_switch.setChecked(false);
			showToast(R.string.warnning_request_failed);
		}
		dismissDialog();
	}

	//Request microphone permission
	private void applyMicPermission() {
		// On API 23 and later, a missing RECORD_AUDIO grant only triggers the request, and talking
		// does not start. After granting, the user has to long-press again.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(LiveVideoActivity.this,
					android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(LiveVideoActivity.this,
						new String[] { android.Manifest.permission.RECORD_AUDIO }, 1);
			} else {
				action_down();
			}
		} else {
			action_down();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		int permission = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;
	}

	@Subscribe
	public void onDACConfigUpdate(GenericBox genericBox) {
		switch (genericBox.getKind()) {
		// Only event kind 1052 causes a sensor list rebuild; every other kind is ignored.
		case 1052:
			refreshDACRecyclerView();
			break;
		default:
			break;
		}
	}

	/**
	 * DAC sorting
	 */
	private void compareDacInfoList(List<DacInfo> dacInfoList) {
		// Sets the JDK property that selects the legacy merge sort in Arrays.sort before sorting.
		// The property is global to the process and is set again on every call.
		System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
		// Collections.sort is stable, so JACK entries move to the front and both groups keep their
		// order. For example, A, B(jack), C, D(jack) becomes B, D, A, C.
		Collections.sort(dacInfoList, new Comparator() {

			@Override
			public int compare(Object lhs, Object rhs) {
				return compareItems((DacInfo) lhs, (DacInfo) rhs);
			}

			public int compareItems(DacInfo lhsDac, DacInfo rhsDac) {
				int lhsType = lhsDac.getDacType();
				int rhsType = rhsDac.getDacType();
				boolean lhsJack = lhsType == DACDevice.JACK.intValue();
				boolean rhsJack = rhsType == DACDevice.JACK.intValue();
				// Two JACK entries or two non-JACK entries count as equal, and this is what keeps
				// the sort from reordering within a group.
				if (lhsJack == rhsJack) {
					return 0;
				}
				return lhsJack ? -1 : 1;
			}
		});
	}

	private int getCameraCurrentIndex() {
		return 0;
	}

	private DacAdapter recyclerAdapter;

	/**
	 * Drag handling for the sensor grid. Long-press dragging and swiping are off, moves are passed
	 * to the adapter, and the item background marks the dragged cell.
	 */
	class DragCallback extends ItemTouchHelper.Callback {

		@Override
		public boolean isLongPressDragEnabled() {
			return false;
		}

		@Override
		public boolean isItemViewSwipeEnabled() {
			return false;
		}

		/**
		 * Drag is allowed in all four directions because the list is a three-column grid, and the
		 * swipe flags are 0.
		 */
		@Override
		public int getMovementFlags(RecyclerView recyclerView,
									RecyclerView.ViewHolder viewHolder) {
			int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
					| ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
			int swipeFlags = 0;
			return makeMovementFlags(dragFlags, swipeFlags);
		}

		/**
		 * Each step of a drag asks the adapter to move the item between the two adapter positions
		 * and reports the move as accepted.
		 */
		@Override
		public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcViewHolder,
				RecyclerView.ViewHolder targetViewHolder) {
			recyclerAdapter.moveItem(srcViewHolder.getAdapterPosition(),
					targetViewHolder.getAdapterPosition());
			return true;
		}

		/*
		 * When the view swiped, the system will call this method
		 */
		@Override
		public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
		}

		/**
		 * Any non-idle state, meaning a drag here, switches the cell to the selected background
		 * until clearView restores it.
		 */
		@Override
		public void onSelectedChanged(RecyclerView.ViewHolder viewHolder,
				int actionState) {
			if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
				viewHolder.itemView.findViewById(R.id.container_view)
						.setBackgroundResource(R.drawable.dac_recycler_item_selected_bg);
			}
			super.onSelectedChanged(viewHolder, actionState);
		}

		/*
		 * called while an item is being dragged
		 */
		@Override
		public void onChildDraw(Canvas c, RecyclerView recyclerView,
				RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
				boolean isCurrentlyActive) {
			super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState,
					isCurrentlyActive);
		}

		@Override
		public void onChildDrawOver(Canvas c, RecyclerView recyclerView,
				RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
				boolean isCurrentlyActive) {
			super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState,
					isCurrentlyActive);
		}

		/**
		 * Runs when the interaction ends and puts the normal background back on the cell's
		 * container view.
		 */
		@Override
		public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
			viewHolder.itemView
					.findViewById(R.id.container_view)
					.setBackgroundResource(R.drawable.dac_recycler_item_bg);
			super.clearView(recyclerView, viewHolder);
		}

	}

}
