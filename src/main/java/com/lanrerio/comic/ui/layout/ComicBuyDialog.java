/*
 * Builds and shows a full-width confirmation dialog for buying a comic's read-pass card, with the
 * caller's cardType value written into the message. The cancel button dismisses the dialog, but
 * the confirm button runs only the caller's listener, so that listener must dismiss the returned
 * Dialog itself if the dialog should close.
 */
package com.lanrerio.comic.ui.layout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanrerio.comic.R;

public class ComicBuyDialog {
    /**
     * The cancel listener reads this field when it is clicked, not when the listener is created,
     * and each call to show replaces it.
     */
    private Dialog dialog;

    @SuppressLint("SetTextI18n")
    public Dialog show(Activity context, String cardType, View.OnClickListener onClickListener) {
        dialog = new Dialog(context);
        ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.dialog_buy_comic_copy, null);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView ok = view.findViewById(R.id.ok);
        TextView msg = view.findViewById(R.id.msg);
        msg.setText("购买畅读卡后，您可免费阅读后续更新的全部内容，无需另外付费。确定使用" + cardType + "点购买本作品的畅读卡吗？");
        dialog = new Dialog(context);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        // Clearing the decor padding and setting the width to MATCH_PARENT lets the inflated
        // layout span the full window width instead of the default inset dialog width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.horizontalMargin = 0;
        window.setAttributes(attributes);
        // A transparent decor background leaves only the layout's own drawn background visible.
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        dialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(onClickListener);
        return dialog;
    }

}
