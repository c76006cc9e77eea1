/*
 * Binds the views of the account-result screen to the fields of an AccountResultActivity. Only the
 * back and OK views get click listeners, which send taps to onViewClicked. The constructor looks
 * up every required id under one root view and casts it to the field's type. The two clickable
 * views are kept in private fields so unbind() can detach their listeners. unbind() runs once: it
 * nulls every field it set and removes both listeners. A second call throws.
 */
package com.lanrerio.comic.ui.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;

public class AccountResultActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and the first unbind(); the null check in unbind() relies on
     * this.
     */
    private AccountResultActivity target;

    private View backView;
    private View okView;

    @UiThread
    public AccountResultActivity_ViewBinding(AccountResultActivity target) {
        // With no root given, lookups run against the activity's window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountResultActivity_ViewBinding(final AccountResultActivity target, View source) {
        this.target = target;

        // Each lookup fails at once, naming the field in its error message, if the id is absent or
        // the view is not of the field's type. A missing view therefore stops binding instead of
        // leaving a null field.
        target.tvTittleTips = Utils.findRequiredViewAsType(source, R.id.tv_tittle_tips, "field 'tvTittleTips'", TextView.class);
        target.currentImg = Utils.findRequiredViewAsType(source, R.id.current_img, "field 'currentImg'", ImageView.class);
        target.currentName = Utils.findRequiredViewAsType(source, R.id.current_name, "field 'currentName'", TextView.class);
        target.currentBalanceTittle = Utils.findRequiredViewAsType(source, R.id.current_balance_tittle, "field 'currentBalanceTittle'", TextView.class);
        target.currentBalance = Utils.findRequiredViewAsType(source, R.id.current_balance, "field 'currentBalance'", TextView.class);
        target.currentBuyComicsTittle = Utils.findRequiredViewAsType(source, R.id.current_buy_comics_tittle, "field 'currentBuyComicsTittle'", TextView.class);
        target.currentBuyComics = Utils.findRequiredViewAsType(source, R.id.current_buy_comics, "field 'currentBuyComics'", TextView.class);
        target.currentBuyComicsImg = Utils.findRequiredViewAsType(source, R.id.current_buy_comics_img, "field 'currentBuyComicsImg'", ImageView.class);
        target.currentTypeTittle = Utils.findRequiredViewAsType(source, R.id.current_type_tittle, "field 'currentTypeTittle'", TextView.class);
        target.currentType = Utils.findRequiredViewAsType(source, R.id.current_type, "field 'currentType'", TextView.class);
        target.conflictImg = Utils.findRequiredViewAsType(source, R.id.conflict_img, "field 'conflictImg'", ImageView.class);
        target.conflictDestroy = Utils.findRequiredViewAsType(source, R.id.conflict_destroy, "field 'conflictDestroy'", TextView.class);
        target.conflictName = Utils.findRequiredViewAsType(source, R.id.conflict_name, "field 'conflictName'", TextView.class);
        target.conflictBalanceTittle = Utils.findRequiredViewAsType(source, R.id.conflict_balance_tittle, "field 'conflictBalanceTittle'", TextView.class);
        target.conflictBalance = Utils.findRequiredViewAsType(source, R.id.conflict_balance, "field 'conflictBalance'", TextView.class);
        target.conflictBuyComicsTittle = Utils.findRequiredViewAsType(source, R.id.conflict_buy_comics_tittle, "field 'conflictBuyComicsTittle'", TextView.class);
        target.conflictBuyComics = Utils.findRequiredViewAsType(source, R.id.conflict_buy_comics, "field 'conflictBuyComics'", TextView.class);
        target.conflictBuyComicsImg = Utils.findRequiredViewAsType(source, R.id.conflict_buy_comics_img, "field 'conflictBuyComicsImg'", ImageView.class);
        target.conflictTypeTittle = Utils.findRequiredViewAsType(source, R.id.conflict_type_tittle, "field 'conflictTypeTittle'", TextView.class);
        target.conflictType = Utils.findRequiredViewAsType(source, R.id.conflict_type, "field 'conflictType'", TextView.class);

        // The two clickable views fill no field on the activity, so only this binding holds them.
        View view;
        // The description names only the method, because no field is bound for this id.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener ignores a repeated tap before the previous one is handled. This
        // keeps finish() from being triggered twice in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ok, "method 'onViewClicked'");
        okView = view;
        // The OK button uses the same forwarding as back; onViewClicked tells the two apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first so the field can be cleared before the views are released. A
        // later call then sees null and throws.
        AccountResultActivity target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields stops the activity from holding views after unbinding; using them
        // afterwards gives a NullPointerException.
        target.tvTittleTips = null;
        target.currentImg = null;
        target.currentName = null;
        target.currentBalanceTittle = null;
        target.currentBalance = null;
        target.currentBuyComicsTittle = null;
        target.currentBuyComics = null;
        target.currentBuyComicsImg = null;
        target.currentTypeTittle = null;
        target.currentType = null;
        target.conflictImg = null;
        target.conflictDestroy = null;
        target.conflictName = null;
        target.conflictBalanceTittle = null;
        target.conflictBalance = null;
        target.conflictBuyComicsTittle = null;
        target.conflictBuyComics = null;
        target.conflictBuyComicsImg = null;
        target.conflictTypeTittle = null;
        target.conflictType = null;

        // Removing the listeners drops the anonymous classes that reference the activity; the view
        // references are then cleared as well.
        backView.setOnClickListener(null);
        backView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
