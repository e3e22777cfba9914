/*
 * A CheckBox installs a round box drawable in init, sized 20dp. The CheckBox passes its drawable
 * state to the drawable, whose onStateChange keeps one checked flag and asks for a redraw when it
 * flips. draw then builds the ring or the disc and tick from the current bounds and that flag,
 * sharing one Paint across both.
 */
package com.torrelia.framwork.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * A CheckBox whose box is a circle: an empty ring when unchecked, a filled disc with a white tick
 * when checked. Text and checking behave as in any CheckBox.
 */
public class RoundCheckBox extends AppCompatCheckBox {

    private static final int CHECKED_COLOR = 0xFF0288CE;
    private static final int UNCHECKED_COLOR = 0xFFBBBBBB;

    public RoundCheckBox(Context context) {
        this(context, null);
    }

    public RoundCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The 20dp is turned into pixels here: at a density of 3 the box is 60px square.
        setButtonDrawable(new RoundButtonDrawable((int) (20 * getResources().getDisplayMetrics().density)));
    }

    /** The round box, drawn from the checked state it is given. */
    private static class RoundButtonDrawable extends Drawable {

        private final int size;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path tick = new Path();
        private boolean checked;

        RoundButtonDrawable(int size) {
            this.size = size;
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public boolean isStateful() {
            // The CheckBox only hands its state to a button drawable that reports itself stateful,
            // so without this the box would never show as checked.
            return true;
        }

        @Override
        protected boolean onStateChange(int[] state) {
            // The box counts as checked only when state_checked is present in the set; its absence
            // means unchecked.
            boolean nowChecked = false;
            for (int s : state) {
                if (s == android.R.attr.state_checked) {
                    nowChecked = true;
                }
            }
            // Returning true and invalidating only on a real change avoids redrawing for unrelated
            // state changes such as pressed or focused.
            if (nowChecked != checked) {
                checked = nowChecked;
                invalidateSelf();
                return true;
            }
            return false;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect b = getBounds();
            // For 60px bounds: stroke is 5 and radius is 30 - 2.5 = 27.5, so the ring's outer edge
            // touches the bounds.
            float stroke = b.width() / 12f;
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            float radius = Math.min(b.width(), b.height()) / 2f - stroke / 2f;
            paint.setStrokeWidth(stroke);
            if (checked) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(CHECKED_COLOR);
                // radius + stroke / 2 gives the filled disc the full 30px radius, the same outer
                // size as the unchecked ring.
                canvas.drawCircle(cx, cy, radius + stroke / 2f, paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setColor(0xFFFFFFFF);
                tick.reset();
                // Tick points scale with radius; at 27.5 they run from (cx-12.4, cy) down to
                // (cx-2.75, cy+9.6), then up to (cx+13.75, cy-8.25).
                tick.moveTo(cx - radius * 0.45f, cy);
                tick.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
                tick.lineTo(cx + radius * 0.5f, cy - radius * 0.3f);
                canvas.drawPath(tick, paint);
            } else {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(UNCHECKED_COLOR);
                canvas.drawCircle(cx, cy, radius, paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Pixels outside the circle stay transparent, so the drawable is not opaque.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
