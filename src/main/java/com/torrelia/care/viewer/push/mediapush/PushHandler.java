/*
 * Turns an incoming media push into either a system notification or, when the user tapped the
 * push, the screen that fits its event type. GIF pushes take two asynchronous HTTP steps:
 * getGifImageUrl fetches a signed download descriptor, then getGifImageStream downloads the bytes,
 * saves them under the cache directory, and either opens the GIF screen or posts a big-picture
 * notification. The two notification methods share NOTIFICATION_ID, which cycles from 0 to 50 and
 * is saved to preferences. The class also starts or unregisters a push service chosen by the
 * detected ROM, and forwards push tokens to HmSDK.
 */
package com.torrelia.care.viewer.push.mediapush;

import rom.RomDetector;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.constant.DACDevice;
import com.ixvevan.client.constant.PushType;
import com.ixvevan.client.internal.HmLog;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.push.handler.EnableReceiveNormalMsgHandler;
import com.huawei.android.hms.agent.push.handler.EnableReceiveNotifyMsgHandler;
import com.torrelia.care.RomChecker.Rom;
import com.torrelia.care.modelBean.PairInfo;
import com.torrelia.care.network.manager.ApiClientManager;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.main.AlarmMsgActivity;
import com.torrelia.care.viewer.main.AppInitializer;
import com.torrelia.care.viewer.SplashActivity;
import com.torrelia.care.viewer.LiveVideoActivity_;
import com.torrelia.care.viewer.mediapush.bean.MediaGIFBean;
import com.torrelia.care.viewer.push.PushPlatformHelper;
import com.torrelia.care.viewer.utils.StartupHelper;
import com.torrelia.framwork.tools.AppLaunchUtils;
import com.torrelia.framwork.utiles.AppUtils;
import com.torrelia.framwork.utiles.PreferenceUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import v2.PushUnregisterHelper;

/**
 * Callers should obtain this class through getInstance, which builds PushHandler_; that subclass
 * is what moves sendNotification and showMediaPushContent off the calling thread.
 */
@EBean
public class PushHandler {
    /**
     * Created on the first getInstance call; the context passed to any later call is ignored.
     */
    private static PushHandler instance;
    private final String TAG = PushHandler.class.getSimpleName();
    private Context mContext;
    /**
     * Holds the last notification id used, loaded from "file_common". It serves both as the notify
     * id and as the PendingIntent request code.
     */
    private int NOTIFICATION_ID;

    public static final String PUSH_PLATFORM_GETUI = "1";//个推
    public static final String PUSH_PLATFORM_IOS = "2";
    public static final String PUSH_PLATFORM_XG = "3";
    public static final String PUSH_PLATFORM_XIAOMI = "4";
    public static final String PUSH_PLATFORM_HUAWEI = "5";
    public static final String PUSH_PLATFORM_OPPO = "6";
    public static final String PUSH_PLATFORM_FCM = "7";
    public static final String PUSH_PLATFORM_VIVO = "8";
    /**
     * Runs AppInitializer before the preferences are read. Only the application context is stored,
     * so the cached instance never holds an Activity.
     */
    PushHandler(Context context) {
        AppInitializer.init(context);
        mContext = context.getApplicationContext();
        NOTIFICATION_ID = PreferenceUtils.getSp(mContext, "file_common").getInt("notification_id");
    }
    /**
     * Expects this layout: bytes 4 to 7 hold a length, and the image bytes start at offset 8. For
     * example, if those four bytes decode to 1200, bytes 8 to 1207 are decoded. Returns null when
     * there are fewer than 8 bytes, when the length is not positive, or when BitmapFactory cannot
     * decode the bytes.
     */
    private Bitmap getFirstImage(byte[] data) {
        Bitmap bitmap = null;
        if (data.length < 8) {
            return null;
        }
        byte[] byte_len = new byte[4];
        System.arraycopy(data, 4, byte_len, 0, byte_len.length);
        int len = AppUtils.bytesToInt(byte_len);
        if (len > 0) {
            byte[] data1 = new byte[len];
            System.arraycopy(data, 8, data1, 0, data1.length);
            bitmap = BitmapFactory.decodeByteArray(data1, 0, data1.length);
        }

        return bitmap;
    }

