/*
 * Runs the password-reset screen for a phone number passed in by the router. Tapping the code
 * button opens a WebView slide-check dialog. Its JavaScript bridge stores a token, session id, sig
 * and scene in the activity's fields and posts a "verification" bus event, which starts the
 * countdown and asks AccountPresenter2 to send the SMS code. Two text watchers enable the reset
 * button only while a code is typed and the password has 8 to 20 characters. A successful reset
 * returns through updateData, which saves the user token and loads the profile; showExtra then
 * stores the profile and closes the login screens.
 */
package com.lanrerio.comic.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrerio.comic.R;
import com.lanrerio.comic.presenter.AccountPresenter2;
import com.lanrerio.comic.data.entity.ForgetBean;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.data.entity.VerificationBean;
import com.lanrerio.comic.ui.view.SectionView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.utils.ActivityUtil;
import com.lanrerio.comic.utils.AppUtils;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.PhoneValidator;
import com.lanrerio.comic.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.orhanobut.hawk.Hawk;

/**
 * The SectionView callbacks below are how AccountPresenter2 reports results back to this screen.
 */
@Route(path = "/ui/reset")
public class ForgetActivity extends BaseActivity<AccountPresenter2> implements SectionView {

    @BindView(R.id.edit_code)
    EditText mCodeLayout;
    @BindView(R.id.edit_password)
    EditText mPasswordLayout;
    @BindView(R.id.btn_reset)
    Button mResetButton;
    @BindView(R.id.btn_code)
    TextView mCodeButton;
    @BindView(R.id.password_look)
    ImageView mPassword;
    @BindView(R.id.clear)
    ImageView mClear;
    /**
     * Filled from the launching Intent's "phone" extra by ARouter.inject in initView. It is the
     * number used for both the SMS request and the reset call.
     */
    @Autowired(name = "phone")
    String phone;
    /**
     * Latest text of the code and password fields, kept current by the watchers in initView. Both
     * start empty, so the enable check works before any typing.
     */
    private String inputCode = "";
    private String password = "";
    /**
     * Set by the JavaScript bridge after the slide check and passed unchanged to
     * AccountPresenter2.register when the "verification" event arrives; they stay empty until
     * then.
     */
    private String verifyToken = "";
    private String sessionId = "";
    private String sig = "";
    private String scene = "";
    /**
     * Parsed from the last showMessage text; a code of "200" suppresses the toast.
     */
    private String resultCode = "";
    private String resultMessage = "";
    /**
     * Shared by getSms and SlideVerifyDialog. createDialog assigns this field itself, and the back
     * icon and the bridge dismiss whatever dialog it holds.
     */
    private Dialog dialog;
    /**
     * Whether the password is shown as plain text; changePasswordStyle flips it on each tap.
     */
    private boolean passwordVisible = false;
    /**
     * Token from the reset response, kept so onResetSuccess can put it at the front of the stored
     * user_info string.
     */
    private String userToken;


    @Override
    protected int getLayout() {
        return R.layout.activity_forget;
    }

    @Override
    public void showExtra(Object bean) {
        // Called by the presenter with the profile that handleUserToken requested; the cast
        // expects a UserInfoBean.
        UserInfoBean infoBean = (UserInfoBean) bean;
        onResetSuccess(infoBean);
    }

    @Override
    public void ShowToast(final String tip) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void updateData(Object list) {
        // The reset response; its user token starts the profile load.
        ForgetBean bean = (ForgetBean) list;
        handleUserToken(bean);
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new AccountPresenter2(this, this);
    }

    @Override
    protected void initView() {
        //注入路由参数
        ARouter.getInstance().inject(this);
        // The check prevents a second registration, which EventBus rejects, if initView runs
        // again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //验证码文本
        mCodeLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence chars, int start, int before, int count) {
                inputCode = chars.toString();
                // Each watcher re-checks both fields because an edit to either can flip the
                // button. For example, password "abcdefgh" (8 characters) with code "1234" enables
                // it, and clearing the code disables it again.
                if (password.length() >= 8 && password.length() <= 20) {
                    if (!TextUtils.isEmpty(inputCode)) {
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
                } else {
                    mResetButton.setClickable(false);
                    mResetButton.setEnabled(false);
                    mResetButton.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
                    mResetButton.setTextColor(getColor(R.color.FourthTextColor));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence chars, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable chars) {

            }
        });

