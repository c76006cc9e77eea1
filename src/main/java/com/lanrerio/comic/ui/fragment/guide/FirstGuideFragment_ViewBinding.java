/*
 * Binds FirstGuideFragment's RecyclerView field to the view with id scroller_recycler on
 * construction, and clears it in unbind, which may run only once.
 */
package com.lanrerio.comic.ui.fragment.guide;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;

public class FirstGuideFragment_ViewBinding implements Unbinder {
    private FirstGuideFragment target;

    @UiThread
    public FirstGuideFragment_ViewBinding(FirstGuideFragment target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a RecyclerView, naming the field in the error.
        target.mScrollerRecycler = Utils.findRequiredViewAsType(source, R.id.scroller_recycler, "field 'mScrollerRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FirstGuideFragment target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScrollerRecycler = null;
    }
}
