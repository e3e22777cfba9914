package com.torrelia.care.viewer.main;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.torrelia.care.viewer.R;

/**
 * Base of the add-device chooser: shows the chooser's page (activity_capture_two: a back arrow, a
 * banner and the list of ways to add a device in recycler_view). The back arrow closes the page.
 */
public class CaptureTwoActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture_two);
        findViewById(R.id.callback).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.callback) {
            finish();
        }
    }
}
