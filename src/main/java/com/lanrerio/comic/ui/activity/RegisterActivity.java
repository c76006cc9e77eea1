/*
 * Drives registration by phone number. The phone arrives as a route extra, the user types an SMS
 * code and a password, and the register button is enabled only while both pass a length rule.
 * Getting a code needs a network and a valid phone, then opens a WebView slider check whose
 * JavaScript callback stores token, session, sig and scene and posts a "register_verification"
 * event. The EventBus subscriber then starts the resend countdown and asks the presenter to send
 * the code with those values. Registering sends phone, password, code and a stored invite code,
 * and the presenter callbacks then save the token, load account info, persist it and close the
 * login screens and this one.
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import common.storage.prefs.SpUtils;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.entity.RegisterBean;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.data.entity.VerificationBean;
import com.lanrerio.comic.presenter.AccountPresenter;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.view.RankView;
import com.lanrerio.comic.utils.ActivityUtil;
import com.lanrerio.comic.utils.AppUtils;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.PhoneValidator;
import com.lanrerio.comic.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实现注册功能
 */

@Route(path = "/ui/register")
public class RegisterActivity extends BaseActivity<AccountPresenter> implements RankView {

    @BindView(R.id.edit_code)
    EditText mCodeLayout;
    @BindView(R.id.edit_password)
    EditText mPasswordLayout;
    @BindView(R.id.btn_register)
    Button mRegisterButton;
    @BindView(R.id.btn_code)
    TextView mCodeButton;
    @BindView(R.id.password_look)
    ImageView mPassword;
    @BindView(R.id.clear)
    ImageView mClear;

    /**
     * Text mirrors and slider results start as empty strings rather than null, so the length
     * checks in the text watchers work before anything has been typed.
     */
    private String code = "";
    private String password = "";
    /**
     * These four are filled by SlideDataCallback from the slider page's JSON and read by
     * onGetMessage when it asks the presenter to send the SMS code; they stay empty until a slide
     * has succeeded.
     */
    private String verifyToken = "";
    private String sessionId = "";
    private String sig = "";
    private String scene = "";
    /**
     * Set by showMessage from the split presenter text; a status of "200" suppresses the toast.
     */
    private String statusCode = "";
    private String message = "";
    private boolean passwordVisible = false; // 显示密码

    /**
     * Filled only by ARouter.inject in initView from the "phone" intent extra; getSms and
     * toRegister read it directly, since this screen has no phone input.
     */
    @Autowired(name = "phone")
    String phone;

    /**
     * Holds the current slider dialog so that the back icon and the JavaScript callback can
     * dismiss it.
     */
    private Dialog verificationDialog;

