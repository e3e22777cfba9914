/*
 * Fills the three text views from the intent extras, then reads the saved file once and cuts it
 * into decoded frames. A main-thread runnable shows those frames one at a time, every half second,
 * until onDestroy removes it. The frame list and index are shared: onCreate fills the list before
 * the first post, and the runnable only reads it. Either button finishes the screen, and the app
 * button first asks PushHandler to start the splash screen.
 */
package com.torrelia.care.viewer.push.mediapush;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.torrelia.care.viewer.databinding.NotificationGifLayout2Binding;
import com.torrelia.care.viewer.utils.CommonUtils;
import com.torrelia.care.viewer.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a GIF alarm push that PushHandler downloaded: the extras push_did, push_title, push_body,
 * push_time and push_gif_path, the file PushHandler saved it to (a 4-byte header, then per frame a
 * 4-byte length and the picture). The frames play in turn, as the overlay of GifReceiver plays
 * them; the button opens the app.
 */
public class GIFShowPushActivity extends Activity implements View.OnClickListener {
    private NotificationGifLayout2Binding binding;
    private final List<Bitmap> frames = new ArrayList<>();
    /**
     * Position of the next frame to show; the runnable moves it on and wraps it back to 0.
     */
    private int frameIndex;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 500 ms, so with 3 frames it shows 0, 1, 2, 0, 1, and so on; it is only
     * posted when frames is non-empty, so frames.get never sees an empty list.
     */
    private final Runnable frameRunnable = new Runnable() {
        @Override
        public void run() {
            if (frameIndex >= frames.size()) frameIndex = 0;
            binding.gifView.setImageBitmap(frames.get(frameIndex));
            frameIndex++;
            handler.postDelayed(this, 500);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NotificationGifLayout2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.pushTitle.setText(getIntent().getStringExtra("push_title"));
        binding.pushBody.setText(getIntent().getStringExtra("push_body"));
        binding.pushTime.setText(getIntent().getStringExtra("push_time"));
        binding.pushAppButton.setOnClickListener(this);
        binding.pushClose.setOnClickListener(this);
        String gifPath = getIntent().getStringExtra("push_gif_path");
        byte[] data = gifPath == null ? null : FileUtil.readFileBytes(gifPath);
        // Eight bytes is the 4-byte header plus one length field; a missing path or a shorter file
        // leaves frames empty, and nothing is animated.
        if (data != null && data.length >= 8) {
            int offset = 4;
            while (offset + 4 <= data.length) {
                byte[] lengthBytes = new byte[4];
                System.arraycopy(data, offset, lengthBytes, 0, 4);
                // Little-endian: the bytes 0x10, 0, 0, 0 give a frame length of 16.
                int length = CommonUtils.bytesToInt(lengthBytes);
                // A zero, negative or overrunning length ends parsing, which keeps arraycopy and
                // decodeByteArray from reading past the array; frames decoded so far are kept.
                if (length <= 0 || offset + 4 + length > data.length) break;
                Bitmap frame = BitmapFactory.decodeByteArray(data, offset + 4, length);
                // A frame that does not decode is skipped, but the offset still moves past it.
                if (frame != null) frames.add(frame);
                // With a first frame of length 100 at offset 4, the next length field starts at
                // 108.
                offset += 4 + length;
            }
        }
        if (frames.size() > 0) {
            handler.post(frameRunnable);
        }
    }

    @Override
    protected void onDestroy() {
        // Without this the runnable would keep reposting itself and setting bitmaps on a destroyed
        // activity's views.
        handler.removeCallbacks(frameRunnable);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view == binding.pushAppButton) {
            PushHandler.getInstance(this).startSplashActivity();
        }
        finish();
    }
}
