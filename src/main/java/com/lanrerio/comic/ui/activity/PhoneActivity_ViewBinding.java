/*
 * Binds PhoneActivity's views and click handlers from a root view, and releases them in unbind.
 * The one-argument constructor uses the activity window's decor view as that root. Each clickable
 * view gets a DebouncingOnClickListener that forwards to the matching activity method. Its
 * reference is kept so unbind can detach the listener later.
 */
package com.lanrerio.comic.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;
import com.lanrerio.comic.ui.layout.KeyboardLayout;

public class PhoneActivity_ViewBinding implements Unbinder {
	private PhoneActivity target;

	private View nextButtonView;

	private View clearView;

	private View backView;

	private View quickButtonView;

	@UiThread
	public PhoneActivity_ViewBinding(PhoneActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public PhoneActivity_ViewBinding(final PhoneActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws if the id is missing or of another type; the quoted text
		// names the field in that error.
		target.mPhoneLayout = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'mPhoneLayout'", EditText.class);
		target.mKeyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'mKeyboardLayout'", KeyboardLayout.class);
		// btn_next is both a field and a click target, so it is found once, cast for the field,
		// and kept in nextButtonView for unbind.
		view = Utils.findRequiredView(source, R.id.btn_next, "field 'mNextButton' and method 'toNextActivity'");
		target.mNextButton = Utils.castView(view, R.id.btn_next, "field 'mNextButton'", Button.class);
		nextButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View v) {
				target.toNextActivity(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'toFinish'");
		target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View v) {
				target.toFinish(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.clear, "field 'mClear' and method 'toClear'");
		target.mClear = Utils.castView(view, R.id.clear, "field 'mClear'", ImageView.class);
		clearView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View v) {
				target.toClear(v);
			}
		});
		// quick_button has no field; its view is kept only to clear its listener, and it shares
		// toFinish with back.
		view = Utils.findRequiredView(source, R.id.quick_button, "method 'toFinish'");
		quickButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			public void doClick(View v) {
				target.toFinish(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		PhoneActivity phoneActivity = target;
		// A second unbind throws, because the first one set target to null.
		if (phoneActivity == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			// Fields are nulled and listeners detached so that, after unbind, neither the views
			// nor this binder reference the activity.
			target = null;
			phoneActivity.mPhoneLayout = null;
			phoneActivity.mKeyboardLayout = null;
			phoneActivity.mNextButton = null;
			phoneActivity.mBack = null;
			phoneActivity.mClear = null;
			nextButtonView.setOnClickListener(null);
			nextButtonView = null;
			backView.setOnClickListener(null);
			backView = null;
			clearView.setOnClickListener(null);
			clearView = null;
			quickButtonView.setOnClickListener(null);
			quickButtonView = null;
		}
	}
}
