/*
 * A RelativeLayout that shows a message and animates it. It slides down 60dp into place, waits,
 * then slides back up and hides itself. playAnimation drives the whole sequence, and its listener
 * keeps showing and the view's visibility in step with the animation. Callers can check isShowing
 * before starting another run.
 */
package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrerio.comic.R;
import com.lanrerio.comic.utils.DisplayUtil;

public class ToastView extends RelativeLayout {

    /**
     * 单段动画时长
     */
    private static final int ANIMATION_DURATION = 1000;

    private TextView messageView;

    //记录动画的状态
    private boolean showing;

    public ToastView(Context context) {
        this(context, null);
    }

    public ToastView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView= LayoutInflater.from(getContext()).inflate(R.layout.layout_toast,null);
        addView(rootView);
        messageView = (TextView) rootView.findViewById(R.id.tv_content);

    }



    /**
     * 开始播放动画
     */
    public void playAnimation(long delay) {

        //创建组合动画
        AnimationSet animationSet = new AnimationSet(true);
        //向下的移动 距离
        TranslateAnimation downAnimation = new TranslateAnimation(0.0f,0.0f,-DisplayUtil.dip2px(getContext(),60),0);
        //向上移动的距离
        TranslateAnimation upAnimation = new TranslateAnimation(0.0f,0.0f,0,-DisplayUtil.dip2px(getContext(),60));

        //下移到中间的时间
        downAnimation.setDuration(ANIMATION_DURATION);
        //设置延迟时间，延迟时间越长，停留时间越长
        upAnimation.setStartOffset(ANIMATION_DURATION +delay);
        //上移离开的时间
        upAnimation.setDuration(ANIMATION_DURATION);



        // Both translations run inside one set. The up move is held back by its start offset, so
        // the down move finishes first. For example, a delay of 500 slides down from 0 to 1000ms,
        // holds until 1500ms, then slides up until 2500ms.
        animationSet.addAnimation(downAnimation);
        animationSet.addAnimation(upAnimation);

        startAnimation(animationSet);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                showing = true;
                //动画开始的时候，让控件显示出来
                ToastView.this.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the set ends, the view is hidden with GONE and isShowing reports false
                // again.
                showing = false;
                ToastView.this.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }



    /**
     * 设置吐司的内容
     */
    public void setContent(String content) {
        // The null check guards calls made before the layout was inflated.
        if (messageView!=null) {
            messageView.setText(content);
        }
    }



    public boolean isShowing() {
        return showing;
    }
}
