/*
 * Resets the password for a phone number passed in by the router, then signs the user in with the
 * token returned. Tapping the code button opens a WebView dialog for a slide check, and its
 * JavaScript bridge asks the presenter for an SMS code with the "reset" scene. The result of that
 * request reaches showStatusError, which closes the dialog and, on "200@", starts the resend
 * timer. Text watchers on the two fields keep the reset button enabled only for a non-empty code
 * and a password of 8 to 20 characters. toReset sends phone, password and code; fillData saves the
 * token and loads the user info, and showExtra stores that info in Hawk, posts login_success and
 * closes the login-flow screens.
 */
package com.lanrerio.comic.ui.activity.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.ForgetBean;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.data.entity.VerificationBean;
import com.lanrerio.comic.presenter.AccountPresenter;
import com.lanrerio.comic.ui.activity.GuideActivity;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.utils.ActivityUtil;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.PhoneUtils;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.view.PairStatusView;

import org.greenrobot.eventbus.EventBus;
import com.orhanobut.hawk.Hawk;
import com.lxj.xpopup.XPopup;

/**
 * ARouter opens this screen by this path, and the caller passes the phone number as the "phone"
 * extra.
 */
@Route(path = "/ui/reset")
public class ForgetActivity extends BaseActivity<AccountPresenter> implements PairStatusView<ForgetBean, UserInfoBean> {

    @BindView(R.id.edit_code)
    EditText mCodeLayout;
    @BindView(R.id.edit_password)
    EditText mPasswordLayout;
    @BindView(R.id.btn_reset)
    Button mResetButton;
    @BindView(R.id.btn_code)
    TextView mCodeButton;
    /**
     * The eye icon that switches the password field between masked and plain text.
     */
    @BindView(R.id.password_look)
    ImageView mPassword;
    @BindView(R.id.clear)
    ImageView mClear;

    /**
     * code and password mirror the two fields through the watchers. They start empty so the length
     * and emptiness checks work before any typing. resultCode and resultMessage are filled by
     * showActionError.
     */
    private String code = "", password = "", spareText1 = "", spareText2 = "", spareText3 = "", spareText4 = "", resultCode = "", resultMessage = "";
    /**
     * Set in fillData and read later in showExtra, so fillData must run first.
     */
    private String userToken;
    /**
     * The verification dialog on screen. It is assigned inside showVerificationDialog and again
     * from that method's return value, and it is dismissed by the back icon, the bridge and
     * showStatusError.
     */
    private Dialog verificationDialog;

    /**
     * Built once in initView. toReset shows it, and showActionError or getDataFinish closes it.
     */
    private LoadingPopupView loadingDialog;

    /**
     * Page loaded into the verification WebView; its host is the only one that in-page navigation
     * may go to.
     */
    private static final String VERIFICATION_URL = "https://m.comics.example/html/verificationNew.html";

    /**
     * True only for an https URL whose host matches VERIFICATION_URL's host, ignoring case. A null
     * URL, an http URL to the same host, or an https URL to another host all give false.
     */
    private static boolean isVerificationHost(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = Uri.parse(VERIFICATION_URL).getHost();
        return "https".equalsIgnoreCase(uri.getScheme()) && host != null && host.equalsIgnoreCase(uri.getHost());
    }

    /**
     * Not editable on this screen. It is used for the phone-number check, the SMS request and the
     * reset call.
     */
    @Autowired(name = "phone")
    String phone;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new AccountPresenter(this, this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_forget;
    }

