/*
 * Shows the user's profile page: with a login cookie stored it asks the presenter for the user's
 * info and fills in the avatar, name, counts, unread-message badge and coin balance; without one
 * it shows the logged-out layout with its login buttons. The WeChat and QQ buttons run a UMeng
 * platform authorization and pass the returned openid and access token to the presenter's login.
 * The presenter then calls back showLoginResult, which stores the token and reloads the user info.
 * The shared token field decides whether profile taps open feature routes or the quick-login
 * route. showError splits the presenter's message into a code and text, and for code 3001 clears
 * cookies, web storage, cache and the stored session values.
 */
package com.lanrerio.comic.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import common.storage.prefs.SpUtils;

import com.lxj.xpopup.impl.LoadingPopupView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.LoginBean;
import com.lanrerio.comic.data.entity.NoticeListBean;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.presenter.UserSessionPresenter;
import com.lanrerio.comic.view.NoticeView;
import com.lanrerio.comic.ui.fragment.base.BaseMvpFragment;
import com.lanrerio.comic.utils.CacheManager;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.DisplayUtil;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.ToastUtil;

import java.util.List;
import java.util.Map;
import com.lxj.xpopup.XPopup;

public class UserFragment extends BaseMvpFragment<UserSessionPresenter> implements NoticeView {

