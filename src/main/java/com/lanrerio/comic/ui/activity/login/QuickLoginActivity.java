/*
 * Runs a login screen where the user signs in with a phone number plus SMS code, or through QQ or
 * WeChat via the Umeng share SDK. Text watchers copy the phone and code fields into the phone and
 * code strings and decide whether the login button is enabled. The code button opens a WebView
 * slider check, and its JavaScript callback passes the slider result to LoginPresenter3. The
 * phone, QQ and WeChat logins each require the agreement checkbox, whose state is stored in Hawk
 * and reloaded in onResume. The presenter answers through the LoginStateView callbacks:
 * showLoginResult stores the token and requests user info, and showUserInfo stores the profile and
 * closes this screen and any open GuideActivity.
 */
package com.lanrerio.comic.ui.activity.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;


import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.LoginBean;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.data.entity.VerificationBean;
import com.lanrerio.comic.presenter.LoginPresenter3;
import com.lanrerio.comic.view.LoginStateView;
import com.lanrerio.comic.ui.activity.GuideActivity;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.utils.ActivityUtil;
import com.lanrerio.comic.utils.PhoneUtils;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.NetworkUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import com.orhanobut.hawk.Hawk;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

/**
 * Registered with ARouter under this path; initView also calls ARouter inject on this instance.
 */
@Route(path = "/ui/quickLogin")
public class QuickLoginActivity extends BaseActivity<LoginPresenter3> implements LoginStateView {
    @BindView(R.id.edit_code)
    EditText mCodeLayout;
    @BindView(R.id.btn_login)
    Button mLoginButton;
    @BindView(R.id.btn_code)
    TextView mCodeButton;
    @BindView(R.id.tvBottom)
    TextView mTvBottom;
    @BindView(R.id.clear)
    ImageView mClear;
    @BindView(R.id.edit_phone_quick)
    EditText mEditLayout;
    @BindView(R.id.ivWeChat)
    ImageView ivWeChat;
    @BindView(R.id.ivQQ)
    ImageView ivQQ;
    @BindView(R.id.agree_checkbox)
    ImageView mAgreeCheckBox;
    /**
     * Copied from the phone field on every text change, so it is the value that login and the
     * slider callback send; it starts empty, so the login button stays disabled until the user
     * types.
     */
    private String phone = "";
    /**
     * Copied from the code field on every text change; updateLoginButtonState reads it together
     * with phone.
     */
    private String code = "";
    /**
     * Set in showLoginResult before loadUserInfo is called, because showUserInfo later writes it
     * into the stored user_info string.
     */
    private String userToken = "";
    private String openId = "";
    private String accessToken = "";
    private String nickname = "";
    private String avatarUrl = "";
    /**
     * statusCode and message are filled by showLoginError from its '@'-separated text.
     */
    private String statusCode = "";
    private String message = "";
    private String ssoTag = "";
    private String captchaSession = "";
    /**
     * In-memory agreement flag: onResume overwrites it from the Hawk key agree_checkbox, and each
     * checkbox toggle writes it back.
     */
    private boolean agreed = false;
    /**
     * Built in initView and shown only by the phone login; the login callbacks and the social auth
     * errors or cancels dismiss it.
     */
    private LoadingPopupView loadingPopup;

    /**
     * Kept in a field so that both the dialog's back icon and the JavaScript callback can dismiss
     * the same dialog.
     */
    private Dialog verifyDialog;
    /**
     * Dismisses whenever the popup exists and does not check isShow, unlike dismissLoadingPopup.
     */
    private void hideLoadingPopup(){
        if (loadingPopup != null){
            loadingPopup.dismiss();
        }
    }

    /**
     * Asks Umeng for the QQ profile. On success it sends type "QQ", the openid and access_token
     * from the result map and the stored umeng_id to the presenter, then deletes the QQ
     * authorization through Umeng.
     */
    private void loginWithQQ() {
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                mPresenter.loginByPhone("QQ", map.get("openid"), map.get("access_token"), Hawk.get("umeng_id", ""));
                UMShareAPI.get(QuickLoginActivity.this).deleteOauth(QuickLoginActivity.this, SHARE_MEDIA.QQ, null);
            }

