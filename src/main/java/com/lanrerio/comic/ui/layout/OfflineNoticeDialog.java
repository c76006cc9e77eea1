package com.lanrerio.comic.ui.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lanrerio.comic.R;

/**
 * Notice naming one comic that is currently unavailable; only the ok button gets a listener, and
 * tapping it calls dismiss().
 */
public class OfflineNoticeDialog extends CenterPopupView implements View.OnClickListener {

    private Button okButton;
    private TextView offlineText;
    private String comicName;

    public OfflineNoticeDialog(@NonNull Context context, String comicName) {
        super(context);
        this.comicName = comicName;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok:
                dismiss();
                break;
            default:
                break;
        }

    }

    /**
     * Lookups follow super.onCreate(). comicName is joined in as given, so a null name prints as "null".
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate() {
        super.onCreate();
        okButton = findViewById(R.id.ok);
        offlineText = findViewById(R.id.offline_text);
        okButton.setOnClickListener(this);
        offlineText.setText("感谢您对《" +comicName+"》的支持，现本作品正在" +
                "调整中，若给您带来了不必要的麻烦，还请谅解，有疑问可联系我们：010-12345678");
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_comic_offline;
    }
}
