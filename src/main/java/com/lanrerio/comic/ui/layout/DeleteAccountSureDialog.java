/*
 * Shows a centered confirmation popup for an account-deletion request, with part of its notice
 * text drawn in red. In onCreate() the text view and the agree button are looked up, the dialog
 * registers itself as the button's click handler, and initAgreementText() builds the styled text.
 * Tapping agree passes control to the BottomListener set through setOnBottomListener and then
 * closes the popup.
 */
package com.lanrerio.comic.ui.layout;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lanrerio.comic.R;

public class DeleteAccountSureDialog extends CenterPopupView implements View.OnClickListener {
    private Context context;

    private BottomListener bottomListener;

    private TextView agreeButton;
    private TextView agreementText;


    public DeleteAccountSureDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // bottomListener is used with no null check, so setOnBottomListener must be called before
        // the agree button can be tapped. onConfirm() runs before dismiss(), while the dialog is
        // still showing.
        if (v.getId() == R.id.agree) {
            bottomListener.onConfirm();
            dismiss();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        agreementText = findViewById(R.id.text);
        agreeButton = findViewById(R.id.agree);
        agreeButton.setOnClickListener(this);
        initAgreementText();
    }

    public void setOnBottomListener(DeleteAccountSureDialog.BottomListener bottomListener) {
        this.bottomListener = bottomListener;
    }

    /**
     * This needs agreementText, so it must not run before onCreate() has looked up the view.
     */
    public void initAgreementText() {
        String string = "您已成功向我们提交了账号注销申请，我们为该账号提供【5】个自然日的保留期限（即“锁定期”）。在锁定期内，我们暂时不会删除或匿名化处理该账号的相关信息，为确保注销的顺利完成，请您在锁定期内不要登陆和使用该账号，否则视为您撤销注销该账号。 超过锁定期后，若我们未收到您撤销注销的表示，该账号将永久注销。";

        SpannableString ss = new SpannableString(string);

        // Tapping the span does nothing; the span only restyles its characters in red with no
        // underline.
        ClickableSpan agreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#DC183C"));
                ds.setUnderlineText(false);
            }
        };
        // The span covers string indices 25 up to, but not including, 46. It depends on the fixed
        // text above, so those bounds must change whenever the text does.
        ss.setSpan(agreement, 25, 46, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod. The
        // transparent highlight stops a colored box from flashing over the span when it is
        // pressed.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setHighlightColor(Color.TRANSPARENT);
        agreementText.setText(ss);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_delete_account_sure;
    }

    public interface BottomListener {
        void onConfirm();
    }
}
