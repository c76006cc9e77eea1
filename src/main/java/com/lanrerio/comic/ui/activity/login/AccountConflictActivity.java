/*
 * Shows two accounts from bindPhoneBean side by side, the current one and the conflicting one.
 * Each column shows the avatar, nickname, coin balance, the login methods the account has, and a
 * purchases text cut to four lines when it measures long. Tapping either destroy button while a
 * network is present opens a confirm popup, and confirming passes both tokens to the presenter's
 * mergeUser in an order set by the chosen side. A successful merge posts an event, opens the
 * result screen, stores the returned token and reloads the user. showUserInfo then saves that user
 * to preferences and closes the screen.
 */
package com.lanrerio.comic.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import common.storage.prefs.SpUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lxj.xpopup.XPopup;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.BindPhoneBean;
import com.lanrerio.comic.data.entity.MergeUserBean;
import com.lanrerio.comic.data.entity.PostEvent;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.presenter.UserMergePresenter;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.layout.AccountConflictPopup;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.view.UserProfileView;

import org.greenrobot.eventbus.EventBus;

/**
 * Reached through the router path "/ui/account". The caller must put a BindPhoneBean under the
 * "bean" extra, which the autowired injector copies into bindPhoneBean.
 */
@Route(path = "/ui/account")
public class AccountConflictActivity extends BaseActivity<UserMergePresenter> implements UserProfileView {

