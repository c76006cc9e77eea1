/*
 * Registration screen for a phone number passed in through routing: the user types an SMS code and
 * a password, requests the code through a slide-check web page, then submits. Two TextWatchers
 * keep smsCode and password in step with the inputs and enable the register button only when both
 * pass the length rule. getSms opens VerificationDialog, whose JsBridge hands the slide result to
 * presenter.resetPassword with scene "register", and showSubmitError starts the resend countdown
 * on "200@". toRegister checks the network and password format before calling presenter.register.
 * fillData stores the new token and starts the user-info load, and showExtra saves that info,
 * posts "login_success" and closes the earlier login screens and this one.
 */
package com.lanrerio.comic.ui.activity.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.entity.RegisterBean;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.data.entity.VerificationBean;
import com.lanrerio.comic.presenter.RegisterPresenter;
import com.lanrerio.comic.view.PairRetryView;
import com.lanrerio.comic.ui.activity.GuideActivity;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.utils.ActivityUtil;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.PhoneUtils;
import com.lanrerio.comic.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import com.orhanobut.hawk.Hawk;
import com.lxj.xpopup.XPopup;

/**
 * 注册
 */
@Route(path = "/ui/register")
public class RegisterActivity extends BaseActivity<RegisterPresenter> implements PairRetryView<RegisterBean, UserInfoBean> {

    /**
     * The view fields are filled by RegisterActivity_ViewBinding; mCodeLayout is the SMS code
     * input and mPasswordLayout the password input.
     */
    @BindView(R.id.edit_code)
    EditText mCodeLayout;
    @BindView(R.id.edit_password)
    EditText mPasswordLayout;
    @BindView(R.id.btn_register)
    Button mRegisterButton;
    @BindView(R.id.btn_code)
    TextView mCodeButton;
    /**
     * mPassword is the icon that toggles password masking, and mClear empties the password field.
     */
    @BindView(R.id.password_look)
    ImageView mPassword;
    @BindView(R.id.clear)
    ImageView mClear;
    /**
     * Filled from the "phone" intent extra by the inject call in initView, so it is null until
     * then.
     */
    @Autowired(name = "phone")
    String phone;
    /**
     * The slide-check dialog; showVerification assigns it, and both its back button and JsBridge
     * dismiss it.
     */
    private Dialog verificationDialog;
    /**
     * smsCode and password start empty, so the register button stays disabled until both fields
     * are typed into.
     */
    private String smsCode = "";//验证码
    private String password = "";//密码
    private String verifyToken = "";
    private String sessionId = "";
    private String sig = "";
    private String scene = "";
    /**
     * Both are set only by showActionError from the "code@message" result.
     */
    private String resultCode = "";
    private String resultMessage = "";
    private LoadingPopupView loadingDialog;
    /**
     * Set in fillData and read in showExtra, where it is joined into the stored user_info string.
     */
    private String userToken;
    private boolean passwordVisible = false;
    private boolean initialized = true;