    @Override
    protected void initView() {
        // Injection runs here so phone is set before any click handler reads it.
        ARouter.getInstance().inject(this);
        loadingDialog = new XPopup.Builder(this).asLoading();

        mCodeLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stored on every change so the password watcher can test the current code as
                // well.
                code = s.toString();
                // Enabled only when the password is 8 to 20 characters and the code is non-empty.
                // For example, an 8-character password with code "1234" enables the button, and a
                // 21-character password disables it. The password watcher uses the same rule, and
                // the two must stay in step.
                if (password.length() < 8 || password.length() > 20 || TextUtils.isEmpty(code)) {
                    // Clickable, enabled state and styling are switched together so the button
                    // looks the way it behaves.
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
                // The clear icon shows only while there is some password text.
                if (password.length() == 0) {
                    mClear.setVisibility(View.GONE);
                } else {
                    mClear.setVisibility(View.VISIBLE);
                }

                // Rechecked here because either field may be the last one edited.
                if (password.length() < 8 || password.length() > 20 || TextUtils.isEmpty(code)) {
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

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Starts false, matching the field's masked state.
     */
    private boolean passwordVisible = false;

    @OnClick(R.id.password_look)
    public void changePasswordStyle(View view) {
        if (passwordVisible) {
            mPassword.setImageDrawable(getDrawable(R.drawable.password_unlook));
            mPasswordLayout.setTransformationMethod(PasswordTransformationMethod.getInstance());
            // Moves the cursor back to the end after the transformation method is swapped.
            mPasswordLayout.setSelection(mPasswordLayout.getText().length());
            passwordVisible = false;
        } else {
            mPassword.setImageDrawable(getDrawable(R.drawable.password_look));
            mPasswordLayout.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mPasswordLayout.setSelection(mPasswordLayout.getText().length());
            passwordVisible = true;
        }
    }

    @OnClick(R.id.btn_reset)
    public void toReset(View view) {
        // A network type of -1 is handled as no connection.
        if (NetworkUtils.getNetworkType(this) != -1) {
            CommonUtils.hideKeyboard(this);
            // Besides the watcher's 8 to 20 length bounds, the password must also pass
            // PhoneUtils.isPassword. Otherwise a format toast is shown and nothing is sent.
            if (PhoneUtils.isPassword(password) && password.length() >= 8 && password.length() <= 20) {
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                Hawk.put("", "PHONE");
                // The ForgetBean returned arrives in fillData and starts the sign-in step.
                mPresenter.forgetPassword(phone, password, code);
            } else {
                ToastUtil.showToast(this, "密码格式不正确");
            }
        } else {
            ToastUtil.showToast(this, "无网络");
        }
    }

    @OnClick(R.id.clear)
    public void toClear(View view) {
        mPasswordLayout.setText("");
        mClear.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_code)
    public void getSms(View view) {
        // Disabled at once against repeat taps. Each failure path below, the dialog's back icon
        // and the bridge turn it back on.
        mCodeButton.setClickable(false);
        if (NetworkUtils.getNetworkType(this) != -1) {
            if (PhoneUtils.isPhoneNumber(phone)) {
                verificationDialog = new VerificationDialogHelper().showVerificationDialog(this);
            } else {
                ToastUtil.showToast(this, "请输入正确的手机号");
                mCodeButton.setClickable(true);
            }
        } else {
            ToastUtil.showToast(this, "无网络");
            mCodeButton.setClickable(true);
        }
    }

    @OnClick(R.id.back)
    public void toFinish(View view) {
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard(mCodeLayout);
    }

    @Override
    public void showError(String msg) {
        // Shows fixed failure text and ignores msg.
        ToastUtil.showToast(getApplicationContext(), "重置密码失败");
    }

    @Override
    public void showStatusError(String errorCode) {
        // The SMS request has answered, so a verification dialog that is still open is closed.
        if (verificationDialog != null && verificationDialog.isShowing()) {
            verificationDialog.dismiss();
        }
        // Only the exact string "200@" counts as sent and starts the timer. Any other string is
        // shown to the user as it is.
        if ("200@".equals(errorCode)) {
            ToastUtil.showToast(this, "发送成功");
            //开始计时
            CommonUtils.startResendTimer(this, mCodeButton);
        } else {
            ToastUtil.showToast(this, errorCode);
        }
    }

    @Override
    public void showActionError(String msg) {
        // The loading popup is closed before the message is parsed. For example, parts ["200",
        // "ok"] show nothing, and parts ["x"] clear resultCode and show "x".
        if (loadingDialog != null && loadingDialog.isShow()) {
            loadingDialog.dismiss();
        }
        // One part means message only, and resultCode is cleared. Otherwise the
        // parts are code, then message. A toast is shown unless the code is "200".
        if (CommonUtils.splitByAt(msg).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(msg).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(msg).get(0);
            resultMessage = CommonUtils.splitByAt(msg).get(1);
        }
        if (!resultCode.equals("200")) {
            ToastUtil.showToast(this, resultMessage);
        }
    }

    @Override
    public void ShowToast(String message) {

    }

    @Override
    public void getDataFinish() {
        // Closes the loading popup once the request finishes, whatever the outcome.
        if (loadingDialog != null && loadingDialog.isShow()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void fillData(ForgetBean dataBean) {
        // Saved under "user_cookie" before the user-info request, which uses the same token.
        Hawk.put("user_cookie", dataBean.getUser_token());
        // Kept so showExtra can write it into the user_info entry.
        userToken = dataBean.getUser_token();
        // The UserInfoBean loaded here is handled by showExtra.
        mPresenter.loadUserInfo(dataBean.getUser_token());
    }

    @Override
    public void showExtra(UserInfoBean userBean) {
        EventBus.getDefault().post(MessageWrap.getInstance("login_success"));
        // Stores the current time in milliseconds.
        Hawk.put("token_exit", System.currentTimeMillis());
        Hawk.put("user_id", userBean.getId());
        Hawk.put("is_bind_phone", userBean.getPhone());
        // Saved as one comma-joined string in the order token, nickname, avatar.
        Hawk.put("user_info", userToken + "," + userBean.getNick_name() + "," + userBean.getAvatar());
        ToastUtil.showToast(this, "重置密码成功");

        // Closes the other login-flow screens so that leaving this one does not return to them.
        ActivityUtil.getInstance().finishActivitiesOfClass(PhoneActivity.class);
        ActivityUtil.getInstance().finishActivitiesOfClass(GuideActivity.class);
        ActivityUtil.getInstance().finishActivitiesOfClass(LoginActivity.class);
        ActivityUtil.getInstance().finishActivitiesOfClass(QuickLoginActivity.class);

        finish();
    }

    /**
     * An inner class, so the dialog code can reach the activity's fields, presenter and
     * runOnUiThread.
     */
    public class VerificationDialogHelper {
        @SuppressLint("SetJavaScriptEnabled")
        public Dialog showVerificationDialog(Context context) {
            // A new dialog on each call. The field is set here because the back icon and the
            // bridge dismiss it through the field.
            verificationDialog = new Dialog(context);
            RelativeLayout rlLogin = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.activity_verification, null);
            WebView lockView = rlLogin.findViewById(R.id.verification_layout);
            ImageView backView = rlLogin.findViewById(R.id.back);

            lockView.getSettings().setUseWideViewPort(true);
            lockView.getSettings().setLoadWithOverviewMode(true);

            // Skips the cache so the verification page is fetched fresh every time.
            lockView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

            // Needed for the page's script and for the bridge below.
            lockView.getSettings().setJavaScriptEnabled(true);

            lockView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                    if (isVerificationHost(url)) {
                        view.loadUrl(url);
                    }
                    return true;
                }
            });

            // The page reaches the bridge under the name "testInterface". Only the method marked
            // @JavascriptInterface can be called from script.
            lockView.addJavascriptInterface(new SlideVerificationBridge(), "testInterface");
            lockView.loadUrl(VERIFICATION_URL);

            // The dialog cannot be cancelled, so only the back icon or a verification result
            // closes it.
            verificationDialog.setCanceledOnTouchOutside(false);
            verificationDialog.setCancelable(false);

            verificationDialog.show();
            verificationDialog.setContentView(rlLogin, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            verificationDialog.setFeatureDrawableAlpha(0, 0);
            backView.setOnClickListener(view -> {
                mCodeButton.setClickable(true);
                verificationDialog.dismiss();
            });
            return verificationDialog;
        }

        // Receives the slide verification result from the page and requests the SMS code
        public class SlideVerificationBridge {
            /**
             * Called on the WebView's JavaScript thread, not the main thread. The SMS request uses
             * the "reset" scene, and its result comes back through showStatusError.
             */
            @JavascriptInterface
            public void getSlideData(String data) {
                runOnUiThread(() -> {
                    // The page's JSON is parsed for the token, session id, sig and scene sent with
                    // the SMS request.
                    VerificationBean bean = CommonUtils.fromJson(data, VerificationBean.class);
                    mPresenter.register(phone, bean.getToken(), bean.getSessionId(), bean.getSig(), bean.getScene(), "reset");
                    verificationDialog.dismiss();
                    // The button is usable again right after sending. The timer in showStatusError
                    // then takes over its state.
                    mCodeButton.setClickable(true);
                });
            }
        }
    }
}
