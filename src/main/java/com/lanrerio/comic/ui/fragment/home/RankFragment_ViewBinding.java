/*
 * Binds RankFragment's list, loading, retry and animation views by id, and wires the retry button
 * to getHomeData. unbind clears those fields and the button's listener, and may be called only
 * once.
 */
package com.lanrerio.comic.ui.fragment.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrerio.comic.R;

public class RankFragment_ViewBinding implements Unbinder {

    private RankFragment target;

    /**
     * Kept only so unbind can remove the listener. The fragment has no field for this button.
     */
    private View retryButton;

    @UiThread
    public RankFragment_ViewBinding(RankFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_appreciate, "field 'mRecyclerView'", RecyclerView.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
        target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);

        // A missing retry_button throws here, naming the method in the message.
        View view = Utils.findRequiredView(source, R.id.retry_button, "method 'getHomeData'");
        retryButton = view;
        // Rapid repeated taps are collapsed, so a double tap does not start two retries.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getHomeData();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RankFragment target = this.target;
        // A second unbind fails here instead of calling methods on the retryButton, which was
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mLoadView = null;
        target.mRetryLayout = null;
        target.mLoading = null;

        // Detaching the listener removes the button's reference to the fragment.
        retryButton.setOnClickListener(null);
        retryButton = null;
    }
}
