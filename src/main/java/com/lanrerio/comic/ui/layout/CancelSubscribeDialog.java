/*
 * Builds and shows a full-width dialog from the cancel-subscription layout, and wires one
 * caller-supplied listener to both its cancel and ok buttons, so the caller tells them apart by
 * view id. showDialog shows the dialog and returns it; neither button dismisses it here, so the
 * caller or the listener must.
 */
package com.lanrerio.comic.ui.layout;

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

/**
 * @describe: 取消订阅弹框
 */
public class CancelSubscribeDialog {
    private Dialog dialog;

    public Dialog showDialog(Activity context, View.OnClickListener listener) {
        dialog = new Dialog(context);
        ConstraintLayout layout = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.dialog_cancel_subscribe, null);
        TextView cancel = layout.findViewById(R.id.cancel);
        TextView okButton = layout.findViewById(R.id.ok);
        dialog = new Dialog(context);
        dialog.setContentView(layout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        // Zeroing the decor view padding and setting the window width to MATCH_PARENT lets the
        // layout span the screen edge to edge. The transparent decor background set below removes
        // the window's default background behind the layout.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.horizontalMargin = 0;
        window.setAttributes(attributes);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        dialog.show();
        cancel.setOnClickListener(listener);
        okButton.setOnClickListener(listener);

        return dialog;
    }
}
