/*
 * Runs the welcome screen: the user agrees to the service terms, then signs in through QQ or
 * WeChat, opens the quick-login route, or goes to the home screen without signing in. A finished
 * third-party auth goes to LoginPresenter.login; fillData stores the returned token and asks for
 * the user's details, and showExtra stores them and opens the main screen. A sticky
 * "login_success" event, received while the activity is registered between onStart and onDestroy,
 * also opens the main screen. Whether the user agreed is kept in isAgreed and stored under
 * "agree_checkbox" when a login succeeds or the user skips.
 */
package com.lanrerio.comic.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;


import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.LoginBean;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.presenter.LoginPresenter;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.view.PairMessageView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.orhanobut.hawk.Hawk;
import com.lxj.xpopup.XPopup;

@Route(path = "/ui/guide")
public class GuideActivity extends BaseActivity<LoginPresenter> implements PairMessageView<LoginBean, UserInfoBean> {
    @BindView(R.id.go_home_layout)
    RelativeLayout mGoHome;
    @BindView(R.id.agree_text)
    TextView mAgreeText;
    @BindView(R.id.agree_checkbox)
    ImageView mAgreeCheckBox;
    /**
     * Gates both social logins. Tapping the checkbox changes only this field; the stored value
     * changes only in showExtra and goHome.
     */
    private boolean isAgreed = false;
    private String loginToken = "";
    private String loginTag = "";
    private LoadingPopupView loadingDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new LoginPresenter(this, this);
    }

    @Override
    protected void initView() {
        // Registers with the WeChat SDK before any WeChat login can start.
        regToWx();
        setAgreementText();
        loadingDialog = new XPopup.Builder(this).asLoading();
        // Restores the stored agreement and chooses the matching checkbox icon, so a user who
        // agreed earlier does not have to agree again.
        isAgreed = Hawk.get("agree_checkbox", false);
        if (isAgreed) {
            mAgreeCheckBox.setImageResource(R.drawable.icon_agree_checkbox_sel);
        } else {
            mAgreeCheckBox.setImageResource(R.drawable.icon_agree_checkbox_nor);
        }
    }

    @Override
    public void ShowToast(String msg) {
        showToast(msg);
    }

    @Override
    public void fillData(LoginBean data) {
        // Stored under "user_cookie", the key FollowActivity reads. It is also kept in userCookie
        // so that showExtra can save it again with the profile.
        userCookie = data.getUser_token();
        Hawk.put("user_cookie", userCookie);
        mPresenter.loadUserInfo(userCookie);
    }

    /**
     * A failed login request ends here; it closes the loading dialog that the login button opened.
     */
    @Override
    public void showError(String errorMsg) {
        hideLoading();
        ToastUtil.showToast(this, getString(R.string.login_error));
    }

    @Override
    public void showExtra(UserInfoBean t) {
        Hawk.put("agree_checkbox", true);
        // Stores the current time in milliseconds when the login completes.
        Hawk.put("token_exit", System.currentTimeMillis());
        Hawk.put("user_id", t.getId());
        Hawk.put("is_bind_phone", t.getPhone());
        // Stores the cookie, nickname and avatar as one comma-separated string.
        Hawk.put("user_info", userCookie + "," + t.getNick_name() + "," + t.getAvatar());
        ToastUtil.showToast(getApplicationContext(), getString(R.string.login_success));
        Hawk.put("welcome", true);
        CommonUtils.uploadLog(this, "new", "", "", "安装APP");
        RouteNavigator.openRoute("/ui/main");
        // The loading dialog is dismissed only here, at the end of the success path, just before
        // the activity finishes.
        hideLoading();
        finish();
    }

    @Override
    public void getDataFinish() {

    }

    @OnClick(R.id.go_home_layout)
    public void goHome() {
        // Skipping the login stores the agreement as not given, so the checkbox starts empty the
        // next time this screen is shown.
        Hawk.put("agree_checkbox", false);
        // Disabled at once so that a second tap before finish() cannot open the main screen twice.
        mGoHome.setClickable(false);
        mGoHome.setEnabled(false);
        Hawk.put("welcome", true);
        CommonUtils.uploadLog(this, "new", "", "", "安装APP");
        RouteNavigator.openRoute("/ui/main");
        finish();
    }

    @OnClick(R.id.login_block)
    public void goLogin() {
        RouteNavigator.openRoute("/ui/quickLogin");
    }

    @OnClick({R.id.login_qq, R.id.login_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_qq:
                // Without agreement no login starts; the checkbox shows a warning icon and a toast
                // asks the user to agree first.
                if (isAgreed) {
                    MobclickAgent.onEvent(GuideActivity.this, "A0813");
                    // The install check comes before showLoading, so the dialog appears only when
                    // an auth request really starts.
                    if (CommonUtils.isQqInstalled(this)) {
                        // This loading dialog is closed by onError, onCancel, onLoginSuccess or a failed login.
                        showLoading();
                        loginWithQq();
                    } else {
                        ToastUtil.showToast(getApplicationContext(), getString(R.string.qq_no_avilible));
                    }
                } else {
                    mAgreeCheckBox.setImageResource(R.drawable.icon_agree_checkbox_no);
                    ToastUtil.showToast(this, "请先同意我们的服务协议");
                }
                break;
            case R.id.login_wx:
                if (isAgreed) {
                    MobclickAgent.onEvent(GuideActivity.this, "A0812");
                    // Same order as the QQ branch: loading is shown only once WeChat is found, and
                    // the auth callbacks close it.
                    if (CommonUtils.isWeChatInstalled(this)) {
                        showLoading();
                        loginWithWeChat();
                    } else {
                        ToastUtil.showToast(getApplicationContext(), getString(R.string.weixin_no_avilible));
                    }
                } else {
                    mAgreeCheckBox.setImageResource(R.drawable.icon_agree_checkbox_no);
                    ToastUtil.showToast(this, "请先同意我们的服务协议");
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.agree_checkbox)
    public void onClicked(View view) {
        if (isAgreed) {
            mAgreeCheckBox.setImageResource(R.drawable.icon_agree_checkbox_nor);
            isAgreed = false;
        } else {
            mAgreeCheckBox.setImageResource(R.drawable.icon_agree_checkbox_sel);
            isAgreed = true;
        }
    }

    private void loginWithWeChat() {
        // getPlatformInfo returns its result through the listener below, and only after
        // onActivityResult passes the result on to UMShareAPI.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> stringStringMap) {
                Hawk.put("", "WX");
                // Sends the openid and access_token from the auth result, plus the stored
                // "umeng_id" value (empty if none is saved), to the login request. Loading stays
                // visible until fillData leads to showExtra or an error callback closes it.
                mPresenter.login("WX", stringStringMap.get("openid"), stringStringMap.get("access_token"), Hawk.get("umeng_id", ""));
                // Removes the auth right after it is used, so the next WeChat login asks for
                // authorization again.
                UMShareAPI.get(GuideActivity.this).deleteOauth(GuideActivity.this, SHARE_MEDIA.WEIXIN, null);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                hideLoading();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                hideLoading();
            }
        });
    }

    private void loginWithQq() {
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> data) {
                Hawk.put("", "QQ");
                // Same flow as WeChat: openid and access_token go to the login request, and then
                // the QQ auth is removed.
                mPresenter.login("QQ", data.get("openid"), data.get("access_token"), Hawk.get("umeng_id", ""));
                UMShareAPI.get(GuideActivity.this).deleteOauth(GuideActivity.this, SHARE_MEDIA.QQ, null);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                hideLoading();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                hideLoading();
            }
        });
    }

    private void regToWx() {
        IWXAPI api;
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void showActionError(String errorMsg) {
        hideLoading();
        // Shows only the text after the first "@". For example, "401@expired" shows "expired";
        // "401@" splits into one part and shows nothing, and a message without "@" shows nothing
        // either.
        if (errorMsg.contains("@")) {
            String[] e = errorMsg.split("@");
            if (e.length > 1) {
                ToastUtil.showToast(getApplicationContext(), e[1]);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI; without it the QQ and WeChat auth
        // listeners are never called.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    public void setAgreementText() {
        String s = "我已阅读并同意" + "《示例应用用户协议》" + "和" + "《隐私政策》";
        SpannableString spanableInfo = new SpannableString(s);
        // Characters 18-24 are the privacy policy title, 7-17 the user agreement title
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouteNavigator.openTypeList("/ui/h5", "privacy");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The link text is drawn white and without an underline instead of the default
                // link style.
                ds.setColor(Color.parseColor("#FFFFFF"));
                ds.setUnderlineText(false);
            }
        }, 18, 24, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouteNavigator.openTypeList("/ui/h5", "agreement");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FFFFFF"));
                ds.setUnderlineText(false);
            }
        }, 7, 17, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the ClickableSpans to get taps, and a transparent
        // highlight hides the tap background.
        mAgreeText.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreeText.setHighlightColor(Color.TRANSPARENT);
        mAgreeText.setText(spanableInfo);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, which matches the guarded register in onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity returns to the foreground, so this check prevents
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//订阅事件
        }
    }

    /**
     * Because the event is sticky, it is delivered on registration even if it was posted before
     * this activity was registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,
            sticky = true)
    public void onGetMessage(MessageWrap messageEvent) {
        switch (messageEvent.message) {
            case "login_success":
                Hawk.put("welcome", true);
                CommonUtils.uploadLog(this, "new", "", "", "安装APP");
                RouteNavigator.openRoute("/ui/main");
                finish();
                break;
            default:
                break;
        }
        // Every sticky message is removed once handled, whatever it contains, so it is not
        // delivered again at the next registration.
        EventBus.getDefault().removeStickyEvent(messageEvent);
    }

    private void hideLoading() {
        // The null and isShow checks let error and cancel callbacks call this even when no dialog
        // is open.
        if (loadingDialog != null && loadingDialog.isShow()) {
            loadingDialog.dismiss();
        }
    }

    private void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    protected void onResume() {
        // The system bars are hidden again on each resume, before super.onResume runs.
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
        super.onResume();
    }
}
