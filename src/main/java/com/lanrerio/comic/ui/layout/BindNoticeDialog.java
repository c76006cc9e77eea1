/*
 * Shows a centered confirmation popup whose message is rendered from HTML and whose buttons depend
 * on mode. The constructor stores message, tips and mode; onCreate, run by the popup framework
 * when the view is built, fills the texts and chooses between the bottom button row with tips
 * (mode "1") and a single confirm view. Both confirm views call the listener set through
 * setOnListener and then dismiss, so setOnListener must be called before the popup can be
 * confirmed.
 */
package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lanrerio.comic.R;

public class BindNoticeDialog extends CenterPopupView {

    private OnConfirmListener confirmListener;
    private String message;
    private String tips;
    private String mode; // "1" 显示底部按钮与提示，其他只显示单个确定按钮

    public BindNoticeDialog(@androidx.annotation.NonNull Context context, String message, String tips,String mode ) {
        super(context);
        this.message = message;
        this.tips = tips;
        this.mode = mode;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bind_notice;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView ok = findViewById(R.id.tvOk);
        TextView Xok = findViewById(R.id.ok);
        LinearLayout linGroup = findViewById(R.id.llBottom);
        TextView cancel = findViewById(R.id.cancel);
        TextView msgView = findViewById(R.id.msg);
        TextView msgTipsView = findViewById(R.id.tvMsgTips);

        // The message is parsed as HTML, so markup in it is rendered and literal angle brackets
        // must be escaped.
        msgView.setText(Html.fromHtml(message));
        msgTipsView.setText(tips);
        if ("1".equals(mode)){
            ok.setVisibility(View.GONE);
            linGroup.setVisibility(View.VISIBLE);
            msgTipsView.setVisibility(View.VISIBLE);
        }else {
            ok.setVisibility(View.VISIBLE);
            linGroup.setVisibility(View.GONE);
            msgTipsView.setVisibility(View.GONE);
        }

        cancel.setOnClickListener(v -> {
            dismiss();
        });

        // Confirm view in the bottom row; like tvOk, it calls the listener before dismissing.
        Xok.setOnClickListener(v -> {
            confirmListener.onConfirm();
            dismiss();
        });

        ok.setOnClickListener(v -> {
            confirmListener.onConfirm();
            dismiss();
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }


    public void setOnListener(OnConfirmListener l) {
        confirmListener = l;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
