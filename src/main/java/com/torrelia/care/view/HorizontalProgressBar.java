/*
 * Sweeps a light band along the filled part of a horizontal progress bar while an animation runs.
 * startAnim starts an endlessly repeating linear animator whose updates store a fraction from 0 to
 * 1 and request a redraw. onDraw draws the normal bar first, then uses that fraction to place a
 * fading band within the filled width. stopAnim cancels the animator and redraws without the band.
 */
package com.torrelia.care.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

/**
 * A determinate horizontal progress bar (0 to 100) for a step-by-step wait, such as a camera
 * joining Wi-Fi.
 */
public class HorizontalProgressBar extends ProgressBar {

    public HorizontalProgressBar(Context context) {
        this(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(false);
        setMax(100);
    }

    private ValueAnimator sweepAnimator;
    private float sweepFraction;
    private final Paint sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Starts a light band sweeping over the filled part of the bar, once every duration ms, until
     * stopAnim.
     */
    public void startAnim(int duration) {
        // Cancelling first means a second startAnim call leaves no earlier animator still running
        // and redrawing alongside the new one.
        stopAnim();
        sweepAnimator = ValueAnimator.ofFloat(0f, 1f);
        sweepAnimator.setDuration(duration);
        sweepAnimator.setRepeatCount(ValueAnimator.INFINITE);
        sweepAnimator.setInterpolator(new LinearInterpolator());
        sweepAnimator.addUpdateListener(animation -> {
            sweepFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        sweepAnimator.start();
    }

    /** Stops the sweep started by startAnim; the progress itself stays. */
    public void stopAnim() {
        if (sweepAnimator != null) {
            sweepAnimator.cancel();
            sweepAnimator = null;
        }
        sweepFraction = 0f;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null animator means no sweep is running, so only the normal bar shows; the max check
        // keeps the division below from using zero.
        if (sweepAnimator == null || getMax() <= 0) {
            return;
        }
        float left = getPaddingLeft();
        // For example, a width of 200 with 10 of padding on each side and progress 50 of 100 gives
        // a filled width of 90.
        float filled = (getWidth() - getPaddingLeft() - getPaddingRight()) * getProgress() / (float) getMax();
        if (filled <= 0) {
            return;
        }
        // The band is a quarter of the filled width and never less than 1 pixel, so a filled width
        // of 90 gives 22.5.
        float band = Math.max(filled / 4f, 1f);
        // At fraction 0 the band sits just left of the bar, and at fraction 1 it starts at the
        // filled end, so it slides fully in and out; with left 10, band 22.5 and fraction 0.5, x
        // is 43.75.
        float x = left - band + (filled + band) * sweepFraction;
        sweepPaint.setShader(new LinearGradient(x, 0, x + band, 0,
                new int[]{Color.TRANSPARENT, 0x80FFFFFF, Color.TRANSPARENT}, null, Shader.TileMode.CLAMP));
        // The rectangle is clipped to the filled span, so the band never paints over the unfilled
        // part or the padding.
        canvas.drawRect(Math.max(x, left), getPaddingTop(), Math.min(x + band, left + filled),
                getHeight() - getPaddingBottom(), sweepPaint);
    }
}
