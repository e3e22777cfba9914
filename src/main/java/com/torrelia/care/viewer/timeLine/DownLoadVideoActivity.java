/*
 * Downloads a clip from a device's recordings or from cloud storage through the SDK's shared Media
 * object, shows progress in a ring, then offers play, delete and save. onCreate runs in a fixed
 * order: it sets up the title and layout, wires the views, reads the intent extras into fields,
 * registers this activity as a download listener, builds the target path and only then starts the
 * download. Progress callbacks are matched against the stored handle and moved onto the UI thread.
 * The listener is removed in onDestroy.
 */
package com.torrelia.care.viewer.timeLine;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.core.content.FileProvider;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixvevan.client.HmSDK;
import com.ixvevan.client.Media;
import com.ixvevan.client.callback.DownloadMediaListener;
import com.ixvevan.client.internal.HmLog;
import com.torrelia.care.view.RingProgressBar;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.utils.FileUtil;
import com.torrelia.care.viewer.utils.StoragePaths;
import com.torrelia.care.viewer.viewtools.BaseActivity;

import java.io.File;

import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.EActivity;

@EActivity
public class DownLoadVideoActivity extends BaseActivity implements DownloadMediaListener{


    @ViewById
    RingProgressBar ringProgressBar;
    @ViewById
    ImageView cancel_download_iv;
    @ViewById
    ImageView delete_video_iv;
    @ViewById
    TextView download_tips_tv;
    @ViewById
    ImageView download_thumbnail_iv;
    @ViewById
    ImageView download_video_play_iv;
    @ViewById
    TextView download_status_tv;
    @ViewById
    ImageView save_video_iv;
    private String downloadPath;
    private Media media;
    private String deviceId;
    private int cameraId;
    private String startTime;
    /**
     * This fixed value is passed as the duration to both the cloud and the record download calls.
     */
    private int duration = 30;
    private File videoDir;
    private boolean isCloudVideo;
    /**
     * This is the id returned when the download starts. It filters progress callbacks and is the
     * handle passed to cancel.
     */
    private long downloadHandle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before any content is set, or Android throws, so
        // this comes before super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_video_main);
        customTitleBar(R.layout.custom_title_bar_main, R.string.download_video_title, R.string.back_nav_item, 0, 3);
        // The view fields used here are bound when setContentView runs, so initView has to follow
        // it.
        initView();
        getData();
        // The download needs media, downloadPath and isCloudVideo, all of which getData sets, so
        // it must run after getData.
        downloadVideo();
    }

    private void initView(){
        ringProgressBar.setProgress(0);
        download_status_tv.setText(R.string.download_video_tips);
        // The activity itself receives all four clicks and tells them apart by id in onClick.
        cancel_download_iv.setOnClickListener(this);
        delete_video_iv.setOnClickListener(this);
        save_video_iv.setOnClickListener(this);
        download_video_play_iv.setOnClickListener(this);

    }

    private void getData(){
        deviceId = getIntent().getStringExtra("deviceId");
        startTime = getIntent().getStringExtra("startTime");
        // A missing cameraId becomes 0. A missing deviceId or startTime stays null and appears as
        // the text "null" in the file name.
        cameraId = getIntent().getIntExtra("cameraId",0);
        isCloudVideo = getIntent().getBooleanExtra("is_cloud_video",false);
        media = HmSDK.getInstance().getMedia();
        // Registering here and removing in onDestroy keeps the listener tied to this activity's
        // life. Callbacks for other downloads are ignored by the handle check.
        media.addDownloadMediaListener(this);
        getDownloadPath();
    }

    private void downloadVideo(){
        if(isCloudVideo){
            downloadHandle = media.downloadCloudMedia(deviceId,cameraId,startTime,duration,downloadPath);
        }else {
            downloadHandle = media.downloadRecordMedia(deviceId,cameraId,startTime,duration,downloadPath);
        }
    }

    /**
     * Only the directory differs between the two branches. With deviceId "D1" and startTime
     * "120000", the file is <dir>/D1_120000.mp4, so a second download of the same clip targets the
     * same file.
     */
    private void getDownloadPath(){
        if (isCloudVideo){
            videoDir = FileUtil.getOrCreateExternalDir(StoragePaths.cloudDownloadDir);
            downloadPath = videoDir.getAbsolutePath()+"/"+deviceId+"_"+startTime+".mp4";
        }else {
            videoDir = FileUtil.getOrCreateExternalDir(StoragePaths.recordDownloadDir);
            downloadPath = videoDir.getAbsolutePath()+"/"+deviceId+"_"+startTime+".mp4";
        }

    }

    @Override
    public void onVideoDownloadProgress(long taskId, int written, int total) {
        HmLog.i(TAG, "onVideoDownloadProgress handle:" + taskId + ",progress:" + written + ",total:" + total);
        onDownloadProgress(taskId,written,total);
    }

    @UiThread
    void onDownloadProgress(long taskId, int written, int total){
        // Media is shared, so callbacks from other download tasks are dropped unless their id
        // matches this activity's handle.
        if(downloadHandle == taskId){
            // With written=512 and total=2048 this gives 25. If total is 0, the float division gives Infinity
            // when written>0, which casts to Integer.MAX_VALUE and counts as done. It gives NaN when written
            // is 0, which casts to 0.
            int progress = (int)((float)written/total*100);
            // On completion the ring and cancel control are hidden and the play, delete, save and
            // tips controls are shown. Every later callback at 100 or more repeats this.
            if(progress >= 100){
                ringProgressBar.setProgress(100);
                ringProgressBar.setVisibility(View.GONE);
                download_video_play_iv.setVisibility(View.VISIBLE);
                cancel_download_iv.setVisibility(View.GONE);
                download_tips_tv.setVisibility(View.VISIBLE);
                delete_video_iv.setVisibility(View.VISIBLE);
                save_video_iv.setVisibility(View.VISIBLE);
                // The words beside the icons follow them.
                findViewById(R.id.download_video_play_tv).setVisibility(View.VISIBLE);
                findViewById(R.id.cancel_download_tv).setVisibility(View.GONE);
                findViewById(R.id.delete_video_tv).setVisibility(View.VISIBLE);
                findViewById(R.id.save_video_tv).setVisibility(View.VISIBLE);
                // Glide decodes a frame from the local mp4 as the thumbnail, center-cropped with
                // no fade, and caches the transformed result on disk.
                Glide.with(DownLoadVideoActivity.this).load(downloadPath).diskCacheStrategy(DiskCacheStrategy.RESOURCE).centerCrop().dontAnimate().into(new DrawableImageViewTarget(download_thumbnail_iv));
            }else{
                ringProgressBar.setProgress(progress);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Saving only closes the screen; the file stays at downloadPath.
            case R.id.save_video_iv:
                finish();
                break;
            case R.id.delete_video_iv:
                // The downloaded file is removed before the screen closes.
                FileUtil.deleteFile(downloadPath);
                finish();
                break;
            case R.id.download_video_play_iv:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // 设置intent的data和Type属性。
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri contentUri = FileProvider.getUriForFile(
                                DownLoadVideoActivity.this,
                                "com.torrelia.care.viewer.fileprovider",
                                new File(downloadPath));
                        intent.setDataAndType(contentUri, "video/mp4");
                    }else {
                        // Before N, a plain file URI built from the absolute path is accepted.
                        intent.setDataAndType(Uri.parse("file://" + downloadPath), "video/mp4");
                    }
                    // 跳转
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(DownLoadVideoActivity.this, "Unable to play this video", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cancel_download_iv:
                // The handle came from either the cloud or the record start call, so cancel has to
                // use the matching method.
                if (isCloudVideo){
                    media.cancelCloudDownload(downloadHandle);
                }else {
                    media.cancelRecordDownload(downloadHandle);
                }

                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, the SDK no longer delivers progress to this finished activity. media is
        // non-null here because getData runs in onCreate.
        media.removeDownloadMediaListener(this);
    }
}
