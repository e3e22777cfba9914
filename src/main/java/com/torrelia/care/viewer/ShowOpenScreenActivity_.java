package com.torrelia.care.viewer;

import android.app.Activity;
import android.os.Bundle;

/**
 * Plain stand-in for the ad service's open-screen page: the ad service is not rebuilt here, so
 * this screen shows no ad and finishes at once, leaving its caller a cancelled result.
 */
public class ShowOpenScreenActivity_ extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