    /**
     * Set in handleRegisterBean and read later in saveUserInfo, so the account-info response is
     * expected only after registration succeeded in this same activity instance.
     */
    private String userToken;

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new AccountPresenter(this,this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        // Must run before any click handler reads phone, because that field is filled only by this
        // injection.
        ARouter.getInstance().inject(this);

        // EventBus throws if the same subscriber registers twice, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mCodeLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                code = s.toString();
                // Enable rule shared with the password watcher: password length from 8 to 20
                // inclusive and a non-empty code. For example, a 7-character password keeps the
                // button grey whatever code is typed.
                if (password.length() >= 8 && password.length() <= 20 && !TextUtils.isEmpty(code)){
                    mRegisterButton.setClickable(true);
                    mRegisterButton.setEnabled(true);
                    mRegisterButton.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
                    mRegisterButton.setTextColor(getColor(R.color.colorWhite));
                }else {
                    mRegisterButton.setClickable(false);
                    mRegisterButton.setEnabled(false);
                    mRegisterButton.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
                    mRegisterButton.setTextColor(getColor(R.color.FourthTextColor));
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
                // The clear icon shows only while the password has text.
                if (password.length() == 0){
                    mClear.setVisibility(View.GONE);
                } else {
                    mClear.setVisibility(View.VISIBLE);
                }

                // The same gate is evaluated again here because either field can complete the
                // condition; e.g. code "1234" with the 8-character password "abcd1234" enables the
                // button, while a 21-character password disables it.
                if (password.length() >= 8 && password.length() <= 20 && !TextUtils.isEmpty(code)){
                    mRegisterButton.setClickable(true);
                    mRegisterButton.setEnabled(true);
                    mRegisterButton.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
                    mRegisterButton.setTextColor(getColor(R.color.colorWhite));
                }else {
                    mRegisterButton.setClickable(false);
                    mRegisterButton.setEnabled(false);
                    mRegisterButton.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
                    mRegisterButton.setTextColor(getColor(R.color.FourthTextColor));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void ShowToast(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onRegisterLoaded(Object data) {
        // Presenter callback after a successful register call; the cast expects the presenter to
        // pass a RegisterBean.
        handleRegisterBean((RegisterBean) data);
    }

    @Override
    public void onUserInfoLoaded(Object data) {
        saveUserInfo((UserInfoBean) data);
    }

    @Override
    public void showMessage(String s) {
        // A single part means a bare message with no status. Two or more parts are read as status
        // then message, so a split result of ["500", "busy"] sets status "500" and toasts "busy".
        // Any status other than "200" is toasted, including the empty status of bare messages.
        if (AppUtils.splitByAt(s).size() == 1) {
            statusCode = "";
            message = AppUtils.splitByAt(s).get(0);
        } else {
            statusCode = AppUtils.splitByAt(s).get(0);
            message = AppUtils.splitByAt(s).get(1);
        }

        if (!statusCode.equals("200")){
            ToastUtils.showToast(RegisterActivity.this,message);
        }
    }

    @Override
    public void updateMessage(String s) {
        // Every updateMessage call is shown as a registration failure, whatever s holds.
        ToastUtils.showToast(RegisterActivity.this,"注册失败");
    }

    public void handleRegisterBean(RegisterBean bean) {
        // Clears the stored invite code after it has been sent, saves the token both as
        // user_cookie and in userToken, then chains to loadAccountInfo, whose result comes back
        // through onUserInfoLoaded.
        SpUtils.put("invite_code", "");
        userToken = bean.getUser_token();
        SpUtils.put("user_cookie", userToken);
        mPresenter.loadAccountInfo(bean.getUser_token());
    }

    public void saveUserInfo(UserInfoBean bean) {
        // Stores the current time under token_exit, the user id, and a comma-joined
        // "token,nickname,avatar" string in user_info. It then closes PhoneActivity and
        // QuickLoginActivity, broadcasts login_success, and finishes this screen after 1000 ms on
        // the calling thread's looper.
        SpUtils.put("token_exit",  System.currentTimeMillis());
        SpUtils.put("user_id", bean.getId());
        SpUtils.put("user_info", userToken + "," + bean.getNick_name() + "," + bean.getAvatar());
        ToastUtils.showToast(RegisterActivity.this,"注册成功");
        ActivityUtil.getInstance().finishActivitiesByClass(PhoneActivity.class);
        ActivityUtil.getInstance().finishActivitiesByClass(QuickLoginActivity.class);
        EventBus.getDefault().post(MessageWrap.getInstance("login_success"));
        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 1000);
    }

    // 获取验证码
    @OnClick(R.id.btn_code)
    public void getSms(View view) {
        // A getNetworkType result of -1 is treated as no connection, and nothing further happens.
        if (NetworkUtils.getNetworkType(RegisterActivity.this) == -1) {
            ToastUtils.showToast(RegisterActivity.this, "无网络");
            return;
        }

        // Only a phone accepted by PhoneValidator opens the slider dialog; the SMS request itself
        // waits for the slider callback and the event it posts.
        if (PhoneValidator.isPhone(phone)) {
            verificationDialog = new VerificationDialog().showVerificationDialog(RegisterActivity.this);
        } else {
            ToastUtils.showToast(RegisterActivity.this, "请输入正确的手机号");
        }
    }

    // 清除密码
    @OnClick(R.id.clear)
    public void toClear(View view) {
        // Setting empty text also fires the password watcher, which disables the register button
        // as well.
        mPasswordLayout.setText("");
        mClear.setVisibility(View.GONE);
    }

    // 控制密码显示
    @OnClick(R.id.password_look)
    public void changePasswordStyle(View view){
        // Toggles between masked and plain text and moves the selection to the end of the text
        // after each swap, so the cursor stays after the last character.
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

    // 注册
    @OnClick(R.id.btn_register)
    public void toRegister(View view) {
        if (NetworkUtils.getNetworkType(RegisterActivity.this) == -1) {
            ToastUtils.showToast(RegisterActivity.this, "无网络");
            return;
        }

        AppUtils.hideKeyboard(this);
        // Checks the password again with PhoneValidator.isPassword on top of the watcher's length
        // gate. The local code is the stored invite code (empty if none), while this.code is the
        // typed SMS code.
        if (PhoneValidator.isPassword(password) && password.length() >= 8 && password.length() <= 20) {
            String code = SpUtils.get("invite_code", "");
            mPresenter.registerAccount(phone, password, this.code, code);
        } else {
            ToastUtils.showToast(RegisterActivity.this, "格式错误，密码需要由8~20位（字母+数字）构成，请重新输入");
        }
    }

    //关闭
    @OnClick(R.id.back)
    public void toFinish(View view) {
        finish();
    }

    /**
     * Runs on the main thread for every MessageWrap. Only register_verification starts the resend
     * countdown on the code button and asks the presenter to send the code using the slider
     * fields, with "register" as the last argument. Every received event is then removed from
     * EventBus's sticky store.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetMessage(MessageWrap wrap){
        if (wrap.message.equals("register_verification")){
            AppUtils.startSendCodeCountdown(RegisterActivity.this, mCodeButton);
            mPresenter.updateAccount(phone, verifyToken, sessionId, sig, scene, "register");
        }
        EventBus.getDefault().removeStickyEvent(wrap);
    }

    @Override
    protected void onDestroy() {
        // Unregistering after super.onDestroy stops further events from reaching this finished
        // activity.
        AppUtils.hideKeyboard(this);
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public class VerificationDialog {

        private VerificationBean verification;
        /**
         * Builds a dialog around a WebView that loads the slider page with JavaScript enabled,
         * caching off and a transparent background. It assigns the outer verificationDialog itself
         * and also returns it to getSms.
         */
        @SuppressLint("SetJavaScriptEnabled")
        public Dialog showVerificationDialog(final Context context) {
            verificationDialog = new Dialog(context);
            @SuppressLint("InflateParams") RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.activity_verification, null);
            WebView verificationView = layout.findViewById(R.id.verification_layout);
            ImageView backView = layout.findViewById(R.id.back);
            verificationView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            verificationView.getSettings().setUseWideViewPort(true);
            verificationView.getSettings().setLoadWithOverviewMode(true);  //设置此属性，可任意比例缩放。大视图模式
            //设置缓存模式
            verificationView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // 添加 CacheMode：使用 LOAD_NO_CACHE
            //设置支持js
            verificationView.getSettings().setJavaScriptEnabled(true);
            verificationView.setBackgroundColor(0); // 设置背景色
            verificationView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
            // Loads every followed link inside this same WebView instead of passing it to another
            // app.
            verificationView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            // Exposes SlideDataCallback to the page's script under the name testInterface; the
            // page reports a finished slide by calling getSlideData.
            verificationView.addJavascriptInterface(new SlideDataCallback(), "testInterface");
            verificationView.loadUrl("https://app.host.example/html/verificationNew.html");
            // Outside taps and the back key cannot close the dialog; only the back icon or a
            // successful slide dismisses it.
            verificationDialog.setCanceledOnTouchOutside(false);
            verificationDialog.setCancelable(false);
            verificationDialog.show();
            verificationDialog.setContentView(layout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
            verificationDialog.setFeatureDrawableAlpha(0, 0);
            //返回
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    verificationDialog.dismiss();
                }
            });
            return verificationDialog;
        }

        /**
         * WebView invokes JavascriptInterface methods on a background thread, so the dismissal and
         * event post are sent to the main looper. After 2000 ms the dialog closes and
         * register_verification is posted for onGetMessage.
         */
        public class SlideDataCallback {
            @JavascriptInterface
            public void getSlideData(String arg) {
                // Parses the page's JSON into a VerificationBean and copies its four values into
                // the activity fields that onGetMessage later sends.
                verification = AppUtils.fromJson(arg, VerificationBean.class);
                verifyToken = verification.getToken();
                sessionId = verification.getSessionId();
                sig = verification.getSig();
                scene = verification.getScene();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    public void run() {
                        verificationDialog.dismiss();
                        EventBus.getDefault().post(MessageWrap.getInstance("register_verification"));
                    }
                }, 2000);
            }
        }
    }
}
