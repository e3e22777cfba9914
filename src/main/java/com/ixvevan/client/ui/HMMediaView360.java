/*
 * Shows a live 360-degree camera stream in an OpenGL ES 2 view and hands touch gestures to the
 * native VR engine. It also plays device audio, sends microphone audio, and records video or saves
 * JPEG snapshots. Opening the video creates a live stream, retrying on failure. A CREATE state for
 * that stream starts a background poll for the media description, which is passed to
 * mDisplayHandler to size the frame buffers, set the fisheye angle and start audio. A separate
 * thread asks for a redraw about every 33 ms, and the renderer pulls each frame through
 * onRenderData. liveStreamId is read from several threads and is the only key for the current
 * stream; 0 means none is open.
 */
package com.ixvevan.client.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.media.MediaCodecInfo;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.Media;
import com.ixvevan.client.audio.AudioIOHandler;
import com.ixvevan.client.bean.AudioParamInfo;
import com.ixvevan.client.bean.MediaDescribe;
import com.ixvevan.client.callback.CustomDataRecvCallback;
import com.ixvevan.client.callback.MediaStreamStateCallback;
import com.ixvevan.client.constant.AudioEncodeType;
import com.ixvevan.client.constant.HmError;
import com.ixvevan.client.constant.VODOption;
import com.ixvevan.client.constant.VRProjectionMode;
import com.ixvevan.client.internal.HmLog;
import com.ixvevan.client.jni.NativeVr360;
import com.ixvevan.client.util.GLHandler360;
import com.ixvevan.client.util.PinchConfig360;
import com.ixvevan.client.util.SpeedHelper360;
import com.ixvevan.client.util.TouchHelper360;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 360 全景视频显示视图：支持拖动、缩放、双击、投影模式切换、自动巡航；支持音频播放与对讲；支持画质切换、本地录像、抓拍图片
 */

public class HMMediaView360 extends HMAbstractMediaView implements GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener, AudioIOHandler.AuidoCallback, CustomDataRecvCallback, MediaStreamStateCallback, HMMediaViewRender360.RenderYUVFrame{
	/**
	 * log tag
	 */
	private static final String TAG = HMMediaView360.class.getSimpleName();
	/**
	 * 拖动坐标的缩放系数
	 */
	private static final float sDensity = 1.0f;

	private float x, y;

	/**
	 * Message code that the polling thread in onMediaStreamState uses to pass a MediaDescribe to
	 * mDisplayHandler.
	 */
	private static final int GET_MEDIA_DATA = 8003;

	/**
	 * 平滑模式延时
	 */
	private long smooth_mode_delayed_ms = 0;

	/**
	 * 麦克风
	 */
	private int micId = 0;

	/**
	 * Implemented in init and given to TouchHelper360, which reports drags, pinches and double
	 * clicks through it.
	 */
	public interface IAdvanceGestureListener {

		public void onDoubleClick();

		public void onDrag(float positionX, float positionY, SpeedHelper360 speed, int state);

		public void onPinch(float scale);
	}

	public interface IGestureListener {

		public void onClick(MotionEvent event);
	}

	public interface LinkCameraStatusListener {
		/**
		 * 表示开始连接设备
		 */
		public void startToLink();

		/**
		 * 表示连接设备成功
		 */
		public void linkSucces();

		/**
		 * 表示连接设备失败，具体是那个阶段失败在回调的 error类型表示
		 *
		 */
		public void linkFailed(LinkCameraError error);
	}

	public interface RenderPostionCallBack {

		public void setRenderPos(int l, int t, int r, int b);

		public void onTapup();
	}

	public interface SwitchFrontRearCameraResultCallback {

		public void onResult(int status);
	}

	public interface ChangeQulityResultCallback {

		/**
		 * @param status 0 成功
		 */
		public void onResult(int status);
	}

	public interface ToggleCameraFlashResultCallback {

		public void onResult(int status);
	}

	/**
	 * 上下翻转反馈
	 */
	public interface FlipCammeraResultCallback {

		public void onResult(int status);

	}

	public interface CustomCommandResultCallback {
		/**
		 * @param customMsg
		 *            设备返回的自定义数据
		 */
		public void onResult(String customMsg);
	}

	/**
	 * Public status codes: SUCCESS is 0, and the error values lie between 30001 and 30005.
	 */
	public static final int FAILED = 30001;
	public static final int SUCCESS = 0;
	public static final int WRONG_PARAMETER = 30002;
	