    private void getGifImageStream(final MediaGIFBean mediaGIFBean, final MediaPushBean mediaPushBean, final boolean clickPush) {
        MediaGIFBean.DataBean dataBean = mediaGIFBean.getData();
        final String imageUrl = "https://" + dataBean.getHost() + "/" + dataBean.getPath();
        ApiClientManager.getInstance().getApi().downloadGif(imageUrl, dataBean.getXamzcontentsha256(), dataBean.getXAmzDate(), dataBean.getAuthorization()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        if (clickPush) {
                            startSplashActivity();
                        } else {
                            sendCommonNotification(mediaPushBean);
                        }
                        return;
                    }
                    MediaPushBean.MediaInfoBean mediaInfo = mediaPushBean.getMedia_info();
                    // Reads the whole body into memory at once. The same array feeds both the
                    // saved file and the first-frame bitmap.
                    byte[] data = body.bytes();
                    //保存在本地
                    // The screen that shows the GIF reads it from this file: an intent cannot
                    // carry a file of this size.
                    String gifPath = saveGifToFile(data, mediaInfo.getDid(), dataBean.getFid());
                    // gifPath is null when saving failed, and it is passed on unchanged.
                    if (clickPush) {
                        showGIF(gifPath, mediaPushBean);
                    } else {
                        sendMediaNotification(gifPath, getFirstImage(data), mediaPushBean);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e(PushHandler.this.TAG, "getGifStream onFailure:" + t.toString());
                if (!clickPush) {
                    sendCommonNotification(mediaPushBean);
                }
            }
        });
    }

    /**
     * First step of the GIF flow, called with the media_info url. Only a body with code 1000
     * continues to the download. With any other code, a tap does nothing and a non-tap posts a
     * plain notification. On a network failure, a tap goes to the splash screen instead.
     */
    private void getGifImageUrl(final MediaPushBean mediaPushBean, final boolean clickPush) {
        ApiClientManager.getInstance().getApi().getGifInfo(mediaPushBean.getMedia_info().getUrl()).enqueue(new Callback<MediaGIFBean>() {
            @Override
            public void onResponse(Call<MediaGIFBean> call, Response<MediaGIFBean> response) {
                MediaGIFBean body = response.body();
                if (body != null && body.getCode() == 1000) {
                    getGifImageStream(body, mediaPushBean, clickPush);
                } else if (!clickPush) {
                    sendCommonNotification(mediaPushBean);
                }
            }

            @Override
            public void onFailure(Call<MediaGIFBean> call, Throwable t) {
                Log.e(PushHandler.this.TAG, "getGifImageUrl onFailure:" + t.toString());
                if (!clickPush) {
                    sendCommonNotification(mediaPushBean);
                } else {
                    startSplashActivity();
                }
            }
        });
    }

    /**
     * Returns the cached instance, creating a PushHandler_ only when none exists yet.
     */
    public static PushHandler getInstance(Context context) {
        if (instance == null) {
            instance = PushHandler_.getInstance_(context);
        }
        return instance;
    }


    /**
     * Returns true when type falls in any of these inclusive DACDevice ranges or equals one of the
     * listed single values.
     */
    private boolean isDacType(int type) {
        if (type >= DACDevice.REMOTE_CTRLER.intValue() && type <= DACDevice.SHUTTER_MOTOR.intValue() || type == DACDevice.GLASSBROKEN_SENSOR.intValue()) {
            return true;
        }

        if (type >= DACDevice.INFRARED_SENSOR.intValue() && type <= DACDevice.AIRFLOW_SENSOR.intValue()
                || type >= DACDevice.MULTICTR.intValue() && type <= DACDevice.DOORBELL.intValue() || type == DACDevice.CO_SENSOR.intValue()) {
            return true;
        }

        if (type >= DACDevice.MOTION.intValue() && type <= DACDevice.INNER_LIGHT.intValue()) {
            return true;
        }

        return type == DACDevice.LOW_POWER_ALARM.intValue() || type == DACDevice.LOW_POWER_SHUTDOWN.intValue();
    }

    /**
     * Writes to <cloud dir>/<device id>/cloudfile/<cloud id>.data, replacing any file already
     * there. Returns the path, or null if the path check fails or any exception occurs.
     */
    private String saveGifToFile(byte[] data,String deivceID,String cloudID) {
        File cacheFile = StartupHelper.getDir("/cloud");
        String cachePath = cacheFile.getAbsolutePath() +"/"+deivceID+"/cloudfile/"+cloudID+".data";
        FileOutputStream fos = null;
        try {
            File imageFile = new File(cachePath);
            // An id containing segments such as ".." can resolve to a place outside the cloud
            // directory; such paths are refused before anything is created.
            if (!isInsideDir(cacheFile, imageFile)) {
                Log.e(TAG, "saveGifToFile: path outside cache dir");
                return null;
            }
            // The parent directories must exist before FileOutputStream can open the file.
            if (!imageFile.exists()) {
                imageFile.getParentFile().mkdirs();
                imageFile.createNewFile();
            }
            fos = new FileOutputStream(imageFile);
            fos.write(data);
            return cachePath;
        } catch (Exception e) {
            e.printStackTrace();

        }finally {
            // A flush or close failure is only printed; the path from the try block is still
            // returned.
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
    /**
     * Canonical paths resolve ".." and links before the compare. The trailing separator stops a
     * sibling such as "cloud2" from matching "cloud". Example: dir /x/cloud and file /x/cloud/../a
     * give /x/a, which does not start with "/x/cloud/", so the result is false.
     */
    private boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * synchronized because this method and sendMediaNotification both bump NOTIFICATION_ID, and
     * both are reached from network callbacks and background threads. The tap target is chosen in
     * this order: the alarm screen if the device's full-screen flag is on, live video for
     * INNER_DOORBELL or types in [0, MOTION), and the splash screen otherwise.
     */
    private synchronized void sendCommonNotification(MediaPushBean mediaPushBean) {
        NotificationCompat.Builder builder;
        int eventType;

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) return;
        // Increment, then wrap: 50 becomes 51 and then 0, so ids stay within 0 to 50. A new
        // request code gives each PendingIntent its own extras until the id repeats.
        NOTIFICATION_ID++;
        if (NOTIFICATION_ID > 50) NOTIFICATION_ID = 0;
        final MediaPushBean.MediaInfoBean mediaInfoBean = mediaPushBean.getMedia_info();
        builder = new NotificationCompat.Builder(mContext, "push");
        builder.setContentTitle(mediaInfoBean.getTitle())
                .setContentText(mediaInfoBean.getBody())
                .setSmallIcon(R.drawable.push_small).setTicker(mediaInfoBean.getBody());
        Intent notificationIntent = new Intent();

        eventType = mediaInfoBean.getType();
        String deviceID = mediaInfoBean.getDid();
        // Only the two doorbell types get a custom sound resource; every other type uses the
        // channel's default.
        if (eventType == DACDevice.DOORBELL.intValue() || eventType == DACDevice.INNER_DOORBELL.intValue()) {
            builder.setChannelId("push").setSound(Uri.parse("android.resource://" + mContext.getPackageName() + "/2131689479"));
        } else {
            builder.setChannelId("push");
        }

        // getMotionSwitch defaults to true, so a device with no saved flag opens the alarm screen.
        if (getInstance(mContext).getMotionSwitch(deviceID)) {
            notificationIntent.setClass(mContext, AlarmMsgActivity.class);
            notificationIntent.putExtra("deviceId", deviceID);
            notificationIntent.putExtra("eventType", eventType);
            notificationIntent.putExtra("from_push", true);
        } else if (DACDevice.INNER_DOORBELL.intValue() == eventType || (eventType >= 0 && eventType < DACDevice.MOTION.intValue())) {
            // Opens the paired device's video when a stored pair matches the event id, and the
            // event's own device otherwise.
            String ringmateID = PushHandler.getInstance(mContext).getPairDeviceId(deviceID, mediaInfoBean.getId());
            String clickDeviceID = !TextUtils.isEmpty(ringmateID) ? ringmateID : deviceID;
            notificationIntent.setClass(mContext, LiveVideoActivity_.class);
            notificationIntent.putExtra("deviceId", clickDeviceID);
        } else {
            notificationIntent.putExtra("active_launch", false);
            notificationIntent.setClass(mContext, SplashActivity.class);
        }
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        builder.setContentIntent(PendingIntent.getActivity(mContext, NOTIFICATION_ID, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        builder.setAutoCancel(true);

        notificationManager.notify(NOTIFICATION_ID, builder.build());
        // Saved after each post so that numbering continues across process restarts.
        PreferenceUtils.getSp(mContext, "file_common").putInt("notification_id", NOTIFICATION_ID);
    }

    /**
     * Shows the first GIF frame as both the large icon and the expanded picture. Tapping opens the
     * GIF screen with the saved path. setAutoCancel(false) leaves the notification in place after
     * the tap.
     */
    private synchronized void sendMediaNotification(String gifPath, Bitmap bitmap, MediaPushBean mediaPushBean) {
        NotificationCompat.Builder builder;
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) return;
        NOTIFICATION_ID++;
        if (NOTIFICATION_ID > 50) NOTIFICATION_ID = 0;
        MediaPushBean.MediaInfoBean mediaInfoBean = mediaPushBean.getMedia_info();
        builder = new NotificationCompat.Builder(mContext, "push");
        builder.setContentTitle(mediaInfoBean.getTitle())
                .setContentText(mediaInfoBean.getBody())
                .setSmallIcon(R.drawable.push_small).setTicker(mediaInfoBean.getBody()).setLargeIcon(bitmap);
        NotificationCompat.BigPictureStyle notificationStyle = new NotificationCompat.BigPictureStyle();
        notificationStyle.setBigContentTitle(mediaInfoBean.getTitle()).bigPicture(bitmap);
        builder.setStyle(notificationStyle);
        Intent notificationIntent = new Intent(mContext, GIFShowPushActivity.class);
        notificationIntent.putExtra("push_did", mediaPushBean.getMedia_info().getDid());
        notificationIntent.putExtra("push_title", mediaPushBean.getMedia_info().getTitle());
        notificationIntent.putExtra("push_body", mediaPushBean.getMedia_info().getBody());
        notificationIntent.putExtra("push_time", mediaPushBean.getMedia_info().getTime());
        notificationIntent.putExtra("push_gif_path", gifPath);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        builder.setContentIntent(PendingIntent.getActivity(mContext, NOTIFICATION_ID, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        builder.setAutoCancel(false);

        notificationManager.notify(NOTIFICATION_ID, builder.build());
        PreferenceUtils.getSp(mContext, "file_common").putInt("notification_id", NOTIFICATION_ID);
    }

    /**
     * Carries the same extras as sendMediaNotification but starts the screen at once.
     * FLAG_ACTIVITY_NEW_TASK is required because mContext is the application context.
     */
    private void showGIF(String gifPath, MediaPushBean mediaPushBean) {
        Intent intent = new Intent(mContext, GIFShowPushActivity.class);
        intent.putExtra("push_did", mediaPushBean.getMedia_info().getDid());
        intent.putExtra("push_title", mediaPushBean.getMedia_info().getTitle());
        intent.putExtra("push_body", mediaPushBean.getMedia_info().getBody());
        intent.putExtra("push_time", mediaPushBean.getMedia_info().getTime());
        intent.putExtra("push_gif_path", gifPath);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }


    public boolean getMotionSwitch(String devId) {
        return PreferenceUtils.getSp(mContext, "full_screen_alert").getBoolean(devId, true);
    }

    /**
     * Scans the list stored under devId in "sp_pair_info" and returns the device id of the first
     * entry whose ring id equals ringmateId. Example: with entries (ring 7, device "B") and (ring
     * 9, device "C"), an id of 9 gives "C" and an id of 3 gives "".
     */
    public String getPairDeviceId(String devId, long ringmateId) {
        List<PairInfo> pairInfos = PreferenceUtils.getSp(mContext, "sp_pair_info").getList(devId, PairInfo.class);
        if (pairInfos.size() == 0) {
            return "";
        }
        for (PairInfo pairInfo : pairInfos) {
            if (pairInfo.getRingId() == ringmateId) {
                return pairInfo.getDeviceId();
            }
        }
        return "";
    }
    /**
     * Entry point for each push. For a tap, type UNKNOWN goes to splash, GIF mode starts the
     * download flow, types at or above MOTION (except INNER_DOORBELL) go to splash, and the rest
     * open live video with state 0. A push that was not tapped goes to sendNotification.
     */
    public void handlePushMessage(MediaPushBean mediaPushBean, boolean clickPush) {
        try {
            Log.e(TAG, "mediaPushBean = " + mediaPushBean + "   clickPush = " + clickPush);
            if (clickPush) {
                MediaPushBean.MediaInfoBean mediaInfo = mediaPushBean.getMedia_info();
                // UNKNOWN is checked before the push mode, so an UNKNOWN push in GIF mode still
                // goes to the splash screen.
                if (mediaInfo.getType() == DACDevice.UNKNOWN.intValue()) {
                    startSplashActivity();
                }else if (mediaInfo.getPushmode() == PushType.PUSH_GIF.intValue()) {
                    showMediaPushContent(mediaPushBean);
                } else {
                    int eventType = mediaInfo.getType();
                    String deviceID = mediaInfo.getDid();
                    if (eventType >= DACDevice.MOTION.intValue() && eventType != DACDevice.INNER_DOORBELL.intValue()) {
                        startSplashActivity();
                    } else {
                        String ringmateID = PushHandler.getInstance(mContext).getPairDeviceId(deviceID, mediaInfo.getId());
                        String clickDeviceID = !TextUtils.isEmpty(ringmateID) ? ringmateID : deviceID;
                        Intent mIntent = new Intent(mContext, LiveVideoActivity_.class);
                        mIntent.putExtra("state", 0);
                        mIntent.putExtra("deviceId", clickDeviceID);
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(mIntent);
                    }
                }
            } else {
                this.sendNotification(mediaPushBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Initializes the push service that matches the detected ROM. Other ROMs are only logged.
     * initDefaultPush runs only when detection or initialization throws.
     */
    public void selectPushPlatform(final Activity context){
        try {
            Rom rom = RomDetector.getRom();
            HmLog.d(TAG, "Rom：" + rom.toString());
            String romName = rom.name();
            if (romName.equals(Rom.MIUI.name())) {
                HmLog.i(TAG, "initMiPush");
                PushPlatformHelper.initMiPush(context);
            } else if (romName.equals(Rom.EMUI.name())) {
                HmLog.i(TAG, "initHuaWeiPush");
                PushPlatformHelper.initHuaWeiPush(context);
            } else if (romName.equals(Rom.ColorOS.name())) {
                HmLog.i(TAG, "initOppoPush");
                PushPlatformHelper.initOppoPush(context);
            }  else if (romName.equals(Rom.FuntouchOS.name())) {
                HmLog.i(TAG, "initVivoPush");
                PushPlatformHelper.initVivoPush(context);
            }else {
                HmLog.i(TAG, "initXGPush");
            }
        } catch (Exception e) {
            HmLog.e(TAG, "selectPushPlatform error:" + e.toString());
            PushPlatformHelper.initDefaultPush(context);
        }
    }
    /**
     * Through PushHandler_ this runs on BackgroundExecutor. UNKNOWN and non-GIF pushes get a plain
     * notification, and GIF pushes start the two-step download with its fallbacks.
     */
    @Background
    void sendNotification(MediaPushBean mediaPushBean) {
        if (mediaPushBean.getMedia_info().getType() == DACDevice.UNKNOWN.intValue()) {
            sendCommonNotification(mediaPushBean);
        } else if (mediaPushBean.getMedia_info().getPushmode() == PushType.PUSH_GIF.intValue()) {
            getGifImageUrl(mediaPushBean, false);
        } else {
            sendCommonNotification(mediaPushBean);
        }
    }

    public void setPushToken(String platform, String pushToken) {
        // Only the platform is logged, never the token.
        HmLog.i(TAG, "setPushToken platform:" + platform);
        HmSDK.getInstance().setPushToken(platform, pushToken);
    }
    /**
     * The tap variant of the GIF flow. It runs in the background through PushHandler_.
     */
    @Background
    void showMediaPushContent(MediaPushBean mediaPushBean) {
        getGifImageUrl(mediaPushBean, true);
    }
    /**
     * Branches on AppLaunchUtils' launch state. State 0 uses the package launch intent with
     * RESET_TASK_IF_NEEDED, state 2 calls launchApp, and any other state starts SplashActivity
     * through an explicit launcher intent.
     */
    public void startSplashActivity() {
        if (AppLaunchUtils.getLaunchState(mContext, mContext.getPackageName()) != 0) {
            if (AppLaunchUtils.getLaunchState(mContext, mContext.getPackageName()) == 2) {
                AppLaunchUtils.launchApp(mContext);
            } else {
                Intent mainIntent = new Intent(Intent.ACTION_MAIN);
                mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                ComponentName comp = new ComponentName("com.torrelia.care.viewer", "com.torrelia.care.viewer.SplashActivity");
                mainIntent.setComponent(comp);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mainIntent);
            }
        } else {
            Intent launchIntent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            mContext.startActivity(launchIntent);
        }
    }

    /**
     * Unregisters from the push service chosen by the same ROM check as selectPushPlatform. One
     * branch turns off both normal and notification messages and logs each result code. Failures
     * are printed and swallowed.
     */
    public void unregisterPush(Activity context) {
        try {
            Rom rom = RomDetector.getRom();
            String romName = rom.name();
            if (romName.equals(Rom.MIUI.name())) {
                PushPlatformHelper.unregisterMiPush(context);
            } else if (romName.equals(Rom.EMUI.name())) {
                HMSAgent.Push.enableReceiveNormalMsg(false, new EnableReceiveNormalMsgHandler() {
                    @Override
                    public void onResult(int rstCode) {
                        Log.e(TAG, "enableReceiveNormalMsg: " + rstCode);
                    }
                });
                HMSAgent.Push.enableReceiveNotifyMsg(false, new EnableReceiveNotifyMsgHandler() {
                    @Override
                    public void onResult(int rstCode) {
                        Log.e(TAG,"enableReceiveNotifyMsg: " + rstCode);
                    }
                });
            } else {
                PushUnregisterHelper.INSTANCE.unregisterPush(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
         }
    }


}
