/*
 * Wires the views of an EditInfoActivity to its fields and click methods, and later undoes that
 * wiring. The constructor looks up each required view by id under a root view and casts it into
 * the activity's field. For the eight clickable views it also stores the view in a field of its
 * own and attaches a debouncing listener that calls the matching activity method. unbind may run
 * once after construction; it nulls the activity fields and detaches those listeners.
 */
package com.lanrerio.comic.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;

public class EditInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private EditInfoActivity mTarget;

    /**
     * These views carry click listeners and are kept so unbind can remove each one; otherwise the
     * listeners, which capture the activity, would stay attached to the views.
     */
    private View mBackView;
    private View mHeaderLayoutView;
    private View mPendantLayoutView;
    private View mNicknameLayoutView;
    private View mSexLayoutView;
    private View mBirthdayLayoutView;
    private View mLocationLayoutView;
    private View mThreeLoginLayoutView;

    @UiThread
    public EditInfoActivity_ViewBinding(EditInfoActivity target) {
        // Uses the window's decor view as the search root, so every bound id must sit somewhere in
        // the activity's whole window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditInfoActivity_ViewBinding(final EditInfoActivity target, View source) {
        mTarget = target;

        // Each required lookup throws when the id is missing or the view has the wrong type; the
        // quoted text names the field in that error message.
        target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.header_icon, "field 'mHeadImage'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mNickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'mNickname'", TextView.class);
        // The back view is both a field and a click target, so it is found once, cast for the
        // field, and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'toFinish'");
        target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
        mBackView = view;
        // The debouncing listener drops a second click that arrives before the main thread
        // re-enables clicks, so a fast double tap calls toFinish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toFinish(p0);
            }
        });
        target.mSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mSex'", TextView.class);
        target.mBirthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'mBirthday'", TextView.class);
        target.mLocation = Utils.findRequiredViewAsType(source, R.id.location, "field 'mLocation'", TextView.class);
        target.mPendant = Utils.findRequiredViewAsType(source, R.id.pendant, "field 'mPendant'", TextView.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
        target.mPendantNew = Utils.findRequiredViewAsType(source, R.id.pendant_new, "field 'mPendantNew'", ImageView.class);
        target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", TextView.class);
        target.mUid = Utils.findRequiredViewAsType(source, R.id.uid_msg, "field 'mUid'", TextView.class);
        target.mThreeMore = Utils.findRequiredViewAsType(source, R.id.three_more, "field 'mThreeMore'", ImageView.class);
        target.mPhoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'mPhoneLayout'", RelativeLayout.class);
        target.mThirdLayout = Utils.findRequiredViewAsType(source, R.id.third_layout, "field 'mThirdLayout'", LinearLayout.class);
        target.mIcon1 = Utils.findRequiredViewAsType(source, R.id.icon_1, "field 'mIcon1'", ImageView.class);
        target.mIcon2 = Utils.findRequiredViewAsType(source, R.id.icon_2, "field 'mIcon2'", ImageView.class);
        target.mIcon3 = Utils.findRequiredViewAsType(source, R.id.icon_3, "field 'mIcon3'", ImageView.class);
        // From here on the views are click targets only: no activity field receives them, and only
        // this binding's fields hold them.
        view = Utils.findRequiredView(source, R.id.header_layout, "method 'toPickLibrary'");
        mHeaderLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toPickLibrary(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pendant_layout, "method 'toPendant'");
        mPendantLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toPendant(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.nickname_layout, "method 'toNickName'");
        mNicknameLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toNickName(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sex_layout, "method 'toSex'");
        mSexLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSex(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.birthday_layout, "method 'toBirthday'");
        mBirthdayLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toBirthday(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.location_layout, "method 'toLocation'");
        mLocationLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLocation(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.three_login_layout, "method 'toThreeLogin'");
        mThreeLoginLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the other handlers, this one calls toThreeLogin without passing the
                // clicked view.
                target.toThreeLogin();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditInfoActivity target = mTarget;
        // A second unbind fails here before any field is touched.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        // The target is cleared first, so even if a later step throws, a repeat call still reports
        // the bindings as cleared.
        mTarget = null;

        // Nulling the activity's fields drops its references to the layout's views; code that
        // reads them after unbind gets null.
        target.mHeadImage = null;
        target.mTitle = null;
        target.mNickname = null;
        target.mBack = null;
        target.mSex = null;
        target.mBirthday = null;
        target.mLocation = null;
        target.mPendant = null;
        target.mPhone = null;
        target.mPendantNew = null;
        target.mEmptyText = null;
        target.mUid = null;
        target.mThreeMore = null;
        target.mPhoneLayout = null;
        target.mThirdLayout = null;
        target.mIcon1 = null;
        target.mIcon2 = null;
        target.mIcon3 = null;

        // Detaching each listener removes the view's reference to the anonymous listener, which
        // captures the activity.
        mBackView.setOnClickListener(null);
        mBackView = null;
        mHeaderLayoutView.setOnClickListener(null);
        mHeaderLayoutView = null;
        mPendantLayoutView.setOnClickListener(null);
        mPendantLayoutView = null;
        mNicknameLayoutView.setOnClickListener(null);
        mNicknameLayoutView = null;
        mSexLayoutView.setOnClickListener(null);
        mSexLayoutView = null;
        mBirthdayLayoutView.setOnClickListener(null);
        mBirthdayLayoutView = null;
        mLocationLayoutView.setOnClickListener(null);
        mLocationLayoutView = null;
        mThreeLoginLayoutView.setOnClickListener(null);
        mThreeLoginLayoutView = null;
    }
}
