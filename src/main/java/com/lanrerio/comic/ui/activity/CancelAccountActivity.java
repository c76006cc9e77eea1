/*
 * Runs a three-step account cancellation screen: account details, then agreeing to terms, then a
 * written reason, with each step shown by switching which of three layouts is visible. On start it
 * checks the network, reads the saved cookie and asks the presenter for user info. showUserInfo
 * fills in the profile and login methods and then requests the purchase list. fillData writes out
 * the purchased titles and enables the first next button. The second button works only while the
 * agreement box is checked, and submit works only while the reason is non-empty. Submitting opens
 * a confirm dialog whose bottom action sends the cookie and reason.
 */
package com.lanrerio.comic.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;


import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.BuyListBean;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.presenter.UserInfoPresenter;
import com.lanrerio.comic.view.UserView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.layout.DeleteAccountSureDialog;
import com.lanrerio.comic.utils.ActivityUtil;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.NetworkUtils;
import com.orhanobut.hawk.Hawk;
import com.lxj.xpopup.XPopup;

/**
 * Registered with ARouter under this path so other screens can open it by route instead of by
 * class.
 */
@Route(path = "/ui/cancelAccount")
public class CancelAccountActivity extends BaseActivity<UserInfoPresenter> implements UserView<BuyListBean> {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.back)
    ImageView mBackButton;
    /**
     * Starts empty so showUserInfo can tell whether a phone line was already written before it
     * adds third-party lines.
     */
    private String loginTypeText = "";
    /**
     * Holds the latest reason text and is updated on every edit; it is null until the user first
     * types.
     */
    private String reasonText;

    @BindView(R.id.header)
    ImageView mHeader;
    @BindView(R.id.nickname)
    TextView mNickName;
    @BindView(R.id.login)
    TextView mLogin;
    @BindView(R.id.coin)
    TextView mCoin;
    @BindView(R.id.buy_list)
    TextView BuyListText;
    @BindView(R.id.num)
    TextView Num;
    @BindView(R.id.agree_cancel_msg)
    TextView mAgreeCancelMsg;
    @BindView(R.id.agree_radio)
    CheckBox mAgreeCheckBox;
    @BindView(R.id.next_one)
    Button NextOneButton;
    @BindView(R.id.next_two)
    Button NextTwoButton;
    @BindView(R.id.confirm_account_layout)
    RelativeLayout mConfirmAccountLayout;
    @BindView(R.id.clear_terms_layout)
    RelativeLayout mClearTermsLayout;
    @BindView(R.id.confirm_submission)
    Button mConfirmSubmission;
    @BindView(R.id.reasons_for_cancellation_layout)
    RelativeLayout mReasonsForCancellationLayout;
    @BindView(R.id.reasons_for_cancellation_edit)
    EditText mReasonsForCancellationEdit;
    @BindView(R.id.second_text)
    TextView mSecondText;

    /**
     * Filled by showUserInfoError from the error string; resultCode stays empty when the string
     * carries no code part.
     */
    private String resultCode = "";
    private String resultMessage = "";

    @OnClick(R.id.back)
    public void toFinishActivity(View view) {
        finish();
    }

    /**
     * Moves from account details to the terms step; the steps are exclusive, so all three layouts
     * are set on every switch.
     */
    @OnClick(R.id.next_one)
    public void toNextTwo(View view) {
        mConfirmAccountLayout.setVisibility(View.GONE);
        mClearTermsLayout.setVisibility(View.VISIBLE);
        mReasonsForCancellationLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.next_two)
    public void toNextThree(View view) {
        mConfirmAccountLayout.setVisibility(View.GONE);
        mClearTermsLayout.setVisibility(View.GONE);
        mReasonsForCancellationLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.confirm_submission)
    public void toSureDialog(View view) {
        //注销确认弹框
        DeleteAccountSureDialog deleteAccountSureDialog = new DeleteAccountSureDialog(this);
        // Back presses and outside taps are disabled, so the dialog cannot be dismissed those
        // ways.
        new XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(deleteAccountSureDialog)
                .show();
        //点击提交
        deleteAccountSureDialog.setOnBottomListener(() -> {
            // Runs only when the dialog's bottom action fires and sends the saved cookie along
            // with the reason typed in step three.
            mPresenter.updatePassword(userCookie, reasonText);
        });
    }

    /**
     * 注销账号变化提示文案
     */
    private void initCancelWarning() {
        // The spans below index into this exact text by character position, so any change to the
        // wording shifts which characters they cover.
        String FirstModification = "请您仔细阅读《账号注销协议》并在同意全部条款后方可进行下一步注销操作。点击下一步，视为您主动放弃以下资产和权益：\n" +
                "1、未使用的虚拟币、账号虚拟道具物品、已购买的漫画作品、您在星河阅读的身份权益。\n" +
                "2、 该账号的全部个人资料和历史信息（包括但不限于头像、用户名、发布内容、浏览记录、关注、收藏等）将无法找回。\n" +
                "3、 该账号的订阅粉丝将无法通过账号找到您或与您互动。\n" +
                "4、注销申请受理后，账号进入【5个自然日】锁定期\n" +
                "-在锁定期内，暂时不会删除或匿名化处理该账号信息\n" +
                "-为确保注销的顺利完成，请您不要再锁定期内登录和使用该账号，否则视为您撤销注销该账号";
        SpannableString spannableString = new SpannableString(FirstModification);
        // The two ranges, 184 to 206 and 243 to 274, each get both bold style and a highlight
        // color; ends are exclusive, so the ranges cover 22 and 31 characters.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 184, 206, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.SecondTextColorBold)), 184, 206, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 243, 274, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.SecondTextColorBold)), 243, 274, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSecondText.setText(spannableString);
    }

    @Override
    public void showUserInfoError(String error) {
        // A single part is only a message and clears resultCode; two parts are code then message.
        if (CommonUtils.splitByAt(error).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(error).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(error).get(0);
            resultMessage = CommonUtils.splitByAt(error).get(1);
        }
        // Only code "200" counts as done: the stored cookie is blanked and both this screen and
        // the settings screen are closed, while the message is toasted in every case.
        if (resultCode.equals("200")) {
            Hawk.put("user_cookie", "");
            ActivityUtil.getInstance().finishActivitiesOfClass(CancelAccountActivity.class);
            ActivityUtil.getInstance().finishActivitiesOfClass(SettingActivity.class);
        }
        ToastUtil.showToast(this, resultMessage);
    }

    /**
     * 初始化注销协议链接
     */
    public void initAgreementLink() {
        // The clickable span runs from offset 7 to 15, which is the eight characters 《账号注销协议》
        // including both brackets, so only that part opens the agreement page.
        SpannableString spannableString = new SpannableString("我已了解并同意《账号注销协议》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the in-app web route with the "cancel" type.
                RouteNavigator.openTypeList("/ui/h5", "cancel");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the default link drawing, then applies a fixed red and removes the
                // underline that ClickableSpan adds by default.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#DC183C"));
                ds.setUnderlineText(false);
            }
        }, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is required for the span's onClick to receive taps; the transparent
        // highlight hides the pressed background.
        mAgreeCancelMsg.setMovementMethod(LinkMovementMethod.getInstance());
        mAgreeCancelMsg.setHighlightColor(Color.TRANSPARENT);
        mAgreeCancelMsg.setText(spannableString);
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new UserInfoPresenter(this, this);
    }

    @Override
    protected void initView() {
        mTitle.setText(getString(R.string.account_cancel));
        mBackButton.setVisibility(View.VISIBLE);
        // A network type of -1 is treated as offline, so only a toast appears and no user info is
        // requested; the purchase list and the first next button then stay unfilled.
        if (NetworkUtils.getNetworkType(this) == -1) {
            ToastUtil.showToast(this, getString(R.string.NO_NET));
        } else {
            // The cookie is stored for the purchase request and the final submission that follow.
            userCookie = Hawk.get("user_cookie", "");
            mPresenter.loadUserInfo(userCookie);
        }
        initAgreementLink();
        // Background, text color, enabled state and clickability change together, so the second
        // next button responds only while the agreement box is checked.
        mAgreeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                NextTwoButton.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
                NextTwoButton.setTextColor(getColor(R.color.themeColor));
                NextTwoButton.setEnabled(true);
                NextTwoButton.setClickable(true);
            } else {
                NextTwoButton.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
                NextTwoButton.setTextColor(getColor(R.color.FourthTextColor));
                NextTwoButton.setEnabled(false);
                NextTwoButton.setClickable(false);
            }
        });
        //监听注销原因
        mReasonsForCancellationEdit.addTextChangedListener(new TextWatcher() {

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text, including whitespace alone, enables submit; the counter
                // shows the raw length and reasonText keeps the full text.
                if (s.toString().length() > 0) {
                    mConfirmSubmission.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
                    mConfirmSubmission.setTextColor(getColor(R.color.themeColor));
                    mConfirmSubmission.setEnabled(true);
                    mConfirmSubmission.setClickable(true);
                } else {
                    mConfirmSubmission.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
                    mConfirmSubmission.setTextColor(getColor(R.color.themeColor));
                    mConfirmSubmission.setEnabled(false);
                    mConfirmSubmission.setClickable(false);
                }
                Num.setText(s.toString().length() + "");
                reasonText = s.toString();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        //注销账号变化提示文案
        initCancelWarning();
    }

    /**
     * 展示用户信息
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showUserInfo(UserInfoBean bean) {
        //昵称
        mNickName.setText(bean.getNick_name());
        //头像
        ImageLoader.loadUserHeader(CancelAccountActivity.this, bean.getAvatar(), mHeader);
        //余额
        mCoin.setText("正经点余额：" + bean.getCoin());
        //手机号
        if (!TextUtils.isEmpty(bean.getPhone())) {
            loginTypeText = "手机号 " + bean.getPhone();
            mLogin.setText(loginTypeText);
        }
        //第三方登录（WX 微信、QQ，其余视为苹果）
        switch (bean.getThird().size()) {
            case 0:
                break;
            case 1:
                if (TextUtils.isEmpty(loginTypeText)) {
                    if (bean.getThird().get(0).equals("WX")) {
                        loginTypeText = "微信 登录";
                    } else if (bean.getThird().get(0).equals("QQ")) {
                        loginTypeText = "QQ 登录";
                    } else {
                        loginTypeText = "苹果 登录";
                    }
                } else {
                    if (bean.getThird().get(0).equals("WX")) {
                        loginTypeText += "\n微信 登录";
                    } else if (bean.getThird().get(0).equals("QQ")) {
                        loginTypeText += "\nQQ 登录";
                    } else {
                        loginTypeText += "\n苹果 登录";
                    }
                }
                mLogin.setText(loginTypeText);
                break;
            case 2:
                if (TextUtils.isEmpty(loginTypeText)) {
                    if (bean.getThird().get(0).equals("WX")) {
                        loginTypeText = "微信 登录";
                    } else if (bean.getThird().get(0).equals("QQ")) {
                        loginTypeText = "QQ 登录";
                    } else {
                        loginTypeText = "苹果 登录";
                    }
                } else {
                    if (bean.getThird().get(0).equals("WX")) {
                        loginTypeText += "\n微信 登录";
                    } else if (bean.getThird().get(0).equals("QQ")) {
                        loginTypeText += "\nQQ 登录";
                    } else {
                        loginTypeText += "\n苹果 登录";
                    }
                }
                if (bean.getThird().get(1).equals("WX")) {
                    loginTypeText += "\n微信 登录";
                } else if (bean.getThird().get(1).equals("QQ")) {
                    loginTypeText += "\nQQ 登录";
                } else {
                    loginTypeText += "\n苹果 登录";
                }
                mLogin.setText(loginTypeText);
                break;
            case 3:
                if (TextUtils.isEmpty(loginTypeText)) {
                    if (bean.getThird().get(0).equals("WX")) {
                        loginTypeText = "微信 登录";
                    } else if (bean.getThird().get(0).equals("QQ")) {
                        loginTypeText = "QQ 登录";
                    } else {
                        loginTypeText = "苹果 登录";
                    }
                } else {
                    if (bean.getThird().get(0).equals("WX")) {
                        loginTypeText += "\n微信 登录";
                    } else if (bean.getThird().get(0).equals("QQ")) {
                        loginTypeText += "\nQQ 登录";
                    } else {
                        loginTypeText += "\n苹果 登录";
                    }
                }
                if (bean.getThird().get(1).equals("WX")) {
                    loginTypeText += "\n微信 登录";
                } else if (bean.getThird().get(1).equals("QQ")) {
                    loginTypeText += "\nQQ 登录";
                } else {
                    loginTypeText += "\n苹果 登录";
                }
                if (bean.getThird().get(2).equals("WX")) {
                    loginTypeText += "\n微信 登录";
                } else if (bean.getThird().get(2).equals("QQ")) {
                    loginTypeText += "\nQQ 登录";
                } else {
                    loginTypeText += "\n苹果 登录";
                }
                mLogin.setText(loginTypeText);
                break;
        }
        //请求购买列表
        mPresenter.loadBuyList(userCookie, "1", "20");
    }

    @Override
    public void getDataFinish() {

    }

    /**
     * Left empty, so errors and messages routed here cause no visible change on this screen.
     */
    @Override
    public void showErrorView(String msg) {

    }

    @Override
    public void ShowToast(String msg) {

    }

    @Override
    public void showError(String msg) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void fillData(BuyListBean bean) {
        // Titles are wrapped in 《》 and joined with 、, and an empty list shows 无. For example,
        // titles A, B, C give 《A》、《B》、《C》, with no separator after the last.
        if (bean.getList().size() == 0) {
            BuyListText.setText("无");
        } else {
            if (bean.getList().size() == 1) {
                BuyListText.setText("《" + bean.getList().get(0).getTitle() + "》");
            } else {
                if (bean.getList().size() == 2) {
                    BuyListText.setText("《" + bean.getList().get(0).getTitle() + "》、《" + bean.getList().get(1).getTitle() + "》");
                } else {
                    String title = "";
                    for (int i = 0; i < bean.getList().size(); i++) {
                        if (i < bean.getList().size() - 1) {
                            title += "《" + bean.getList().get(i).getTitle() + "》、";
                        } else {
                            title += "《" + bean.getList().get(i).getTitle() + "》";
                        }
                        // Set on every pass, so the final pass leaves the full joined string.
                        BuyListText.setText(title);
                    }
                }
            }
        }
        // The first next button becomes usable only after a purchase list arrives, even an empty
        // one.
        NextOneButton.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
        NextOneButton.setTextColor(getColor(R.color.themeColor));
        NextOneButton.setEnabled(true);
        NextOneButton.setClickable(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_cancel_account;
    }
}
