/*
 * Binds NftWebViewActivity's container layout and back-button click, using the decor view as the
 * root when only the activity is given, and undoes both in unbind.
 */
package com.lanrerio.comic.ui.activity.nft;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;

public class NftWebViewActivity_ViewBinding implements Unbinder {
    private NftWebViewActivity target;

    private View backView;

    @UiThread
    public NftWebViewActivity_ViewBinding(NftWebViewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NftWebViewActivity_ViewBinding(final NftWebViewActivity target, View source) {
        this.target = target;

        View view;
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLinearLayout'", LinearLayout.class);
        // The back button is bound only for its click, so no activity field receives it; backView
        // keeps it for unbind.
        view = Utils.findRequiredView(source, R.id.back, "method 'toFinish'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toFinish(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NftWebViewActivity target = this.target;
        // Calling unbind twice throws IllegalStateException, because target is cleared the first
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLinearLayout = null;

        // Detaching the listener stops a late tap from calling toFinish on an unbound activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
