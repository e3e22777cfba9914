package com.torrelia.framwork.view.banner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The app's own image banner for an ad. The screens that place a banner tell it from a third-party
 * ad view by its class: only this banner gets the app's close button. Its tag carries the
 * ImageTitleBean it shows.
 */
public class MyBannerView extends AppCompatImageView {

    public MyBannerView(Context context) {
        this(context, null);
    }

    public MyBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
        setAdjustViewBounds(true);
    }
}
