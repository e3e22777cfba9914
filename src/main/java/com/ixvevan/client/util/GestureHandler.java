package com.ixvevan.client.util;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.ixvevan.client.constant.VRTouchState;

/**
 * One-finger gestures of a TouchHelper: a scroll moves the drag (its offset is kept in the
 * gesture's TouchPoint) and a double tap resets the view. Scrolls during a pinch are ignored.
 */
class GestureHandler extends GestureDetector.SimpleOnGestureListener {

    private final TouchHelper helper;

    GestureHandler(TouchHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (helper.multiTouch == 1 || helper.callback == null) {
            return false;
        }
        helper.downPoint.x -= distanceX;
        helper.downPoint.y -= distanceY;
        helper.callback.onTouch(e2.getX(), e2.getY(), helper.downPoint, VRTouchState.VRTouchStateMoved.intValue());
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (helper.callback != null) {
            helper.callback.onReset();
        }
        return true;
    }
}
