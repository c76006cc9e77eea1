/*
 * Binds the views of the account-conflict screen to the fields of an AccountConflictActivity and
 * sends taps on three of them to that activity's onViewClicked. The constructor looks up each
 * required id under one root view, casts it to the field's type and stores it. For the back,
 * current-destroy and conflict-destroy views it also keeps its own reference so it can detach the
 * click listener later. unbind() reverses this once: it nulls every field it set, removes the
 * three listeners and refuses a second call.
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

public class AccountConflictActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(); a null value here marks the binding as
     * already released.
     */
    private AccountConflictActivity target;

    /**
     * Kept separately from the target's fields so unbind() can still reach the views that carry
     * listeners after it has nulled those fields.
     */
    private View backView;
    private View currentDestroyView;
    private View conflictDestroyView;

    @UiThread
    public AccountConflictActivity_ViewBinding(AccountConflictActivity target) {
        // Without an explicit root, the activity's window decor view is used, so every id must sit
        // somewhere in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountConflictActivity_ViewBinding(final AccountConflictActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife fails at bind time when the id is missing from the layout; the description
        // string is what its error message names.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // The debouncing listener drops a repeated tap that arrives before the previous one has
        // been handled, then hands the view to onViewClicked so the activity can tell the buttons
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that only show data get a lookup and a type cast but no listener and no separate
        // reference.
        target.currentImg = Utils.findRequiredViewAsType(source, R.id.current_img, "field 'currentImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.current_destroy, "field 'currentDestroy' and method 'onViewClicked'");
        target.currentDestroy = Utils.castView(view, R.id.current_destroy, "field 'currentDestroy'", TextView.class);
        currentDestroyView = view;
        // The destroy label for the current account shares onViewClicked with the back button;
        // only the view's id differs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.currentName = Utils.findRequiredViewAsType(source, R.id.current_name, "field 'currentName'", TextView.class);
        target.currentBalance = Utils.findRequiredViewAsType(source, R.id.current_balance, "field 'currentBalance'", TextView.class);
        target.currentBuyComics = Utils.findRequiredViewAsType(source, R.id.current_buy_comics, "field 'currentBuyComics'", TextView.class);
        target.currentType = Utils.findRequiredViewAsType(source, R.id.current_type, "field 'currentType'", TextView.class);
        target.conflictImg = Utils.findRequiredViewAsType(source, R.id.conflict_img, "field 'conflictImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.conflict_destroy, "field 'conflictDestroy' and method 'onViewClicked'");
        target.conflictDestroy = Utils.castView(view, R.id.conflict_destroy, "field 'conflictDestroy'", TextView.class);
        conflictDestroyView = view;
        // The third and last clickable view uses the same pattern, so unbind() must detach exactly
        // these three listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.conflictName = Utils.findRequiredViewAsType(source, R.id.conflict_name, "field 'conflictName'", TextView.class);
        target.conflictBalance = Utils.findRequiredViewAsType(source, R.id.conflict_balance, "field 'conflictBalance'", TextView.class);
        target.conflictBuyComics = Utils.findRequiredViewAsType(source, R.id.conflict_buy_comics, "field 'conflictBuyComics'", TextView.class);
        target.conflictType = Utils.findRequiredViewAsType(source, R.id.conflict_type, "field 'conflictType'", TextView.class);
        target.currentBuyComicsImg = Utils.findRequiredViewAsType(source, R.id.current_buy_comics_img, "field 'currentBuyComicsImg'", ImageView.class);
        target.conflictBuyComicsImg = Utils.findRequiredViewAsType(source, R.id.conflict_buy_comics_img, "field 'conflictBuyComicsImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local variable before the field is cleared, so the fields
        // below can still be reached through it.
        AccountConflictActivity target = this.target;
        if(target == null) {
            // A second unbind() call ends here instead of nulling the fields again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.back = null;
        target.currentImg = null;
        target.currentDestroy = null;
        target.currentName = null;
        target.currentBalance = null;
        target.currentBuyComics = null;
        target.currentType = null;
        target.conflictImg = null;
        target.conflictDestroy = null;
        target.conflictName = null;
        target.conflictBalance = null;
        target.conflictBuyComics = null;
        target.conflictType = null;
        target.currentBuyComicsImg = null;
        target.conflictBuyComicsImg = null;

        // Detaching the listeners drops the anonymous classes that hold the activity, so a view
        // that outlives the binding no longer keeps the activity alive.
        backView.setOnClickListener(null);
        backView = null;
        currentDestroyView.setOnClickListener(null);
        currentDestroyView = null;
        conflictDestroyView.setOnClickListener(null);
        conflictDestroyView = null;
    }
}
