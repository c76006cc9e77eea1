/*
 * Builds and shows a full-width dialog asking the user to confirm buying one chapter for a given
 * number of points, with the same window setup as the read-all card dialog. Cancel dismisses the
 * dialog; the confirm view runs only the caller's listener, so the caller must dismiss the
 * returned Dialog itself.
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

public class BuyWordDialogBuilder {
    private Dialog dialog;

    @SuppressLint("SetTextI18n")
    public Dialog showBuyWordDialog(Activity activity , String name ,View.OnClickListener listener){
        dialog  = new Dialog(activity);
        ViewGroup rootView = (ConstraintLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_buy_comic_word, null);
        TextView cancel_tv = rootView.findViewById(R.id.cancel);
        TextView ok_tv = rootView.findViewById(R.id.ok);
        TextView title2 = rootView.findViewById(R.id.msg);
        // name is inserted as the point count, so passing "30" asks whether to spend 30 points on
        // this chapter.
        title2.setText("确定使用"+name+"点购买本话吗?");
        dialog  = new Dialog(activity);
        // 布局足够大 适配屏幕
        dialog.setContentView(rootView,new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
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

        // Set after show(), but still before any click can be delivered on the main thread.
        ok_tv.setOnClickListener(listener);
        return dialog;
    }
}
