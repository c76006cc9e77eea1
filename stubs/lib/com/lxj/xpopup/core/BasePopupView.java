/*
 * Replacement for XPopup (not served by any registry here): only the members this app calls.
 * A popup is a full-size FrameLayout laid over the Activity's content (android.R.id.content),
 * dimmed when hasShadowBg is on. Its content (getImplLayoutId()) is inflated into one container
 * that the subclass places (centre, bottom, next to an atView). show() and dismiss() act at once,
 * without animation. Back presses reach a showing popup through the Activity's
 * OnBackPressedDispatcher (ComponentActivity hosts only).
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = 0x7F000000;

    public PopupInfo popupInfo = new PopupInfo();

    private final FrameLayout popupContentView;
    private boolean created;
    private boolean showing;
    private OnBackPressedCallback backCallback;

    public BasePopupView(@NonNull Context context) {
        super(context);
        popupContentView = new ContentFrame(context);
    }

    /** Layout resource of the popup's content; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Upper bound in pixels for the content's height; 0 for none. */
    protected int getMaxHeight() {
        return 0;
    }

    /** The container that holds the content. */
    public FrameLayout getPopupContentView() {
        return popupContentView;
    }

    /** Runs once, on the first show, after the content is inflated. */
    protected void onCreate() {
    }

    /** Runs after each show. */
    protected void onShow() {
    }

    /** Runs after each dismiss. */
    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (showing) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalStateException("A popup needs an Activity context to show");
        }
        ViewGroup host = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW_COLOR : Color.TRANSPARENT);
        host.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        XPopupCallback callback = popupInfo.xPopupCallback;
        if (!created) {
            created = true;
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                LayoutInflater.from(getContext()).inflate(layoutId, popupContentView, true);
            }
            addView(popupContentView, contentLayoutParams());
            onContentAdded();
            onCreate();
            if (callback != null) {
                callback.onCreated();
            }
        }
        if (callback != null) {
            callback.beforeShow();
        }
        watchBackPresses(activity);
        onShow();
        if (callback != null) {
            callback.onShow();
        }
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss();
        }
    }

    /** Whether the popup is shown (attached over the Activity). */
    public boolean isShow() {
        return showing && getParent() != null;
    }

    /** A tap that ends outside the content dismisses when dismissOnTouchOutside is on. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && showing && popupInfo.isDismissOnTouchOutside) {
            Rect content = new Rect();
            popupContentView.getHitRect(content);
            if (!content.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        // The overlay takes every touch so that nothing beneath it reacts.
        return true;
    }

    /** Where the content container sits in the overlay; subclasses place it by popup type. */
    LayoutParams contentLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** Called once the content container is in place, before onCreate(). */
    void onContentAdded() {
    }

    private void watchBackPresses(Activity activity) {
        if (!(activity instanceof ComponentActivity)) {
            return;
        }
        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                XPopupCallback callback = popupInfo.xPopupCallback;
                if (callback != null && callback.onBackPressed()) {
                    return;
                }
                if (popupInfo.isDismissOnBackPressed) {
                    dismiss();
                }
            }
        };
        ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The content container; it keeps the content within getMaxHeight(). */
    private final class ContentFrame extends FrameLayout {
        ContentFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int max = BasePopupView.this.getMaxHeight();
            if (max > 0) {
                int mode = MeasureSpec.getMode(heightMeasureSpec);
                int size = MeasureSpec.getSize(heightMeasureSpec);
                int bound = mode == MeasureSpec.UNSPECIFIED ? max : Math.min(size, max);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(bound,
                        mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