    @Override
    protected void initView() {
        // Must run before anything reads phone, since this is what copies it from the intent.
        ARouter.getInstance().inject(this);
        MobclickAgent.onEvent(this, "A0815");
        // Created once here; toRegister shows it, and getDataFinish and showActionError dismiss
        // it.
        loadingDialog = new XPopup.Builder(this)
                .asLoading();
        mCodeLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                smsCode = s.toString();
                // Enabled only when password has 8 to 20 characters inclusive and smsCode is
                // non-empty; for example "abc12345" (8 chars) with code "1234" enables it, while a
                // 21-character password disables it. The password watcher repeats this exact
                // check, so change both together.
                if (password.length() < 8 || password.length() > 20 || TextUtils.isEmpty(smsCode)) {
                    // Clickability, enabled state, background and text colour are all switched
                    // together so the button looks as inactive as it is.
                    mRegisterButton.setClickable(false);
                    mRegisterButton.setEnabled(false);
                    mRegisterButton.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
                    mRegisterButton.setTextColor(getColor(R.color.FourthTextColor));
                } else {
                    mRegisterButton.setClickable(true);
                    mRegisterButton.setEnabled(true);
                    mRegisterButton.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
                    mRegisterButton.setTextColor(getColor(R.color.colorWhite));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mPasswordLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                password = s.toString();
                // The clear icon shows only while there is text to clear.
                if (password.length() == 0) {
                    mClear.setVisibility(View.GONE);
                } else {
                    mClear.setVisibility(View.VISIBLE);
                }
                // Same rule as the code watcher, so typing in either field re-evaluates the
                // button.
                if (password.length() < 8 || password.length() > 20 || TextUtils.isEmpty(smsCode)) {
                    mRegisterButton.setClickable(false);
                    mRegisterButton.setEnabled(false);
                    mRegisterButton.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
                    mRegisterButton.setTextColor(getColor(R.color.FourthTextColor));
                } else {
                    mRegisterButton.setClickable(true);
                    mRegisterButton.setEnabled(true);
                    mRegisterButton.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
                    mRegisterButton.setTextColor(getColor(R.color.colorWhite));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new RegisterPresenter(this, this);
    }

    @Override
    public void ShowToast(String message) {

    }

    @Override
    public void getDataFinish() {
        // Dismisses only if the loading popup is actually showing.
        if (loadingDialog != null && loadingDialog.isShow())
            loadingDialog.dismiss();
    }

    @Override
    public void showError(String message) {
        // The message is ignored; a fixed "registration failed" toast is shown.
        ToastUtil.showToast(this, "注册失败");
    }

    /**
     * The returned token is kept in userToken because showExtra joins it with the nickname
     * and avatar. The user-info load started here uses the same token.
     */
    @Override
    public void fillData(RegisterBean registerBean) {
        // Clears the stored invite code that toRegister sends, so a later registration sends ""
        // instead of the used code.
        Hawk.put("invite_code", "");
        userToken = registerBean.getUser_token();
        // The new token is saved under "user_cookie" before the user-info load starts.
        Hawk.put("user_cookie", userToken);
        mPresenter.loadUserInfo(registerBean.getUser_token());
        CommonUtils.uploadLog(this, "register", "", "", "注册成功");
    }

    @Override
    public void showExtra(UserInfoBean bean) {
        // Posts "login_success" for any EventBus subscribers before the screen closes.
        EventBus.getDefault().post(MessageWrap.getInstance("login_success"));
        Hawk.put("token_exit", System.currentTimeMillis());
        Hawk.put("user_id", bean.getId());
        Hawk.put("is_bind_phone", bean.getPhone());
        // Stored as one comma-joined string, e.g. token "t1", nickname "Amy", avatar "a.png" gives
        // "t1,Amy,a.png".
        Hawk.put("user_info", userToken + "," + bean.getNick_name() + "," + bean.getAvatar());
        ToastUtil.showToast(this, "注册成功");
        // Closes any open PhoneActivity, QuickLoginActivity and GuideActivity before finishing
        // this screen, so the whole login flow ends together.
        ActivityUtil phoneManager = ActivityUtil.getInstance();
        phoneManager.finishActivitiesOfClass(PhoneActivity.class);
        ActivityUtil quickLoginManager = ActivityUtil.getInstance();
        quickLoginManager.finishActivitiesOfClass(QuickLoginActivity.class);
        ActivityUtil guideManager = ActivityUtil.getInstance();
        guideManager.finishActivitiesOfClass(GuideActivity.class);
        finish();
    }

    @Override
    public void showSubmitError(String message) {
        // "200@" means the SMS was sent: shows "sent" and starts the resend countdown on
        // mCodeButton; any other message is ignored here.
        if ("200@".equals(message)) {
            ToastUtil.showToast(this, "发送成功");
            CommonUtils.startResendTimer(this, mCodeButton);
        }
    }

    @Override
    public void showActionError(String code) {
        if (loadingDialog != null && loadingDialog.isShow())
            loadingDialog.dismiss();
        // the result is either "message" or "code@message"
        if (CommonUtils.splitByAt(code).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(code).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(code).get(0);
            resultMessage = CommonUtils.splitByAt(code).get(1);
        }
        // A result without a code clears resultCode, so it is always toasted.
        if (!resultCode.equals("200")) {
            ToastUtil.showToast(this, resultMessage);
        }
    }

    @OnClick(R.id.back)
    public void toFinish(View view) {
        finish();
    }

    @OnClick(R.id.btn_register)
    public void toRegister(View view) {
        MobclickAgent.onEvent(this, "A0816");
        // A network type of -1 means no connection, which shows the "no network" toast.
        if (NetworkUtils.getNetworkType(this) != -1) {
            // The watchers only check length, so this adds the isPassword format check; a failure
            // shows the toast asking for 8 to 20 letters and digits.
            if (PhoneUtils.isPassword(password) && password.length() >= 8 && password.length() <= 20) {
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                // The stored invite code, or "" when none is saved.
                String code = Hawk.get("invite_code", "");
                Hawk.put("", "PHONE");
                // Sends phone, password, SMS code, invite code, the UMENG_CHANNEL manifest value
                // and the stored umeng_id ("" if absent).
                mPresenter.register(phone, password, smsCode, code, CommonUtils.getMetaDataString(this, "UMENG_CHANNEL"), Hawk.get("umeng_id", ""));
            } else {
                ToastUtil.showToast(this, "格式错误，密码需要由8~20位（字母+数字）构成，请重新输入");
            }
        } else {
            ToastUtil.showToast(this, "无网络");
        }
    }

    @OnClick(R.id.clear)
    public void toClear(View view) {
        // setText("") also fires the password watcher, which disables the register button and
        // hides mClear.
        mPasswordLayout.setText("");
        mClear.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_code)
    public void getSms(View view) {
        // Disabled at once to block repeat taps; each path that does not open the dialog
        // re-enables it, and once the dialog opens its back button or JsBridge does.
        mCodeButton.setClickable(false);
        if (NetworkUtils.getNetworkType(this) != -1) {
            // The phone number is validated here, before the slide check opens.
            if (PhoneUtils.isPhoneNumber(phone)) {
                VerificationDialog verification = new VerificationDialog();
                verificationDialog = verification.showVerification(this);
            } else {
                ToastUtil.showToast(this, "请输入正确的手机号");
                mCodeButton.setClickable(true);
            }
        } else {
            ToastUtil.showToast(this, "无网络");
            mCodeButton.setClickable(true);
        }
    }

    @OnClick(R.id.password_look)
    public void changePasswordStyle(View view) {
        // Switches between masked and plain text, updating the icon and the passwordVisible flag
        // to match.
        if (passwordVisible) {
            mPassword.setImageDrawable(getDrawable(R.drawable.password_unlook));
            mPasswordLayout.setTransformationMethod(PasswordTransformationMethod.getInstance());
            // Puts the cursor back at the end of the text after the display mode changes.
            mPasswordLayout.setSelection(mPasswordLayout.getText().length());
            passwordVisible = false;
        } else {
            mPassword.setImageDrawable(getDrawable(R.drawable.password_look));
            mPasswordLayout.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mPasswordLayout.setSelection(mPasswordLayout.getText().length());
            passwordVisible = true;
        }
    }

    /**
     * An inner class so it can reach the activity's phone, mPresenter, mCodeButton and
     * verificationDialog.
     */
    public class VerificationDialog {

        @SuppressLint("SetJavaScriptEnabled")
        public Dialog showVerification(Context context) {
            // Writes the activity's field directly, so the returned dialog and the field are the
            // same object that getSms assigns again.
            verificationDialog = new Dialog(context);
            RelativeLayout linearLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.activity_verification, null);
            WebView webView = (WebView) linearLayout.findViewById(R.id.verification_layout);
            ImageView back = (ImageView) linearLayout.findViewById(R.id.back);
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕
            webView.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
            webView.getSettings().setLoadWithOverviewMode(true);//设置WebView是否使用预览模式加载界面。
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setBackgroundColor(0);
            webView.getBackground().setAlpha(0);// 设置填充透明度 范围：0-255
            // Loads every link inside this WebView and returns true, so none leaves the dialog.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            // Exposed to the page's JavaScript as "testInterface"; the page reports the slide
            // result by calling getSlideData.
            webView.addJavascriptInterface(new JsBridge(), "testInterface");
            webView.loadUrl("https://m.comics.example/html/verificationNew.html");
            // Closing by hand re-enables the code button, since getSms disabled it.
            back.setOnClickListener(v -> {
                mCodeButton.setClickable(true);
                verificationDialog.dismiss();
            });
            // Neither an outside tap nor the back key closes it, so only the back image or a slide
            // result does.
            verificationDialog.setCanceledOnTouchOutside(false);
            verificationDialog.setCancelable(false);
            verificationDialog.show();
            verificationDialog.setContentView(linearLayout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            verificationDialog.setFeatureDrawableAlpha(0, 0);
            return verificationDialog;
        }

        public class JsBridge {
            @JavascriptInterface
            public void getSlideData(String slideData) {
                runOnUiThread(() -> {
                    // The JSON result's token, sessionId, sig and scene go to resetPassword with
                    // the "register" scene to request the SMS code.
                    VerificationBean verificationBean = CommonUtils.fromJson(slideData, VerificationBean.class);
                    mPresenter.resetPassword(phone, verificationBean.getToken(), verificationBean.getSessionId(), verificationBean.getSig(), verificationBean.getScene(), "register");
                    mCodeButton.setClickable(true);
                    verificationDialog.dismiss();
                });
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard when the screen leaves the foreground.
        hideKeyboard(mPasswordLayout);
    }
}
