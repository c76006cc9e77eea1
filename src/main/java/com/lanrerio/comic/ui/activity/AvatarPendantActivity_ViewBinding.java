/*
 * Connects the avatar-frame activity's views to its fields and sends taps on the confirm and back
 * views to the activity's single onViewClicked handler. The constructor looks up each required
 * view under the given root and fails if an id is missing or has the wrong type. It keeps the two
 * clickable views so that unbind can detach their listeners later. unbind may run only once, and
 * afterwards every bound field on the target is null.
 */
package com.lanrerio.comic.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;

/**
 * Holds the target only between construction and unbind; a null target means the bindings are
 * already cleared.
 */
public class AvatarPendantActivity_ViewBinding implements Unbinder {
    private AvatarPendantActivity target;

    /**
     * Kept apart from the target's fields because unbind still needs them to remove click
     * listeners after those fields are nulled.
     */
    private View btnOkView;
    private View backView;

    @UiThread
    public AvatarPendantActivity_ViewBinding(AvatarPendantActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AvatarPendantActivity_ViewBinding(final AvatarPendantActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvFrameName = Utils.findRequiredViewAsType(source, R.id.tv_frame_name, "field 'tvFrameName'", TextView.class);
        target.tvFrameFrom = Utils.findRequiredViewAsType(source, R.id.tv_frame_from, "field 'tvFrameFrom'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // Fetched untyped first so the same view can be cast into btnOk and also receive the click
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", TextView.class);
        btnOkView = view;
        // DebouncingOnClickListener filters out rapid repeat taps before forwarding; both
        // clickable views share onViewClicked and pass in the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.ivAvatarFrame = Utils.findRequiredViewAsType(source, R.id.iv_avatar_frame, "field 'ivAvatarFrame'", ImageView.class);
        target.tvNoFrame = Utils.findRequiredViewAsType(source, R.id.tv_no_frame, "field 'tvNoFrame'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AvatarPendantActivity target = this.target;
        // A second unbind fails here instead of running against a half-cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call hits the guard above.
        this.target = null;

        target.title = null;
        target.tvFrameName = null;
        target.tvFrameFrom = null;
        target.mRecyclerView = null;
        target.btnOk = null;
        target.ivTopBg = null;
        target.back = null;
        target.rlToolbar = null;
        target.ivAvatar = null;
        target.ivAvatarFrame = null;
        target.tvNoFrame = null;

        // Removing the listeners stops these views from keeping the target reachable through the
        // anonymous listeners that capture it.
        btnOkView.setOnClickListener(null);
        btnOkView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
