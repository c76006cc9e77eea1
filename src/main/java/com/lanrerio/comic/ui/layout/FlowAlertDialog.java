/*
 * Builds and shows a full-width dialog from the dialog_flow_alert layout and wires both of its
 * buttons to one listener from the caller.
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

public class FlowAlertDialog
{
	private Dialog dialog;

	/**
	 * Returns the shown Dialog so the caller can dismiss it. The caller's listener receives both
	 * cancel and ok clicks and must tell them apart by view id. Each call replaces the stored
	 * dialog.
	 */
	public Dialog showAlert(Activity activity, View.OnClickListener listener)
	{
		dialog = new Dialog(activity);
		ConstraintLayout mAlertDialog = (ConstraintLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_flow_alert
				, null);
		TextView cancel = mAlertDialog.findViewById(R.id.cancel);
		TextView ok = mAlertDialog.findViewById(R.id.ok);

		dialog = new Dialog(activity);
		dialog.setContentView(mAlertDialog,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		Window window = dialog.getWindow();
		// Zero decor padding and a MATCH_PARENT width let the content span the window from edge to
		// edge.
		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		layoutParams.horizontalMargin = 0.0f;
		window.setAttributes(layoutParams);
		//window设置背景色
		window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
		dialog.show();

		cancel.setOnClickListener(listener);
		ok.setOnClickListener(listener);
		return dialog;
	}
}
