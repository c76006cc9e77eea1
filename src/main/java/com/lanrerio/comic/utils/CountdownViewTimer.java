/*
 * Drives a countdown banner. Each tick writes the remaining time as hh:mm:ss into one text view;
 * at the end, the containing layout is hidden and a second view becomes visible and clickable. All
 * three views are held only through weak references, and the timer cancels itself as soon as any
 * of them has been collected.
 */
package com.lanrerio.comic.utils;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import java.lang.ref.WeakReference;

/**
 * CountDownTimer 定时器
 */
public class CountdownViewTimer extends CountDownTimer {
    /**
     * Weak references let the views be garbage-collected without the timer keeping them alive.
     */
    private WeakReference<RelativeLayout> layoutRef;
    private WeakReference<AppCompatTextView> timeViewRef;
    private WeakReference<AppCompatTextView> actionViewRef;

    /**
     * Nothing runs until the caller invokes start().
     */
    public CountdownViewTimer(RelativeLayout layout, AppCompatTextView time, AppCompatTextView action, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.layoutRef = new WeakReference<>(layout);
        this.timeViewRef = new WeakReference<>(time);
        this.actionViewRef = new WeakReference<>(action);
    }

    /**
     * 关闭定时器
     */
    public void stopTimer() {
        cancel();
    }

    @Override
    public void onFinish() {
        // If any view has been collected, the timer cancels instead of touching the remaining
        // views.
        if (layoutRef.get() == null ||
                timeViewRef.get() == null ||
                actionViewRef.get() == null) {
            stopTimer();
            return;
        }

        layoutRef.get().setVisibility(View.GONE);
        actionViewRef.get().setVisibility(View.VISIBLE);
        actionViewRef.get().setClickable(true);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTick(long millisUntilFinished) {
        if (layoutRef.get() == null ||
                timeViewRef.get() == null ||
                actionViewRef.get() == null) {
            stopTimer();
            return;
        }

        // Uses the same split as the order countdown in CommonUtils but with ASCII colons, so 3
        // 723 000 ms shows as 01:02:03.
        long hour = millisUntilFinished / (60 * 60 * 1000);
        long minute = (millisUntilFinished - hour * (60 * 60 * 1000)) / (60 * 1000);
        long second = (millisUntilFinished - hour * (60 * 60 * 1000) - minute * (60 * 1000)) / 1000;
        String h;
        String m;
        String s;
        if (hour < 10) {
            h = "0" + hour;
        } else {
            h = "" + hour;
        }
        if (minute < 10) {
            m = "0" + minute;
        } else {
            m = "" + minute;
        }
        if (second < 10) {
            s = "0" + second;
        } else {
            s = "" + second;
        }

        timeViewRef.get().setText(h + ":" + m + ":" + s);
    }
}
