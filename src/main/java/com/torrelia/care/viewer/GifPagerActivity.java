/*
 * Shows the gif_pager_layout screen with no title bar and reads a file path from the gif_path
 * extra. The path is only checked for being non-null and for naming an existing regular file.
 */
package com.torrelia.care.viewer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.Window;
import android.widget.ImageView;

import java.io.File;

public class GifPagerActivity extends Activity {
    private static final String TAG = "GifPagerActivity";

    private ImageView gifImage;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gif_pager_layout);
        gifImage = (ImageView) findViewById(R.id.gifImage);
        final Intent intent = getIntent();
        String path = intent.getStringExtra("gif_path");
        if (path != null) {
            File file = new File(path);
            if (file.isFile()) {
            }

        }
    }
}
