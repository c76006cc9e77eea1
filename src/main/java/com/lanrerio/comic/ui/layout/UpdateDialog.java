/*
 * Shows an app update prompt with a title text and an update button that starts a download through
 * AppUpdater. The forced flag decides whether the dialog can be closed: a forced dialog hides the
 * close area, ignores back and outside taps, and stays open after the download starts. showDialog
 * stores its arguments in fields that onClick reads later, so it must run before any click.
 */
package com.lanrerio.comic.ui.layout;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.king.app.updater.AppUpdater;
import com.lanrerio.comic.R;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.ToastUtil;

public class UpdateDialog implements View.OnClickListener {
    private Context context;
    private String downloadUrl;
    private Dialog dialog;
    private String titleText;
    private boolean forced;


    public Dialog showDialog(Context context, boolean forced, String downloadUrl, String text) {
        this.context = context;
        this.downloadUrl = downloadUrl;
        this.titleText = text;
        this.forced = forced;
        dialog = new Dialog(context);

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_update_ver, null);

        // Bound to R.id.update_now; taps go to onClick below.
        Button cancelButton = relativeLayout.findViewById(R.id.update_now);
        RelativeLayout closeLayout = relativeLayout.findViewById(R.id.close_layout);
        // This local view shadows the titleText field, so the next line reads the passed text
        // through this.titleText.
        TextView titleText = relativeLayout.findViewById(R.id.text_title);
        ImageView closeButton = relativeLayout.findViewById(R.id.button_close);

        titleText.setText(this.titleText);

        if (forced) {                                        //强制更新
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            closeLayout.setVisibility(View.GONE);
        } else {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            closeLayout.setVisibility(View.VISIBLE);
        }


        dialog.setContentView(relativeLayout, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        dialog.setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 0);

        cancelButton.setOnClickListener(this);
        closeButton.setOnClickListener((view) -> {
            dialog.dismiss();
        });
        dialog.show();

        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.update_now:
                // A network type of -1 is treated as offline and only shows a toast, leaving the
                // dialog open either way. With a network, a non-forced dialog is dismissed before
                // the download starts.
                if (NetworkUtils.getNetworkType(context) != -1) {
                    if (!forced) {
                        dialog.dismiss();
                    }
                    // AppUpdater is built with the stored download url and started with a(). The
                    // toast appears right away, not when the download ends.
                    AppUpdater builder = new AppUpdater(context, downloadUrl);
                    builder.a();

                    ToastUtil.showToast(context, "正在下载");
                } else {
                    ToastUtil.showToast(context, "无网络");
                }
                break;
        }
    }
}
