/*
 * Connects `PhoneBindActivity` to its views by looking up each required id, casting it into the
 * matching activity field, and attaching click listeners that all forward to `onViewClicked`.
 * `unbind` undoes this by clearing the fields and listeners, and it throws if called a second
 * time.
 */
package com.lanrerio.comic.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;

public class PhoneBindActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until `unbind`, and null marks the bindings as cleared.
     */
    private PhoneBindActivity target;

    /**
     * The clicked views are kept so `unbind` can detach their listeners.
     */
    private View viewClearBind;
    private View viewBack;
    private View viewCodeBind;
    private View viewLoginBind;

    @UiThread
    public PhoneBindActivity_ViewBinding(PhoneBindActivity target) {
        // Uses the window's decor view as the root, so the lookups cover the whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneBindActivity_ViewBinding(final PhoneBindActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the view is missing or
        // has another type.
        target.editPhoneBind = Utils.findRequiredViewAsType(source, R.id.edit_phone_bind, "field 'editPhoneBind'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.clear_bind, "field 'clearBind' and method 'onViewClicked'");
        target.clearBind = Utils.castView(view, R.id.clear_bind, "field 'clearBind'", ImageView.class);
        viewClearBind = view;
        // The debouncing listener ignores a further click until the current one has been handled,
        // so a double tap calls `onViewClicked` once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.editCodeBind = Utils.findRequiredViewAsType(source, R.id.edit_code_bind, "field 'editCodeBind'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_code_bind, "field 'btnCodeBind' and method 'onViewClicked'");
        target.btnCodeBind = Utils.castView(view, R.id.btn_code_bind, "field 'btnCodeBind'", TextView.class);
        viewCodeBind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.codeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'codeLayout'", RelativeLayout.class);
        target.lineTwo = Utils.findRequiredViewAsType(source, R.id.line_two, "field 'lineTwo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_login_bind, "field 'btnLoginBind' and method 'onViewClicked'");
        target.btnLoginBind = Utils.castView(view, R.id.btn_login_bind, "field 'btnLoginBind'", Button.class);
        viewLoginBind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tvBottom, "field 'tvBottom'", TextView.class);
        // The back view has no field, so only its click listener is wired.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneBindActivity target = this.target;
        // A second `unbind` fails here instead of nulling things twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editPhoneBind = null;
        target.clearBind = null;
        target.editCodeBind = null;
        target.btnCodeBind = null;
        target.codeLayout = null;
        target.lineTwo = null;
        target.btnLoginBind = null;
        target.tvBottom = null;

        // Detaching the listeners stops the views from keeping a path back to the activity.
        viewClearBind.setOnClickListener(null);
        viewClearBind = null;
        viewCodeBind.setOnClickListener(null);
        viewCodeBind = null;
        viewLoginBind.setOnClickListener(null);
        viewLoginBind = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
