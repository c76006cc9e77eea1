/*
 * Centered confirmation popup that shows a fixed warning that unsubmitted edits will be lost, and
 * reports an OK tap to one listener.
 */
package com.lanrerio.comic.ui.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lanrerio.comic.R;

@SuppressLint("ViewConstructor")
public class ExitConfirmDialog extends CenterPopupView {

    /**
     * Set through setOnListener. Only the OK button calls it; cancel and any other dismissal do
     * not.
     */
    private ExitConfirmListener listener;

    public ExitConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_msg = findViewById(R.id.tv_msg);
        tv_msg.setText("你有修改的内容未提交审核，退出后你修改的内容将会丢失， 确定退出吗？");
        TextView tv_ok = findViewById(R.id.tv_ok);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        // The listener is notified before dismiss() runs, so setOnListener must have been called first.
        // Cancel calls only dismiss().
        tv_ok.setOnClickListener(v -> {
            listener.onConfirm();
            dismiss();
        });
        tv_cancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_post_article2;
    }

    public void setOnListener(ExitConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Has a single method, so callers can pass a lambda. It runs before the popup starts closing.
     */
    public interface ExitConfirmListener{
        void onConfirm();
    }
}
