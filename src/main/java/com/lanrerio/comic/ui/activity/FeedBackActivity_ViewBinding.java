/*
 * Wires FeedBackActivity's views to its fields and to its three click handlers (submit, back and
 * feedback type), and later undoes that wiring. The constructor finds each required view by id
 * under the root and casts it into the activity field. It keeps each clickable view so unbind can
 * detach its listener. unbind may run once; a second call throws.
 */
package com.lanrerio.comic.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private FeedBackActivity mTarget;

    private View mSendView;
    private View mBackView;
    private View mFeedTypeView;

    @UiThread
    public FeedBackActivity_ViewBinding(FeedBackActivity target) {
        // The decor view is the search root, so the ids are looked up in the activity's whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
        mTarget = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        // A single lookup serves both the mUpdate field and the toSendInfo handler.
        View view = Utils.findRequiredView(source, R.id.ok, "field 'mUpdate' and method 'toSendInfo'");
        target.mUpdate = Utils.castView(view, R.id.ok, "field 'mUpdate'", TextView.class);
        mSendView = view;
        // Debouncing drops a second click that arrives before the main thread re-enables clicks,
        // so a double tap on submit calls toSendInfo once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSendInfo(p0);
            }
        });
        target.mTextNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'mTextNum'", TextView.class);
        target.mFeedType = Utils.findRequiredViewAsType(source, R.id.feed_type, "field 'mFeedType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'mBackButton' and method 'toFinish'");
        target.mBackButton = Utils.castView(view, R.id.back, "field 'mBackButton'", ImageView.class);
        mBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toFinish(p0);
            }
        });
        target.mFeedBackLayout = Utils.findRequiredViewAsType(source, R.id.feedback_desc, "field 'mFeedBackLayout'", EditText.class);
        target.mFeedPhoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'mFeedPhoneLayout'", EditText.class);
        target.mImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recycler, "field 'mImageRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.feed_type_layout, "field 'mFeedTypeLayout' and method 'showTypePopup'");
        target.mFeedTypeLayout = Utils.castView(view, R.id.feed_type_layout, "field 'mFeedTypeLayout'", RelativeLayout.class);
        mFeedTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showTypePopup(p0);
            }
        });
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackActivity target = mTarget;
        // Checks before changing anything, so a repeat call fails without side effects.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        mTarget = null;

        target.mTitle = null;
        target.mUpdate = null;
        target.mTextNum = null;
        target.mFeedType = null;
        target.mBackButton = null;
        target.mFeedBackLayout = null;
        target.mFeedPhoneLayout = null;
        target.mImageRecyclerView = null;
        target.mFeedTypeLayout = null;
        target.mLayout = null;

        // Removing the listeners drops the views' references to listeners that capture the
        // activity.
        mSendView.setOnClickListener(null);
        mSendView = null;
        mBackView.setOnClickListener(null);
        mBackView = null;
        mFeedTypeView.setOnClickListener(null);
        mFeedTypeView = null;
    }
}
