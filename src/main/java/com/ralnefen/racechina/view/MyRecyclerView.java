/*
 * A RecyclerView that stops intercepting a touch gesture once its horizontal travel exceeds its
 * vertical travel, so that horizontally scrolling children keep getting the events. Each
 * ACTION_DOWN resets the counters and each ACTION_MOVE adds to them. All other actions, and moves
 * where vertical travel is not exceeded, go to the normal RecyclerView interception.
 */
package com.ralnefen.racechina.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyRecyclerView extends RecyclerView {

    // 本次触摸累计的x,y方向的滑动距离
    private float xDistance;
    private float yDistance;
    // 上次触摸点的x,y坐标
    private float xLast;
    private float yLast;

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                xDistance = 0f;
                yDistance = 0f;
                xLast = e.getX();
                yLast = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = e.getX();
                final float curY = e.getY();
                // Absolute deltas are summed, so back-and-forth motion still counts: 10 right then
                // 10 left adds 20. For example, x moving 12 while y moves 5 gives 12 > 5 and
                // returns false.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;
                //根据x,y方向累计的滑动距离，决定是否拦截事件
                if (xDistance > yDistance) {
                    //横向滑动时不拦截事件
                    return false;
                }
                break;
        }
        // Reached for vertical-dominant moves and ties, so RecyclerView can still take over
        // vertical scrolling.
        return super.onInterceptTouchEvent(e);
    }
}
