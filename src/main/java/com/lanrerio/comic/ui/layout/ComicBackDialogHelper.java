/*
 * Builds and shows a full-width, borderless dialog from the dialog_comic_back layout and hands
 * both of its buttons to one caller-supplied click listener. setCancelable(false) blocks the back
 * key and setCanceledOnTouchOutside(false) blocks outside touches, so the buttons are the only way
 * out. The listener must tell the add and cancel views apart by id and close the returned Dialog
 * itself.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lanrerio.comic.R;

public class ComicBackDialogHelper {

    private Dialog dialog;

    @SuppressLint("SetTextI18n")
    public Dialog showBackDialog(Activity context, View.OnClickListener listener) {
        dialog = new Dialog(context);
        RelativeLayout reduceViews = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog_comic_back, null);
        Button addButton = reduceViews.findViewById(R.id.add);
        ImageView cancelButton = reduceViews.findViewById(R.id.cancel);

        dialog = new Dialog(context);
        dialog.setContentView(reduceViews, new ViewGroup.LayoutParams(-1, -1));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // -1 is MATCH_PARENT, so the window spans the full screen width; the change only takes
        // effect once it is written back with setAttributes below.
        lp.width = -1;
        lp.horizontalMargin = 0;
        dialogWindow.setAttributes(lp);
        dialogWindow.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        cancelButton.setOnClickListener(listener);
        addButton.setOnClickListener(listener);

        return dialog;
    }
}
