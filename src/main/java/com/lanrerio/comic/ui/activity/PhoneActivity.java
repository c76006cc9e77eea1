/*
 * Collects a phone number and asks the server what to do with it. Typing updates inputText and
 * toggles the clear icon and the next button. The next button submits inputText through
 * ActionPresenter. showMessage, the BookmarkView callback, reads the reply and either opens
 * registration or login with the number, or shows a toast. The keyboard listener and showMessage
 * both write the keyboard_height preference, and keyboardHeight holds the last height the listener
 * saw.
 */
package com.lanrerio.comic.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import common.storage.prefs.SpUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanrerio.comic.R;
import com.lanrerio.comic.presenter.ActionPresenter;
import com.lanrerio.comic.data.entity.BaseBean;
import com.lanrerio.comic.ui.view.BookmarkView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.layout.KeyboardLayout;
import com.lanrerio.comic.utils.AppUtils;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.RouterUtils;
import com.lanrerio.comic.utils.ToastUtils;

/**
 * 输入手机号页面
 **/
@Route(path = "/ui/phone")
public class PhoneActivity extends BaseActivity<ActionPresenter> implements BookmarkView<BaseBean> {

    /**
     * Despite its name this is the phone EditText; its text is mirrored into inputText on every
     * change.
     */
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

    //输入的文本
    private String inputText;
    //接口请求返回码
    private String resultCode = "";
    //接口请求返回码对应描述
    private String message = "";
    //键盘高度
    int keyboardHeight = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_phone;
    }

    @Override
    protected void initPresenter(Intent intent) {
        // This activity is passed both as the first argument and as the BookmarkView through which
        // showMessage is reached.
        mPresenter = new ActionPresenter(this, this);
    }

    @Override
    protected void initView() {
        // inputText starts empty, so the length checks and later submits never see null.
        inputText = "";
        mBack.setVisibility(View.VISIBLE);
        mPhoneLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged receives the full current text, so inputText always equals the
                // field content, including after toClear sets it to an empty string.
                inputText = s.toString();
                if (inputText.length() == 0) {
                    mClear.setVisibility(View.GONE);
                } else {
                    mClear.setVisibility(View.VISIBLE);
                }
                // Only the length is checked, so any 11 characters enable the button, while a
                // 12-character paste disables it again. Clickable, enabled, background and text
                // color are switched together so look and behavior stay in step.
                if (inputText.length() == 11) {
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
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //监听键盘状态，保存键盘高度
        mKeyboardLayout.setKeyboardListener((isActive, keyboardHeight) -> {
            // A height is only stored for an active keyboard that differs from the last one seen,
            // so repeated reports of 760 write the preference once. The lambda parameter shadows
            // the field, hence this.keyboardHeight.
            if (isActive && this.keyboardHeight != keyboardHeight) {
                this.keyboardHeight = keyboardHeight;
                SpUtils.put("keyboard_height", this.keyboardHeight);
            }
        });
    }

    @Override
    public void ShowToast(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(String message) {
        // If no keyboard was seen in this activity, a fixed default height is stored so the
        // preference holds some value. A measured height is left as written by the listener.
        if (keyboardHeight == 0) {
            SpUtils.put("keyboard_height", 831);
        }
        //只有一项时为描述，否则依次为返回码和描述
        if (AppUtils.splitByAt(message).size() == 1) {
            resultCode = "";
            this.message = AppUtils.splitByAt(message).get(0);
        } else {
            resultCode = AppUtils.splitByAt(message).get(0);
            this.message = AppUtils.splitByAt(message).get(1);
        }
        // A one-item message clears resultCode. 200 opens
        // registration and 3001 opens login, both carrying the typed number. Any other code only
        // shows the description.
        switch (resultCode) {
            case "200":
                // This sends inputText as it stands when the reply arrives, which may differ from
                // the submitted text if the user kept typing.
                RouterUtils.navigateWithPhone("/ui/register", inputText);
                break;
            case "3001":
                RouterUtils.navigateWithPhone("/ui/login", inputText);
                break;
            default:
                ToastUtils.showToast(this, this.message);
        }
    }

    @OnClick(R.id.clear)
    public void toClear(View v) {
        // Clearing fires the TextWatcher, which empties inputText and disables the next button as
        // well.
        mPhoneLayout.setText("");
        mClear.setVisibility(View.GONE);
    }

    /**
     * Both the back arrow and the quick_button view close this screen.
     */
    @OnClick({R.id.back, R.id.quick_button})
    public void toFinish(View v) {
        finish();
    }

    @OnClick(R.id.btn_next)
    public void toNextActivity(View v) {
        // A network type of -1 is treated as no connection; any other value submits.
        if (NetworkUtils.getNetworkType(this) != -1) {
            AppUtils.hideKeyboard(this);
            //接口请求
            mPresenter.submitAction(inputText);
        } else {
            ToastUtils.showToast(this, "无网络");
        }

    }

    @Override
    protected void onDestroy() {
        // The keyboard is hidden before super.onDestroy tears down the activity.
        AppUtils.hideKeyboard(this);
        super.onDestroy();
    }

}
