/*
 * Handles the tap broadcast sent by the GIF push notification. It reads the file the push service
 * saved for that device id and time, and splits it into frames. It then shows
 * CareViewerApplication.containerView as an overlay window, through its windowManager, and cycles
 * the frames every 500 ms. The frames, the index, the image view and the isShow flag are static,
 * so state carries over between broadcasts and receiver instances and the static Runnable can
 * reach it. The close button and the open-app button both stop the animation and remove the
 * overlay. When there is no file or no frames, SplashActivity is opened instead.
 */
package com.torrelia.care.viewer.mediapush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrelia.care.viewer.CareViewerApplication;
import com.torrelia.care.viewer.R;
import com.torrelia.care.viewer.SplashActivity;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.care.viewer.utils.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class GifReceiver extends BroadcastReceiver implements View.OnClickListener {
    private final String tag = GifReceiver.class.getSimpleName();
    /**
     * The saved file is laid out as a 4-byte header followed by repeated blocks, each a 4-byte
     * length and then that many image bytes.
     */
    private final int headerSize = 4, lengthFieldSize = 4;

    private Context context;

    private static int frameIndex;
    private static List<BitmapDrawable> frames = new ArrayList<>();

    static ImageView gifImageView;
    private Bitmap currentBitmap;
    public static boolean isShow;

    static Handler handler = new Handler();

    /**
     * The index is reset to 0 at the start of a run once it passes the last frame. The task then
     * shows a frame, schedules itself again in 500 ms and moves the index on. It keeps repeating
     * until removeCallbacks is called. It is only posted when frames is non-empty, since get(0) on
     * an empty list would throw.
     */
    static Runnable frameRunnable = new Runnable() {
        @Override
        public void run() {
            if (frameIndex >= frames.size())
                frameIndex = 0;
            // The frame is drawn as the background. showGifPush clears the image bitmap first so
            // the background is not covered.
            gifImageView.setBackgroundDrawable(frames.get(frameIndex));
            handler.postDelayed(this, 500);
            frameIndex++;
        }
    };

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            this.context = context;
            String action = intent.getAction();
            if (CommonUtils.isNotEmpty(action) && action.equals("com.torrelia.care.viewer.push.gif")) {
                String title = intent.getStringExtra("push_title");
                String body = intent.getStringExtra("push_body");
                String time = intent.getStringExtra("push_time");
                String did = intent.getStringExtra("push_did");
                bindPushViews(title,body,time);
                showGifPush(did,time);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindPushViews(String title , String body , String time){
        // The views are looked up again on every broadcast. The static gifImageView is replaced
        // each time, so the running animation always draws into the current view.
        gifImageView = CareViewerApplication.containerView.findViewById(R.id.gif_view);
        TextView pushTitle = CareViewerApplication.containerView.findViewById(R.id.push_title);
        TextView pushBody = CareViewerApplication.containerView.findViewById(R.id.push_body);
        TextView pushTime = CareViewerApplication.containerView.findViewById(R.id.push_time);
        Button pushAppBtn = CareViewerApplication.containerView.findViewById(R.id.push_app_btn);
        ImageView pushClose = CareViewerApplication.containerView.findViewById(R.id.push_close);

        pushAppBtn.setOnClickListener(this);
        pushClose.setOnClickListener(this);

        pushTitle.setText(title);
        pushBody.setText(body);
        pushTime.setText(time);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) gifImageView.getLayoutParams();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        layoutParams.width = dm.widthPixels;
        // The height is a 16:9 share of the screen width, and the integer division by 16 happens
        // first. A width of 1080 gives 1080/16 = 67, then 67*9 = 603, not 607.
        layoutParams.height = dm.widthPixels / 16 *9;
        gifImageView.setLayoutParams(layoutParams);
    }

    private void showGifPush(String did ,String time) {
        try {
            byte[] gifByts = readGifFile(did,time);
            if (gifByts != null) {
                parseGifFrames(gifByts);
                if (frames != null && frames.size() > 0) {
                    gifImageView.setImageBitmap(null);
                    // Any pending run is removed before posting, so only one cycle loop is active
                    // even when a second push arrives while the overlay is showing.
                    handler.removeCallbacks(frameRunnable);
                    handler.post(frameRunnable);

                    //显示窗口
                    if (!isShow) {
                        isShow = true;
                        //窗口第一次显示
                        CareViewerApplication.windowManager.addView(CareViewerApplication.containerView,
                                CareViewerApplication.params);
                    } else {
                        //二次刷新
                        CareViewerApplication.windowManager.updateViewLayout(CareViewerApplication.containerView,
                                CareViewerApplication.params);
                    }
                }else {
                    // A file that is present but yields no frames opens the app, just as a missing
                    // file does.
                    handler.removeCallbacks(frameRunnable);
                    Intent intent = new Intent(context, SplashActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else {
                Intent intent = new Intent(context, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (Exception e) {
            Log.e(tag, "showGifView error:" + e.toString());
            e.printStackTrace();
            try {
                Log.e(tag, "try again");
                // The retry adds the window only when the view has no parent. isShow is set to
                // true either way.
                if (CareViewerApplication.containerView.getParent() == null) {
                    CareViewerApplication.windowManager.addView(CareViewerApplication.containerView,
                            CareViewerApplication.params);
                }
                isShow = true;
            } catch (Exception ee) {
                Log.e(tag, "showGifView try again error:" + ee.toString());
                ee.printStackTrace();
            }
        }
    }

    private String currentTimestamp() {
        Date now = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(now);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both buttons stop the frame loop and take the overlay down. isShow is cleared so the
            // next push adds the window again.
            case R.id.push_close:
                handler.removeCallbacks(frameRunnable);
                CareViewerApplication.windowManager.removeView(CareViewerApplication.containerView);
                isShow = false;
                break;

            case R.id.push_app_btn:
                handler.removeCallbacks(frameRunnable);
                CareViewerApplication.windowManager.removeView(CareViewerApplication.containerView);
                isShow = false;

                Intent push = new Intent(context, SplashActivity.class);

                push.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                context.startActivity(push);
                break;
        }
    }

    /**
     * The file is read in 1 KB chunks into memory. Any error, such as a missing file, is logged
     * and null is returned, which showGifPush handles by opening SplashActivity.
     */
    public byte[] readGifFile(String did,String timestemp) {
        try {
            byte[] buffer = new byte[1024];
            String path = FileUtil.getImageFilePath(did,timestemp);
            FileInputStream inputStream = new FileInputStream(path);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            for (int length; (length = inputStream.read(buffer)) != -1; ) {
                stream.write(buffer, 0, length);
            }
            byte[] bytes = stream.toByteArray();
            stream.close();
            inputStream.close();
            return bytes;
        } catch (Exception e) {
            Log.e(tag, "getGifs error:" + e.toString());
            e.printStackTrace();
        }
        return null;
    }

    private void parseGifFrames(byte[] bytesArray) {
        frames.clear();
        // frames is cleared first, so a file shorter than 8 bytes leaves it empty and showGifPush
        // opens the app.
        if (bytesArray.length < headerSize + lengthFieldSize) return;
        int offset = headerSize;
        // Starting at offset 4, each pass reads a length and takes that many bytes after it, then
        // moves on by length + 4. For example, lengths 100 then 200 give frames at bytes 8–107 and
        // 112–311, ending at offset 312. The loop stops at a length that is not positive or that
        // exceeds the remaining bytes.
        while (offset + lengthFieldSize <= bytesArray.length) {
            // 获取图片长度
            byte[] timeBytes = new byte[lengthFieldSize];
            System.arraycopy(bytesArray, offset, timeBytes, 0, timeBytes.length);
            int imageLength = CommonUtils.bytesToInt(timeBytes);
            if (imageLength <= 0 || imageLength > bytesArray.length - offset - lengthFieldSize) break;

            byte[] imageBytes = new byte[imageLength];
            System.arraycopy(bytesArray, offset + 4, imageBytes, 0, imageBytes.length);
            currentBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            frames.add(new BitmapDrawable(currentBitmap));
            offset += imageLength + lengthFieldSize;
        }
    }
}
