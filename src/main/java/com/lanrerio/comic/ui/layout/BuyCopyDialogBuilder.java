/*
 * Builds and shows a full-width dialog asking the user to confirm buying a read-all card for a
 * comic at a given point price. The caller's listener is attached only to the confirm view and the
 * shown Dialog is returned, so the caller decides when to dismiss it after confirming; cancel
 * dismisses on its own.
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

public class BuyCopyDialogBuilder {
    private Dialog dialog;

    @SuppressLint("SetTextI18n")
    public Dialog showBuyCopyDialog(Activity activity , String name ,View.OnClickListener listener){
        dialog  = new Dialog(activity);
        // The layout's root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        ViewGroup rootView = (ConstraintLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_buy_comic_copy, null);
        TextView cancel_tv = rootView.findViewById(R.id.cancel);
        TextView ok_tv = rootView.findViewById(R.id.ok);
        TextView title2 = rootView.findViewById(R.id.msg);
        title2.setText("购买畅读卡后，您可免费阅读后续更新的全部内容，无需另外付费。确定使用"+name+"点购买本作品的畅读卡吗？");
        dialog  = new Dialog(activity);
        // 布局足够大 适配屏幕
        dialog.setContentView(rootView,new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        // Clearing the decor padding, widening the window to match the parent and making its
        // background transparent let the inflated layout span the full screen width.
        Window dialogWindow = dialog.getWindow();
        View decorView = dialogWindow.getDecorView();
        decorView.setPadding(0,0,0,0);

        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.horizontalMargin = 0.0f;

        dialogWindow.setAttributes(params);
        decorView.setBackgroundColor(Color.TRANSPARENT);
        dialog.show();
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ok_tv.setOnClickListener(listener);
        return dialog;
    }
}
