/*
 * A button that runs its own one-second countdown through a Handler. startCount marks the counting
 * state, blocks clicks and shows a retry label with the seconds left. Each delayed message lowers
 * time and posts the next one. When the count passes zero, the button takes clicks again and shows
 * its normal label. release cancels the pending message.
 */
package com.ralnefen.racechina.sign.ui.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * @Describe 计数按钮
 */
public class CountButton extends Button {

    public static final int NORMAL_STATE = 0;   // 常态文本状态
    public static final int COUNT_STATE = 1;    // 倒计时状态
    private int state = NORMAL_STATE;
    private int time;
    /**
     * Built with the no-argument Handler constructor, so ticks run on the Looper of the thread
     * that constructs the button. COUNT_STATE serves as both a state value and the message code.
     */
    private MyHandler handler = new MyHandler();

    public CountButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CountButton(Context context) {
        this(context, null);
    }

    public CountButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Stores the value and redraws the label; the number only appears while state is COUNT_STATE.
     */
    public void update(int time) {
        this.time = time;
        setText();
    }

    // 调用本方法即可开始倒计时
    public void startCount() {
        setState(COUNT_STATE);
        setClickable(false);
        time = 60;
        // The label reads 59 at once, and ticks then show 58 down to 0. The tick after 0 restores
        // the button, so the cycle lasts 60 seconds.
        update(time - 1);
        handler.sendEmptyMessageDelayed(COUNT_STATE, 1000);
    }

    // 释放资源
    public void release() {
        state = NORMAL_STATE;
        time = 0;
        // Removing the queued tick stops the chain, because each tick is what posts the next one.
        handler.removeMessages(COUNT_STATE);
    }

    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == COUNT_STATE) {
                time--;
                if(time == -1) {
                    setClickable(true);
                    setState(NORMAL_STATE);
                    setText();
                } else {
                    update(time);
                    handler.sendEmptyMessageDelayed(COUNT_STATE, 1000);
                }
            }
        }
    }

    private void setText() {
        if (state == NORMAL_STATE) {
            setText("获取验证码");
        } else {
            setText("重新获取(" + time + ")");
        }
    }
}