    @BindView(R.id.rl_red_msg)
    RelativeLayout rlRedMsg;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_appreciation_num)
    TextView tvAppreciationNum;
    @BindView(R.id.tv_subscribe_num)
    TextView tvSubscribeNum;
    @BindView(R.id.tv_move_num)
    TextView tvMoveNum;
    @BindView(R.id.ll_appreciation)
    LinearLayout llAppreciation;
    @BindView(R.id.iv_login_wx)
    ImageView ivLoginWx;
    @BindView(R.id.iv_login_qq)
    ImageView ivLoginQq;
    @BindView(R.id.user_login)
    ConstraintLayout userLogin;
    @BindView(R.id.user_logout)
    LinearLayout userLogout;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.user_info_line)
    View userInfoLine;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.tv_user_msg)
    TextView userMsg;
    @BindView(R.id.ll_articles)
    LinearLayout llArticles;
    @BindView(R.id.line_articles)
    TextView lineArticles;
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.tv_line_one)
    TextView tvLineOne;
    @BindView(R.id.tv_account_money)
    TextView tvAccountMoney;
    @BindView(R.id.iv_avatar_frame)
    ImageView ivAvatarFrame;
    @BindView(R.id.tv_announcement)
    TextView tvAnnouncement;

    /**
     * Built in initView; the show and dismiss helpers check for null, so calls made before
     * initView do nothing.
     */
    private LoadingPopupView loadingPopup;
    private boolean tipsEnabled = true;
    /**
     * Reread from the "agree_checkbox" preference on every onResume, so a value written elsewhere,
     * such as true by showUserInfo, takes effect on the next resume; it gates the WeChat and QQ
     * buttons.
     */
    private boolean agreeChecked = false;
    /**
     * Filled by showError from the parts CommonUtils.splitByAt returns; only errorCode is read
     * afterwards, to detect code 3001.
     */
    private String errorCode = "";
    private String errorMessage = "";

    @Override
    public void ShowToast(String msg) {
        showToast(msg);
    }


    @Override
    protected void createPresenter() {
        presenter = new UserSessionPresenter(getHostActivity(), this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user;
    }

    /**
     * With show/hide fragment transactions onResume does not run, so the profile is reloaded here
     * each time the fragment becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            refreshUserInfo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the analytics page started in onResume, so each visible period is reported as one
        // page view.
        MobclickAgent.onPageEnd("A0401");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
        MobclickAgent.onEvent(getActivity(), "A0401");
        MobclickAgent.onPageStart("A0401");

        // Read before refreshUserInfo so the consent flag is current by the time a login button
        // can be tapped.
        agreeChecked = SpUtils.get("agree_checkbox", false);
        refreshUserInfo();
    }

    /**
     * Loads the profile or shows the logged-out state; the presenter's answer arrives later in
     * showUserInfo or showError.
     */
    private void refreshUserInfo() {
        // A network type of -1 is handled as no connection: a toast is shown and the views and
        // token keep their previous state.
        if (NetworkUtils.getNetworkType(getHostActivity()) == -1) {
            ToastUtil.showToast(getHostActivity(), getString(R.string.NO_NET));
            return;
        }

        token = SpUtils.get("user_cookie", "");
        // An empty cookie means logged out, so the presenter is not called and the coin text is
        // blanked.
        if (!TextUtils.isEmpty(token)) {
            presenter.loadUserInfo(token);
        } else {
            userLogin.setVisibility(View.GONE);
            userLogout.setVisibility(View.VISIBLE);
            tvAccountMoney.setText("");
        }
    }


    @OnClick({R.id.enter, R.id.user_name, R.id.tv_purchased_comics, R.id.ll_account,
            R.id.ll_subscribe, R.id.ll_move, R.id.ll_appreciation, R.id.rl_msg, R.id.layout_header, R.id.ll_user_info, R.id.go_nft_button})
    public void onViewClicked(View view) {
        // The token field is set only by refreshUserInfo and showLoginResult; while it is empty
        // every view in this handler leads to quick login, whichever one was tapped.
        if (TextUtils.isEmpty(token)) {
            //没有登录前  个人主页布局不可点
            RouteNavigator.openRoute("/ui/quickLogin");
        } else {
            switch (view.getId()) {
                case R.id.layout_header:
                case R.id.user_name:
                case R.id.ll_user_info:
                    RouteNavigator.openRoute("/ui/edit");
                    break;
                case R.id.tv_purchased_comics:
                    RouteNavigator.openRoute("/ui/buy");// 购买记录
                    break;
                case R.id.ll_account:
                    MobclickAgent.onEvent(getActivity(), "A0404");
                    RouteNavigator.openRoute("/ui/wallet");
                    break;
                case R.id.ll_subscribe:
                    RouteNavigator.openRoute("/ui/follow");
                    break;
                case R.id.ll_move:
                    RouteNavigator.openRoute("/ui/post");
                    break;
                case R.id.ll_appreciation:
                    RouteNavigator.openRoute("/ui/userAppreciateList");
                    break;
                case R.id.rl_msg:    //消息
                    RouteNavigator.openRoute("/ui/message");
                    break;
                case R.id.enter:
                case R.id.go_nft_button:
                    RouteNavigator.openRoute("/ui/nft");
                    break;
            }
        }
    }

    @OnClick({R.id.setting_more, R.id.ll_announcement, R.id.tv_login, R.id.iv_login_wx, R.id.iv_login_qq, R.id.iv_login_tel, R.id.customer_layout, R.id.feedback_layout, 2131231549})
    public void onViewClickedSimple(View view) {

        // Unlike onViewClicked, these views act the same whether or not a token is stored.
        switch (view.getId()) {
            case R.id.setting_more:
                RouteNavigator.openRoute("/ui/setting");
                break;
            case R.id.tv_login:
                RouteNavigator.openRoute("/ui/quickLogin");
                break;
            case R.id.iv_login_wx:
                // Third-party login needs the stored agreement; without it the user gets a toast
                // and is sent to quick login.
                if (agreeChecked) {
                    ivLoginWx.setClickable(false);
                    MobclickAgent.onEvent(getHostActivity(), "A0812");
                    if (CommonUtils.isWeChatInstalled(getHostActivity())) {

                        //确定存储微信登录信息
                        SpUtils.put("", "WX");
                        showLoadingPopup();
                        loginWithWeixin();

                        // The button is re-enabled right away because loginWithWeixin only starts
                        // an asynchronous authorization and returns before its callback fires.
                        ivLoginWx.setClickable(true);
                    } else {
                        ivLoginWx.setClickable(true);
                        ToastUtil.showToast(getHostActivity(), getString(R.string.weixin_no_avilible));
                    }
                } else {
                    ToastUtil.showToast(getHostActivity(), "请先同意我们的服务协议");
                    RouteNavigator.openRoute("/ui/quickLogin");
                }
                break;
            case R.id.iv_login_qq:
                // Same flow as the WeChat case, using QQ's install check and loginWithQq.
                if (agreeChecked) {
                    ivLoginQq.setClickable(false);
                    MobclickAgent.onEvent(getHostActivity(), "A0813");
                    if (CommonUtils.isQqInstalled(getHostActivity())) {

                        //确定存储qq登录信息
                        SpUtils.put("", "QQ");

                        showLoadingPopup();
                        loginWithQq();

                        ivLoginQq.setClickable(true);

                    } else {
                        ivLoginQq.setClickable(true);
                        ToastUtil.showToast(getHostActivity(), getString(R.string.qq_no_avilible));
                    }
                } else {
                    ToastUtil.showToast(getHostActivity(), "请先同意我们的服务协议");
                    RouteNavigator.openRoute("/ui/quickLogin");
                }
                break;
            case R.id.iv_login_tel:
                RouteNavigator.openRoute("/ui/quickLogin");
                break;
            case R.id.customer_layout:
                RouteNavigator.openRoute("/ui/customer");
                break;
            case R.id.feedback_layout:
                RouteNavigator.openRoute("/ui/feedback");
                break;
            case R.id.ll_announcement:
                RouteNavigator.openRoute("/ui/notice");
                break;
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        loadingPopup = new XPopup.Builder(getHostActivity()).asLoading();
        // Avatar is a 66 dp square and its frame is 1.3 times that size; if dip2px returns 198 px,
        // the frame is (int)(198 * 1.3) = 257 px.
        int h = DisplayUtil.dip2px(getHostActivity(), 66);
        ViewGroup.LayoutParams lp1 = ivAvatar.getLayoutParams();
        lp1.height = h;
        lp1.width = h;
        ivAvatar.setLayoutParams(lp1);
        //最外圈头像框动态
        ViewGroup.LayoutParams lp2 = ivAvatarFrame.getLayoutParams();
        lp2.height = lp2.width = (int) (h * 1.3);
        ivAvatarFrame.setLayoutParams(lp2);
        // The frame stays hidden until showUserInfo receives a non-empty decorate image.
        ivAvatarFrame.setVisibility(View.GONE);


        presenter.loadNotices("1", "1");
    }

    @Override
    public void showLoginResult(LoginBean result) {
        // Saving the token under "user_cookie" lets later refreshUserInfo calls find it; the
        // loading popup stays open until showUserInfo or showError closes it.
        token = result.getUser_token();
        SpUtils.put("user_cookie", token);
        presenter.loadUserInfo(token);
    }

    @Override
    public void showLoginError(String result) {

        ToastUtil.showToast(getHostActivity(), result);
        dismissLoadingPopup();
    }

    @Override
    public void showError(String msg) {
        dismissLoadingPopup();
        // A message without a code part updates errorMessage and clears errorCode.
        if (CommonUtils.splitByAt(msg).size() == 1) {
            errorCode = "";
            errorMessage = CommonUtils.splitByAt(msg).get(0);
        } else {
            errorCode = CommonUtils.splitByAt(msg).get(0);
            errorMessage = CommonUtils.splitByAt(msg).get(1);
        }

        // Code 3001 ends the session: the presenter is told to log out with the current token,
        // then WebView cookies, stored session values, the cache and web storage are cleared and
        // the logged-out layout is shown. The token field keeps its value until refreshUserInfo
        // next reads the now empty cookie.
        if ("3001".equals(errorCode)) {
            presenter.logout(token);
            CookieSyncManager.createInstance(getActivity());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeSessionCookies(null);
            cookieManager.removeAllCookie();
            cookieManager.flush();

            userLogin.setVisibility(View.GONE);
            userLogout.setVisibility(View.VISIBLE);
            SpUtils.put("user_info", "");
            SpUtils.put("user_cookie", "");
            SpUtils.put("save_issue", "");
            SpUtils.put("is_bind_phone", "");

            CacheManager.getInstance().clearCache(getActivity());

            WebStorage.getInstance().deleteAllData();

            tvAccountMoney.setText("");

            ToastUtil.showToast(getActivity(), "登录失效");
        } else {
            // For any other error the profile stays on screen while a cookie is still stored; the
            // layout switches only when none is.
            if (TextUtils.isEmpty((CharSequence) SpUtils.getValue("user_cookie"))) {
                userLogin.setVisibility(View.GONE);
                userLogout.setVisibility(View.VISIBLE);
                tvAccountMoney.setText("");
            }
        }

    }

    @Override
    public void showUserInfo(UserInfoBean result) {

        // An empty list stores false for both the WeChat and QQ bind flags.
        if (result.getThird().size() == 0) {
            SpUtils.put("user_bind_three_wx", false);
            SpUtils.put("user_bind_three_qq", false);
        } else {
            // A flag becomes true if any entry matches; a non-matching entry writes false only
            // when the flag is already false, so a non-empty list never clears a flag. For
            // example, loading ["QQ"] after ["WX"] leaves both flags true.
            for (int i = 0; i < result.getThird().size(); i++) {
                if (result.getThird().get(i).equals("WX")) {
                    SpUtils.put("user_bind_three_wx", true);
                } else {
                    if (!SpUtils.get("user_bind_three_wx", false)) {
                        SpUtils.put("user_bind_three_wx", false);
                    }
                }

                if (result.getThird().get(i).equals("QQ")) {
                    SpUtils.put("user_bind_three_qq", true);
                } else {
                    if (!SpUtils.get("user_bind_three_qq", false)) {
                        SpUtils.put("user_bind_three_qq", false);
                    }
                }
            }
        }


        // Storing true for the agreement means the next onResume enables the WeChat and QQ
        // buttons; "user_info" holds the token, nickname and avatar joined by commas.
        SpUtils.put("agree_checkbox", true);
        SpUtils.put("comic_coin_num", result.getCoin());
        SpUtils.put("uuid", result.getUser_name());
        SpUtils.put("user_id", result.getId());
        SpUtils.put("is_bind_phone", result.getPhone());
        SpUtils.put("user_info", token + "," + result.getNick_name() + "," + result.getAvatar());
        userLogin.setVisibility(View.VISIBLE);
        userLogout.setVisibility(View.GONE);

        ViewGroup.LayoutParams lp = tvLineOne.getLayoutParams();
        llAppreciation.setVisibility(View.VISIBLE);
        lineArticles.setVisibility(View.VISIBLE);
        // The separator width is set to 13 dp whenever the profile loads.
        lp.width = DisplayUtil.dip2px(getHostActivity(), 13);
        tvLineOne.setLayoutParams(lp);

        userName.setText(result.getNick_name());

        ImageLoader.loadUserHeader(getHostActivity(), result.getAvatar(), ivAvatar);

        if (TextUtils.isEmpty(result.getDecorate_img())) {
            ivAvatarFrame.setVisibility(View.GONE);
        } else {
            ivAvatarFrame.setVisibility(View.VISIBLE);
            ImageLoader.loadImageDirect(getHostActivity(), result.getDecorate_img(), ivAvatarFrame);
        }

        String sex = result.getSex();
        if (TextUtils.isEmpty(sex)) {
            ivSex.setVisibility(View.GONE);
        } else {
            ivSex.setVisibility(View.VISIBLE);
            if ("男".equals(sex)) {
                ivSex.setImageResource(R.drawable.me_icon_man);
            } else {
                ivSex.setImageResource(R.drawable.me_icon_woman);
            }
        }

        tvConstellation.setText(result.getConstellation());
        tvAddress.setText(result.getCity());

        // The divider between constellation and city shows only when both are present.
        if (!TextUtils.isEmpty(result.getConstellation()) && !TextUtils.isEmpty(result.getCity())) {
            userInfoLine.setVisibility(View.VISIBLE);
        } else {
            userInfoLine.setVisibility(View.GONE);
        }

        // With sex, constellation and city all empty, the edit icon gives way to the userMsg text.
        if (TextUtils.isEmpty(sex) && TextUtils.isEmpty(result.getConstellation()) && TextUtils.isEmpty(result.getCity())) {
            ivEdit.setVisibility(View.GONE);
            userMsg.setVisibility(View.VISIBLE);
        } else {
            ivEdit.setVisibility(View.VISIBLE);
            userMsg.setVisibility(View.GONE);
        }

        String subscribeCount = result.getFollow_count();
        // Counts arrive as strings and are capped by length: "999" is shown as is, while "1000",
        // four characters, shows the num_max text. The next two counts follow the same rule.
        if (subscribeCount.length() > 3) {
            tvSubscribeNum.setText(R.string.num_max);
        } else {
            tvSubscribeNum.setText(subscribeCount);
        }

        String moveCount = result.getMoments_count();
        if (moveCount.length() > 3) {
            tvMoveNum.setText(R.string.num_max);
        } else {
            tvMoveNum.setText(moveCount);
        }

        String appreciate = result.getAppreciate_count();
        if (appreciate.length() > 3) {
            tvAppreciationNum.setText(R.string.num_max);
        } else {
            tvAppreciationNum.setText(appreciate);
        }

        // The badge is hidden only when all four counts are exactly "0"; otherwise they are parsed
        // and summed, for example 50 + 40 + 10 + 5 = 105, which shows "99+".
        if ("0".equals(result.getReply_count()) && "0".equals(result.getFinger_count())
                && "0".equals(result.getFans_count()) && "0".equals(result.getSystem_count())) {
            rlRedMsg.setVisibility(View.GONE);
        } else {
            rlRedMsg.setVisibility(View.VISIBLE);
            int num = Integer.parseInt(result.getReply_count()) + Integer.parseInt(result.getFinger_count()) + Integer.parseInt(result.getFans_count()) + Integer.parseInt(result.getSystem_count());
            if (num > 99) {
                tvMsgNum.setText("99+");
            } else {
                tvMsgNum.setText(String.valueOf(num));
            }
        }

        String coin = result.getCoin();
        // An empty coin value shows 0 with the unit suffix; above six characters, such as
        // "1000000", it shows "999999+"; "250" shows as 250 followed by the suffix.
        if (TextUtils.isEmpty(coin)) {
            tvAccountMoney.setText("0正经点");
        } else {
            if (coin.length() > 6) {
                tvAccountMoney.setText("999999+");
            } else {
                tvAccountMoney.setText(String.format("%s正经点", coin));
            }
        }
        // On a successful login the loading popup opened by the WX or QQ button closes here, or in
        // showLoginError or showError on failure.
        dismissLoadingPopup();
    }

    @Override
    public void showNotices(NoticeListBean result) {
        // Only the first notice's title is shown; an empty list hides the announcement line.
        List<NoticeListBean.ListBean> list = result.getList();
        if (list.size() < 1) {
            tvAnnouncement.setVisibility(View.GONE);
        } else {
            tvAnnouncement.setVisibility(View.VISIBLE);
            tvAnnouncement.setText(list.get(0).getTitle());
        }
    }

    private void dismissLoadingPopup() {
        // Checking isShow makes repeat calls from several outcome callbacks do nothing after the
        // first.
        if (loadingPopup != null && loadingPopup.isShow()) {
            loadingPopup.dismiss();
        }
    }

    private void showLoadingPopup() {
        if (loadingPopup != null) {
            loadingPopup.show();
        }
    }

    private void loginWithQq() {
        // getPlatformInfo is asynchronous; one of the listener methods later ends the flow started
        // by the QQ button.
        UMShareAPI.get(getHostActivity()).getPlatformInfo(getHostActivity(), SHARE_MEDIA.QQ, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA plat) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                String cookie = SpUtils.get("umeng_id", "");
                // The "QQ" tag, the platform's openid and access token, and the stored "umeng_id"
                // go to the presenter, which answers in showLoginResult or showLoginError.
                presenter.login("QQ", data.get("openid"), data.get("access_token"), cookie);

                // Removes the SDK's stored QQ authorization once its data has been handed to the
                // presenter.
                UMShareAPI.get(getHostActivity()).deleteOauth(getHostActivity(), SHARE_MEDIA.QQ, null);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Failure and cancel only close the loading popup; no message is shown.
                dismissLoadingPopup();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                dismissLoadingPopup();
            }
        });
    }

    private void loginWithWeixin() {
        // Same flow as loginWithQq with the WEIXIN platform and the "WX" tag; the presenter's
        // reply arrives in showLoginResult or showLoginError.
        UMShareAPI.get(getHostActivity()).getPlatformInfo(getHostActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA plat) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                String cookie = SpUtils.get("umeng_id", "");
                presenter.login("WX", data.get("openid"), data.get("access_token"), cookie);
                // Removes the stored WeChat authorization after the openid and access token have
                // been passed on.
                UMShareAPI.get(getHostActivity()).deleteOauth(getHostActivity(), SHARE_MEDIA.WEIXIN, null);

            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Failure and cancel only close the loading popup; no message is shown.
                dismissLoadingPopup();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                dismissLoadingPopup();
            }
        });
    }

}
