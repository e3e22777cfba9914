/*
 * Receives callbacks from the GeTui push SDK and turns pass-through payloads into notifications.
 * Each payload is parsed from JSON into a MediaPushBean. GIF-mode pushes then go through two
 * chained asynchronous Retrofit calls: the first fetches download info and the second downloads
 * the file bytes. Those bytes are written to a file keyed by device id and time, and their first
 * frame becomes the thumbnail of a custom notification. Tapping that notification broadcasts the
 * action that GifReceiver handles. All other push modes go to PushHandler. Both notification paths
 * share the static NOTIFICATION_ID counter and the single builder created in onCreate.
 */
package com.torrelia.care.viewer.mediapush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.ixvevan.client.HmSDK;
import com.ixvevan.client.constant.PushType;
import com.torrelia.care.network.JsonSerializer;
import com.torrelia.care.network.api.RetrofitClient;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.SplashActivity;
import com.torrelia.care.viewer.mediapush.bean.MediaGIFBean;
import com.torrelia.care.viewer.push.mediapush.MediaPushBean;
import com.torrelia.care.viewer.push.mediapush.PushHandler;
import com.torrelia.care.viewer.utils.AppConstants;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.care.viewer.utils.FileUtil;
import com.torrelia.care.viewer.utils.StorageHelper;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.ResponseBody;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @title 推送信息接收处理服务
 */
@EService
public class GeTuiIntentService extends GTIntentService {
    private static final String TAG = "GeTuiIntentService";
    /**
     * Static, so the count is shared by every instance of this service in the process. It serves
     * as both the notification id and the PendingIntent request code, so each live notification
     * keeps its own PendingIntent and FLAG_UPDATE_CURRENT does not overwrite another
     * notification's extras.
     */
    private static int NOTIFICATION_ID = 0;
    private final String PUSH_PLATFORM_GETUI = "1";

    private NotificationManager manager;
    /**
     * Reused for every notification, so anything set on it stays in place for later builds unless
     * it is set again.
     */
    private NotificationCompat.Builder builder;

    @Override
    public void onCreate() {
        Log.e(TAG, "onCreate: ##########################" );
        // Notifications built from this builder are posted on the "push" channel. The builder and
        // the manager are set up before super.onCreate() runs.
        builder = new NotificationCompat.Builder(this, "push");
        builder.setAutoCancel(true);
        builder.setOnlyAlertOnce(true);
        builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setContentTitle("");
        builder.setContentText("");
        builder.setSmallIcon(R.drawable.push);
        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        super.onCreate();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 离线时重新初始化推送并注册服务
     *
     * @param context
     * @param b
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean b) {
        // A false state means the client went offline. The SDK is initialised again, and the
        // generated subclass is registered, not this class, so that its background override of
        // parsePushMessage stays in use.
        if (!b){
            PushManager.getInstance().initialize(context.getApplicationContext(), GeTuiPushService.class);
            PushManager.getInstance().registerPushIntentService(getApplicationContext(), GeTuiIntentService_.class);
        }
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        // 透传消息的处理
        parsePushMessage(gtTransmitMessage);
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // The flag is cleared right after the first pass. Later client-id callbacks in the same
        // process therefore skip uploading the token and tagging, unless other code sets the flag
        // again.
        if (AppConstants.enabledFlag) {
            Log.i(TAG, "onReceiveClientId: clientid====" + clientid);
            HmSDK.getInstance().setPushToken(PUSH_PLATFORM_GETUI, clientid);//设置厂商的push token
            AppConstants.enabledFlag = false;//保证只走此流程一次
            //标签
            String[] tags1=new String[]{"C",""+ CommonUtils.getAppType()};
            Tag[] tags = new Tag[tags1.length];
            for (int i = 0; i < tags1.length; i++) {
                Tag t = new Tag();
                t.setName(tags1[i]);
                tags[i] = t;
            }
            PushManager.getInstance().setTag(context, tags, System.currentTimeMillis() + "");
        }
    }