	public static final int  NOT_SUPPORT = 30004;
	public static final int  NO_FILES = 30005;
	public static final int UNKNOWN_ERROR = 30003;
	private LinkCameraStatusListener mLinkCameraStatusListener;
	private RenderPostionCallBack mRenderPostionCallBack;
	/**
	 * Sizes passed to setAuidoCallback in init, together with this view as the PCM input and
	 * output callback.
	 */
	private static final int PCM_INPUT_SIZE = 2048;
	private static final int PCM_OUTPUT_SIZE = 320;
	private AudioIOHandler audioHanlder;

	/**
	 * Audio format given to AudioParamInfo for mic 0 in init; audioSampleRateInHz is also the rate
	 * the live stream is resampled to once its description arrives.
	 */
	protected int channelConfig = 1;
	protected int bitsPerSample = 16;
	public int audioSampleRateInHz = 8000;
	protected HMMediaViewRender360 glMediaViewRender;
	protected Media media;
	private Context mContext;
	private String mRecordVideoPath = "";
	private boolean mIsRecordingVideo;
	private boolean mSurfaceCreated;
	private boolean mIsRecordAudio;
	private boolean mIsHighQuality;

	protected int streamId;
	/**
	 * changeQulity picks between these two ids according to mIsHighQuality.
	 */
	private int mLowStreamId;
	private int mHightStreamId;
	private CustomCommandResultCallback mCustomCommandResultCallback;
	private boolean mEnableGestureMoveIPCamera = false;
	/**
	 * Stream geometry, filled in from the media description; width and height start at 640x480 and
	 * drive onMeasure and the frame buffer sizes.
	 */
	protected Point center;
	protected int cameraIndex;
	protected int videoWidth = DEFAULT_VIDEO_WIDTH;
	protected int videoHeight = DEFAULT_VIDEO_HEIGHT;
	protected int radius = 0;
	/**
	 * Number of delayed retries of createLiveStream so far; it is reset after the final outcome
	 * and in closeLiveVideo.
	 */
	private int mLinkCount = 0;
	/**
	 * Runs on the main looper, where message 0 is the delayed retry that openLiveStream schedules;
	 * the count rises before each retry, so openLiveStream can stop at 10.
	 */
	private Handler mHandlerGL = new Handler(Looper.getMainLooper()) {
		public void handleMessage(android.os.Message msg) {

			if (msg.what == 0) {
				mLinkCount++;
				openLiveStream();
			}
		};
	};
	/**
	 * Optional handler, set by setHandler, that gets the microphone loudness from onPcmOutput as
	 * each message's what value.
	 */
	private Handler mHandler;

