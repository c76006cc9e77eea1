/*
 * Runs the first step of changing the bound phone number: it shows the stored number masked, has
 * the user pass a slider check in a WebView dialog before a code is sent, and submits the typed
 * code for verification. initView reads the number from Hawk under "is_bind_phone", and a
 * TextWatcher tracks the typed code and toggles the reset button. Clicks reach onViewClicked: the
 * code button opens VerificationDialog, whose JavaScript callback hands the slider result to the
 * presenter, and the reset button sends phone and code to the presenter. Presenter replies arrive
 * through the PhoneChangeView callbacks, and only showVerifyError and showCodeError act on them
 * here; a verified code opens the "/ui/changeNewPhone" route.
 */
package com.lanrerio.comic.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;


import com.alibaba.android.arouter.facade.annotation.Route;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.ChangePhoneBean;
import com.lanrerio.comic.data.entity.VerificationBean;
import com.lanrerio.comic.presenter.ChangePhonePresenter;
import com.lanrerio.comic.view.PhoneChangeView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.lxj.xpopup.XPopup;

@Route(path = "/ui/changePhone")
public class ChangePhoneActivity extends BaseActivity<ChangePhonePresenter> implements PhoneChangeView {

    @BindView(R.id.change_fail_msg)
    TextView mChangeFailMsg;
    @BindView(R.id.phone_number)
    TextView mPhoneNumber;
    @BindView(R.id.btn_reset)
    Button mResetButton;
    @BindView(R.id.btn_code)
    TextView mCodeButton;
    @BindView(R.id.edit_code)
    EditText mCodeLayout;

    /**
     * Holds the slider dialog. showVerificationDialog assigns it itself, and the click handler
     * assigns the same returned instance, so the JS callback and the back image dismiss that one
     * dialog.
     */
    private Dialog verificationDialog;

    private LoadingPopupView loadingPopup;

    /**
     * The bound number read from Hawk in initView. It stays empty when nothing is stored, and that
     * keeps the reset button disabled whatever is typed.
     */
    private String phone = "";
    /**
     * Latest text of the code field. It is updated on every edit and sent by the reset click.
     */
    private String code = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new ChangePhonePresenter(this, this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // Read with an empty default, so the length check and updateResetButton get a string even
        // when nothing is stored.
        phone = Hawk.get("is_bind_phone", "");
        // Show the bound number with its middle digits masked
        if (phone.length() == 11) {
            // Example: 12345678901 becomes 123****8901 (characters 0-2, four stars, characters
            // 7-10). Any other length leaves the layout's own text in place.
            mPhoneNumber.setText(phone.substring(0, 3) + "****" + phone.substring(7, 11));
        }
        // loadingPopup.show() at the reset click is paired with loadingPopup.dismiss() in
        // showVerifyError.
        loadingPopup = new XPopup.Builder(this)
                .asLoading();
        // Recomputes the button state on every change, so clearing the field disables reset again.
        // Until the first edit the button keeps whatever state the layout gives it.
        mCodeLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                code = s.toString();
                updateResetButton(phone, code);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        showSupportHint();
    }

    @OnClick({R.id.back, R.id.btn_code, R.id.btn_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_code:
                // Blocked until the dialog's back image or the slider callback re-enables it, so
                // repeated taps cannot stack dialogs. When offline it is re-enabled at once below.
                mCodeButton.setClickable(false);
                // A network type of -1 takes the offline branch, which shows the no-network toast.
                if (NetworkUtils.getNetworkType(this) != -1) {
                    verificationDialog = new VerificationDialog().showVerificationDialog(ChangePhoneActivity.this);
                } else {
                    ToastUtil.showToast(getApplicationContext(), getString(R.string.NO_NET));
                    mCodeButton.setClickable(true);
                }
                break;
            case R.id.btn_reset:
                if (NetworkUtils.getNetworkType(this) != -1) {
                    if (loadingPopup != null)
                        loadingPopup.show();
                    // phone and code are the values kept by initView and the TextWatcher;
                    // userCookie comes from BaseActivity.
                    mPresenter.changePassword(userCookie, phone, code, "change");
                } else {
                    ToastUtil.showToast(getApplicationContext(), getString(R.string.NO_NET));
                }
                break;
        }
    }

