/*
 * Extends CountDownTimer to drive a TextView, which it holds for the timer's whole life.
 */
package com.lordelia.tlhongdou.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时：计时中显示剩余秒数（如 "59s"）且不能点击，结束后显示 "重新获取" 并恢复点击
 */
public class CountDownTimerUtils extends CountDownTimer {

    private final TextView mTextView;

    /**
     * @param textView          显示倒计时的按钮
     * @param millisInFuture    总时长（毫秒）
     * @param countDownInterval 间隔（毫秒）
     */
    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        // Integer division truncates, e.g. 59400 ms left shows "59s"; clickability is switched off
        // again on every tick.
        mTextView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取");
        mTextView.setClickable(true);
    }

    /**
     * 取消倒计时，按钮恢复可点击
     */
    public void cancle() {
        cancel();
        // CountDownTimer.cancel does not call onFinish, so it is called here to restore the text
        // and clickability at once.
        onFinish();
    }
}
