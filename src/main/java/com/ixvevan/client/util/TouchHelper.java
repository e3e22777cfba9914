/*
 * Turns raw MotionEvents into TouchCallback calls. A first finger down and the last finger up
 * reach onTouch with the began and end VRTouchState values. A second finger starts a pinch, and
 * the distance between the first two pointers drives a clamped zoom sent to onZoom. Every event is
 * then passed to a GestureDetector built on GestureHandler, whose result onTouch returns. Call
 * setConfig before any pinch, since minScale, maxScale and scaleSpeed start at 0 and computeScale
 * clamps to them; zoom also stays off until setZoomEnabled(true).
 */
package com.ixvevan.client.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;

import com.ixvevan.client.constant.VRTouchState;

public class TouchHelper {
    private float minScale;
    private float maxScale;
    private float scaleSpeed;
    private float currentScale;
    private boolean zoomEnabled;
    private MotionListener motionListener;
    private float currentZoom = 1.0f;
    private GestureDetector gestureDetector;
    VelocityTracker velocityTracker;
    TouchPoint downPoint;
    TouchCallback callback;
    /**
     * Set to 1 when a second finger lands, marking an active pinch. Reset to 0 on up or cancel, so
     * move events are then ignored for zoom.
     */
    int multiTouch = 0;
    float startX = 0 , startY = 0;
    private int mode ;

    /**
     * 设置触屏自定义事件
     */
    public interface TouchCallback{
        void onReset();
        void onZoom(float scale);
        void onTouch(float x,float y,TouchPoint pt,int type);
    }

    public TouchHelper(Context ctx) {
        // GestureDetector 单触摸手势
        gestureDetector = new GestureDetector(ctx, new GestureHandler(this));
    }
    public void setMotionListener(MotionListener l){
        this.motionListener = l;
    }
    /**
     * 设置触屏操作回调
     * @param cb TouchCallback
     */
    public void setCallback(TouchCallback cb) {
        this.callback = cb;
    }


    /**
     * 触屏事件分发
     * @param event MotionEvent
     */
    public boolean onTouch(MotionEvent event,int mode) {
        this.mode = mode;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN: {
                startX = event.getX();
                startY = event.getY();
                // A new point per gesture; the same object is passed again with the end event.
                downPoint = new TouchPoint(0,0);
                callback.onTouch(startX,startY,downPoint,VRTouchState.VRTouchStateBegan.intValue());

                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startX = event.getX();
                startY = event.getY();
                // A cancel updates startX and startY but sends no end event.
                if (event.getAction() == MotionEvent.ACTION_UP && callback != null){
                    callback.onTouch(startX,startY,downPoint,VRTouchState.VRTouchStateEnd.intValue());
                }
                multiTouch = 0;
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // When one of three or more fingers lifts mid-pinch, the pinch restarts on two
                // remaining fingers. Shifting the action yields the index of the lifted pointer:
                // lifting pointer 0 re-anchors on pointers 1 and 2. If pointer 2 or higher lifts,
                // the pinch keeps its old anchor.
                if (multiTouch == 1 && event.getPointerCount() > 2) {
                    if ((event.getAction() >> MotionEvent.ACTION_POINTER_INDEX_SHIFT) == 0) {
                        startPinch(event.getX(1), event.getY(1), event.getX(2), event.getY(2));
                    } else if ((event.getAction() >> MotionEvent.ACTION_POINTER_INDEX_SHIFT) == 1) {
                        startPinch(event.getX(0), event.getY(0), event.getX(2), event.getY(2));
                    }
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN:{// 有手指按下但不是第一个手指
                multiTouch = 1;
                // Anchors the pinch on pointers 0 and 1, even when more fingers are already down.
                startPinch(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
                break;
            }
            case MotionEvent.ACTION_MOVE:{//触点移动时触发
                if (multiTouch == 1 && event.getPointerCount() > 1) {
                    final float x0 = event.getX(0);
                    final float y0 = event.getY(0);
                    final float x1 = event.getX(1);
                    final float y1 = event.getY(1);
                    updateZoom(distance(x0, y0, x1, y1));
                }
                break;
            }
        }
        // The detector sees every event, whatever the switch did, and its return value is what the
        // caller gets.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * 获取缩放率变化
     */
    private class PinchState {
        private float scale;
        private float lastScale;
        private float startDistance;
        private float x1, y1, x2, y2;

        public void start(float x1, float y1, float x2, float y2) {
            this.x1 = x1;
            this.y1 = y1;
            this.x2 = x2;
            this.y2 = y2;
            startDistance = distance(x1, y1, x2, y2);
            // Saves the current scale as the base, so a new pinch continues from the present zoom
            // instead of jumping back.
            lastScale = scale;
        }

        public float computeScale(float currentDistance) {
            // A start distance of 0 means both fingers began at one point. The first move then
            // becomes the baseline, giving a ratio of 1 and no change.
            if (startDistance == 0) {
                startDistance = currentDistance;
            }
            // Example: start 200, now 300, scaleSpeed 0.5 and lastScale 1.0 give newKScale 0.5 and
            // scale 1.25, which is then clamped to the range from minScale to maxScale.
            float newKScale = currentDistance / startDistance - 1;
            scale = lastScale + (newKScale * scaleSpeed);
            scale = Math.max(scale, minScale);
            scale = Math.min(scale, maxScale);
            return scale;
        }
    }


    private PinchState pinchState = new PinchState();

    private void startPinch(float x1, float y1, float x2, float y2) {
        pinchState.start(x1, y1, x2, y2);
    }

    /**
     * 设置缩放范围、缩放速度和当前缩放率
     * @param config TouchConfig
     */
    public void setConfig(TouchConfig config) {
        this.minScale = config.getMinScale();
        this.maxScale = config.getMaxScale();
        this.scaleSpeed = config.getScaleSpeed();
        this.currentScale = config.getCurrentScale();
        // Clamps with max then min, so a configured scale of 5 in a range of 1 to 3 becomes 3. If
        // minScale exceeds maxScale, the result is maxScale.
        currentScale = Math.max(currentScale, minScale);
        currentScale = Math.min(currentScale, maxScale);
        // Seeds the pinch scale so the first pinch starts from the configured zoom rather than
        // from 0.
        pinchState.scale = currentScale;
        applyZoom(currentScale);
    }
    private void updateZoom(float distance) {
        if (zoomEnabled) {
            float scale = pinchState.computeScale(distance);
            applyZoom(scale);
        }
    }

    private void applyZoom(float zoom) {
        // Zoom values reach onZoom only when a callback is set; currentZoom is updated either way.
        if (this.callback != null)
            this.callback.onZoom(zoom);
        currentZoom = zoom;
    }
    public interface MotionListener{
        void onMotionEvent(MotionEvent e);
    }

    private static float distance(float x0, float y0, float x1, float y1) {
        return (float) Math.sqrt(Math.pow(x0 - x1, 2) + Math.pow(y0 - y1, 2));
    }

    public void setZoomEnabled(boolean zoomEnabled) {
        this.zoomEnabled = zoomEnabled;
    }
}
