/*
 * Binds the recyclerView id to the fragment's rvRank field. A missing id throws in the
 * constructor. unbind clears the field and the stored fragment, and throws if it is called a
 * second time.
 */
package com.lanrerio.comic.ui.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;

public class HomeRankFragment_ViewBinding implements Unbinder {

    private HomeRankFragment target;

    @UiThread
    public HomeRankFragment_ViewBinding(HomeRankFragment target, View source) {
        this.target = target;

        target.rvRank = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvRank'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeRankFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvRank = null;
    }
}
