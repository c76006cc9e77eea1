/*
 * Counts down to a sale start and updates a status icon and label on each tick. CountDownTimer
 * calls onTick about every countDownInterval ms with the time left, then calls onFinish once. The
 * views and context are held weakly so the timer does not keep them from being collected. If
 * either view is gone, the timer cancels itself.
 */
package com.lanrerio.comic.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lanrerio.comic.R;

import java.lang.ref.WeakReference;

/**
 * 商品开售倒计时
 */
public class NftCountDownTimer extends CountDownTimer {
    /**
     * Weak references: get() may return null once the view or context has been collected, so each
     * callback checks the views before using them.
     */
    private WeakReference<Context> context;
    private WeakReference<AppCompatTextView> textView;
    private WeakReference<AppCompatImageView> imageView;

    /**
     * @param millisInFuture    表示以毫秒为单位 倒计时的总数
     *                          <p>
     *                          例如 millisInFuture=1000 表示1秒
     * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick 方法
     *                          <p>
     *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
     */
    public NftCountDownTimer(Context context, AppCompatImageView imageView, AppCompatTextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = new WeakReference(textView);
        this.imageView = new WeakReference<AppCompatImageView>(imageView);
        this.context = new WeakReference<>(context);
    }

    //结束倒计时
    public void stopCountdown() {
        this.cancel();
    }

    @Override
    public void onFinish() {
        // On finish the icon and text switch to the on-sale state and the label colour comes from
        // a resource.
        if (imageView.get() != null && textView.get() != null) {
            imageView.get().setImageResource(R.drawable.icon_nft_item_list_buying);
            textView.get().setText("售卖中");
            textView.get().setTextColor(context.get().getColor(R.color.nftInfoAuthorNameColor));
        } else {
            stopCountdown();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        if (imageView.get() != null && textView.get() != null) {
            // The time is split into whole hours, minutes and seconds. Example: 3,725,000 ms gives
            // hour 1, minute 2 and second 5, shown as "01:02:05". Hours do not wrap at 24:
            // 90,000,000 ms shows "25:00:00".
            long hour = (millisUntilFinished) / (1000 * 60 * 60);       //总小时
            long minute = (millisUntilFinished - hour * (1000 * 60 * 60)) / (1000 * 60);         //分钟
            long second = (millisUntilFinished - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;        //秒
            String hourS, minuteS, secondS;
            // Values below 10 get a leading zero. Values of 10 or more print as they are, so 100
            // hours prints three digits.
            if (hour < 10) {
                hourS = "0" + hour;
            } else {
                hourS = hour + "";
            }
            if (minute < 10) {
                minuteS = "0" + minute;
            } else {
                minuteS = minute + "";
            }
            if (second < 10) {
                secondS = "0" + second;
            } else {
                secondS = second + "";
            }

            textView.get().setText("即将开售" + " " + hourS + ":" + minuteS + ":" + secondS);
        } else {
            stopCountdown();
        }
    }

}
