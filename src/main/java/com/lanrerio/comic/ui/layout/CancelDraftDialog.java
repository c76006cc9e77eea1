/*
 * Shows a full-width confirmation dialog for the draft case, with cancel and ok buttons wired to a
 * single caller-supplied listener. The layout is inflated, the window is stretched edge to edge
 * and shown, and the Dialog is returned for later dismissal.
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

public class CancelDraftDialog {

    private Dialog dialog;

    public Dialog showCancelDraftDialog(Activity activity, View.OnClickListener listener) {
        dialog = new Dialog(activity);
        ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_cancel_draft, null);
        TextView cancel = view.findViewById(R.id.cancel);
        TextView ok = view.findViewById(R.id.ok);
        dialog = new Dialog(activity);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.horizontalMargin = 0;
        window.setAttributes(layoutParams);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        dialog.show();


        // The same listener receives both taps and has to switch on the view id. Nothing here
        // dismisses the dialog, so that is left to the caller through the returned Dialog.
        cancel.setOnClickListener(listener);
        ok.setOnClickListener(listener);

        return dialog;
    }
}
