package com.torrelia.framwork.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose background and children are clipped to a rectangle with rounded corners,
 * such as an ad card or a device's picture.
 *
 * setRoundMode(1) rounds all four corners (the default); 0 leaves the corners square.
 * setCornerRadius takes pixels; the default is 5dp.
 */
public class RoundRectLayout extends RelativeLayout {

    private final Path roundPath = new Path();
    private final RectF rect = new RectF();
    private int roundMode = 1;
    private float cornerRadius;

    public RoundRectLayout(Context context) {
        this(context, null);
    }

    public RoundRectLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cornerRadius = 5 * getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    public void setRoundMode(int roundMode) {
        this.roundMode = roundMode;
        updatePath();
        invalidate();
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        updatePath();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePath();
    }

    private void updatePath() {
        roundPath.reset();
        rect.set(0, 0, getWidth(), getHeight());
        float radius = roundMode == 1 ? cornerRadius : 0f;
        roundPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(roundPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
