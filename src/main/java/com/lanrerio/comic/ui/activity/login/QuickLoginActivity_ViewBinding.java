/*
 * Connects QuickLoginActivity's annotated fields and click handlers to the views under a given
 * root view. The constructor looks up each required view and casts it into the matching activity
 * field. For each clickable view it installs a DebouncingOnClickListener that forwards to
 * onViewClicked, or to onClicked for the agreement checkbox, and it keeps that view in its own
 * field here. unbind reverses this: it nulls the activity's view fields and removes and clears
 * every stored listener view. It may be called only once.
 */
package com.lanrerio.comic.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;

public class QuickLoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the check at the start of unbind depends on that.
     */
    private QuickLoginActivity target;

    /**
     * One field for each clickable view, kept only so unbind can remove its listener later.
     */
    private View view2131230936;
    private View view2131230930;
    private View view2131231435;
    private View view2131231436;
    private View view2131231760;
    private View view2131231048;
    private View view2131230851;
    private View view2131230878;

    @UiThread
    public QuickLoginActivity_ViewBinding(QuickLoginActivity target) {
        // Uses the decor view of the activity's window as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuickLoginActivity_ViewBinding(final QuickLoginActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text names the field or method and appears in the error when a required view
        // is missing or has the wrong type.
        target.mCodeLayout = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mCodeLayout'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'mLoginButton' and method 'onViewClicked'");
        target.mLoginButton = Utils.castView(view, R.id.btn_login, "field 'mLoginButton'", Button.class);
        view2131230936 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_code, "field 'mCodeButton' and method 'onViewClicked'");
        target.mCodeButton = Utils.castView(view, R.id.btn_code, "field 'mCodeButton'", TextView.class);
        view2131230930 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.tvBottom, "field 'mTvBottom'", TextView.class);
        view = Utils.findRequiredView(source, R.id.clear, "field 'mClear' and method 'onViewClicked'");
        target.mClear = Utils.castView(view, R.id.clear, "field 'mClear'", ImageView.class);
        view2131231048 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_phone_quick, "field 'mEditLayout'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ivWeChat, "field 'ivWeChat' and method 'onViewClicked'");
        target.ivWeChat = Utils.castView(view, R.id.ivWeChat, "field 'ivWeChat'", ImageView.class);
        view2131231436 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivQQ, "field 'ivQQ' and method 'onViewClicked'");
        target.ivQQ = Utils.castView(view, R.id.ivQQ, "field 'ivQQ'", ImageView.class);
        view2131231435 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The agreement checkbox is routed to onClicked, not to the shared onViewClicked switch.
        view = Utils.findRequiredView(source, R.id.agree_checkbox, "field 'mAgreeCheckBox' and method 'onClicked'");
        target.mAgreeCheckBox = Utils.castView(view, R.id.agree_checkbox, "field 'mAgreeCheckBox'", ImageView.class);
        view2131230851 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        // back and phone_layout get listeners but no activity fields, because the activity only
        // needs their clicks.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view2131230878 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.phone_layout, "method 'onViewClicked'");
        view2131231760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuickLoginActivity target = this.target;
        // A second call finds target already null and throws, so double unbinding shows up at
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCodeLayout = null;
        target.mLoginButton = null;
        target.mCodeButton = null;
        target.mTvBottom = null;
        target.mClear = null;
        target.mEditLayout = null;
        target.ivWeChat = null;
        target.ivQQ = null;
        target.mAgreeCheckBox = null;

        // Removing each listener drops the anonymous classes that capture the activity, so the
        // views no longer reference it after unbinding.
        view2131230936.setOnClickListener(null);
        view2131230936 = null;
        view2131230930.setOnClickListener(null);
        view2131230930 = null;
        view2131231048.setOnClickListener(null);
        view2131231048 = null;
        view2131231436.setOnClickListener(null);
        view2131231436 = null;
        view2131231435.setOnClickListener(null);
        view2131231435 = null;
        view2131230851.setOnClickListener(null);
        view2131230851 = null;
        view2131230878.setOnClickListener(null);
        view2131230878 = null;
        view2131231760.setOnClickListener(null);
        view2131231760 = null;
    }
}
