/*
 * Screen where a user enters a phone number to request a code, or signs in through WeChat or QQ.
 * Each request goes to LoginPresenter2, and results come back through the LoginResultView
 * callbacks. Typing updates the phone field and enables Next only at exactly 11 characters. Every
 * request also needs the agreement flag, which is kept in the "agree_checkbox" preference and
 * reloaded in onResume. Social sign-in gets an openid and token from the Umeng share SDK and
 * passes them to the presenter. A successful login stores the token and fetches user info;
 * showUserInfo then saves profile preferences and closes this screen together with the quick-login
 * and guide screens.
 */
package com.lanrerio.comic.ui.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import common.storage.prefs.SpUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.LoginBean;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.presenter.LoginPresenter2;
import com.lanrerio.comic.view.LoginResultView;
import com.lanrerio.comic.ui.activity.GuideActivity;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.layout.KeyboardLayout;
import com.lanrerio.comic.utils.ActivityUtil;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.NetworkUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 手机号输入页面
 */
@Route(path = "/ui/phone")
public class PhoneActivity extends BaseActivity<LoginPresenter2> implements LoginResultView {


    @BindView(R.id.edit_phone)
    EditText mPhoneLayout;
    @BindView(R.id.keyboard_layout)
    KeyboardLayout mKeyboardLayout;
    @BindView(R.id.btn_next)
    Button mNextButton;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.clear)
    ImageView mClear;
    @BindView(R.id.tvBottom)
    TextView mTvBottom;

    @BindView(R.id.ivWeChat)
    ImageView ivWeChat;

    @BindView(R.id.ivQQ)
    ImageView ivQQ;
    @BindView(R.id.agree_checkbox)
    ImageView mAgreeCheckBox;

    /**
     * ARouter injects this from the "phone" intent extra, and the text watcher then replaces it on
     * every edit. sendCode and both follow-up routes read it.
     */
    @Autowired(name = "phone")
    String phone;

    /**
     * Created once in initView. showLoading and hideLoading both check for null, so calls made
     * before initView do nothing.
     */
    private LoadingPopupView loadingPopup;

    /**
     * Holds the last code and message parsed by showLoginError. statusCode stays empty when the
     * response had no separate code, which leads to the default toast.
     */
    private String statusCode = "";
    private String message = "";

    /**
     * Last keyboard height reported while the keyboard was open. It stays zero until the first
     * report, and showLoginError checks for zero before storing a fallback.
     */
    int keyboardHeight = 0;
    /**
     * In-memory copy of the "agree_checkbox" preference, reloaded in onResume and flipped by
     * onClicked.
     */
    private boolean agreed = false;



    /**
     * 展示加载提示窗
     */
    private void showLoading() {
        if (loadingPopup != null) {
            loadingPopup.show();
        }
    }




    /**
     * Asks the share SDK for QQ user info. The caller has already shown the loading popup; here it
     * is hidden only on error or cancel, and on success showLoginResult hides it.
     */
    private void loginWithQQ() {
        UMShareAPI.get(this).getPlatformInfo(PhoneActivity.this, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            // Passes the "QQ" tag, the map's openid and access_token, and the stored "umeng_id"
            // preference (empty if unset) to the presenter. It then removes the SDK's stored QQ
            // authorization, so each sign-in authorizes again.
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                //login-第三方登录
                mPresenter.login("QQ", map.get("openid"), map.get("access_token"), SpUtils.get("umeng_id", ""));
                UMShareAPI.get(PhoneActivity.this).deleteOauth(PhoneActivity.this, SHARE_MEDIA.QQ, null);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                hideLoading();
                ToastUtil.showToast(getApplicationContext(), getString(R.string.login_error));
            }

            // Cancelling only closes the loading popup; no toast is shown.
            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                hideLoading();

            }
        });
    }


    /**
     * Same flow as loginWithQQ, using WeChat and the "WX" platform tag.
     */
    private void loginWithWeChat() {
        UMShareAPI.get(this).getPlatformInfo(PhoneActivity.this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                //login-第三方登录
                mPresenter.login("WX", map.get("openid"), map.get("access_token"), SpUtils.get("umeng_id", ""));
                UMShareAPI.get(PhoneActivity.this).deleteOauth(PhoneActivity.this, SHARE_MEDIA.WEIXIN, null);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                hideLoading();
                ToastUtil.showToast(getApplicationContext(), getString(R.string.login_error));
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                hideLoading();

            }
        });
    }


    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new LoginPresenter2(this, this);
    }



    @Override
    protected void initView() {

        mBack.setVisibility(View.VISIBLE);

        MobclickAgent.onEvent(this, "A0803");

        loadingPopup = new XPopup.Builder(this).asLoading();

        // The watcher is registered before the field is prefilled below, so the injected phone
        // passes through it and sets the clear icon and the Next button state.
        mPhoneLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit overwrites the injected value, so Next always sends the text currently
                // shown in the field.
                phone = s.toString();
                if (phone.length() == 0) {
                    mClear.setVisibility(View.GONE);
                } else {
                    mClear.setVisibility(View.VISIBLE);
                }

                // Only the length is checked, and no other validation is done here. Exactly 11
                // characters enables Next with the clickable style; for example, 10 or 12
                // characters disable it.
                if (phone.length() == 11) {
                    mNextButton.setClickable(true);
                    mNextButton.setEnabled(true);
                    mNextButton.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
                    mNextButton.setTextColor(getColor(R.color.colorWhite));
                } else {
                    mNextButton.setClickable(false);
                    mNextButton.setEnabled(false);
                    mNextButton.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
                    mNextButton.setTextColor(getColor(R.color.FourthTextColor));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Writes the height to the "keyboard_height" preference only while the keyboard is shown
        // and only when it changed, so repeated reports of the same height are not rewritten.
        mKeyboardLayout.setKeyboardListener((isActive, height) -> {
            if (isActive) {
                if (keyboardHeight != height) {
                    keyboardHeight = height;
                    SpUtils.put("keyboard_height", keyboardHeight);
                }
            }
        });
        // This triggers the watcher above, so an injected 11-character number shows up with Next
        // already enabled.
        mPhoneLayout.setText(phone);
        initProtocolText();
    }

    /**
     * Hides loading and toasts the text between the first and second '@'. For example, "E1@Bad
     * number@x" shows "Bad number". A message with no '@', or nothing after it such as "E1@",
     * produces no toast.
     */
    @Override
    public void showBindError(String message) {
        hideLoading();
        if (message.contains("@")){
            String [] strings=message.split("@");
            if (strings.length>1){
                ToastUtil.showToast(getApplicationContext(), strings[1]);
            }
        }

    }




    /**
     * Forwards results to the share SDK, which needs them to finish QQ and WeChat authorization
     * and call the listeners in loginWithQQ and loginWithWeChat.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Toggles agreement, swapping the checkbox image and writing the new state to the preference
     * right away, so the next onResume reads the same value.
     */
    @OnClick(R.id.agree_checkbox)
    public void onClicked(View view) {
        if (agreed) {
            mAgreeCheckBox.setImageResource(R.drawable.icon_agree_checkbox_nor2);
            agreed = false;
            SpUtils.put("agree_checkbox", false);
        } else {
            mAgreeCheckBox.setImageResource(R.drawable.icon_agree_checkbox_sel2);
            agreed = true;
            SpUtils.put("agree_checkbox", true);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected void onPause() {
        super.onPause();

        hideKeyboard(mPhoneLayout);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the flag on every resume because the preference can change while another screen
        // is on top; the checkbox image follows it.
        agreed = SpUtils.get("agree_checkbox", false);


        if (agreed) {
            mAgreeCheckBox.setImageResource(R.drawable.icon_agree_checkbox_sel2);
        } else {
            mAgreeCheckBox.setImageResource(R.drawable.icon_agree_checkbox_nor2);
        }

    }

    /**
     * quick_button behaves exactly like back: it closes the screen and logs the same event.
     */
    @OnClick({R.id.back, R.id.btn_next, R.id.clear, R.id.ivWeChat, R.id.ivQQ, R.id.quick_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
            case R.id.quick_button:
                finish();
                MobclickAgent.onEvent(this, "A0804");
                break;
            case R.id.btn_next:
                // Without agreement no code is requested. Instead a fixed prompt toast appears and
                // the checkbox switches to a third image that flags it.
                if (agreed) {
                    // -1 means no network connection
                    if (NetworkUtils.getNetworkType(this) != -1) {
                        mPresenter.sendCode(phone);
                        MobclickAgent.onEvent(this, "A0805");
                    } else {
                        ToastUtil.showToast(getApplicationContext(), getString(R.string.NO_NET));
                    }
                } else {
                    ToastUtil.showToast(PhoneActivity.this, "请先同意我们的服务协议");
                    mAgreeCheckBox.setImageResource(R.drawable.icon_agree_checkbox_no2);
                }
                break;
            case R.id.clear:
                // Setting empty text also runs the watcher, which clears phone and disables Next;
                // the clear icon is hidden here as well.
                mPhoneLayout.setText("");
                mClear.setVisibility(View.GONE);
                break;
            case R.id.ivWeChat:
                if (agreed) {
                    // In both branches clickability is restored before this handler returns, so
                    // the button does not stay disabled while sign-in runs.
                    ivWeChat.setClickable(false);
                    MobclickAgent.onEvent(this, "A0812");
                    // If the app is not installed, no loading popup or SDK call happens; only a
                    // toast is shown.
                    boolean isWeChatInstalled = CommonUtils.isWeChatInstalled(this);
                    if (isWeChatInstalled) {
                        showLoading();
                        loginWithWeChat();
                        ivWeChat.setClickable(true);
                    } else {
                        ivWeChat.setClickable(true);
                        ToastUtil.showToast(getApplicationContext(), getString(R.string.weixin_no_avilible));
                    }
                } else {
                    ToastUtil.showToast(PhoneActivity.this, "请先同意我们的服务协议");
                    mAgreeCheckBox.setImageResource(R.drawable.icon_agree_checkbox_no2);
                }
                break;
            case R.id.ivQQ:
                if (agreed) {
                    // Same sequence as the WeChat case, using the QQ install check and
                    // loginWithQQ.
                    ivQQ.setClickable(false);
                    MobclickAgent.onEvent(this, "A0813");
                    boolean isQqInstalled = CommonUtils.isQqInstalled(this);
                    if (isQqInstalled) {
                        showLoading();
                        loginWithQQ();
                        ivQQ.setClickable(true);
                    } else {
                        ivQQ.setClickable(true);
                        ToastUtil.showToast(getApplicationContext(), getString(R.string.qq_no_avilible));
                    }
                } else {
                    ToastUtil.showToast(PhoneActivity.this, "请先同意我们的服务协议");
                    mAgreeCheckBox.setImageResource(R.drawable.icon_agree_checkbox_no2);
                }
                break;
        }
    }

    @Override
    public void showSubmitError(String submitResponse) {
        ToastUtil.showToast(this, getString(R.string.login_error));
    }

    @Override
    public void showLoginError(String loginResponse) {
        // If no keyboard height has been measured yet, a fixed fallback value is stored under
        // "keyboard_height".
        if (keyboardHeight == 0) {
            SpUtils.put("keyboard_height", 831);
        }

        // The first element of splitByAt's result is taken as the status code and the second as
        // the message when there are two or more. A single element is the message and clears the code.
        if (CommonUtils.splitByAt(loginResponse).size() == 1) {
            statusCode = "";
            message = CommonUtils.splitByAt(loginResponse).get(0);
        } else {
            // splitByAt runs again for each get. If it returns no parts, this branch is taken and
            // get(0) fails.
            statusCode = CommonUtils.splitByAt(loginResponse).get(0);
            message = CommonUtils.splitByAt(loginResponse).get(1);
        }

        // Code "200" opens the register route with the phone, and "3001" opens the verify route at
        // "/ui/login". Any other code, including the empty one from a single-part response, toasts
        // the parsed message.
        switch (statusCode) {
            case "200":
                RouteNavigator.openPhoneLogin("/ui/register", phone);
                break;

            case "3001":
                RouteNavigator.openPhoneVerify("/ui/login", phone);
                break;

            default:
                ToastUtil.showToast(getApplicationContext(), message);
                break;
        }

    }

    @Override
    public void showLoginResult(LoginBean loginResponse) {
        // The token goes into userCookie, which showUserInfo later joins into user_info, and into
        // the "user_cookie" preference. loadUserInfo is the step that ends in showUserInfo.
        userCookie = loginResponse.getUser_token();
        SpUtils.put("user_cookie", userCookie);
        mPresenter.loadUserInfo(userCookie);
        // Other subscribers learn of the login through the EventBus "login_success" message.
        EventBus.getDefault().post(MessageWrap.getInstance("login_success"));
        ToastUtil.showToast(getApplicationContext(), getString(R.string.login_success));
        hideLoading();
    }

    @Override
    public void ShowToast(String message) {

    }


    /**
     * Makes two ranges at the end of the protocol text clickable. The last 6 characters open the
     * privacy page, and the range from 17 to 8 characters before the end opens the agreement page,
     * leaving 2 plain characters between them. For a 30-character text that is 24–30 and 13–22.
     * The text needs at least 17 characters, or setSpan throws.
     */
    public void initProtocolText() {
        String protocol = getString(R.string.login_protocol);
        SpannableString spannableString = new SpannableString(protocol);

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //跳转到隐私协议页面
                RouteNavigator.openTypeList("/ui/h5", "privacy");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in the button color with no underline; clickableSpan2 uses the
                // same styling.
                ds.setColor(getColor(R.color.buttonClickableBgColor));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //跳转到用户协议页面
                RouteNavigator.openTypeList("/ui/h5", "agreement");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getColor(R.color.buttonClickableBgColor));
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan1, protocol.length() - 6, protocol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, protocol.length() - 17, protocol.length() - 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what lets taps on the spans reach their onClick; without it the
        // text is only styled.
        mTvBottom.setMovementMethod(LinkMovementMethod.getInstance());
        //设置点击之后的颜色为透明色
        mTvBottom.setHighlightColor(Color.TRANSPARENT);
        mTvBottom.setText(spannableString);
    }



    /**
     * Stores the login time in milliseconds, the user id, the phone value, and user_info as token,
     * nickname and avatar joined by commas. It then finishes any open QuickLoginActivity and
     * GuideActivity and this screen, so back navigation does not return to login.
     */
    @Override
    public void showUserInfo(UserInfoBean bean) {
        SpUtils.put("token_exit", System.currentTimeMillis());
        SpUtils.put("user_id", bean.getId());
        SpUtils.put("is_bind_phone", bean.getPhone());
        SpUtils.put("user_info", userCookie + "," + bean.getNick_name() + "," + bean.getAvatar());

        ActivityUtil.getInstance().finishActivitiesOfClass(QuickLoginActivity.class);
        ActivityUtil.getInstance().finishActivitiesOfClass(GuideActivity.class);

        finish();
    }



    /**
     * 隐藏加载提示窗
     */
    private void hideLoading() {
        // Dismisses only a popup that is currently showing, so every error and success path can
        // call this without checking first.
        if (loadingPopup != null) {
            if (loadingPopup.isShow())
            {
                loadingPopup.dismiss();
            }
        }
    }
}
