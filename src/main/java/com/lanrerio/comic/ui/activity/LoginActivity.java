/*
 * Password login screen, reached by route "/ui/login" with the phone number passed in. initView
 * injects phone and watches the password field, which toggles the clear icon and the login button.
 * toLogin asks LoginPresenter to log in. The presenter calls back onLoginLoaded, and
 * saveLoginToken stores the token and asks for user info with it. That leads to onUserInfoLoaded,
 * and saveUserInfo stores the profile, closes the other login screens, posts "login_success" and
 * finishes after one second. The token field links the two callbacks, so the login result must
 * arrive before the user info.
 */
package com.lanrerio.comic.ui.activity;

import android.content.Intent;
import android.os.Handler;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanrerio.comic.R;
import com.lanrerio.comic.presenter.LoginPresenter;
import com.lanrerio.comic.data.entity.LoginBean;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.ui.view.FavoriteView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.utils.ActivityUtil;
import com.lanrerio.comic.utils.AppUtils;
import com.lanrerio.comic.utils.RouterUtils;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import com.orhanobut.hawk.Hawk;

@Route(path = "/ui/login")
public class LoginActivity extends BaseActivity<LoginPresenter> implements FavoriteView {

    /**
     * Set by ARouter.inject in initView, then used both as the login account and as the number
     * carried to the reset screen.
     */
    @Autowired(name = "phone")
    String phone;

    @BindView(R.id.edit_password)
    EditText mPasswordLayout;
    @BindView(R.id.btn_login)
    Button mLoginButton;
    @BindView(R.id.password_look)
    ImageView mPassword;
    @BindView(R.id.clear)
    ImageView mClear;
    /**
     * Hold the last result parsed by showMessage; they start empty so code.equals works before any
     * message arrives.
     */
    private String code = "", message = "";
    /**
     * password mirrors the field through the watcher and stays null until the first edit; token is
     * set in saveLoginToken and read back in saveUserInfo.
     */
    private String password, token;
    /**
     * Starts false, matching the masked password field.
     */
    private boolean isVisible = false;

    @Override
    public void onUserInfoLoaded(Object data) {
        // The cast assumes the presenter hands over a UserInfoBean; any other type throws
        // ClassCastException.
        saveUserInfo((UserInfoBean) data);
    }

    @Override
    public void onLoginLoaded(Object data) {
        saveLoginToken((LoginBean) data);
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new LoginPresenter(this, this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Injection happens here, before any click handler can read phone.
        ARouter.getInstance().inject(this);
        mPasswordLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                password = s.toString();
                // The clear icon shows only while the field holds text.
                if (password.length() == 0) {
                    mClear.setVisibility(View.GONE);
                } else {
                    mClear.setVisibility(View.VISIBLE);
                }
                // The button follows the same emptiness test: deleting the last character disables
                // it and greys its background and text, and typing one character enables it with a
                // white label.
                if (TextUtils.isEmpty(password)) {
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
    public void showLoading() {

    }

    /**
     * One part from splitByAt replaces message and clears code. Two or more parts give code, then
     * message. Example: ["500", "Wrong password"] toasts "Wrong password" and ["200", "ok"] shows
     * nothing.
     */
    @Override
    public void showMessage(String message) {
        if (AppUtils.splitByAt(message).size() == 1) {
            this.code = "";
            this.message = AppUtils.splitByAt(message).get(0);
        } else {
            this.code = AppUtils.splitByAt(message).get(0);
            this.message = AppUtils.splitByAt(message).get(1);
        }
        // A one-part message leaves code empty, which is never "200", so such messages always
        // toast; only an explicit "200" code stays silent.
        if (!code.equals("200")) {
            ToastUtils.showToast(this, this.message);
        }
    }

    @Override
    public void ShowToast(String message) {

    }

    @Override
    public void updateMessage(String message) {
        // The text passed in is ignored; a fixed failure toast is shown every time.
        ToastUtils.showToast(this, "登录失败");
    }

    public void saveLoginToken(LoginBean loginBean) {
        // The token is persisted under "user_cookie" and also kept in the field, so saveUserInfo
        // can add it to user_info.
        token = loginBean.getUser_token();
        Hawk.put("user_cookie", token);
        ((LoginPresenter) mPresenter).getUserInfo(token);
    }

    public void saveUserInfo(UserInfoBean bean) {
        // Records the login moment as epoch milliseconds under "token_exit".
        Hawk.put("token_exit", System.currentTimeMillis());
        Hawk.put("user_id", bean.getId());
        // Stored as one comma-joined string: token "t1", nickname "Ann" and avatar "a.png" give
        // "t1,Ann,a.png".
        Hawk.put("user_info", token + "," + bean.getNick_name() + "," + bean.getAvatar());
        AppUtils.hideKeyboard(LoginActivity.this);
        ToastUtils.showToast(LoginActivity.this, "登录成功");
        //关闭手机登录页面
        ActivityUtil.getInstance().finishActivitiesByClass(PhoneActivity.class);
        // Quick-login screens are closed too, so after login Back does not return to any step of
        // the login flow.
        ActivityUtil.getInstance().finishActivitiesByClass(QuickLoginActivity.class);
        // Subscribers on the default EventBus learn of the login through this event.
        EventBus.getDefault().post(MessageWrap.getInstance("login_success"));
        // This screen stays open for 1000 ms after the success toast, then finishes; the Handler
        // uses the calling thread's Looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },1000);
    }

    @OnClick({R.id.clear})
    public void toClear(View view) {
        // Clearing the text fires the watcher, which also hides the icon and disables the login
        // button.
        mPasswordLayout.setText("");
        mClear.setVisibility(View.GONE);
    }

    @OnClick({R.id.password_look})
    public void changePasswordStyle(View view) {
        // The toggle flips between the masked and plain views, swapping the icon to match; both
        // branches move the cursor back to the end of the text after changing the transformation.
        if (isVisible) {
            mPassword.setImageDrawable(getDrawable(R.drawable.password_unlook));
            mPasswordLayout.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mPasswordLayout.setSelection(mPasswordLayout.getText().length());
            isVisible = false;
        } else {
            mPassword.setImageDrawable(getDrawable(R.drawable.password_look));
            mPasswordLayout.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mPasswordLayout.setSelection(mPasswordLayout.getText().length());
            isVisible = true;
        }
    }

    @OnClick({R.id.btn_login})
    public void toLogin(View view) {
        // -1 means there is no network connection
        if (NetworkUtils.getNetworkType(this) != -1) {
            AppUtils.hideKeyboard(LoginActivity.this);
            ((LoginPresenter) mPresenter).login(phone, password, "", "", "");
        } else {
            ToastUtils.showToast(this, "无网络");
        }
    }

    @OnClick({R.id.btn_forget})
    public void toForgetActivity(View view) {
        AppUtils.hideKeyboard(LoginActivity.this);
        // Opens the reset route and carries the same phone number.
        RouterUtils.navigateToSms("/ui/reset", phone);
    }

    @OnClick({R.id.back})
    public void toFinish(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard before the base class tears the activity down.
        AppUtils.hideKeyboard(LoginActivity.this);
        super.onDestroy();
    }
}
