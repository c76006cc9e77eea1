/*
 * Runs the screen where a signed-in user binds a phone number to the account. Two text watchers
 * copy the phone and code fields into `phone` and `code` and enable the bind button only when both
 * are non-empty. Tapping the get-code button checks the network and the number's format, then
 * opens a dialog whose WebView page runs a slide check. The page hands the check result back
 * through a JavaScript bridge to `mPresenter.changePhone`. The bind button sends the stored token,
 * phone and code to `mPresenter.bindPhone`, and the presenter answers through the `AccountView`
 * callbacks. On success `showUserInfo` saves the user fields in Hawk and closes the screen.
 */
package com.lanrerio.comic.ui.activity.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.BindPhoneBean;
import com.lanrerio.comic.data.entity.LoginBean;
import com.lanrerio.comic.data.entity.PostEvent;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.data.entity.VerificationBean;
import com.lanrerio.comic.presenter.AuthPresenter;
import com.lanrerio.comic.view.AccountView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.utils.PhoneUtils;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.NetworkUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.orhanobut.hawk.Hawk;

/**
 * Opened through this ARouter path, and `initView` calls ARouter's `inject` on the instance.
 */
@Route(path = "/ui/phoneBind")
public class PhoneBindActivity extends BaseActivity<AuthPresenter> implements AccountView {

    @BindView(R.id.edit_phone_bind)
    EditText editPhoneBind;//手机号编辑区
    @BindView(R.id.clear_bind)
    ImageView clearBind;//编辑框的清除内容按钮
    @BindView(R.id.edit_code_bind)
    EditText editCodeBind;//验证码编辑区
    @BindView(R.id.btn_code_bind)
    TextView btnCodeBind;// 验证码获取按钮
    @BindView(R.id.code_layout)
    RelativeLayout codeLayout;//验证码布局
    @BindView(R.id.line_two)
    ImageView lineTwo;//二号线
    @BindView(R.id.btn_login_bind)
    Button btnLoginBind;//绑定按钮
    @BindView(R.id.tvBottom)
    TextView tvBottom;
    /**
     * 手机号
     */
    private String phone = "";
    /**
     * 验证码
     */
    private String code = "";
    /**
     * Read from Hawk key "user_cookie" in `initView`, or empty if none is stored.
     * `showLoginResult` replaces it, and the bind and user-info requests send it.
     */
    private String userToken = "";
    /**
     * Set only from error messages that split into more than one part, so otherwise it keeps its
     * earlier value, starting as empty.
     */
    private String responCode = "";
    private String responMsg = "";
    /**
     * The verification dialog that is showing. The bridge and the back icon dismiss it through
     * this field.
     */
    private Dialog dialog;

    @Override
    public void getDataFinish() {
    }

    /**
     * Splits the message with `CommonUtils.splitByAt`. When there is more than one part, parts 0
     * and 1 become code and message, and a single part is taken as the whole message.
     */
    @Override
    public void showBindError(String msg) {
        //格式为 "状态码@信息" 或只有信息
        if (CommonUtils.splitByAt(msg).size() != 1) {
            responCode = CommonUtils.splitByAt(msg).get(0);
            responMsg = CommonUtils.splitByAt(msg).get(1);
        } else {
            responMsg = CommonUtils.splitByAt(msg).get(0);
        }
        // A code of "200" suppresses the toast, while an empty code, as in the initial state,
        // still shows the message.
        if (!responCode.equals("200")) {
            ToastUtil.showToast(getApplicationContext(), responMsg);
        }
    }
    /**
     * Toasts only the second "@"-separated part. "401@expired" shows "expired", and a message
     * without "@" shows nothing.
     */
    @Override
    public void showUserInfoError(String msg) {
        if (msg.contains("@")) {
            String[] strings = msg.split("@");
            if (strings.length > 1) {
                String string = strings[1];
                ToastUtil.showToast(getApplicationContext(), string);
            }
        }
    }
    @Override
    public void showLoginError(String msg) {
        // A message with no "@" splits into one element, so no toast appears.
        String[] strings = msg.split("@");
        if (strings.length > 1) {
            String string = strings[1];
            ToastUtil.showToast(getApplicationContext(), string);
        }
    }

    @Override
    public void ShowToast(String mgs) {
        ToastUtil.showToast(getApplicationContext(), mgs);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_phone_bind;
    }

