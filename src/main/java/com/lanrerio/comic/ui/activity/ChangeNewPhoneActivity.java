/*
 * Screen where a user enters a new phone number and a verification code, then submits a
 * phone-number change through ChangePhonePresenter, which reports back through the PhoneChangeView
 * callbacks. Typing enables the code button once the number reaches 11 characters, and enables the
 * reset button once both fields are non-empty. Tapping the code button opens a non-cancelable
 * dialog hosting a WebView slider check; its script hands the result to VerificationJsBridge,
 * which calls changePhone and closes the dialog, after which showCodeError either starts the
 * resend timer or shows the error. Tapping reset shows a loading popup and calls sendPhoneCode;
 * showChangePhone then routes to the confirmation screen, while showChangeError shows the failure.
 */
package com.lanrerio.comic.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import common.storage.prefs.SpUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.ChangePhoneBean;
import com.lanrerio.comic.data.entity.VerificationBean;
import com.lanrerio.comic.presenter.ChangePhonePresenter;
import com.lanrerio.comic.view.PhoneChangeView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.NetworkUtils;

/**
 * 更换手机号
 */
@Route(path = "/ui/changeNewPhone")
public class ChangeNewPhoneActivity extends BaseActivity<ChangePhonePresenter> implements PhoneChangeView {

    /**
     * Created in initView and shown on submit; it is dismissed in the error paths of showCodeError
     * and showChangeError.
     */
    private LoadingPopupView loadingDialog;
    @BindView(R.id.phone_number)
    EditText mPhoneNumber;
    @BindView(R.id.btn_reset)
    Button mResetButton;
    @BindView(R.id.btn_code)
    TextView mCodeButton;
    @BindView(R.id.edit_code)
    EditText mCodeLayout;
    private String bindPhone = "";
    /**
     * Mirror the two edit texts. The text watchers keep them current, so click handlers and the JS
     * bridge read the latest input without querying the views.
     */
    private String phone = "";
    private String code = "";
    /**
     * Filled by showChangeError from the presenter's message; only message is shown to the user.
     */
    private String errorTip = "";
    private String message = "";

    /**
     * Any other text is shown as-is in a toast and also closes the loading popup.
     */
    @Override
    public void showCodeError(String msg) {
        // "200@" means the code was sent
        if (("200@").equals(msg)) {
            ToastUtil.showToast(this, "发送成功");
            CommonUtils.startResendTimer(this, mCodeButton);
        } else {
            loadingDialog.dismiss();
            ToastUtil.showToast(this, msg);
        }
    }

