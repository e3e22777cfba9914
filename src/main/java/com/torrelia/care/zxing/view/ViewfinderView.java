/*
 * Draws two L-shaped corner brackets, top-left and bottom-right, around the framing rectangle
 * supplied by CameraManager, in the colour chosen by setFrameColor, and keeps redrawing that
 * region every ANIMATION_DELAY milliseconds; nothing is drawn while there is no framing rect.
 */
package com.torrelia.care.zxing.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.torrelia.care.scan.camera.CameraManager;
import com.torrelia.framwork.R;

/**
 * 功能：二维码取景器，用来继承view在draw()方法里面绘制取景框
 */
@SuppressLint("NewApi")
public final class ViewfinderView extends View {
    private static final long ANIMATION_DELAY = 10L;
    /**
     * Length in pixels of each bracket arm, thickness included; with thickness 16 the top arm
     * spans frame.left+16 to frame.left+336.
     */
    private static final int CORNER_LENGTH = 352;
    private static final String TAG = "log";
    private int cornerThickness = 16;
    //是否已经绘制
    boolean drawn;

    Context context;
    
    private Paint paint; 
    
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint = new Paint();
        // paint must exist before setFrameColor runs; the view starts in the non-alert colour.
        setFrameColor(false);
    }
    
    

    @SuppressWarnings("deprecation")
    public void setFrameColor(boolean haveAlart){
        // true picks the red resource, false the half title-bar colour; nothing is invalidated
        // here, so the change shows on the next scheduled redraw.
        if(haveAlart){
            paint.setColor(getResources().getColor(R.color.red));
        }else{
            paint.setColor(getResources().getColor(R.color.care_title_bar_color_half));
        }
    }
    
    public void refresh() {
        invalidate();
    }
    
    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        // 中间的扫描框，你要修改扫描框的大小，去CameraManager里面修改

        Rect frame = CameraManager.getInstance().getFramingRect();

        // With no rect, return without drawing and without scheduling another frame, so the redraw
        // loop stops until something invalidates the view again.
        if (frame == null) {
            return;
        }
        if (!drawn) {
            drawn = true;
        }
        // Top-left corner: a vertical bar cornerThickness wide and CORNER_LENGTH tall, then a
        // horizontal bar starting after it so the two do not overlap.
        canvas.drawRect(frame.left, frame.top, frame.left + cornerThickness, frame.top + CORNER_LENGTH, paint);
        canvas.drawRect(frame.left + cornerThickness, frame.top, 
        		frame.left + CORNER_LENGTH - cornerThickness, frame.top + cornerThickness, paint);
        
        // Bottom-right corner mirrors it: a vertical bar up from the bottom on the right edge, and
        // a horizontal bar ending before that bar.
        canvas.drawRect(frame.right - cornerThickness, 
        		frame.bottom - CORNER_LENGTH, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.right - CORNER_LENGTH + cornerThickness, frame.bottom - cornerThickness, 
        		frame.right - cornerThickness, frame.bottom, paint);
        
        // Invalidates only the frame region after 10 ms, so onDraw repeats continuously while a
        // frame exists.
        postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
    }
}
