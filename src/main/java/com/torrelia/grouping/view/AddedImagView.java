package com.torrelia.grouping.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture of one camera in a multi-screen group's preview. It takes the width it is given and
 * a 16:9 height, the shape of a video frame; its background colour marks whether the slot holds a
 * camera.
 */
public class AddedImagView extends AppCompatImageView {

    public AddedImagView(Context context) {
        this(context, null);
    }

    public AddedImagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AddedImagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width * 9 / 16);
    }
}