	/**
	 * Bound to the looper of the thread that builds the view; it receives the MediaDescribe from
	 * the polling thread so that layout and buffer work leave that thread.
	 */
	private Handler mDisplayHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (GET_MEDIA_DATA == msg.what) {

				MediaDescribe mediaDescribe = (MediaDescribe) msg.obj;
				videoWidth = mediaDescribe.getVideoParamInfo().getVideoWidth();
				videoHeight = mediaDescribe.getVideoParamInfo().getVideoHeight();
				radius = mediaDescribe.getVideoCircleInfo().getRadius();
				center = mediaDescribe.getVideoCircleInfo().getCenter1();
				// A radius of 0 or less from the device falls back to half the width, for example
				// 320 for a 640-wide frame.
				if (radius <= 0) {
					radius = videoWidth / 2;
				}
				// 鱼眼视角，弧度转角度
				float degree = (float) Math.acos((videoHeight / 2.0) / (radius)) * 57.29578f;
				if (Float.isNaN(degree) || degree < 0 || degree >= 90) {
					degree = 0;
				}
				glMediaViewRender.setFisheyeDegree(degree);
				HmLog.i(TAG, "mDisplayHandler-->handleMessage()video size = (" + videoWidth + ", " + videoHeight + ")");
				// onMeasure sizes the view from videoWidth and videoHeight, so a stream that is
				// not 640x480 needs a new layout pass.
				if (videoWidth != DEFAULT_VIDEO_WIDTH || videoHeight != DEFAULT_VIDEO_HEIGHT) {
					requestLayout();
				}
				// Buffers are sized per stream: for 640x480, 307200 bytes of frame data and 460800
				// bytes for YUV 4:2:0 (the luma plane plus two quarter-size chroma planes).
				mFrameData = new byte[videoWidth * videoHeight];
				mYUVBuffer = new byte[videoWidth * videoHeight * 3 / 2];
				glMediaViewRender.setStreamDecoder(videoWidth, videoHeight);
				// Audio is resampled to the view's rate before playback starts, and it starts with
				// the current play and record flags, so soundOff or stopSendRevAudio called
				// earlier still applies. A failure is reported once as AUDIO_INIT_ERROR.
				media.resampleAudio(liveStreamId, audioSampleRateInHz);
				// 打开音频
				try {
					audioHanlder.startAudio(mIsPlayAudio, mIsRecordAudio);
				} catch (Exception e) {
					linkFailed(LinkCameraError.AUDIO_INIT_ERROR);
				}
			}
		}

	};
	private GestureDetector mGestureDetector;
	private float oldSpan = 1;
	private ScaleGestureDetector mScaleGestureDetector;
	private boolean isScaling = false;
	private boolean mIsPlayAudio = true;
	private boolean mEnableHardwareDecoder;

	private byte[] mFrameData;

	private byte[] mYUVBuffer;

	private HardDecoder mHardDecoder;

	protected String deviceId;
	/**
	 * Handle of the open live stream; any value of 0 or less means no stream, and every stream
	 * operation checks this first.
	 */
	protected long liveStreamId;
	protected String groupId;

	private TouchHelper360 mTouchHelper;
	
	private GLHandler360 mGLHandler;

	public static final int DEFAULT_VIDEO_WIDTH = 640;

	public static final int DEFAULT_VIDEO_HEIGHT = 480;
	/**
	 * One-shot guards: after each startLink the listener hears success at most once and failure at
	 * most once.
	 */
	private boolean haveCallLinkSucces = false;
	private boolean haveCallLinkFailed = false;

	/**
	 * The task is kept apart from the thread so that onAttachedToWindow can start a new thread
	 * after a detach has interrupted the old one.
	 */
	private Thread mRenderThread;

	private Runnable mRenderTask;

	/**
	 * 是否自动打开直播视频
	 */
	private boolean autoOpenLiveVideo = true;

	/**
	 * When true, creating or destroying the surface opens or closes the video, and bindDeviceId
	 * opens it at once if the surface already exists.
	 */
	public void autoOpenLiveVideo(boolean isAutoOpen) {
		autoOpenLiveVideo = isAutoOpen;
	}

	public HMMediaView360(Context context) {
		super(context);
		init(context);
	}

	public HMMediaView360(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		mContext = context;
		// GLSurfaceView needs the client version set before setRenderer, so this must stay ahead
		// of the renderer setup below.
		setEGLContextClientVersion(2);
		media = HmSDK.getInstance().getMedia();
		mHardDecoder = new HardDecoder();
		mTouchHelper = new TouchHelper360(mContext);
		mTouchHelper.setPinchEnabled(true);
		mTouchHelper.setPinchConfig(new PinchConfig360());
		mTouchHelper.setAdvanceGestureListener(new IAdvanceGestureListener() {
			float oldScale = 1.0f;
			float newScale = 1.0f;
			
			@Override
			public void onPinch(final float scale) {
				// mGLHandler is assigned later in init, so it is read when a gesture arrives, not
				// when the listener is built. Every native call is posted through the same handler
				// that the renderer receives.
				if (mGLHandler != null) {
					Runnable task = new Runnable() {

						@Override
						public void run() {
							newScale = scale;
							// An equal scale counts as zoom out; oldScale and newScale are changed
							// only inside posted tasks, so one thread reads and writes them.
							boolean isZoomOut = newScale > oldScale ? false : true;
							oldScale = newScale;
							NativeVr360.getInstance().handlePinScale(scale, isZoomOut, 0/* index */);
						}
					};
					mGLHandler.post(task);
				}
			}

			@Override
			public void onDrag(final float positionX, final float positionY, final SpeedHelper360 speed, final int action) {
				if (mGLHandler != null) {
					Runnable task = new Runnable() {
						@Override
						public void run() {
							NativeVr360.getInstance().handleTouch(positionX / sDensity,
									positionY / sDensity, speed.getSpeedX(), speed.getSpeedY(), action/* state */);
						}
					};
					mGLHandler.post(task);
				}

			}

			@Override
			public void onDoubleClick() {
				if (mGLHandler != null) {
					Runnable task = new Runnable() {
						@Override
						public void run() {
							NativeVr360.getInstance().handleDoubleClick(0/* x */, 0/* y */, 0/* state */);
						}
					};
					mGLHandler.post(task);
				}
			};

		});

		mGLHandler = new GLHandler360();
		glMediaViewRender = new HMMediaViewRender360();
		glMediaViewRender.setGLHandler(mGLHandler);
		glMediaViewRender.setYuvDataRender(this);
		glMediaViewRender.setGLMediaView(this);
		setRenderer(glMediaViewRender);
		setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);// RENDERMODE_WHEN_DIRTY

		// The render mode is RENDERMODE_WHEN_DIRTY, so frames appear only because this loop calls
		// requestRender every 33 ms, about 30 per second, until the thread is interrupted.
		mRenderThread = new Thread(mRenderTask = new Runnable() {
			public void run() {
				while (!Thread.currentThread().isInterrupted()) {
					requestRender();
					try {
						Thread.sleep(33);
					} catch (InterruptedException e) {
						// Thread.sleep clears the interrupt flag when it throws, so it must be set
						// again or the while condition would never end the loop.
						Thread.currentThread().interrupt();
					}
				}
			}
		});
		mRenderThread.start();

		mGestureDetector = new GestureDetector(mContext, this);
		mScaleGestureDetector = new ScaleGestureDetector(mContext, this);

		audioHanlder = AudioIOHandler.getInstance(mContext);
		audioHanlder.setAuidoCallback(this, PCM_INPUT_SIZE, PCM_OUTPUT_SIZE);
		// 默认设备micid为0
		AudioParamInfo audioParamInfo = new AudioParamInfo(AudioEncodeType.PCM16, audioSampleRateInHz, channelConfig, bitsPerSample);
		media.setAudioParameter(micId, audioParamInfo);

	}

	/**
	 * startLink clears the one-shot success and failure flags before the stream is opened.
	 */
	public void openLiveVideo() {

		startLink();
		openLiveStream();

	}

	public void closeLiveVideo() {
		// 关闭音频
		audioHanlder.releaseAudio();
		audioHanlder.destroyAudio();
		if (liveStreamId > 0) {
			media.closeStream(liveStreamId);
			liveStreamId = 0;
		}

		if (mEnableHardwareDecoder) {
			mHardDecoder.stop();
		}
		mLinkCount = 0;
		mHandlerGL.removeMessages(0);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		super.surfaceCreated(holder);
		// The state callback is registered before openLiveVideo, so the CREATE state of the new
		// stream can reach onMediaStreamState.
		media.addMediaStreamStateCallback(this);
		if (autoOpenLiveVideo) {
			openLiveVideo();
		}
		mSurfaceCreated = true;
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		super.surfaceDestroyed(holder);
		media.removeMediaStreamStateCallback(this);
		if (autoOpenLiveVideo) {
			closeLiveVideo();
		}
		mSurfaceCreated = false;
	}

	public void setHandler(Handler handler) {
		mHandler = handler;
	}

	public void setQualityHigh(boolean isQualityHigh) {
		mIsHighQuality = isQualityHigh;
	}

	/**
	 * openLiveStream returns early while a stream is open, so rebinding only changes the stream
	 * once the old one is closed, as changeQulity does.
	 */
	public void bindDeviceId(String deviceId, int cameraIndex, int streamId) {
		this.deviceId = deviceId;
		this.cameraIndex = cameraIndex;
		this.streamId = streamId;
		if (mSurfaceCreated && autoOpenLiveVideo) {
			openLiveVideo();
		}

	}

	/**
	 * With mLinkCount at 0, a failure schedules a retry that raises the count to 1. The retries go
	 * on every 5 seconds until the attempt made with a count of 10 fails, which reports
	 * OPEN_LIVE_STREAM_FAIL: 11 attempts in all.
	 */
	private void openLiveStream() {
		if (liveStreamId > 0) {
			return;
		}
		liveStreamId = media.createLiveStream(deviceId, micId, cameraIndex, streamId);
		HmLog.i(TAG, "openLiveStream()get liveStreamId = " + liveStreamId);
		// 失败时 5 秒后重试，最多 10 次
		if (0 == liveStreamId && mLinkCount < 10) {
			mHandlerGL.sendEmptyMessageDelayed(0, 5000);
			return;
		}
		if (0 == liveStreamId) {
			// 打开直播流失败
			linkFailed(LinkCameraError.OPEN_LIVE_STREAM_FAIL);
		}
		// Reached both on success and after the final failure, so the next open starts a fresh
		// retry budget.
		mLinkCount = 0;

	}
	

	/**
	 * Only states for the currently open stream matter. CREATE starts polling for the media
	 * description, and TEARDOWN reports LIVE_STREAM_CLOSED to the listener.
	 */
	@Override
	public void onMediaStreamState(String deviceId, long streamId, VODOption option, HmError error) {

		if (streamId == liveStreamId && option == VODOption.CREATE) {
			// The id is captured so the poll stops once the stream is closed (liveStreamId becomes
			// 0) or replaced by another stream.
			final long createdStreamId = streamId;

			// 获取视频宽高信息
			new Thread(new Runnable() {
				public void run() {
					// 该代码块执行在非UI线程，所以如果需要刷新View，需要通过Handler来实现
					HmLog.i(TAG, "onMediaStreamState()" + "start to get media data desc...");
					MediaDescribe mediaDescribe = null;
					// getMediaDescribe is retried every 10 ms until it returns a value; an
					// interrupt ends the poll without a result.
					while (mediaDescribe == null && createdStreamId == liveStreamId) {
						if (media != null) {
							mediaDescribe = media.getMediaDescribe(liveStreamId);
						}
						if (mediaDescribe != null) {
							HmLog.i(TAG, "onMediaStreamState()" + "get media data desc.");
							Message msg = Message.obtain();
							msg.obj = mediaDescribe;
							msg.what = GET_MEDIA_DATA;
							mDisplayHandler.sendMessage(msg);
							break;
						}
						try {
							Thread.sleep(10);
						} catch (InterruptedException e) {
							HmLog.e(TAG, "onMediaStreamState()" + e.toString());
							break;
						}
					}
				}
			}).start();

		} else if (streamId == liveStreamId && option == VODOption.TEARDOWN) {
			linkFailed(LinkCameraError.LIVE_STREAM_CLOSED);
		}

	}

	/**
	 * Posted to the GL handler like the gesture calls, whereas enableAutoCruise below calls the
	 * native engine on the caller's thread.
	 */
	public void setProjectionMode(final VRProjectionMode mode) {
		if (mGLHandler != null) {
			Runnable task = new Runnable() {
				
				@Override
				public void run() {
					NativeVr360.getInstance().setProjectionMode(mode.intValue());
				}
			};
			
			mGLHandler.post(task);
		}
	}
	
	public void enableAutoCruise(boolean isAuto) {
		NativeVr360.getInstance().enableAutoCruise(isAuto);
	}

	/**
	 * 开启硬解码
	 */
	private boolean enableHardwareDecoder() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			mEnableHardwareDecoder = true;
		} else {
			mEnableHardwareDecoder = false;
		}
		return mEnableHardwareDecoder;
	}

	/**
	 * 启动硬解码
	 */
	private void startHardwareDecoder() {
		try {
			mHardDecoder.start(videoWidth, videoHeight);
			int colorFormat = mHardDecoder.getCurrentColorFormat();
			if (-1 != colorFormat) {
				mEnableHardwareDecoder = true;
			} else {
				mEnableHardwareDecoder = false;
			}

		} catch (IOException e) {
			e.printStackTrace();
			mEnableHardwareDecoder = false;
		}
	}

	/**
	 * 关闭音频
	 */
	public void soundOff() {
		audioHanlder.pauseAudioPlay();
		mIsPlayAudio = false;
	}

	/**
	 * 打开音频
	 */
	public void soundOn() {
		// The flag is also read when audio starts in mDisplayHandler, so setting it before the
		// stream opens takes effect then.
		audioHanlder.resumeAudioPlay();
		mIsPlayAudio = true;
	}

	/**
	 * 判断音频是否打开
	 * 
	 * @return boolean 如果返回true，则音频打开，如果返回false，则音频关闭
	 */
	public boolean isSoundOn() {
		return mIsPlayAudio;
	}

	/**
	 * 开启对讲
	 */
	public void startSendRevAudio() {
		audioHanlder.resumeAudioRecord();
		mIsRecordAudio = true;
	}

	/**
	 * 停止对讲
	 */
	public void stopSendRevAudio() {
		audioHanlder.pauseAudioRecord();
		mIsRecordAudio = false;
	}

	/**
	 * 判断音频录音是否打开
	 * 
	 * @return boolean 如果返回true，则音频录音打开，如果返回false，则音频录音关闭
	 */
	public boolean isSendRevAudio() {
		return mIsRecordAudio;
	}

	/**
	 * path should not be null! invalid path!
	 * 
	 * @param path
	 *            录像文件路径
	 * @return boolean 如果返回true那么开启成功，如果返回false那么开启失败
	 */
	public boolean startRecordVideo(String path) {
		// Null and empty paths both throw NullPointerException. An existing file at the path is
		// deleted first, and any exception from startLocalRecord gives a false result.
		if (path == null) {
			throw new NullPointerException("path should not be null!");
		}
		if ("".equals(path)) {

			throw new NullPointerException("invalid path!");
		}

		File file = new File(path);
		if (file.exists()) {
			file.delete();
		}

		mIsRecordingVideo = true;
		mRecordVideoPath = path;
		boolean result = false; // default fail
		try {
			result = media.startLocalRecord(liveStreamId, path);
		} catch (Exception e) {
			e.printStackTrace();
		}
		mIsRecordingVideo = result;
		return result;
	}

	/**
	 * Broadcasts a media scanner request for the file, so gallery apps can list the new recording
	 * or snapshot.
	 */
	private void refreshContent(String filePath) {
		Uri data = Uri.parse("file://" + filePath);
		getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data));
	}

	/**
	 * stop to record video
	 * 
	 * @return boolean
	 */
	public boolean stopRecordVideo() {

		// The file is scanned only when stopping succeeds, but the recording flag is cleared
		// either way.
		boolean result = media.stopLocalRecord(liveStreamId);
		if (result) {
			refreshContent(mRecordVideoPath);
		}
		mIsRecordingVideo = false;
		return result;
	}

	/**
	 * 判断是否正在录像
	 * 
	 * @return boolean 如果返回true，则正在录像，如果返回false，则停止录像
	 */
	public boolean isRecordingVideo() {
		return mIsRecordingVideo;
	}

	/**
	 * 截图，保存jpg
	 * 
	 * @return boolean 如果返回true，则截图成功，如果返回false，则截图失败
	 */
	public boolean takeCapture(String picturePath) {

		if (picturePath == null) {
			throw new NullPointerException("picturePath should not be null!");
		}
		if ("".equals(picturePath)) {
			throw new NullPointerException("invalid picturePath!");
		}
		// The check ignores case, so "shot.JPG" is accepted; any other ending throws
		// NullPointerException.
		if (!picturePath.toLowerCase().endsWith(".jpg")) {
			throw new NullPointerException("picturePath should end with .jpg !");
		}
		boolean result = false;// default fail
		File file = new File(picturePath);
		FileOutputStream ops = null;
		try {
			ops = new FileOutputStream(file);
			// The renderer writes the current frame into the stream. The stream is flushed and
			// closed in finally, and the result is true once this returns without
			// FileNotFoundException.
			glMediaViewRender.rawByteArray2RGBABitmap2(ops);
			refreshContent(picturePath);
			result = true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {

			try {
				if (ops != null) {
					ops.flush();
					ops.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 切换画质
	 */
	public void changeQulity(boolean isQuality, final ChangeQulityResultCallback changeQulityResultCallback) {
		// Flips the stored quality flag and closes the current stream. bindDeviceId then reopens
		// it with the matching id, but only if the surface exists and auto open is on. The
		// callback always receives 0.
		mIsHighQuality = !mIsHighQuality;
		if (liveStreamId > 0) {
			media.closeStream(liveStreamId);
			liveStreamId = 0;
		}
		bindDeviceId(deviceId, cameraIndex, mIsHighQuality ? mHightStreamId : mLowStreamId);
		if (changeQulityResultCallback != null) {
			changeQulityResultCallback.onResult(0);
		}
	}

	/**
	 * 获取画质
	 */
	public boolean isHighQuality() {
		return mIsHighQuality;
	}

	/**
	 * 向设备发送自定义指令
	 */
	public boolean sendUserCommand(String command, CustomCommandResultCallback customCommandResultCallback) {
		// Null or empty commands throw. The callback is kept and gets every custom data message
		// received while the view is attached. Both directions use the platform default charset,
		// and the result is true when sendCustomData returns 0.
		if (command == null) {
			throw new NullPointerException("command can not be null!");
		}
		if ("".equals(command)) {
			throw new NullPointerException("command can not be \"\"!");
		}
		mCustomCommandResultCallback = customCommandResultCallback;
		return HmSDK.getInstance().sendCustomData(deviceId, command.getBytes()) == 0;
	}

	@Override
	public void onReceiveCustomData(String deviceId, String customId, byte[] buffer) {
		if (mCustomCommandResultCallback != null) {
			String msg = new String(buffer);
			mCustomCommandResultCallback.onResult(msg);
		}
	}

	/**
	 * 手势移动摇头机
	 */
	public void enableGestureMoveIPCamera(boolean enabled) {
		mEnableGestureMoveIPCamera = enabled;
	}

	/*************************** Gesture Interface ponse IPC Camera *******************/

	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		return;
	}

	@Override
	public void onShowPress(MotionEvent e) {

		return;

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		if (mRenderPostionCallBack != null) {
			mRenderPostionCallBack.onTapup();
		}
		return true;
	}

	/**
	 * released
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		float distanceX = e2.getX() - e1.getX();
		float distanceY = e2.getY() - e1.getY();
		HmLog.i(TAG, "dintanceX = " + distanceX + ", dintanceY = " + distanceY);
		if (!mEnableGestureMoveIPCamera) {
			return true;
		}
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch goes to TouchHelper360 with index 0, whose listener from init drives the
		// native drag, pinch and double click.
		return mTouchHelper.handleTouchEvent(event, 0);

	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float curScalespan = detector.getCurrentSpan();
		float scale = curScalespan / oldSpan;

		return true;

	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		HmLog.i(TAG, "onScaleBegin()");
		isScaling = true;
		oldSpan = detector.getCurrentSpan();
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		HmLog.i(TAG, "onScaleEnd()");
		isScaling = false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return true;
	}

	/*************************** Gesture Interface ponse IPC Camera *******************/

	public void setOnLinkCameraStatusListener(LinkCameraStatusListener linkCameraStatusListener) {
		mLinkCameraStatusListener = linkCameraStatusListener;
	}

	public void setRenderPostionCallBack(RenderPostionCallBack renderPositionCallBack) {
		mRenderPostionCallBack = renderPositionCallBack;
	}

	/**
	 * 通知开始连接设备
	 */
	@Override
	void startLink() {

		// The flags are cleared only when a listener is set; without one, nothing is notified in
		// any case.
		if (mLinkCameraStatusListener != null) {
			mLinkCameraStatusListener.startToLink();
			haveCallLinkSucces = false;
			haveCallLinkFailed = false;
		}
	}

	/**
	 * 通知连接设备成功，只通知一次
	 */
	@Override
	void linkSucces() {

		if (mLinkCameraStatusListener != null && !haveCallLinkSucces) {
			mLinkCameraStatusListener.linkSucces();
			haveCallLinkSucces = true;

		}
	}

	/**
	 * 通知连接失败，具体是那个阶段失败在回调的 error类型表示
	 *
	 */
	@Override
	void linkFailed(LinkCameraError error) {
		if (mLinkCameraStatusListener != null && !haveCallLinkFailed) {
			mLinkCameraStatusListener.linkFailed(error);
			haveCallLinkFailed = true;
		}
	}

	/**
	 * Returns -999 when no stream is open. Otherwise it returns videoSize[0] as filled by the
	 * media call, or 0 when software decoding does not return HM_OK.
	 */
	@Override
	public int onRenderData(byte[] dataY, byte[] dataU, byte[] dataV, int[] surfaceSize, int[] videoSize) {
		if (liveStreamId <= 0) {
			return -999;
		}

		if (mEnableHardwareDecoder) {
			int ret = media.getVideoData(liveStreamId, mFrameData, videoSize);
			if (0 == ret) {
				if (videoSize[1] > 0) {// if data
					// 硬解码
					int size = mHardDecoder.decodeH264Frame(mFrameData, videoSize[1], videoSize[0], mYUVBuffer);
					if (size > 0) {
						// Splits a YUV 4:2:0 frame: for 640x480, size is 460800, giving a
						// 307200-byte Y plane and 76800 bytes each for U and V.
						int ySize = size * 2 / 3;
						int uvSize = size / 6;

						System.arraycopy(mYUVBuffer, 0, dataY, 0, ySize);
						int format = mHardDecoder.getCurrentColorFormat();
						// Semi-planar output stores U and V interleaved after Y, so they are split
						// byte by byte; otherwise U and V follow Y as two separate planes.
						if (format == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
							// UV 交错存放
							for (int i = 0; i < uvSize; i++) {
								dataU[i] = mYUVBuffer[ySize + i * 2];
								dataV[i] = mYUVBuffer[ySize + i * 2 + 1];
							}
						} else {
							System.arraycopy(mYUVBuffer, ySize, dataU, 0, uvSize);// Length/4
							System.arraycopy(mYUVBuffer, ySize + uvSize, dataV, 0, uvSize);
						}

						surfaceSize[0] = videoWidth;
						surfaceSize[1] = videoHeight;

					}
				}
			}
		} else {

			return media.getVideoDecodedData(liveStreamId, dataY, dataU, dataV, surfaceSize, videoSize) == HmError.HM_OK.intValue() ? videoSize[0] : 0;
		}

		return videoSize[0];

	}

	@Override
	void setRenderPostion(int l, int t, int r, int b) {
		if (mRenderPostionCallBack != null) {
			mRenderPostionCallBack.setRenderPos(l, t, r, b);
		}
	}

	/**
	 * Keeps the video aspect ratio on whichever side the parent did not fix exactly. For a
	 * 1920x1080 stream in an AT_MOST 1080x1920 parent, the ratio is 1.78 against 0.56, so the
	 * height becomes 1080 / 1.78, which is 607.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = measureMaxDimension(videoWidth, widthMeasureSpec);
		int height = measureMaxDimension(videoHeight, heightMeasureSpec);
		boolean widthIsSpecified = View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY;
		boolean heightIsSpecified = View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY;
		float specAspectRatio = (float) width / (float) height;

		float videoAspectRatio = (float) videoWidth / (float) videoHeight;

		if (videoAspectRatio > specAspectRatio) {
			// limited by narrow width; restrict height
			if (!heightIsSpecified) {
				// height spec is max, restrict height (based on width)
				height = (int) (width / videoAspectRatio);
			}
		} else if (videoAspectRatio < specAspectRatio) {
			// limited by short height; restrict width
			if (!widthIsSpecified) {
				// width spec is max, restrict width (based on height)
				width = (int) (height * videoAspectRatio);
			}
		}

		setMeasuredDimension(width, height);
		HmLog.e(TAG, "onMeasure()view size = (" + width + ", " + height + ")");
	}

	/**
	 * An UNSPECIFIED spec lets the view take the video's own size; EXACTLY and AT_MOST both use
	 * the size from the spec.
	 */
	private int measureMaxDimension(int videoMaxDimension, int measureSpec) {
		int maxDefination;
		final int mode = View.MeasureSpec.getMode(measureSpec);
		if (mode == View.MeasureSpec.UNSPECIFIED) {
			// Parent says we can be as big as we want: use the video size.
			maxDefination = videoMaxDimension;
		} else {
			// Parent gives an exact or maximum size: use specSize.
			maxDefination = View.MeasureSpec.getSize(measureSpec);
		}
		return maxDefination;
	}

	/**
	 * 这个方法用来设置surfaceview的大小
	 *
	 * @param sufaceViewWidth
	 * @param sufaceViewHeight
	 */
	public void setSufaceViewSize(int sufaceViewWidth, int sufaceViewHeight) {
		// getLayoutParams is non-null only once the view has been added to a parent, so this must
		// be called after that.
		ViewGroup.LayoutParams layoutParams = getLayoutParams();
		layoutParams.width = sufaceViewWidth;
		layoutParams.height = sufaceViewHeight;
		setLayoutParams(layoutParams);

	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Custom data is heard only while the view is on screen, so a discarded view is let go.
		HmSDK.getInstance().addCustomDataRecvCallback(this);
		// onDetachedFromWindow sets the thread to null, so reattaching starts a new thread on the
		// same task.
		if (mRenderThread == null) {
			mRenderThread = new Thread(mRenderTask);
			mRenderThread.start();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		HmSDK.getInstance().removeCustomDataRecvCallback(this);
		// The interrupt ends the render loop; the reference is dropped so that a later attach
		// creates a new thread.
		if (mRenderThread != null) {
			mRenderThread.interrupt();
			mRenderThread = null;
		}
		super.onDetachedFromWindow();
	}

	/*************************** Audio Push ******************************/
	@Override
	public int onPcmInput(short[] data, int size) {

		// Fills data with decoded device audio for playback and returns whatever count
		// getAudioDecodedData gives.
		return media.getAudioDecodedData(liveStreamId, data);

	}

	@Override
	public void onPcmOutput(short[] data, int size) {

		// Microphone audio goes to mic 0 first; the loudness below is computed only when a handler
		// is set.
		media.writeRevAudioStreamData(micId, data, size);
		// 通知activity
		if (mHandler != null) {

			if (size <= 0) {
				return;
			}
			// The squares are summed in a long. Each square fits in an int, since 32768 squared is
			// 2^30.
			long v = 0;
			for (int i = 0; i < size && i < data.length; i++) {
				v += data[i] * data[i];
			}
			HmLog.d(TAG, "onPcmOutput v:" + v + "--size:" + size);
			double soundSize = (double) v / size;
			// The mean square in decibels: samples all at 100 give 10000 and then 40. Silence
			// gives log10(0), which is negative infinity, so the cast yields Integer.MIN_VALUE.
			int soundPorgress = (int) (10 * Math.log10(soundSize));
			HmLog.d(TAG, "onPcmOutput soundPorgress:" + soundPorgress);
			// Only values of 0 or more are sent, so silence and a mean square below 1 send
			// nothing.
			if (soundPorgress >= 0) {

				mHandler.sendEmptyMessage(soundPorgress);
			}
		}
	}

	public void setBackgroundColor(int a, int r, int g, int b) {

	}

	/*************************** Audio Push ******************************/
	/**
	 * 设置平滑模式
	 * 
	 * @param smooth_mode_delay_ms 平滑模式延时(毫秒)
	 */
	public void setSmoothMode(long smooth_mode_delay_ms) {
		// Stored only here and returned by getSmoothMode, the override that other code reads.
		this.smooth_mode_delayed_ms = smooth_mode_delay_ms;
	}

	@Override
	public long getSmoothMode() {
		return smooth_mode_delayed_ms;
	}

	/*************************** Gesture Interface ponse IPC Camera *******************/
	public void doubleClick() {
		this.glMediaViewRender.doubleClick();
	}

}
