/*
 * Makes an image view draggable by touch within fixed screen margins, while a short tap still
 * reaches the normal click handling. initView reads the display size once. onTouchEvent then moves
 * the view by each pointer delta and clamps it at the edges. It also records the largest travel
 * since touch-down, which decides on release whether the gesture was a drag or a tap.
 */
package com.lanlalin.imchat.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowManager;

public class TouchImageView extends AppCompatImageView {
    public TouchImageView(Context context) {
        super(context);
        initView(context);
    }

    public TouchImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TouchImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private int screenWidth,screenHeight;
    /**
     * Raw screen position of the previous down or move event; each move is measured from it.
     */
    float x,y;

    private void initView(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if(wm!=null) {
            screenWidth = wm.getDefaultDisplay().getWidth();
            screenHeight = wm.getDefaultDisplay().getHeight();
        }
    }

    private float maxDis ,firstX,firstY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a known screen size there are no bounds to clamp to, so the view falls back to
        // plain image behavior.
        if(screenHeight == 0 || screenWidth == 0){
            return super.onTouchEvent(event);
        }
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                maxDis = 0;
                firstX = event.getRawX();
                firstY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x1 = event.getRawX();
                float y1 = event.getRawY();
                float mx = x1 - x;
                float my = y1 - y;

                float setx = getX()+mx;
                float sety = getY()+my;

                // The bounds are a 10 px margin on the left and top, the view width plus 10 px
                // from the right edge, and 2.2 times the view width from the bottom. For a 1080 by
                // 1920 screen and a 100 px wide view, maxw is 970 and maxh is 1700.
                float maxh = (screenHeight-2.2f*getWidth());
                float maxw = (screenWidth-getWidth()-10);

                // Bounds are checked against the position before this move, so one large step can
                // carry the view past an edge. The next outward move then pins it to that edge,
                // while an inward move is applied freely.
                if(getX() > 10 && getY() > 10 && getX()<maxw && getY()< maxh){
                    setX(setx);
                    setY(sety);
                    // 中间
                } else {
                    boolean midX = getX() > 10 && getX() < maxw;
                    boolean midY = getY() > 10 && getY() < maxh;
                    if(getX()<=10){
                        //最左侧
                        if(mx<=0) {
                            //向左拖动设置不管
                            setX(10);
                        }else{
                            // 向右拖动 取消左侧
                            setX(setx);
                        }
                    }
                    if(getX()>= maxw){
                        // 最右侧
                        if(mx>=0){
                            //向右拖动 设置不管
                            setX(maxw);
                        }else{
                            //向左取消右侧
                            setX(setx);
                        }
                    }
                    if(getY()<=10){
                        // 最顶侧
                        if(my<=0){
                            // 向上拖动 设置不管
                            setY(10);
                        }else{
                            // 向下 取消顶部
                            setY(sety);
                        }
                    }
                    if(getY()>= maxh){
                        // 最底侧
                        if(my>=0){
                            // 向下 设置不管
                            setY(maxh);
                        }else{
                            // 向上 取消底部
                            setY(sety);
                        }
                    }
                    // When only one axis is at an edge, the other axis still follows the finger.
                    if(midX){
                        setX(setx);
                    }
                    if(midY){
                        setY(sety);
                    }
                }
                // Largest distance on either axis from the point where the touch went down.
                float dis = Math.max(Math.abs(x1 - firstX), Math.abs(y1 - firstY));
                if(maxDis<dis){
                    maxDis = dis;
                }
                break;
            case MotionEvent.ACTION_UP:

                // Travel above 4 px counts as a drag and consumes the release without passing it
                // on, so no click fires; otherwise the base view handles it as a tap. Returning
                // here also leaves x and y untouched.
                return Math.abs(maxDis) > 4 || super.onTouchEvent(event);
        }

        x = event.getRawX();
        y = event.getRawY();

        return super.onTouchEvent(event);
    }
}