    /**
     * Reset is enabled only when both phone and code are non-empty. Clickable, enabled, background
     * and text colour change together, so the look always matches the state.
     */
    private void updateResetButton(String phone, String code) {
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
            mResetButton.setClickable(true);
            mResetButton.setEnabled(true);
            mResetButton.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
            mResetButton.setTextColor(getColor(R.color.colorWhite));
        } else {
            mResetButton.setClickable(false);
            mResetButton.setEnabled(false);
            mResetButton.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
            mResetButton.setTextColor(getColor(R.color.FourthTextColor));
        }
    }

    public void showSupportHint() {
        // The hint is 30 characters long, and the span bounds 17 and 30 pick the contact part from
        // its first character to the end. Changing the text means recounting both bounds.
        SpannableString s = new SpannableString("原手机号不能接收验证码，请联系客服QQ:1234567890");
        // Highlights the support contact at the end of the hint
        s.setSpan(new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getColor(R.color.SecondTextColorBold));
                ds.setUnderlineText(false);
            }

            // Clicking the contact does nothing; the span only restyles it.
            @Override
            public void onClick(View v) {
            }
        }, 17, 30, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mChangeFailMsg.setText(s);
    }

    @Override
    public void showVerifyError(String data) {
        // "200@" marks a successful response
        if ("200@".equals(data)) {
            RouteNavigator.openRoute("/ui/changeNewPhone");
        } else {
            ToastUtil.showToast(this, "验证失败");
        }
        // Dismissed on both outcomes, so the popup shown at the reset click does not stay up after
        // a failure.
        loadingPopup.dismiss();

    }

    @Override
    public void showCodeError(String data) {
        if ("200@".equals(data)) {
            ToastUtil.showToast(this, "发送成功");
            // Only a successful send starts the resend countdown on the code button. Any other
            // reply is shown to the user exactly as it was received.
            CommonUtils.startResendTimer(ChangePhoneActivity.this, mCodeButton);
        } else {
            ToastUtil.showToast(this, data);
        }
    }

    /**
     * This and the remaining view callbacks are empty, so those presenter replies have no effect
     * on this screen.
     */
    @Override
    public void showChangeError(String data) {

    }

    @Override
    public void showChangePhone(ChangePhoneBean changePhoneBean) {

    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void ShowToast(String text) {

    }

    /**
     * Non-static inner class, so it can reach the activity's fields, its presenter and
     * runOnUiThread.
     */
    public class VerificationDialog {
        @SuppressLint("SetJavaScriptEnabled")
        public Dialog showVerificationDialog(Context context) {
            verificationDialog = new Dialog(context);
            RelativeLayout dl = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.activity_verification, null);
            WebView mWebview = dl.findViewById(R.id.verification_layout);
            ImageView back = dl.findViewById(R.id.back);
            mWebview.getSettings().setUseWideViewPort(true);
            mWebview.getSettings().setLoadWithOverviewMode(true);// 让WebView读取网页，设置是否使用预览模式
            // No caching, so each time the dialog opens it fetches the verification page afresh.
            mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            mWebview.getSettings().setJavaScriptEnabled(true);
            mWebview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every navigation is loaded inside this WebView instead of being handed to
                    // another app.
                    view.loadUrl(url);
                    return true;
                }
            });
            // The page calls getSlideData through the name "testInterface", which needs the
            // JavaScript enabled above.
            mWebview.addJavascriptInterface(new VerificationJsInterface(), "testInterface");
            mWebview.loadUrl("https://m.comic.example/html/verificationNew.html");

            // The dialog cannot be cancelled by touching outside or by the back key. It closes
            // only through the back image or a completed slider, and both paths re-enable the code
            // button.
            verificationDialog.setCanceledOnTouchOutside(false);
            verificationDialog.setCancelable(false);
            verificationDialog.show();
            verificationDialog.setContentView(dl, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            verificationDialog.setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 0);
            back.setOnClickListener(v -> {
                mCodeButton.setClickable(true);
                verificationDialog.dismiss();
            });
            return verificationDialog;
        }


        public class VerificationJsInterface {
            // Called from the verification page with the slider result as JSON
            @JavascriptInterface
            public void getSlideData(String jsonData) {
                runOnUiThread(() -> {
                    VerificationBean verificationBean = CommonUtils.fromJson(jsonData, VerificationBean.class);
                    // The token, session id, sig and scene from the parsed slider JSON go to the
                    // presenter together with the bound phone.
                    mPresenter.changePhone(phone, verificationBean.getToken(), verificationBean.getSessionId(), verificationBean.getSig(), verificationBean.getScene(), "change");
                    verificationDialog.dismiss();
                    // The dialog closes and the code button is freed right after the request is
                    // made, before any reply arrives.
                    mCodeButton.setClickable(true);
                });
            }
        }
    }
}
