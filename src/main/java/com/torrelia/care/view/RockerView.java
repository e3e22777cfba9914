package com.torrelia.care.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A joystick for pan and tilt: a round pad with a knob that follows the finger within the pad.
 * The listener hears when a touch starts, each direction the knob points in, and when the finger
 * lifts (the knob then springs back to the middle).
 */
public class RockerView extends View {

    /** When directions are reported. */
    public enum CallBackMode {
        /** Only when the direction differs from the last one reported. */
        CALL_BACK_MODE_STATE_CHANGE
    }

    /** How the pad is split into directions. */
    public enum DirectionMode {
        /** Four quarters centred on the axes: right, down, left and up, each 90 degrees wide. */
        DIRECTION_4_ROTATE_45
    }

    public enum Direction {
        DIRECTION_LEFT, DIRECTION_RIGHT, DIRECTION_UP, DIRECTION_DOWN,
        /** The knob is within its own radius of the middle. */
        DIRECTION_CENTER
    }

    public interface OnShakeListener {
        void onShakeStart();

        void onShakeDirection(Direction direction);

        void onShakeFinish();
    }

    private final Paint padPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint padEdgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CallBackMode callBackMode = CallBackMode.CALL_BACK_MODE_STATE_CHANGE;
    private DirectionMode directionMode = DirectionMode.DIRECTION_4_ROTATE_45;
    private OnShakeListener onShakeListener;
    private Direction lastDirection = Direction.DIRECTION_CENTER;
    private float knobX;
    private float knobY;
    private boolean touching;

    public RockerView(Context context) {
        this(context, null);
    }

    public RockerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RockerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        padPaint.setColor(0x33888888);
        padEdgePaint.setStyle(Paint.Style.STROKE);
        padEdgePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        padEdgePaint.setColor(0x66888888);
        knobPaint.setColor(0xCCFFFFFF);
    }

    public void setCallBackMode(CallBackMode mode) {
        this.callBackMode = mode;
    }

    public void setOnShakeListener(DirectionMode directionMode, OnShakeListener listener) {
        this.directionMode = directionMode;
        this.onShakeListener = listener;
    }

    private float padRadius() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    private float knobRadius() {
        return padRadius() / 3f;
    }

    private float centerX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (120 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = centerX();
        float cy = centerY();
        float radius = padRadius();
        canvas.drawCircle(cx, cy, radius, padPaint);
        canvas.drawCircle(cx, cy, radius - padEdgePaint.getStrokeWidth(), padEdgePaint);
        if (touching) {
            canvas.drawCircle(knobX, knobY, knobRadius(), knobPaint);
        } else {
            canvas.drawCircle(cx, cy, knobRadius(), knobPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The rocker keeps the finger: a scrolling parent may not take the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                touching = true;
                lastDirection = Direction.DIRECTION_CENTER;
                if (onShakeListener != null) {
                    onShakeListener.onShakeStart();
                }
                moveKnob(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveKnob(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                lastDirection = Direction.DIRECTION_CENTER;
                invalidate();
                if (onShakeListener != null) {
                    onShakeListener.onShakeFinish();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Puts the knob under the finger, kept inside the pad, and reports its direction. */
    private void moveKnob(float x, float y) {
        float dx = x - centerX();
        float dy = y - centerY();
        double distance = Math.sqrt(dx * dx + dy * dy);
        float limit = padRadius() - knobRadius();
        if (distance > limit) {
            dx = (float) (dx * limit / distance);
            dy = (float) (dy * limit / distance);
        }
        knobX = centerX() + dx;
        knobY = centerY() + dy;
        invalidate();

        Direction direction = distance < knobRadius() ? Direction.DIRECTION_CENTER : directionOf(dx, dy);
        if (callBackMode == CallBackMode.CALL_BACK_MODE_STATE_CHANGE && direction == lastDirection) {
            return;
        }
        lastDirection = direction;
        if (onShakeListener != null) {
            onShakeListener.onShakeDirection(direction);
        }
    }

    private Direction directionOf(float dx, float dy) {
        // Screen y grows downward, so 90 degrees points down.
        double angle = Math.toDegrees(Math.atan2(dy, dx));
        if (angle < 0) {
            angle += 360;
        }
        switch (directionMode) {
            case DIRECTION_4_ROTATE_45:
            default:
                if (angle >= 315 || angle < 45) {
                    return Direction.DIRECTION_RIGHT;
                } else if (angle < 135) {
                    return Direction.DIRECTION_DOWN;
                } else if (angle < 225) {
                    return Direction.DIRECTION_LEFT;
                }
                return Direction.DIRECTION_UP;
        }
    }
}
