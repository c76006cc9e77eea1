/*
 * Binds QuickLoginActivity's two input fields, its login and code buttons, and click handlers for
 * back and phone_layout, then releases them in unbind. The single-argument constructor binds
 * against the window's decor view. Each clickable view's reference is kept so its
 * DebouncingOnClickListener can be removed later.
 */
package com.lanrerio.comic.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;

public class QuickLoginActivity_ViewBinding implements Unbinder {
	private QuickLoginActivity target;

	private View loginButtonView;

	private View codeButtonView;

	private View phoneLayoutView;

	private View backView;

	@UiThread
	public QuickLoginActivity_ViewBinding(QuickLoginActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public QuickLoginActivity_ViewBinding(final QuickLoginActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is absent or is not an EditText; the quoted text
		// names the field in that error.
		target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditLayout'", EditText.class);
		target.mCodeLayout = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mCodeLayout'", EditText.class);
		view = Utils.findRequiredView(source, R.id.btn_login, "field 'mLoginButton' and method 'toLogin'");
		target.mLoginButton = Utils.castView(view, R.id.btn_login, "field 'mLoginButton'", Button.class);
		loginButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View v) {
				target.toLogin(v);
			}
		});
		// btn_code is bound as a TextView to match the field type, and castView throws if the view
		// is not one.
		view = Utils.findRequiredView(source, R.id.btn_code, "field 'mCodeButton' and method 'getSms'");
		target.mCodeButton = Utils.castView(view, R.id.btn_code, "field 'mCodeButton'", TextView.class);
		codeButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View v) {
				target.getSms(v);
			}
		});
		// back and phone_layout have no fields, only handlers, so only their views are kept, for
		// unbind.
		view = Utils.findRequiredView(source, R.id.back, "method 'toFinish'");
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View v) {
				target.toFinish(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.phone_layout, "method 'toPhoneLayout'");
		phoneLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View v) {
				target.toPhoneLayout(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		QuickLoginActivity quickLoginActivity = target;
		// Calling unbind a second time throws, because target is already null.
		if (quickLoginActivity == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			target = null;
			// Only the four view fields and four listeners are released; the activity's strings
			// and dialog are left as they are.
			quickLoginActivity.mEditLayout = null;
			quickLoginActivity.mCodeLayout = null;
			quickLoginActivity.mLoginButton = null;
			quickLoginActivity.mCodeButton = null;
			loginButtonView.setOnClickListener(null);
			loginButtonView = null;
			codeButtonView.setOnClickListener(null);
			codeButtonView = null;
			backView.setOnClickListener(null);
			backView = null;
			phoneLayoutView.setOnClickListener(null);
			phoneLayoutView = null;
		}
	}
}
