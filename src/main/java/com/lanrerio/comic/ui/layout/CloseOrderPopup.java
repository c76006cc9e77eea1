/*
 * Centered XPopup dialog for closing an order, inflated from dialog_nft_close_order. onCreate
 * routes the ok and cancel views to this class's onClick. There, cancel dismisses the popup and ok
 * forwards to the CloseOrderListener stored by setOnListener.
 */
package com.lanrerio.comic.ui.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lanrerio.comic.R;

/**
 * @describe自定义弹窗
 */
public class CloseOrderPopup extends CenterPopupView implements View.OnClickListener {
    private CloseOrderListener listener;
    private AppCompatTextView okButton;
    private AppCompatTextView cancelButton;

    public CloseOrderPopup(@NonNull Context context) {
        super(context);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_nft_close_order;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.ok:
                // setOnListener must be called before ok is tapped, or this throws
                // NullPointerException. Unlike cancel, ok does not call dismiss() here.
                listener.onConfirm();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        okButton = findViewById(R.id.ok);
        cancelButton = findViewById(R.id.cancel);

        okButton.setOnClickListener(this);

        cancelButton.setOnClickListener(this);
    }

    /**
     * A later call replaces the earlier listener. It may be set before or after the popup is
     * shown, as long as it is set before the first ok tap.
     */
    public void setOnListener(CloseOrderListener listener) {
        this.listener = listener;
    }

    /**
     * Callback run when ok is tapped; the implementer decides whether and when to dismiss the
     * popup.
     */
    public interface CloseOrderListener {
        void onConfirm();
    }
}