    @Override
    protected void initPresenter(Intent intent) {
        // The same activity goes in as both constructor arguments, and presenter results come back
        // through the `AccountView` methods here.
        mPresenter = new AuthPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the `@BindView` fields and wires the `@OnClick` ids through
        // `PhoneBindActivity_ViewBinding`.
        ButterKnife.bind(this);
        // EventBus throws if a subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Because the subscription is sticky, the latest sticky `PostEvent` is delivered at
     * registration even if it was posted before this screen opened.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onDataEvent(PostEvent messageEvent) {
        if ("account_cancellation".equals(messageEvent.getMsg())) {
            finish();
        }
        // The event is removed whatever its message, so a later registration does not replay it.
        EventBus.getDefault().removeStickyEvent(messageEvent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//反注册eventBus
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard when the screen leaves the foreground.
        hideKeyboard(editPhoneBind);
    }

    @Override
    protected void initView() {
        ARouter.getInstance().inject(this);
        userToken = Hawk.get("user_cookie", "");
        MobclickAgent.onEvent(this, "A0814");
        editPhoneBind.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke updates `phone`, which the get-code check, the bind length check
                // and the JS bridge read.
                phone = s.toString();
                updateLoginButton(phone, code);
                // Only the colour of the get-code text changes here, not its clickability. Empty
                // text gives grey and a hidden clear icon, 1–10 characters give grey with the
                // icon, and 11 or more give the clickable colour.
                if (TextUtils.isEmpty(phone)) {
                    clearBind.setVisibility(View.GONE);
                    btnCodeBind.setTextColor(getColor(R.color.FourthTextColor));
                } else if (phone.length() >= 11) {
                    btnCodeBind.setTextColor(getColor(R.color.buttonClickableBgColor));
                    clearBind.setVisibility(View.VISIBLE);
                } else {
                    btnCodeBind.setTextColor(getColor(R.color.FourthTextColor));
                    clearBind.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        editCodeBind.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // `code` drives only the bind button's state, because the bind click reads the
                // code field directly.
                code = charSequence.toString();
                updateLoginButton(phone, code);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * All four ids reach this method through the listeners that the binding class attaches.
     */
    @OnClick({R.id.clear_bind,R.id.back, R.id.btn_code_bind, R.id.btn_login_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_bind://清除手机号
                // Clearing the field fires the phone watcher, which empties `phone`, hides the
                // clear icon and disables the bind button.
                editPhoneBind.setText("");
                break;
            case R.id.back:
                finish();
                break;
            case R.id.btn_code_bind://验证码按钮
                // The button stays unclickable until a failed check, the dialog's back icon or a
                // finished slide check turns it back on.
                btnCodeBind.setClickable(false);
                int type = NetworkUtils.getNetworkType(this);
                // A network type of -1 is treated as having no connection.
                if (type != -1) {
                    if (PhoneUtils.isPhoneNumber(phone)) {
                        // A stricter `PhoneUtils.isPhoneNumber` check applies here, whereas
                        // binding only requires 11 or more characters.
                        dialog = new VerificationDialog().showVerificationDialog(this);
                    } else {
                        btnCodeBind.setClickable(true);
                        ToastUtil.showToast(getApplicationContext(), "请输入正确的手机号");
                    }
                } else {
                    //没网
                    btnCodeBind.setClickable(true);
                    ToastUtil.showToast(getApplicationContext(), getString(R.string.NO_NET));
                }
                break;
            case R.id.btn_login_bind://绑定手机号
                hideKeyboard(editPhoneBind);
                int type1 = NetworkUtils.getNetworkType(this);
                if (type1 != -1) {
                    if (phone.length() < 11) {
                        ToastUtil.showToast(getApplicationContext(), "请输入正确的手机号码");
                    } else {
                        // The code is taken straight from the field rather than from `code`.
                        mPresenter.bindPhone(userToken, phone,editCodeBind.getText().toString());
                    }
                } else {
//                没网
                    ToastUtil.showToast(getApplicationContext(), getString(R.string.NO_NET));
                }
                break;
            default:
                break;
        }
    }
    /**
     * Because this is an inner class, it reaches the activity's `dialog`, `phone`, `btnCodeBind`
     * and `mPresenter`.
     */
    public class VerificationDialog {
        @SuppressLint("SetJavaScriptEnabled")
        public Dialog showVerificationDialog(Context context) {
            // Assigns the activity's `dialog` field, and the caller stores the same returned
            // object again.
            dialog = new Dialog(context);
            //填充对话框的布局
            RelativeLayout inflate = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.activity_verification, null);
            //初始化控件
            WebView verificationLayout = inflate.findViewById(R.id.verification_layout);
            ImageView back = inflate.findViewById(R.id.back);
            WebSettings webSettings = verificationLayout.getSettings();
            webSettings.setUseWideViewPort(true);//将图片调整到适合WebView的大小
            webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
            // The check page is fetched fresh each time instead of from cache.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            verificationLayout.getSettings().setJavaScriptEnabled(true);
            // Keeps every link the page follows inside this WebView.
            verificationLayout.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            String targetUrl = "https://m.comicsite.example/html/verificationNew.html";
            // The page calls `getSlideData` on the object it sees under the name "testInterface".
            verificationLayout.addJavascriptInterface(new SlideJsBridge(), "testInterface");
            verificationLayout.loadUrl(targetUrl);

            // The dialog cannot be dismissed by tapping outside or pressing back, so only the back
            // icon or a finished check closes it. Both of those also re-enable the code button.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
            //将布局设置给Dialog
            dialog.setContentView(inflate, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            dialog.setFeatureDrawableAlpha(0, 0);
            back.setOnClickListener(v -> {
                // 消失
                btnCodeBind.setClickable(true);
                dialog.dismiss();
            });
            return dialog;
        }

        /**
         * Calls from JavaScript arrive on a WebView background thread, so the work is posted to
         * the UI thread before views or the presenter are touched.
         */
        public class SlideJsBridge {
            @JavascriptInterface
            public void getSlideData(String param) {
                runOnUiThread(() -> {
                    // `param` is JSON mapped to `VerificationBean`. Its token, sessionId, sig and
                    // scene go to `changePhone` along with the phone and the type "bind".
                    VerificationBean verificationBean = CommonUtils.fromJson(param, VerificationBean.class);
                    mPresenter.changePhone(phone, verificationBean.getToken(), verificationBean.getSessionId(),
                            verificationBean.getSig(), verificationBean.getScene(), "bind");
                    dialog.dismiss();
                    btnCodeBind.setClickable(true);
                });
            }
        }
    }

    /**
     * Only the exact result "200@" counts as sent, which shows a toast and starts the resend
     * countdown on the button. Any other result is ignored here.
     */
    @Override
    public void showCodeError(String result) {
        if ("200@".equals(result)) {
            ToastUtil.showToast(this, "发送成功");
            CommonUtils.startResendTimer(this, btnCodeBind);
        }
    }

    /**
     * Stores the new token under "user_cookie" and then requests the user info, which ends in
     * `showUserInfo`.
     */
    @Override
    public void showLoginResult(LoginBean result) {
        //存储用户cookie
        userToken = result.getUser_token();
        Hawk.put("user_cookie", userToken);
        mPresenter.loadUserInfo(userToken);
    }

    /**
     * Enables and restyles the bind button only when both strings are non-empty. For example,
     * phone "138" with code "" stays disabled.
     */
    private void updateLoginButton(String phone, String code) {
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
            btnLoginBind.setClickable(true);
            btnLoginBind.setEnabled(true);
            btnLoginBind.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
            btnLoginBind.setTextColor(getColor(R.color.colorWhite));
        } else {
            btnLoginBind.setClickable(false);
            btnLoginBind.setEnabled(false);
            btnLoginBind.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
            btnLoginBind.setTextColor(getColor(R.color.FourthTextColor));
        }
    }

    @Override
    public void showBindResult(BindPhoneBean bindPhoneBean) {
        String is_conflict = bindPhoneBean.getIs_conflict();//1表示手机号与其他账号冲突
        // An `is_conflict` of "1" opens the account screen with the bean. Any other value,
        // including null, loads the user info with the current token.
        if ("1".equals(is_conflict)) {
            RouteNavigator.openBindPhone("/ui/account",bindPhoneBean);
        } else{
            //获取用户信息
            mPresenter.loadUserInfo(userToken);
        }
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        // Records the current time, the id and the phone, plus token, nickname and avatar joined
        // by commas in that order, then closes.
        Hawk.put("token_exit", System.currentTimeMillis());
        //用户id
        Hawk.put("user_id", userInfoBean.getId());
        //是否绑定了手机号
        Hawk.put("is_bind_phone", userInfoBean.getPhone());
        Hawk.put("user_info", userToken + "," + userInfoBean.getNick_name() + "," + userInfoBean.getAvatar());
        finish();
    }

    @Override
    public void showError(String info) {
        // Shows the same generic login-error text whatever `info` contains.
        ToastUtil.showToast(this.getApplicationContext(), getString(R.string.login_error));
    }

    /**
     * Makes two ranges of the protocol text clickable, counted from its end. For a 40-character
     * string, the privacy link covers indexes 23–26 (end 27 exclusive) and the agreement link
     * covers 12–19. The string must be at least 28 characters long or `setSpan` rejects the
     * negative start.
     */
    public void setupProtocolText() {
        String str = getString(R.string.login_protocol);
        SpannableString ss = new SpannableString(str);
        int length = str.length();
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //跳转至隐私政策
                RouteNavigator.openTypeList("/ui/h5", "privacy");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getColor(R.color.buttonClickableBgColor));
                ds.setUnderlineText(false);
            }
        }, length - 17, length - 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //跳转至用户协议
                RouteNavigator.openTypeList("/ui/h5", "agreement");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getColor(R.color.buttonClickableBgColor));
                ds.setUnderlineText(false);
            }
        }, length - 28, length - 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // `LinkMovementMethod` is what makes `ClickableSpan` receive taps, and the transparent
        // highlight removes the tap tint.
        tvBottom.setMovementMethod(LinkMovementMethod.getInstance());
        tvBottom.setHighlightColor(Color.TRANSPARENT);
        tvBottom.setText(ss);
    }
}
