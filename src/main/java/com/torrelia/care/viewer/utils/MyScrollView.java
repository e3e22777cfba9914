/*
 * A ScrollView that reports its vertical scroll offset to a listener while the user touches it. It
 * keeps reporting while a fling continues after the finger lifts. Each touch event records the
 * offset and reports it. ACTION_UP posts a message after 20 ms, and the handler then polls every 5
 * ms until the offset stops changing.
 */
package com.torrelia.care.viewer.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    /**
     * scrollview滚动的监听回调接口
     * 
     */
    public interface OnScrollListener {
        /***
         * 回调方法， 返回MyScrollView滑动的Y方向距离
         * 
         * @param scrollY
         *            Y方向滚动距离
         */
        public void onScrollChanged(int scrollY);
    }


    private OnScrollListener onScrollListener;
    /**
     * 主要是用在用户手指离开MyScrollView，MyScrollView还在惯性滑动， 我们想得到停止后的位置，
     * 
     */
    private int lastScrollY;
    /**
     * Polling loop. For example, if the offset reads 100 and then 140, the handler reposts; if it
     * reads 140 twice, the loop stops, and the listener's last call carries 140. The loop runs
     * even when no listener is set.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            int scrollY = MyScrollView.this.getScrollY();

            // 此时的距离和记录下的距离不相等，在隔5毫秒给handler发送消息
            if (lastScrollY != scrollY) {
                lastScrollY = scrollY;
                handler.sendMessageDelayed(handler.obtainMessage(), 5);
            }
            if (onScrollListener != null) {
                onScrollListener.onScrollChanged(scrollY);
            }

        }

    };

    public MyScrollView(Context context) {
        super(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {

        if (onScrollListener != null) {
            lastScrollY = this.getScrollY();
            this.onScrollListener.onScrollChanged(lastScrollY);
        }
        switch (ev.getAction()) {

            case MotionEvent.ACTION_UP:
                // Only a finger lift starts the polling. The case then falls through to default
                // and breaks.
                handler.sendMessageDelayed(handler.obtainMessage(), 20);
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

}
