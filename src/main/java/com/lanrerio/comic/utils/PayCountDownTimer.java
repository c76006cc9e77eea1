/*
 * Updates one text view on each tick of a CountDownTimer and writes a timeout notice when the
 * count ends; if the view has been collected, the timer cancels itself.
 */
package com.lanrerio.comic.utils;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import androidx.appcompat.widget.AppCompatTextView;

import java.lang.ref.WeakReference;

/**
 * Counts down the time left to pay an order, shown as mm:ss in the given text view.
 */
public class PayCountDownTimer extends CountDownTimer {
    /**
     * Held weakly so a running timer does not keep a closed screen in memory.
     */
    private final WeakReference<AppCompatTextView> textViewRef;

    public PayCountDownTimer(AppCompatTextView textView, long millisInFuture, int countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textViewRef = new WeakReference<>(textView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        AppCompatTextView textView = textViewRef.get();
        if (textView == null) {
            // Cancelling stops further ticks and onFinish, so nothing writes to a view that is
            // gone.
            cancel();
            return;
        }
        // Splits the remainder: 125,000 ms gives minute 2 and second 5, shown as "02:05"; 100
        // minutes or more print three digits.
        long minute = millisUntilFinished / (60 * 1000);
        long second = millisUntilFinished % (60 * 1000) / 1000;
        textView.setText("剩余支付时间 " + (minute < 10 ? "0" : "") + minute + ":" + (second < 10 ? "0" : "") + second);
    }

    @Override
    public void onFinish() {
        AppCompatTextView textView = textViewRef.get();
        if (textView != null) {
            textView.setText("支付已超时");
        }
    }
}
