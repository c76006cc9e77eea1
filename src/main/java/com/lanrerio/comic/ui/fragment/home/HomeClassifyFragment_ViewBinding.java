/*
 * Binds HomeClassifyFragment's recyclerView and tvNoData by id from the inflated layout and clears
 * them again in unbind. findRequiredViewAsType fails if either id is missing or has the wrong
 * type.
 */
package com.lanrerio.comic.ui.fragment.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;

public class HomeClassifyFragment_ViewBinding implements Unbinder {
    private HomeClassifyFragment target;

    @UiThread
    public HomeClassifyFragment_ViewBinding(HomeClassifyFragment fragment, View source) {
        target = fragment;
        fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        fragment.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeClassifyFragment fragment = target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind call hit the IllegalStateException above.
        target = null;
        fragment.recyclerView = null;
        fragment.tvNoData = null;
    }
}
