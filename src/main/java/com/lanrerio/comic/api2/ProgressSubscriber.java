/*
 * Turns one request's Rx events into three subclass callbacks. It opens an optional loading dialog
 * in the constructor and closes it on the first terminal event, onError or onCompleted, before the
 * matching callback runs.
 */
package com.lanrerio.comic.api2;

import android.app.Activity;
import android.content.Context;

import com.lanrerio.comic.ui.layout.LoadingDialog;

import rx.Subscriber;

/**
 * Subscriber of one request. With showDialog a LoadingDialog stays up until the request ends.
 * Errors reach _onError as "code@msg": the server's own, or "0@" and the cause's text when no
 * answer came.
 */
public abstract class ProgressSubscriber<T> extends Subscriber<T> {
    private LoadingDialog dialog;

    public ProgressSubscriber(Context context, boolean showDialog) {
        // Only a live Activity gets a dialog; an application context or a finishing Activity
        // leaves dialog null, so dismissDialog then does nothing.
        if (showDialog && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new LoadingDialog(context);
            dialog.show();
        }
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        String message = e.getMessage() == null ? "" : e.getMessage();
        // Any '@' anywhere keeps the text as it is, so "500@fail" from RxHelper passes unchanged,
        // while a cause with the message "timeout" becomes "0@timeout" and a null message becomes
        // "0@".
        _onError(message.contains("@") ? message : "0@" + message);
    }

    @Override
    public void onCompleted() {
        dismissDialog();
        _onComplete();
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);

    protected abstract void _onComplete();
}