    /**
     * Passes this activity for both arguments, so presenter results come back through the
     * PhoneChangeView methods here.
     */
    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new ChangePhonePresenter(this, this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        // Built once during view setup and reused; the reset click still checks it for null before
        // showing it.
        loadingDialog = new XPopup.Builder(this).asLoading();
        bindPhone = SpUtils.get("is_bind_phone", "");
        mPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the number first, so updateResetButton and later clicks use the new
                // value.
                phone = s.toString();
                updateResetButton(phone, code);
                // The code button is grey and disabled when the number is empty or shorter than 11
                // characters, and highlighted and enabled at 11 or more. For example, "1380013800"
                // (10 characters) stays disabled, and one more digit enables it.
                if (TextUtils.isEmpty(phone)) {
                    mCodeButton.setTextColor(getColor(R.color.FourthTextColor));
                    mCodeButton.setClickable(false);
                    mCodeButton.setEnabled(false);
                } else if (phone.length() >= 11) {
                    mCodeButton.setTextColor(getColor(R.color.buttonClickableBgColor));
                    mCodeButton.setClickable(true);
                    mCodeButton.setEnabled(true);
                } else {
                    mCodeButton.setTextColor(getColor(R.color.FourthTextColor));
                    mCodeButton.setClickable(false);
                    mCodeButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // This watcher only affects the reset button, pairing the new code with the phone value
        // stored by the other watcher.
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
    }

    /**
     * Example: if splitByAt yields ["E1", "Bad code"], errorTip becomes "E1" and the toast says
     * "Bad code"; a single part ["Bad code"] clears errorTip instead. Parts after the second are
     * ignored.
     */
    @Override
    public void showChangeError(String msg) {
        // a single part is the message itself, otherwise an error tip precedes it
        if (CommonUtils.splitByAt(msg).size() == 1) {
            errorTip = "";
            message = CommonUtils.splitByAt(msg).get(0);
        } else {
            errorTip = CommonUtils.splitByAt(msg).get(0);
            message = CommonUtils.splitByAt(msg).get(1);
        }
        ToastUtil.showToast(this, message);
        loadingDialog.dismiss();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_new_phone;
    }

    /**
     * The back id has no field in this class; it is bound only for this handler, which tells the
     * three views apart by id.
     */
    @OnClick({R.id.back, R.id.btn_code, R.id.btn_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_code:
                // Disabled up front so a second tap cannot open another dialog. Each exit path
                // re-enables it: no network, the dialog's back icon, and a verification result.
                mCodeButton.setClickable(false);
                mCodeButton.setEnabled(false);
                // A network type of -1 is treated as offline.
                if (NetworkUtils.getNetworkType(this) != -1) {
                    verificationDialog = new VerificationDialog().showVerificationDialog(ChangeNewPhoneActivity.this);
                } else {
                    ToastUtil.showToast(getApplicationContext(), getString(R.string.NO_NET));
                    mCodeButton.setClickable(true);
                    mCodeButton.setEnabled(true);
                }
                break;
            case R.id.btn_reset:
                // Submits the stored phone and code. The loading popup stays visible until an
                // error callback dismisses it.
                if (NetworkUtils.getNetworkType(this) != -1) {
                    if (null != loadingDialog) {
                        loadingDialog.show();
                    }
                    mPresenter.sendPhoneCode(userCookie, phone, code);
                } else {
                    ToastUtil.showToast(getApplicationContext(), getString(R.string.NO_NET));
                }
                break;
        }
    }

    @Override
    public void showChangePhone(ChangePhoneBean bean) {
        // On success, opens the confirmation route with the old and new numbers from the bean.
        RouteNavigator.openPhoneChangeConfirm("/ui/changePhoneDone", bean.getPhone_old(), bean.getPhone_new());
    }

    @Override
    public void ShowToast(String msg) {

    }

    @Override
    public void showVerifyError(String msg) {

    }

    @Override
    public void getDataFinish() {

    }

    /**
     * The currently open verification dialog, shared by the dialog builder, its back icon and the
     * JS bridge so any of them can dismiss it.
     */
    private Dialog verificationDialog;

    /**
     * Inner class, so it can reach the activity's presenter, code button and stored phone.
     */
    public class VerificationDialog {
        @SuppressLint("SetJavaScriptEnabled")
        public Dialog showVerificationDialog(Context context) {
            // Builds a fresh dialog on each call; the field and the return value refer to the same
            // instance.
            verificationDialog = new Dialog(context);
            RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.activity_verification, null);
            WebView webView = view.findViewById(R.id.verification_layout);
            ImageView back = view.findViewById(R.id.back);
            webView.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
            webView.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
            // No cache, so each opening loads the verification page afresh.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.getSettings().setJavaScriptEnabled(true);
            // Loads every page navigation inside this same WebView, and returns true so no other
            // app handles the link.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            // The page script reaches getSlideData under the name testInterface, so this name must
            // match what the page calls.
            webView.addJavascriptInterface(new VerificationJsBridge(), "testInterface");
            webView.loadUrl("https://m.sample-comics.example/html/verificationNew.html");
            // Neither outside taps nor the system back key close it. Only the back icon or a
            // verification result does, and both re-enable the code button.
            verificationDialog.setCanceledOnTouchOutside(false);
            verificationDialog.setCancelable(false);
            verificationDialog.show();
            // The content is set after show(); -1, -1 mean MATCH_PARENT for both width and height.
            verificationDialog.setContentView(view, new RelativeLayout.LayoutParams(-1,  -1));
            verificationDialog.setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 0);
            back.setOnClickListener(v -> {
                mCodeButton.setClickable(true);
                mCodeButton.setEnabled(true);
                verificationDialog.dismiss();
            });
            return verificationDialog;
        }

        /**
         * JavaScript calls arrive on the WebView's own background thread, so all work is posted to
         * the UI thread before touching the presenter and views.
         */
        public class VerificationJsBridge {
            @JavascriptInterface
            public void getSlideData(String jsonVerification) {
                runOnUiThread(() -> {
                    // The parsed token, session id, signature and scene go to changePhone,
                    // together with the stored phone and the fixed string "change".
                    VerificationBean bean = CommonUtils.fromJson(jsonVerification, VerificationBean.class);
                    mPresenter.changePhone(phone, bean.getToken(), bean.getSessionId(), bean.getSig(), bean.getScene(), "change");
                    verificationDialog.dismiss();
                    mCodeButton.setClickable(true);
                    mCodeButton.setEnabled(true);
                });
            }
        }
    }

    /**
     * Called by both watchers. The button gets the clickable background and white text only when
     * phone and code are both non-empty; for example, phone "13800138000" with an empty code stays
     * disabled.
     */
    private void updateResetButton(String phone, String code) {
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            mResetButton.setClickable(false);
            mResetButton.setEnabled(false);
            mResetButton.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
            mResetButton.setTextColor(getColor(R.color.FourthTextColor));
        } else {
            mResetButton.setClickable(true);
            mResetButton.setEnabled(true);
            mResetButton.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
            mResetButton.setTextColor(getColor(R.color.colorWhite));
        }
    }
}
