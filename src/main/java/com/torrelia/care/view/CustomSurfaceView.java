package com.torrelia.care.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * A GLSurfaceView for video that sizes itself to the view holding it. The holder reports its size
 * with setFatherW_H and its top and bottom edges with setFatherTopAndBottom; the surface then
 * measures to the holder's width and to the holder's height within those edges.
 */
public class CustomSurfaceView extends GLSurfaceView {

    private int fatherWidth;
    private int fatherHeight;
    private int fatherTop;
    private int fatherBottom;

    public CustomSurfaceView(Context context) {
        super(context);
    }

    public CustomSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFatherW_H(int width, int height) {
        fatherWidth = width;
        fatherHeight = height;
        requestLayout();
    }

    public void setFatherTopAndBottom(int top, int bottom) {
        fatherTop = top;
        fatherBottom = bottom;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (fatherWidth <= 0 || fatherHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int height = fatherHeight;
        if (fatherBottom > fatherTop) {
            height = Math.min(height, fatherBottom - fatherTop);
        }
        setMeasuredDimension(fatherWidth, height);
    }
}
