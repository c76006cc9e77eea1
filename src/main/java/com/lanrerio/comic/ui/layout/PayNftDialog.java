/*
 * A centered payment popup that shows the price and lets the user pick one of two pay types, "wx"
 * or "zfb". The choice is kept in payType, and the two selection icons are swapped to match. The
 * pay button hands the current payType to the PayListener registered with setOnBottomListener. The
 * close icon dismisses the popup.
 */
package com.lanrerio.comic.ui.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lanrerio.comic.R;

public class PayNftDialog extends CenterPopupView implements View.OnClickListener {
    private AppCompatImageView closeView;
    private AppCompatTextView needPayView;
    private AppCompatImageView wxChoose;
    private AppCompatImageView zfbChoose;
    private AppCompatButton payButton;

    private String price;
    /**
     * The default is "wx", so paying without touching either option reports "wx".
     */
    private String payType = "wx";
    private PayListener listener;

    public PayNftDialog(@androidx.annotation.NonNull Context context, String price) {
        super(context);
        this.price = price;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cha:
                dismiss();
                break;
            case R.id.wx_choose:
                payType = "wx";
                // Each choice sets both icons, so exactly one shows as selected after any tap.
                wxChoose.setImageResource(R.drawable.icon_nft_choose_pay_sel);
                zfbChoose.setImageResource(R.drawable.icon_nft_choose_pay_nor);
                break;
            case R.id.zfb_choose:
                payType = "zfb";
                wxChoose.setImageResource(R.drawable.icon_nft_choose_pay_nor);
                zfbChoose.setImageResource(R.drawable.icon_nft_choose_pay_sel);
                break;
            case R.id.button_pay:
                // The listener is not null-checked, so setOnBottomListener must be called before
                // pay is tapped. The popup stays open after onPay, and closing it is left to the
                // listener.
                listener.onPay(payType);
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate() {
        super.onCreate();
        closeView = findViewById(R.id.cha);
        needPayView = findViewById(R.id.need_pay);
        wxChoose = findViewById(R.id.wx_choose);
        zfbChoose = findViewById(R.id.zfb_choose);
        payButton = findViewById(R.id.button_pay);


        // The price string is shown exactly as given after the currency sign, with no formatting
        // or rounding.
        needPayView.setText("您需支付 ￥" + price);
        closeView.setOnClickListener(this);
        wxChoose.setOnClickListener(this);
        zfbChoose.setOnClickListener(this);
        payButton.setOnClickListener(this);
    }

    public void setOnBottomListener(PayListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_pay_nft;
    }


    /**
     * This interface receives the pay type chosen when the pay button is tapped.
     */
    public interface PayListener {
        void onPay(String payType);
    }
}
