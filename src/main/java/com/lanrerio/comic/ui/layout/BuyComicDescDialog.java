/*
 * Builds and shows a full-width dialog whose message names the comic being bought. The single
 * method inflates the layout, fills in the text, stretches the window and shows it. It returns the
 * Dialog so the caller can dismiss it later.
 */
package com.lanrerio.comic.ui.layout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanrerio.comic.R;

public class BuyComicDescDialog {
    private Dialog dialog;

    @SuppressLint("SetTextI18n")
    public Dialog showBuyComicDialog(Activity activity,String title) {

        dialog = new Dialog(activity);
        ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_buy_comic_desc, null);

        TextView msg = view.findViewById(R.id.msg);
        // The title is concatenated in twice without a null check, so a null title shows as the
        // text "null" in both places.
        msg.setText("您所购买的畅读卡是《"+title+"》的阅读通行卡，购买成功后，您可以免费阅读《"+title+"》后续更新的全部内容，无需另外付费。");
        dialog = new Dialog(activity);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Zero decor padding, MATCH_PARENT width and a transparent decor background together let
        // the inflated layout span the screen edge to edge. The edited attributes only take effect
        // once written back with setAttributes.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.horizontalMargin = 0;
        window.setAttributes(layoutParams);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        dialog.show();
        return dialog;
    }
}
