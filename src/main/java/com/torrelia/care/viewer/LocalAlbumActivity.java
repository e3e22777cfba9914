/*
 * Shows the local album menu screen and opens LocalVideoList for whichever of its four rows is
 * tapped, passing "type" extra 1, 2, 3 or 4 by row. onCreate sets up the window, layout and title
 * bar, then attaches the activity itself as click listener for the rows. onResume and onPause
 * report the page to Analytics.
 */
package com.torrelia.care.viewer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.torrelia.care.viewer.utils.Analytics;
import com.torrelia.care.viewer.viewtools.BaseActivity;

public class LocalAlbumActivity extends BaseActivity{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, otherwise Android throws,
        // so this comes ahead of both super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE | Window.FEATURE_INDETERMINATE_PROGRESS);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.localalbum_layout);    
        customTitleBar(R.layout.custom_title_bar_main, R.string.client_local_album_title, R.string.back_nav_item, 0, 2);
        initView();
        // Assigned after super.onCreate, so it overrides any value the base class sets for this
        // field during its own onCreate.
        isShowNetWorkDialog = false;
    }
    private void initView(){

        // Each row forwards its clicks to onClick below, which maps the row's id to a type value.
        findViewById(R.id.relayout_time_loacal_video).setOnClickListener(this);
        findViewById(R.id.relayout_time_loacal_pic).setOnClickListener(this);
        findViewById(R.id.download_cloud_layout).setOnClickListener(this);
        findViewById(R.id.download_record_layout).setOnClickListener(this);
        
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The same page name is passed to onPageStart here and to onPageEnd in onPause, so the
        // start and end events pair up as a single page visit.
        Analytics.onPageStart("本地相册");
        Analytics.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPageEnd("本地相册");
        Analytics.onPause(this);
    }
    @Override
    public void onClick(View v) {
    	// The base class handles the click first. Ids that match no row fall through to default
    	// and only that base handling applies.
    	super.onClick(v);
        switch (v.getId()) {
            case R.id.relayout_time_loacal_video:
                // Every row opens the same LocalVideoList screen; only the "type" extra differs,
                // for example 1 for the video row and 4 for the record download row.
                startActivity(new Intent( this ,LocalVideoList.class).putExtra("type", 1));
                break ;
            case R.id.relayout_time_loacal_pic:
                startActivity(new Intent( this ,LocalVideoList.class).putExtra("type", 2));
                break ;
            case R.id.download_cloud_layout:
                startActivity(new Intent( this ,LocalVideoList.class).putExtra("type", 3));
                break ;
            case R.id.download_record_layout:
                startActivity(new Intent( this ,LocalVideoList.class).putExtra("type", 4));
                break ;
            default:
                break ;
        }
    }
}
