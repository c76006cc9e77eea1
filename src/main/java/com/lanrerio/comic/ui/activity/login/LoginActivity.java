/*
 * Runs password login for a phone number received from the route. A text watcher keeps the
 * password field, clear icon and login button in step. A login click checks the network and shows
 * a loading popup. It then asks LoginPresenter4 to log in. Success comes back through fillData,
 * which saves the token and requests user info. That reply arrives in showExtra, which stores the
 * user data, closes the other login screens and finishes this one. The error callbacks dismiss the
 * popup and show toasts.
 */
package com.lanrerio.comic.ui.activity.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.LoginBean;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.view.PairErrorView;
import com.lanrerio.comic.presenter.LoginPresenter4;
import com.lanrerio.comic.ui.activity.GuideActivity;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.utils.ActivityUtil;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import com.orhanobut.hawk.Hawk;
import com.lxj.xpopup.XPopup;

/**
 * Opened through ARouter at "/ui/login"; callers pass the number as the "phone" extra.
 */
@Route(path = "/ui/login")
public class LoginActivity extends BaseActivity<LoginPresenter4> implements PairErrorView<LoginBean, UserInfoBean> {
    @BindView(R.id.edit_password)
    EditText mPasswordLayout;
    @BindView(R.id.btn_login)
    Button mLoginButton;
    @BindView(R.id.password_look)
    ImageView mPassword;
    @BindView(R.id.clear)
    ImageView mClear;
    /**
     * Set by ARouter.inject in initView; until then, or without the extra, it is null.
     */
    @Autowired(name = "phone")
    String phone;
    private LoadingPopupView loadingDialog;
    /**
     * Written by fillData and read by showExtra, so it only holds a value after a successful login
     * reply.
     */
    private String token;
    /**
     * These keep their values between error callbacks, and only showActionError writes them.
     */
    private String resultCode = "";
    private String resultMessage = "";
    /**
     * Mirrors the field's full text after every change; null before the first edit.
     */
    private String password;
    /**
     * changePasswordStyle reads this to pick the next icon and transformation, then flips it.
     */
    private boolean passwordVisible = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Comes first so phone is filled before any click handler reads it.
        ARouter.getInstance().inject(this);
        // Built once and shared by toLogin and the callbacks, which dismiss it only while it is
        // showing.
        loadingDialog = new XPopup.Builder(this)
                .asLoading();
        mPasswordLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change recomputes everything from the whole text. Deleting the last
                // character hides the clear icon and disables login; typing one character reverses
                // both.
                password = s.toString();
                if (password.length() == 0) {
                    mClear.setVisibility(View.GONE);
                } else {
                    mClear.setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(password)) {
                    // Clickable and enabled are both turned off to block taps. The background and
                    // text colour only change the look.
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

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new LoginPresenter4(this, this);
    }

    @OnClick(R.id.back)
    public void toFinish(View view) {
        finish();
    }

    @OnClick(R.id.btn_forget)
    public void toForgetActivity(View view) {
        RouteNavigator.openPhoneChange("/ui/reset", phone);
        MobclickAgent.onEvent(this, "A0806");
    }

    @OnClick(R.id.btn_login)
    public void toLogin(View view) {
        // A network type of -1 counts as offline: only a toast shows, and neither the popup nor a
        // request starts.
        if (NetworkUtils.getNetworkType(this) != -1) {   //有网络
            if (loadingDialog != null) {
                loadingDialog.show();
            }
            Hawk.put("", "PHONE");
            // The reply reaches this activity through the PairErrorView callbacks below; fillData
            // then starts the second request.
            mPresenter.loginUser(phone, password, "", "", "", CommonUtils.getMetaDataString(this, "UMENG_CHANNEL"), Hawk.get("umeng_id", ""), "");
            MobclickAgent.onEvent(this, "A0807");
        } else {   //无网络
            ToastUtil.showToast(this, "无网络");
        }
    }

    @OnClick(R.id.password_look)
    public void changePasswordStyle(View v) {
        if (passwordVisible) {
            mPassword.setImageDrawable(getDrawable(R.drawable.password_unlook));
            mPasswordLayout.setTransformationMethod(PasswordTransformationMethod.getInstance());
            // Puts the cursor back at the end of the text after the transformation is switched.
            mPasswordLayout.setSelection(mPasswordLayout.getText().length());
            passwordVisible = false;
        } else {
            mPassword.setImageDrawable(getDrawable(R.drawable.password_look));
            // HideReturnsTransformationMethod shows the password as plain text.
            mPasswordLayout.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mPasswordLayout.setSelection(mPasswordLayout.getText().length());
            passwordVisible = true;
        }
    }

    @OnClick(R.id.clear)
    public void toClear(View view) {
        // setText fires the text watcher, which also disables the login button.
        mPasswordLayout.setText("");
        mClear.setVisibility(View.GONE);
    }

    @Override
    public void fillData(LoginBean loginBean) {
        // Kept in a field because showExtra joins it into the saved user_info value. That
        // callback is reached after the user-info request made below.
        token = loginBean.getUser_token();
        // Saved under "user_cookie" before the user-info request that uses it.
        Hawk.put("user_cookie", token);
        mPresenter.loadLoginUserInfo(token);
    }

    @Override
    public void showActionError(String x) {
        // Each action error ends the loading state, so the user can tap login again.
        if (loadingDialog != null && loadingDialog.isShow()) {
            loadingDialog.dismiss();
        }
        // A single part is only the message; two parts are code and message
        if (CommonUtils.splitByAt(x).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(x).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(x).get(0);
            resultMessage = CommonUtils.splitByAt(x).get(1);
        }
        // A one-part message clears resultCode. The toast shows for any code but "200", including
        // the empty code.
        if (!resultCode.equals("200")) {
            ToastUtil.showToast(this, resultMessage);
        }
    }

    @Override
    public void getDataFinish() {
        // Dismisses the popup only if it is showing, so a repeated call does nothing.
        if (loadingDialog != null && loadingDialog.isShow()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void ShowToast(String error) {

    }

    @Override
    public void showError(String e) {  //登陆失败
        // The passed text e is not shown; the user always sees the same fixed failure message.
        ToastUtil.showToast(this, "登录失败");
    }

    @Override
    public void showExtra(UserInfoBean loginBean) {
        // EventBus subscribers learn of the login through the "login_success" message.
        EventBus.getDefault().post(MessageWrap.getInstance("login_success"));
        long exitTime = System.currentTimeMillis();
        // Login time in epoch milliseconds.
        Hawk.put("token_exit", exitTime);
        Hawk.put("user_id", loginBean.getId());
        Hawk.put("is_bind_phone", loginBean.getPhone());
        // Joins token, nickname and avatar with commas. Token "t1", nickname "Ann" and avatar
        // "a.png" give "t1,Ann,a.png".
        Hawk.put("user_info", token + "," + loginBean.getNick_name() + "," + loginBean.getAvatar());
        ToastUtil.showToast(getApplicationContext(), getString(R.string.login_success));
        MobclickAgent.onEvent(this, "A0810");
        // Closes the other login-flow screens before this one, so Back does not return to any of
        // them.
        ActivityUtil.getInstance().finishActivitiesOfClass(PhoneActivity.class);
        ActivityUtil.getInstance().finishActivitiesOfClass(GuideActivity.class);
        ActivityUtil.getInstance().finishActivitiesOfClass(QuickLoginActivity.class);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        hideKeyboard(mPasswordLayout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