    @Override
    public void onReceiveServicePid(Context context, int i) {
        Log.d(TAG, "onReceiveServicePid -> " + i);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.i(TAG, "onNotificationMessageArrived: " + gtNotificationMessage.getContent());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
        Log.i(TAG, "onNotificationMessageClicked: " + gtNotificationMessage.getContent());
    }


    /**
     * The subclass overrides this method to run it on a background executor. A null payload is
     * ignored. A parse failure, or a null media_info, is caught below and only printed.
     */
    @Background
    void parsePushMessage(GTTransmitMessage gtTransmitMessage) {
        try {
            byte[] payload = gtTransmitMessage.getPayload();
            if (payload != null) {
                String data = new String(payload);
                Log.i(TAG, "onReceive: " + data );
                MediaPushBean pushBean = JsonSerializer.fromJson(data, MediaPushBean.class);
                if (pushBean != null){
                    // GIF-mode pushes need a network round trip before anything can be shown, so
                    // they are split off from all other modes.
                    if (pushBean.getMedia_info().getPushmode() == PushType.PUSH_GIF.intValue()) {
                        getGifImageUrl(pushBean);
                    } else {
                        PushHandler.getInstance(this).handlePushMessage(pushBean, false);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * @param pushBean
     * @descrip 显示普通消息通知
     */

    private void showCommonNotification(MediaPushBean pushBean) {
        // The reset happens before use and the increment after it, so the ids in use run from 0 to
        // 50. After id 50 is used the counter becomes 51, and the next call resets it to 0.
        if (NOTIFICATION_ID > 50) NOTIFICATION_ID = 0;
        MediaPushBean.MediaInfoBean mediaInfoBean = pushBean.getMedia_info();

        builder.setContentTitle(mediaInfoBean.getTitle());
        builder.setContentText(mediaInfoBean.getBody());
        builder.setSmallIcon(R.drawable.push);
        builder.setTicker(mediaInfoBean.getBody());
        Intent push = new Intent(this, SplashActivity.class);

        push.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent intent = PendingIntent.getActivity(this,NOTIFICATION_ID, push, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        builder.setContentIntent(intent);
        Notification notification = builder.build();
        manager.notify(NOTIFICATION_ID, notification);
        NOTIFICATION_ID++;
    }

    private void getGifImageUrl(final MediaPushBean pushBean) {

        // First request: the media URL is exchanged for download info. The download goes ahead
        // only when the body is present and its code equals 1000. Any other code, or a null body,
        // is dropped silently.
        RetrofitClient.getInstance().getApiService().getGifInfo(pushBean.getMedia_info().getUrl()).enqueue(new Callback<MediaGIFBean>() {

            @Override
            public void onResponse(Call<MediaGIFBean> call, Response<MediaGIFBean> response) {
                MediaGIFBean bean = response.body();
                if (bean != null){
                    if (bean.getCode() == 1000){
                        getGifImageStream(bean,pushBean);
                    }
                }
            }

            @Override
            public void onFailure(Call<MediaGIFBean> call, Throwable t) {
                Log.e(TAG, "getGifImageUrl onFailure:" + t.toString());
            }
        });
    }

    public void getGifImageStream(final MediaGIFBean gifBean , final MediaPushBean pushBean) {
        // The address is the https scheme, then the host from the info response, then "/", then
        // its url field. No separator is trimmed, so a url field that starts with "/" gives a
        // double slash.
        String imageUrl = "https://" + gifBean.getData().getHost() + "/" + gifBean.getData().getUrl();

        Log.i(TAG, "getGifImageStream: imageUrl:" + imageUrl );
        // Besides the address, the three header values returned by the info request are passed
        // straight through to the download call.
        RetrofitClient.getInstance().getApiService().downloadGif(imageUrl,
                gifBean.getData().getXamzcontentsha256(),
                gifBean.getData().getXAmzDate(),
                gifBean.getData().getAuthorization())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {

                            if (response.isSuccessful()) {
                                ResponseBody result = response.body();
                                if (result != null) {
                                    // The whole body is read into memory. The file is written
                                    // first so that GifReceiver can later read it from the same
                                    // did/time path. The first frame is then decoded for the
                                    // thumbnail.
                                    byte[] buff = result.bytes();
                                    saveGifToFile(buff,pushBean);
                                    Bitmap bitmap = getFirstImage(buff);
                                    showGifNotification(bitmap,pushBean);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.e(TAG, "getGifStream onFailure:" + t.toString());
                    }
                });
    }

    private void showGifNotification(Bitmap bitmap , MediaPushBean pushBean) {
        // This path increments before use and wraps at 30, unlike showCommonNotification. A
        // counter at 0 yields id 1, and a counter at 30 becomes 31 and then 0.
        NOTIFICATION_ID++;
        if (NOTIFICATION_ID > 30) NOTIFICATION_ID = 0;
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.activity_notification);
        remoteViews.setTextViewText(R.id.push_title,pushBean.getMedia_info().getTitle());
        remoteViews.setTextViewText(R.id.push_body,pushBean.getMedia_info().getBody());
        remoteViews.setTextViewText(R.id.push_time,pushBean.getMedia_info().getTime());
        remoteViews.setImageViewBitmap(R.id.push_image,bitmap);
        // The custom RemoteViews is set on the shared builder, so it stays on that builder
        // afterwards.
        builder.setContent(remoteViews);
        // A broadcast limited to this app's package with the GIF action. The did and time extras
        // let GifReceiver find the saved file through FileUtil.getImageFilePath.
        Intent push = new Intent();
        push.setAction("com.torrelia.care.viewer.push.gif");
        push.setPackage(getPackageName());
        push.putExtra("push_did",pushBean.getMedia_info().getDid());
        push.putExtra("push_title",pushBean.getMedia_info().getTitle());
        push.putExtra("push_body",pushBean.getMedia_info().getBody());
        push.putExtra("push_time",pushBean.getMedia_info().getTime());
        PendingIntent broadcast = PendingIntent.getBroadcast(this, NOTIFICATION_ID,
                push, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(broadcast);
        Notification notification = builder.build();
        // The flags are replaced outright with FLAG_AUTO_CANCEL alone, discarding whatever flags
        // build() had set.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        manager.notify(NOTIFICATION_ID, notification);
    }

    private void saveGifToFile(byte[] bytes,MediaPushBean pushBean){
        // The file is saved only when external storage is mounted. Without it, GifReceiver finds
        // no file and opens SplashActivity instead.
        if (StorageHelper.getInstance().isExternalStorageMounted()) {
            String path = FileUtil.getImageFilePath(pushBean.getMedia_info().getDid(),pushBean.getMedia_info().getTime());
            try {
                File file = new File(path);
                // If the file already exists, createNewFile does nothing, and FileOutputStream
                // then truncates and overwrites it.
                file.createNewFile();
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    fileOutputStream.write(bytes);
                    fileOutputStream.flush();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * The data consists of a 4-byte header, then a 4-byte length, then the first frame's image
     * bytes. Only that first frame is read. For example, if bytes 4–7 convert to 1200, bytes
     * 8–1207 are decoded. BitmapFactory returns null if those bytes are not a decodable image.
     */
    private Bitmap getFirstImage(byte[] gifBytes) {
        if (gifBytes.length < 8) return null;

        // 获取图片长度
        byte[] timeBytes = new byte[4];
        System.arraycopy(gifBytes, 4, timeBytes, 0, timeBytes.length);
        int imageLength = CommonUtils.bytesToInt(timeBytes);
        if (imageLength <= 0) return null;

        byte[] imageBytes = new byte[imageLength];
        System.arraycopy(gifBytes, 8, imageBytes, 0, imageBytes.length);
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
    }
}
