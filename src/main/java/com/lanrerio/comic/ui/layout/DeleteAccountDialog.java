package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lanrerio.comic.R;
import com.lanrerio.comic.utils.RouteNavigator;

/**
 * Confirmation before account cancellation. Both buttons call dismiss(), and only exit then opens
 * "/ui/cancelAccount".
 */
public class DeleteAccountDialog extends CenterPopupView implements View.OnClickListener {

    private TextView exitView;
    private TextView agreeView;
    private Context context;

    public DeleteAccountDialog(@NonNull Context context) {
        super(context);
        this.context= context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agree:
                dismiss();
                break;
            // dismiss() runs before the route is opened.
            case R.id.exit:
                dismiss();

                RouteNavigator.openRoute("/ui/cancelAccount");
                break;
            default:
                break;

        }

    }

    /**
     * Listeners are set only after super.onCreate(), once the two views are found.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        exitView = findViewById(R.id.exit);
        agreeView = findViewById(R.id.agree);
        exitView.setOnClickListener(this);
        agreeView.setOnClickListener(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_delete_account;
    }
}