        //密码文本
        mPasswordLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence chars, int start, int before, int count) {
                password = chars.toString();
                // The clear icon is shown only while the password field has text.
                if (password.length() == 0) {
                    mClear.setVisibility(View.GONE);
                } else
                    mClear.setVisibility(View.VISIBLE);
                // This is the same rule as the code watcher, so a 21-character password or an
                // empty code disables the button.
                if (password.length() >= 8 && password.length() <= 20) {
                    if (!TextUtils.isEmpty(inputCode)) {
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
                } else {
                    mResetButton.setClickable(false);
                    mResetButton.setEnabled(false);
                    mResetButton.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
                    mResetButton.setTextColor(getColor(R.color.FourthTextColor));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence chars, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable chars) {

            }
        });
    }

    @Override
    public void showMessage(String msg) {
        // Splits msg with AppUtils.splitByAt. A single part means there is no status code, so
        // resultCode is empty and the whole text is the message. Otherwise the first part is the
        // code and the second is the message.
        if (AppUtils.splitByAt(msg).size() == 1) {
            resultCode = "";
            resultMessage = AppUtils.splitByAt(msg).get(0);
        } else {
            resultCode = AppUtils.splitByAt(msg).get(0);
            resultMessage = AppUtils.splitByAt(msg).get(1);
        }
        // Every message is toasted except one whose code is exactly "200"; a one-part message
        // always toasts because its code is empty.
        if (!resultCode.equals("200")) {
            ToastUtils.showToast(this, resultMessage);
        }
    }

    @Override
    public void updateMessage(String msg) {
        // Any failure reported here shows the same fixed reset-failed toast, and msg is not read.
        ToastUtils.showToast(this, "重置密码失败");
    }

    @Override
    public void addMessage(String msg) {
        Log.e("ForgetActivity", msg);
    }

    //保存用户token并请求用户信息
    public void handleUserToken(ForgetBean bean) {
        // The token is saved under "user_cookie" and kept in userToken before the profile is
        // requested, so it is stored even if that load fails.
        userToken = bean.getUser_token();
        Hawk.put("user_cookie", userToken);
        ((AccountPresenter2) mPresenter).loadUserInfo(bean.getUser_token());
    }

    //重置密码成功，保存用户信息并关闭登录相关页面
    public void onResetSuccess(UserInfoBean infoBean) {
        // Stores the current time, the user id and a comma-joined "token,nickname,avatar" string.
        // It relies on handleUserToken having set userToken first.
        Hawk.put("token_exit", System.currentTimeMillis());
        Hawk.put("user_id", infoBean.getId());
        Hawk.put("user_info", userToken + "," + infoBean.getNick_name() + "," + infoBean.getAvatar());
        ToastUtils.showToast(this, "重置密码成功");
        // Closes the phone, login and quick-login screens, then posts "login_success" for other
        // subscribers; this screen closes itself one second later.
        ActivityUtil.getInstance().finishActivitiesByClass(PhoneActivity.class);
        ActivityUtil.getInstance().finishActivitiesByClass(LoginActivity.class);
        ActivityUtil.getInstance().finishActivitiesByClass(QuickLoginActivity.class);
        EventBus.getDefault().post(MessageWrap.getInstance("login_success"));
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                ForgetActivity.this.finish();
            }
        }, 1000);
    }

    @OnClick(R.id.btn_code)
    public void getSms(View view) {
        // A network type of -1 is treated as no network and only shows a toast.
        if (NetworkUtils.getNetworkType(this) != -1) {
            // The phone must pass PhoneValidator before the dialog opens. The SMS request itself
            // waits for the bridge's "verification" event.
            if (PhoneValidator.isPhoneNumber(phone)) {
                SlideVerifyDialog d = new SlideVerifyDialog();
                dialog = d.createDialog(this);
            } else {
                ToastUtils.showToast(this, "请输入正确的手机号");
            }
        } else {
            ToastUtils.showToast(this, "无网络");
        }
    }

    @OnClick(R.id.clear)
    public void toClear(View view) {
        // setText("") also runs the password watcher, which empties password and disables the
        // reset button.
        mPasswordLayout.setText("");
        mClear.setVisibility(View.GONE);
    }

    @OnClick(R.id.password_look)
    public void changePasswordStyle(View view) {
        // Switches between masked and plain text and puts the cursor back after the last
        // character.
        if (passwordVisible) {
            mPassword.setImageDrawable(getDrawable(R.drawable.password_unlook));
            mPasswordLayout.setTransformationMethod(PasswordTransformationMethod.getInstance());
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
        // Re-checks the password with PhoneValidator and the 8–20 length, then sends phone,
        // password and the typed code to the presenter. The outcome comes back through the
        // SectionView callbacks.
        if (NetworkUtils.getNetworkType(this) != -1) {
            AppUtils.hideKeyboard(this);
            //调用重置密码接口
            if (PhoneValidator.isValidPassword(password) && password.length() >= 8 && password.length() <= 20) {
                ((AccountPresenter2) mPresenter).resetPassword(phone, password, inputCode);
            } else {
                ToastUtils.showToast(this, "密码格式不正确");
            }
        } else {
            ToastUtils.showToast(this, "无网络");
        }
    }

    @OnClick(R.id.back)
    public void toFinish(View view) {
        finish();
    }

    /**
     * Delivered on the main thread. Only a "verification" message starts the countdown and sends
     * the bridge's four values to register with the "reset" type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMessage(MessageWrap msg) {
        if (msg.message.equals("verification")) {
            AppUtils.startSendCodeCountdown(this, mCodeButton);
            ((AccountPresenter2) mPresenter).register(phone, verifyToken, sessionId, sig, scene, "reset");
        }
        // The delivered event is removed from the sticky cache whatever its message, so it is not
        // replayed on a later registration.
        EventBus.getDefault().removeStickyEvent(msg);
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the bus from delivering to, or keeping a reference to, a destroyed
        // activity.
        AppUtils.hideKeyboard(this);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Builds the slide-check dialog. As an inner class, it writes the results straight into the
     * activity's fields.
     */
    public class SlideVerifyDialog {
        private VerificationBean verification;

        @SuppressLint("SetJavaScriptEnabled")
        public Dialog createDialog(Context context) {
            // Assigns the activity's dialog field directly, so the back icon and the bridge
            // dismiss this same instance.
            dialog = new Dialog(context);
            RelativeLayout view = (RelativeLayout) LayoutInflater.from(context)
                    .inflate(R.layout.activity_verification, null);
            WebView verificationWebView = (WebView) view.findViewById(R.id.verification_layout);
            ImageView mBack = view.findViewById(R.id.back);
            verificationWebView.getSettings().setUseWideViewPort(true);
            verificationWebView.getSettings().setLoadWithOverviewMode(true);
            verificationWebView.getSettings().setCacheMode(2);
            verificationWebView.getSettings().setJavaScriptEnabled(true);
            // Every link the page opens loads inside this WebView rather than leaving the app.
            verificationWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

            });
            // The page calls getSlideData on the object it sees as testInterface.
            verificationWebView.addJavascriptInterface(new VerificationJsBridge(), "testInterface");
            verificationWebView.loadUrl("https://app.comic.example/html/verificationNew.html");
            // Outside touches and the back key do not close the dialog; the back icon and a
            // finished slide check do.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            dialog.setContentView(view, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 0);
            mBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            return dialog;
        }

        public class VerificationJsBridge {
            /**
             * Runs on a WebView thread rather than the main thread, so the dismiss and the post go
             * through a main-looper Handler.
             */
            @JavascriptInterface
            public void getSlideData(String data) {
                // Parses the page's JSON into a VerificationBean and copies its four values into
                // the activity fields that onGetMessage reads.
                verification = AppUtils.fromJson(data, VerificationBean.class);
                verifyToken = verification.getToken();
                sessionId = verification.getSessionId();
                sig = verification.getSig();
                scene = verification.getScene();
                // After two seconds the dialog closes, and the "verification" event starts the SMS
                // request.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        EventBus.getDefault().post(MessageWrap.getInstance("verification"));
                    }
                }, 2000);
            }
        }
    }
}
