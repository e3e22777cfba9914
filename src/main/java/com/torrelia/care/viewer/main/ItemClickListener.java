package com.torrelia.care.viewer.main;

import android.view.View;

import com.torrelia.grouping.data.bean.VideoStateBean;

/**
 * Click on a view inside one row of the device list (a camera or a multi-screen group), with the
 * row's state.
 */
public interface ItemClickListener {

    void itemClick(View v, VideoStateBean bean);
}