            // Errors and cancels only dismiss the loading popup; the user sees no message.
            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                dismissLoadingPopup();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                dismissLoadingPopup();

            }
        });
    }

    /**
     * Same flow as loginWithQQ, with platform WEIXIN and login type "WX".
     */
    private void loginWithWeChat() {
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                mPresenter.loginByPhone("WX", map.get("openid"), map.get("access_token"), Hawk.get("umeng_id", ""));
                UMShareAPI.get(QuickLoginActivity.this).deleteOauth(QuickLoginActivity.this, SHARE_MEDIA.WEIXIN, null);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                dismissLoadingPopup();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                dismissLoadingPopup();
            }
        });
    }

    /**
     * Left empty; the toasts on this screen come from the other callbacks.
     */
    @Override
    public void ShowToast(String msg) {

    }

    @Override
    public void getDataFinish() {

    }

    /**
     * Shows only the second '@'-separated part. For example, "500@bad" shows "bad", while "500@"
     * or a message without '@' shows nothing.
     */
    @Override
    public void showBindError(String msg) {
        if (msg.contains("@")){
            String errorMsg[] = msg.split("@");
            if (errorMsg.length > 1){
                ToastUtil.showToast(getApplicationContext(),errorMsg[1]);
            }
        }
    }



    /**
     * The presenter reports the result of the code request here. Only the exact text "200@" counts
     * as sent and starts the resend countdown on the code button; any other text is shown as a
     * toast.
     */
    @Override
    public void showCodeError(String s) {
        if ("200@".equals(s)) {
            ToastUtil.showToast(this, "发送成功");
            CommonUtils.startResendTimer(this, mCodeButton);
        } else {
            ToastUtil.showToast(this, s);
        }
    }

    @Override
    public void showUserInfoError(String s) {
        ToastUtil.showToast(this, getString(R.string.login_error));
    }

    @Override
    protected void initPresenter(Intent intent) {
        // The presenter receives this activity both as its Context and as the LoginStateView that
        // gets its results.
        mPresenter = new LoginPresenter3(this, this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_quick_login;
    }

    @Override
    protected void initView() {
        // Reports a Umeng analytics event each time the view is set up.
        MobclickAgent.onEvent(this, "A0801");
        ARouter.getInstance().inject(this);
        // Created once here and reused by every phone login attempt.
        loadingPopup = new XPopup.Builder(this).asLoading();
        mEditLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows for any non-empty input. The code button text takes the
                // clickable colour only from 11 characters, so 10 digits stay grey. This changes
                // colour only; whether the button can be clicked is decided in onViewClicked.
                phone = s.toString();
                updateLoginButtonState(phone,code);
                if (TextUtils.isEmpty(phone)){
                    mClear.setVisibility(View.GONE);
                    mCodeButton.setTextColor(getColor(R.color.FourthTextColor));
                }else if (phone.length() >= 11){
                    mCodeButton.setTextColor(getColor(R.color.buttonClickableBgColor));
                    mClear.setVisibility(View.VISIBLE);
                }else {
                    mCodeButton.setTextColor(getColor(R.color.FourthTextColor));
                    mClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mCodeLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit of the code field re-checks the login button with the current phone
                // value.
                code = s.toString();
                updateLoginButtonState(phone,code);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs after the watchers are attached; it depends only on mTvBottom and the string
        // resource.
        setupProtocolText();

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Umeng needs the result of the QQ or WeChat authorization activity passed on here before
        // it can deliver the auth callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Flips the flag, the icon and the stored Hawk value together, so onResume restores the same
     * state later.
     */
    @OnClick(R.id.agree_checkbox)
    public void onClicked(View view) {
        if (agreed){
            mAgreeCheckBox.setImageResource(R.drawable.icon_agree_checkbox_nor2);
            agreed = false;
            Hawk.put("agree_checkbox",false);
        }else {
            mAgreeCheckBox.setImageResource(R.drawable.icon_agree_checkbox_sel2);
            agreed = true;
            Hawk.put("agree_checkbox",true);
        }
    }

    @OnClick({R.id.btn_login, R.id.btn_code, R.id.ivWeChat, R.id.ivQQ, R.id.clear,R.id.phone_layout,R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Phone login needs the agreement and a network type other than -1; otherwise a
                // toast explains which one is missing.
                if (agreed){
                    if (NetworkUtils.getNetworkType(this) != -1){
                        if (null != loadingPopup){
                            loadingPopup.show();
                        }
                        String entryInvite  =Hawk.get("invite_code","");
                        // Sends the phone, an empty password, mode "nopwd", the SMS code, any
                        // stored invite code, the UMENG_CHANNEL manifest meta-data and the stored
                        // umeng_id.
                        mPresenter.login(phone,"","nopwd",code,entryInvite, CommonUtils.getMetaDataString(this,"UMENG_CHANNEL"),Hawk.get("umeng_id",""), "");
                        // records the login method under an empty key
                        Hawk.put("","PHONE");
                        MobclickAgent.onEvent(this,"A0802");
                    }else {
                        ToastUtil.showToast(getApplicationContext(), getString(R.string.NO_NET));

                    }
                }else {
                    ToastUtil.showToast(this,"请先同意我们的服务协议");
                    // Without agreement, the checkbox switches to the "no" icon as a visual prompt
                    // next to the toast.
                    mAgreeCheckBox.setImageResource(R.drawable.icon_agree_checkbox_no2);
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.clear:
                mEditLayout.setText("");
                break;
            case R.id.btn_code:
                // Disabled first. It is re-enabled on each failure branch here, and otherwise by
                // the dialog's back icon or by the slider callback, so only one verification
                // dialog can be open at a time.
                mCodeButton.setClickable(false);
                if (NetworkUtils.getNetworkType(this) != -1) {
                    if (PhoneUtils.isPhoneNumber(phone)) {
                        // The helper already stores the dialog in verifyDialog, and this
                        // assignment keeps the same object.
                        verifyDialog = new VerificationHelper().createVerificationDialog(this);

                    } else {
                        ToastUtil.showToast(getApplicationContext(), "请输入正确的手机号");
                        mCodeButton.setClickable(true);
                    }
                } else {
                    ToastUtil.showToast(getApplicationContext(), getString(R.string.NO_NET));
                    mCodeButton.setClickable(true);
                }
                break;
            case R.id.ivQQ:
                if (agreed){
                    // Disabled only while this branch runs and re-enabled inside the same click in
                    // both the installed and not-installed cases.
                    ivQQ.setClickable(false);
                    MobclickAgent.onEvent(this,"A0813");
                    if (CommonUtils.isQqInstalled(QuickLoginActivity.this)){
                        hideLoadingPopup();
                        loginWithQQ();
                        Hawk.put("","QQ");
                        ivQQ.setClickable(true);
                    }else {
                        ivQQ.setClickable(true);
                        ToastUtil.showToast(getApplicationContext(), getString(R.string.qq_no_avilible));

                    }

                }else {
                    ToastUtil.showToast(this,"请先同意我们的服务协议");
                    mAgreeCheckBox.setImageResource(R.drawable.icon_agree_checkbox_no2);
                }
                break;
            case R.id.ivWeChat:
                if (agreed){
                    ivWeChat.setClickable(false);
                    MobclickAgent.onEvent(this,"A0812");
                    if (CommonUtils.isWeChatInstalled(QuickLoginActivity.this)){
                        hideLoadingPopup();
                        loginWithWeChat();
                        ivWeChat.setClickable(true);
                        Hawk.put("","WX");
                    }else {
                        ivWeChat.setClickable(true);
                        ToastUtil.showToast(getApplicationContext(), getString(R.string.weixin_no_avilible));
                    }
                }else {
                    ToastUtil.showToast(this,"请先同意我们的服务协议");
                    mAgreeCheckBox.setImageResource(R.drawable.icon_agree_checkbox_no2);
                }
                break;
            case R.id.phone_layout:
                // Opens the /ui/phone route and passes whatever is in the phone field, even if it
                // is empty.
                RouteNavigator.openPhoneVerify("/ui/phone",mEditLayout.getText().toString());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Declared as an inner class so the dialog and its JavaScript bridge can reach the activity's
     * fields, presenter and runOnUiThread.
     */
    public class VerificationHelper {

        @SuppressLint("SetJavaScriptEnabled")
        public Dialog createVerificationDialog(Context context) {
            verifyDialog = new Dialog(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.activity_verification, null);
            WebView webView = layout.findViewById(R.id.verification_layout);
            ImageView back = (ImageView) layout.findViewById(R.id.back);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
            // Turns off the cache, so the page is fetched again each time the dialog opens.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // The slider page's script and the JavaScript bridge both need JavaScript enabled.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });
            webView.addJavascriptInterface(new JsBridge(), "testInterface");
            webView.loadUrl("https://m.comicreader.example/html/verificationNew.html");
            // Neither outside touches nor the back key close the dialog, so the back icon and the
            // slider callback are the only exits, and both re-enable the code button.
            verifyDialog.setCanceledOnTouchOutside(false);
            verifyDialog.setCancelable(false);
            verifyDialog.show();
            // Attaches the layout at match_parent in both directions, so the page fills the
            // dialog.
            verifyDialog.setContentView(layout, new RelativeLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
            verifyDialog.setFeatureDrawableAlpha(Window.FEATURE_OPTIONS_PANEL, 0);
            back.setOnClickListener(v1 -> {
                mCodeButton.setClickable(true);
                verifyDialog.dismiss();
            });
            return verifyDialog;
        }

        /**
         * getSlideData is called from page JavaScript on a WebView background thread, so its work
         * is posted to the UI thread before it touches the presenter or views.
         */
        public class JsBridge {
            @JavascriptInterface
            public void getSlideData(String data) {
                runOnUiThread(() -> {
                    //获取滑动验证码滑动数据
                    VerificationBean verificationBean  =  CommonUtils.fromJson(data, VerificationBean.class);
                    // The JSON payload provides the token, session id, sig and scene, which go to
                    // the presenter's changePassword along with the phone and "nopwd"; then the
                    // dialog closes and the code button becomes clickable again.
                    mPresenter.changePassword(phone,verificationBean.getToken(),verificationBean.getSessionId(),verificationBean.getSig(),verificationBean.getScene(),"nopwd");
                    verifyDialog.dismiss();
                    mCodeButton.setClickable(true);
                });
            }

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard for the phone field whenever the screen leaves the foreground.
        hideKeyboard(mEditLayout);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the agreement flag on every return, so a change made on another screen shows up
        // here.
        agreed = Hawk.get("agree_checkbox",false);
        if (agreed){
            mAgreeCheckBox.setImageResource(R.drawable.icon_agree_checkbox_sel2);
        }else {

            mAgreeCheckBox.setImageResource(R.drawable.icon_agree_checkbox_nor2);

        }

    }


    /**
     * Splits the text on '@'. A single part is only the message, and two or more parts give the
     * status and then the message. Any status other than "200" logs a failure event and shows the
     * message; for example, "401@expired" shows "expired", while "200@ok" shows nothing.
     */
    @Override
    public void showLoginError(String s) {
        dismissLoadingPopup();
        if (CommonUtils.splitByAt(s).size() == 1){
            message = CommonUtils.splitByAt(s).get(0);
        }else {
            statusCode = CommonUtils.splitByAt(s).get(0);
            message = CommonUtils.splitByAt(s).get(1);
        }
        if (!statusCode.equals("200")){
            MobclickAgent.onEvent(this,"A0811");
            ToastUtil.showToast(this,message);
        }
    }

    /**
     * Dismisses only when the popup was built and is currently showing.
     */
    private void dismissLoadingPopup(){
        if (null != loadingPopup && loadingPopup.isShow()){
            loadingPopup.dismiss();

        }
    }

    /**
     * Enables the button only when both fields are non-empty, and switches its background and text
     * colour with it. It checks neither phone format nor code length, so "1" and "2" already
     * enable it.
     */
    private void updateLoginButtonState(String phone,String code) {
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            mLoginButton.setClickable(false);
            mLoginButton.setEnabled(false);
            mLoginButton.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
            mLoginButton.setTextColor(getColor(R.color.FourthTextColor));
        } else {
            mLoginButton.setClickable(true);
            mLoginButton.setEnabled(true);
            mLoginButton.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
            mLoginButton.setTextColor(getColor(R.color.colorWhite));
        }
    }

    /**
     * Second step of login. It stores the login time, user id, phone binding and a comma-joined
     * "token,nickname,avatar" string built from userToken set in showLoginResult, then closes
     * every GuideActivity and this screen.
     */
    @Override
    public void showUserInfo(UserInfoBean bean) {
        Hawk.put("token_exit", System.currentTimeMillis());
        Hawk.put("user_id",bean.getId());
        Hawk.put("is_bind_phone",bean.getPhone());
        Hawk.put("user_info",userToken + "," + bean.getNick_name() + "," + bean.getAvatar());
        ActivityUtil.getInstance().finishActivitiesOfClass(GuideActivity.class);
        finish();
    }
    @Override
    public void showLoginResult(LoginBean bean) {
        // userToken has to be set before loadUserInfo runs, because showUserInfo reads it. The
        // token is also stored as user_cookie, and login_success is posted on EventBus for other
        // screens.
        userToken = bean.getUser_token();
        Hawk.put("user_cookie",userToken);
        mPresenter.loadUserInfo(userToken);
        EventBus.getDefault().post(MessageWrap.getInstance("login_success"));
        ToastUtil.showToast(getApplicationContext(), getString(R.string.login_success));
        dismissLoadingPopup();
    }
    /**
     * Makes two parts of the login_protocol string clickable using fixed offsets from its end: the
     * last 6 characters open the privacy page, and characters from length-17 up to length-8 open
     * the agreement. For a 30-character string these are characters 24–29 and 13–21. If the
     * resource wording changes, these offsets must change with it.
     */
    public void setupProtocolText(){
        String protocol  = getString(R.string.login_protocol);
        SpannableString spannableString  = new SpannableString(protocol);
        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouteNavigator.openTypeList("/ui/h5","privacy");

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getColor(R.color.buttonClickableBgColor));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpanAgreement = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouteNavigator.openTypeList("/ui/h5","agreement");
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getColor(R.color.buttonClickableBgColor));
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpanPrivacy,protocol.length() - 6,protocol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpanAgreement,protocol.length()-17,protocol.length()-8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod, the clickable spans would not receive taps.
        mTvBottom.setMovementMethod(LinkMovementMethod.getInstance());
        mTvBottom.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明
        mTvBottom.setText(spannableString);
    }
}