    /**
     * initView and the click and popup handlers read both users from this field, so it must hold a
     * current and a conflicting user before the screen is initialised.
     */
    @Autowired(name = "bean")
    BindPhoneBean bindPhoneBean;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.current_img)
    ImageView currentImg;
    @BindView(R.id.current_name)
    TextView currentName;
    @BindView(R.id.current_type)
    TextView currentType;
    @BindView(R.id.current_balance)
    TextView currentBalance;
    @BindView(R.id.current_buy_comics)
    TextView currentBuyComics;
    @BindView(R.id.current_buy_comics_img)
    ImageView currentBuyComicsImg;
    @BindView(R.id.current_destroy)
    TextView currentDestroy;

    @BindView(R.id.conflict_img)
    ImageView conflictImg;
    @BindView(R.id.conflict_name)
    TextView conflictName;
    @BindView(R.id.conflict_type)
    TextView conflictType;
    @BindView(R.id.conflict_balance)
    TextView conflictBalance;
    @BindView(R.id.conflict_buy_comics)
    TextView conflictBuyComics;
    @BindView(R.id.conflict_buy_comics_img)
    ImageView conflictBuyComicsImg;
    @BindView(R.id.conflict_destroy)
    TextView conflictDestroy;
    /**
     * mExpanded is the current open/closed state. mExpanded1 turns true once the layout listener has
     * decided, or on the first toggle, and from then on stops the listener from resetting the text.
     */
    private boolean mExpanded = false;
    private boolean mExpanded1 = false;

    /**
     * Example: after the layout listener has collapsed a long text (mExpanded false), the first
     * tap lifts the line limit, drops the ellipsis, shows the close icon and sets mExpanded true.
     * A second tap returns the text to four lines with an ellipsis at the end.
     */
    private void toggleExpanded() {
        mExpanded1 = true;
        if (mExpanded) {
            currentBuyComics.setMaxLines(4);
            currentBuyComics.setEllipsize(TextUtils.TruncateAt.END);
            currentBuyComicsImg.setImageResource(R.drawable.content_icon_open);
            mExpanded = false;
        } else {
            currentBuyComics.setMaxLines(Integer.MAX_VALUE);
            currentBuyComics.setEllipsize(null);
            currentBuyComicsImg.setImageResource(R.drawable.content_icon_close);
            mExpanded = true;
        }
    }

    /**
     * The same pair of flags as mExpanded and mExpanded1, for the conflicting account's purchases
     * text: mExpanded2 is the open state and mExpanded3 stops its layout listener.
     */
    private boolean mExpanded2 = false;
    private boolean mExpanded3 = false;

    /**
     * Mirror of toggleExpanded() for the conflicting account. It sets mExpanded3 so a later layout
     * pass cannot undo the user's choice.
     */
    private void toggleExpanded2() {
        mExpanded3 = true;
        if (mExpanded2) {
            conflictBuyComics.setMaxLines(4);
            conflictBuyComics.setEllipsize(TextUtils.TruncateAt.END);
            conflictBuyComicsImg.setImageResource(R.drawable.content_icon_open);
            mExpanded2 = false;
        } else {
            conflictBuyComics.setMaxLines(Integer.MAX_VALUE);
            conflictBuyComics.setEllipsize(null);
            conflictBuyComicsImg.setImageResource(R.drawable.content_icon_close);
            mExpanded2 = true;
        }
    }

    /**
     * The activity is handed to the presenter and receives its results through the callback
     * methods below.
     */
    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new UserMergePresenter(this, this);
    }

    @Override
    public void getDataFinish() {

    }

    @Override
    public void ShowToast(String msg) {

    }

    /**
     * Fills both columns from bindPhoneBean. For each purchases text it then adds a one-time
     * layout check and tap handlers on the text and its icon.
     */
    @Override
    protected void initView() {
        BindPhoneBean.CurrentUserBean current_user = bindPhoneBean.getCurrent_user();
        ImageLoader.loadUserHeader(this, current_user.getAvatar(), currentImg);
        currentName.setText(current_user.getNick_name());
        currentBalance.setText(current_user.getCoin());
        // Adds one line per recognised registration type, each ending in a newline, so the text
        // ends with a line break; other type values are skipped. Example: ["WX", "PHONE"] gives
        // two lines, the second being the phone label followed by the phone number.
        StringBuilder typeBuilder = new StringBuilder();
        for (String s : current_user.getReg_type()) {
            switch (s) {
                case "WX":
                    typeBuilder.append("微信 登录");
                    typeBuilder.append("\n");
                    break;
                case "QQ":
                    typeBuilder.append("QQ 登录");
                    typeBuilder.append("\n");
                    break;
                case "PHONE":
                    typeBuilder.append("手机号");
                    typeBuilder.append(current_user.getPhone());
                    typeBuilder.append("\n");
                    break;
                case "APPLE":
                    typeBuilder.append("APPLE 登录");
                    typeBuilder.append("\n");
                    break;
            }
        }
        currentType.setText(typeBuilder);
        currentBuyComics.setText(current_user.getBuy_cartoon());
        // The listener is never removed and fires on every layout pass. It decides once (the
        // setMaxLines calls below ask for another layout, which would call it again and again), and
        // mExpanded1 also makes sure that, once the user has toggled, a later layout does not
        // collapse the text back to 4 lines.
        currentBuyComics.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (mExpanded1) {
                return;
            }
            // Approximates "more than four lines" by comparing the text's single-line width with
            // four widths of the view, ignoring where lines actually break. Example: in a view 300
            // px wide, a text measuring 1500 px gives 1500 > 1200 and collapses with the open
            // icon, while a 900 px text stays in full.
            if (currentBuyComics.getPaint().measureText(current_user.getBuy_cartoon()) >
                    currentBuyComics.getWidth() * 4) {
                currentBuyComicsImg.setVisibility(View.VISIBLE);
                currentBuyComics.setMaxLines(4);
                currentBuyComics.setEllipsize(TextUtils.TruncateAt.END);
                currentBuyComicsImg.setImageResource(R.drawable.content_icon_open);
            } else {
                // INVISIBLE keeps the icon's space, so the views around it do not shift.
                currentBuyComicsImg.setVisibility(View.INVISIBLE);
                currentBuyComics.setClickable(false);
                currentBuyComics.setMaxLines(Integer.MAX_VALUE);
                currentBuyComics.setEllipsize(null);
            }
            mExpanded1 = true;
        });
        // The icon and the text itself both toggle the same state.
        currentBuyComicsImg.setOnClickListener(v -> {
            toggleExpanded();
        });
        currentBuyComics.setOnClickListener(v -> {
            toggleExpanded();
        });
        // The conflicting user is handled like the current one, with its own flags so the two
        // texts expand independently.
        BindPhoneBean.ConflictUserBean conflict_user = bindPhoneBean.getConflict_user();
        conflictName.setText(conflict_user.getNick_name());
        ImageLoader.loadUserHeader(this, conflict_user.getAvatar(), conflictImg);
        conflictBalance.setText(conflict_user.getCoin());
        StringBuilder typeBuilder1 = new StringBuilder();
        for (String s : conflict_user.getReg_type()) {
            switch (s) {
                case "WX":
                    typeBuilder1.append("微信 登录");
                    typeBuilder1.append("\n");
                    break;
                case "QQ":
                    typeBuilder1.append("QQ 登录");
                    typeBuilder1.append("\n");
                    break;
                case "PHONE":
                    typeBuilder1.append("手机号 ");
                    typeBuilder1.append(conflict_user.getPhone());
                    typeBuilder1.append("\n");
                    break;
                case "APPLE":
                    typeBuilder1.append("APPLE 登录");
                    typeBuilder1.append("\n");
                    break;
            }
        }
        conflictType.setText(typeBuilder1);
        conflictBuyComics.setText(conflict_user.getBuy_cartoon());
        // Same measurement as for the current user, decided once. It is gated by mExpanded3, which
        // it and toggleExpanded2() set.
        conflictBuyComics.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (mExpanded3) {
                return;
            }
            if (conflictBuyComics.getPaint().measureText(conflict_user.getBuy_cartoon()) >
                    conflictBuyComics.getWidth() * 4) {
                conflictBuyComics.setMaxLines(4);
                conflictBuyComics.setEllipsize(TextUtils.TruncateAt.END);
                conflictBuyComicsImg.setImageResource(R.drawable.content_icon_open);
                conflictBuyComicsImg.setVisibility(View.VISIBLE);
            } else {
                conflictBuyComics.setClickable(false);
                conflictBuyComics.setMaxLines(Integer.MAX_VALUE);
                conflictBuyComics.setEllipsize(null);
                conflictBuyComicsImg.setVisibility(View.INVISIBLE);
            }
            mExpanded3 = true;
        });
        conflictBuyComicsImg.setOnClickListener(v -> {
            toggleExpanded2();
        });
        conflictBuyComics.setOnClickListener(v -> {
            toggleExpanded2();
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_account_conflict;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves the back button and both destroy buttons, told apart by view id.
     */
    @OnClick({R.id.back, R.id.current_destroy, R.id.conflict_destroy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.current_destroy:
                // A network type of -1 is treated as no network; then only a toast appears and no
                // popup opens.
                if (NetworkUtils.getNetworkType(getApplicationContext()) != -1) {
                    // The button is disabled while the popup is built, and showDestroyConfirm
                    // turns both destroy buttons back on once the popup is shown.
                    currentDestroy.setClickable(false);
                    // "1" marks the current account as the one picked, and the popup shows that
                    // account's name, coins and purchases.
                    showDestroyConfirm("1", bindPhoneBean.getCurrent_user().getNick_name()
                            , bindPhoneBean.getCurrent_user().getCoin()
                            , bindPhoneBean.getCurrent_user().getBuy_cartoon());
                } else {
                    ToastUtil.showToast(getApplicationContext(), getString(R.string.NO_NET));
                }
                break;
            case R.id.conflict_destroy:
                if (NetworkUtils.getNetworkType(getApplicationContext()) != -1) {
                    conflictDestroy.setClickable(false);
                    // "2" marks the conflicting account as the one picked.
                    showDestroyConfirm("2", bindPhoneBean.getConflict_user().getNick_name()
                            , bindPhoneBean.getConflict_user().getCoin()
                            , bindPhoneBean.getConflict_user().getBuy_cartoon());
                } else {
                    ToastUtil.showToast(getApplicationContext(), getString(R.string.NO_NET));
                }
                break;
        }
    }

    /**
     * Saves the user reloaded after a merge: the time under "token_exit", the id, the phone under
     * "is_bind_phone", and under "user_info" userCookie, nickname and avatar joined by commas. It
     * then closes the screen.
     */
    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        SpUtils.put("token_exit", System.currentTimeMillis());
        SpUtils.put("user_id", userInfoBean.getId());
        SpUtils.put("is_bind_phone", userInfoBean.getPhone());
        SpUtils.put("user_info", userCookie + "," + userInfoBean.getNick_name()
                + "," + userInfoBean.getAvatar());
        finish();
    }

    @Override
    public void showProfileError(String error) {
        ToastUtil.showToast(this, error);
    }

    /**
     * Builds the popup with the chosen account's details and shows it, dismissable by a touch
     * outside. The listener that runs the merge is attached right after show() on the same thread,
     * so it is in place before the user can confirm.
     */
    private void showDestroyConfirm(String type, String name, String money, String appreciationNum) {
        AccountConflictPopup accountConflictPopup = new AccountConflictPopup(this
                , name, money, appreciationNum);
        new XPopup.Builder(this)
                .dismissOnTouchOutside(true)
                .asCustom(accountConflictPopup)
                .show();
        accountConflictPopup.setOnListener(() -> {
            // The first token is always the other account's and the second the picked one's:
            // picking the current account ("1") sends (conflict, current), and picking the
            // conflicting one sends (current, conflict).
            if (("1").equals(type)) {
                mPresenter.mergeUser(bindPhoneBean.getConflict_user().getToken()
                        , bindPhoneBean.getCurrent_user().getToken());
            } else {
                mPresenter.mergeUser(bindPhoneBean.getCurrent_user().getToken()
                        , bindPhoneBean.getConflict_user().getToken());
            }
        });
        // Both buttons are enabled again right after the popup is shown, whether or not the user
        // confirms.
        currentDestroy.setClickable(true);
        conflictDestroy.setClickable(true);
    }

    /**
     * Runs in this order: post the event, open the result screen with the merge data, store the
     * returned token under "user_cookie", then load the user with that token. The screen closes
     * only in showUserInfo; showProfileError just shows a toast and leaves it open.
     */
    @Override
    public void showMergeResult(MergeUserBean mergeUserBean) {
        EventBus.getDefault().post(new PostEvent("account_cancellation"));
        RouteNavigator.openMergeUser("/ui/accountResult", mergeUserBean);
        SpUtils.put("user_cookie", mergeUserBean.getUser_token());
        this.mPresenter.loadUserInfo(mergeUserBean.getUser_token());
    }

    @Override
    public void showMergeError(String error) {

    }
}
