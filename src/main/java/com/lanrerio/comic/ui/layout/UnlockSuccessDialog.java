/*
 * Centered popup that confirms an unlock. The title wraps the unlocked item's name in quotes, the
 * body shows the given message unchanged, and the single OK button closes it.
 */
package com.lanrerio.comic.ui.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lanrerio.comic.R;

public class UnlockSuccessDialog extends CenterPopupView implements View.OnClickListener{

    private Context context;

    private String unlockedTitle;
    /**
     * Shown verbatim in the msg view; no formatting is added.
     */
    private String message;

    private TextView titleText;
    private TextView messageText;
    private Button okButton;

    public UnlockSuccessDialog(@NonNull Context context, String unlockedTitle, String message) {
        super(context);
        // Values are only stored here and reach the views in onCreate(), so changing these fields
        // afterwards is not shown.
        this.context = context;
        this.unlockedTitle = unlockedTitle;
        this.message = message;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate() {
        super.onCreate();
        okButton = findViewById(R.id.button_ok);
        titleText = findViewById(R.id.title);
        messageText = findViewById(R.id.msg);
        // Full-width quote marks are added around the name, and string concatenation would render
        // a null name as the word null between them.
        titleText.setText("成功解锁“" +  unlockedTitle + "”");
        messageText.setText(message);
        okButton.setOnClickListener(this);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_comic_help_finish;
    }

    /**
     * Only the OK button is registered with this listener, so the single case covers every click
     * it receives.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.button_ok:
                dismiss();
                break;
        }
    }
}
