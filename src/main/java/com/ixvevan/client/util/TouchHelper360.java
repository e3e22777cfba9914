package com.ixvevan.client.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import com.ixvevan.client.constant.VRTouchState;
import com.ixvevan.client.ui.HMMediaView360;

/**
 * Turns touch events on the fisheye view into the view's advanced gestures: a one-finger drag
 * (position, speed and VRTouchState phase), a two-finger pinch (scale within the PinchConfig360
 * range, continuing from the last pinch) and a double tap.
 */
public class TouchHelper360 {

    private final GestureDetector gestureDetector;
    private HMMediaView360.IAdvanceGestureListener advanceGestureListener;
    private VelocityTracker velocityTracker;
    private boolean pinchEnabled;
    private boolean pinching;
    private PinchConfig360 pinchConfig = new PinchConfig360();
    private float scale = 1.0f;
    private float startScale;
    private float startDistance;

    public TouchHelper360(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (advanceGestureListener != null) {
                    advanceGestureListener.onDoubleClick();
                }
                return true;
            }
        });
    }

    public void setPinchEnabled(boolean pinchEnabled) {
        this.pinchEnabled = pinchEnabled;
    }

    public void setPinchConfig(PinchConfig360 pinchConfig) {
        this.pinchConfig = pinchConfig;
        scale = Math.min(Math.max(scale, pinchConfig.getMinScale()), pinchConfig.getMaxScale());
    }

    public void setAdvanceGestureListener(HMMediaView360.IAdvanceGestureListener listener) {
        this.advanceGestureListener = listener;
    }

    /**
     * @param event the touch event
     * @param index index of the view the event belongs to (0 for a single view)
     * @return always true, so the view receives the whole gesture
     */
    public boolean handleTouchEvent(MotionEvent event, int index) {
        gestureDetector.onTouchEvent(event);
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                pinching = false;
                drag(event, VRTouchState.VRTouchStateBegan.intValue(), 0, 0);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (pinchEnabled && event.getPointerCount() == 2) {
                    pinching = true;
                    startDistance = distance(event);
                    startScale = scale;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching && event.getPointerCount() > 1) {
                    pinch(distance(event));
                } else if (!pinching) {
                    velocityTracker.computeCurrentVelocity(1000);
                    drag(event, VRTouchState.VRTouchStateMoved.intValue(),
                            velocityTracker.getXVelocity(), velocityTracker.getYVelocity());
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The drag does not resume after a pinch until all fingers are lifted.
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!pinching) {
                    velocityTracker.computeCurrentVelocity(1000);
                    drag(event, VRTouchState.VRTouchStateEnd.intValue(),
                            velocityTracker.getXVelocity(), velocityTracker.getYVelocity());
                }
                pinching = false;
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    private void drag(MotionEvent event, int state, float speedX, float speedY) {
        if (advanceGestureListener != null) {
            advanceGestureListener.onDrag(event.getX(), event.getY(), new SpeedHelper360(speedX, speedY), state);
        }
    }

    /**
     * Example: fingers moving from 200 px to 300 px apart with scale speed 1 take a scale of 1 to
     * 1.5, clamped to the configured range.
     */
    private void pinch(float currentDistance) {
        if (startDistance == 0) {
            startDistance = currentDistance;
        }
        float newScale = startScale + (currentDistance / startDistance - 1) * pinchConfig.getScaleSpeed();
        scale = Math.min(Math.max(newScale, pinchConfig.getMinScale()), pinchConfig.getMaxScale());
        if (advanceGestureListener != null) {
            advanceGestureListener.onPinch(scale);
        }
    }

    private static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
