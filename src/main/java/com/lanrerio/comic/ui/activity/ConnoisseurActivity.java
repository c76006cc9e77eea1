/*
 * Shows a connoisseur's profile page: after ARouter fills connoisseurId, initView builds two list
 * fragments that receive that id, puts them in a tabbed ViewPager and asks FollowPresenter2 for
 * the profile, which comes back through showExtraData and getDataFinish. The follow button reads
 * the login cookie from Hawk and then opens the quick-login route, asks for confirmation before
 * unfollowing, or submits a follow. The boolean following decides which; fillData sets it and
 * showErrorView flips it on a "200" code. onResume reloads the follow state each time the page
 * returns. An app-bar listener swaps the header's back area for toolbar buttons as the header
 * collapses.
 */
package com.lanrerio.comic.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;


import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.ConnoisseurInfoBean;
import com.lanrerio.comic.data.entity.FollowBean;
import com.lanrerio.comic.data.entity.IsFollowBean;
import com.lanrerio.comic.view.TypedFieldView;
import com.lanrerio.comic.presenter.FollowPresenter2;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.connoisseur.ConnoisseurPagerAdapter;
import com.lanrerio.comic.ui.fragment.appreciate.AppreciateListFragment;
import com.lanrerio.comic.ui.fragment.appreciate.SelectedFragment;
import com.lanrerio.comic.ui.layout.CancelSubscribeDialog;
import com.lanrerio.comic.ui.layout.SharePopup;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import com.orhanobut.hawk.Hawk;

/**
 * 鉴赏家主页
 */
@Route(path = "/ui/connoisseur")
public class ConnoisseurActivity extends BaseActivity<FollowPresenter2> implements TypedFieldView<FollowBean, IsFollowBean, ConnoisseurInfoBean> {
    @BindView(R.id.bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.info_bg)
    ImageView mInfoBg;
    @BindView(R.id.conn_header)
    ImageView mHeader;
    @BindView(R.id.iv_avatar_frame)
    ImageView ivAvatarFrame;
    @BindView(R.id.vip)
    ImageView mVip;
    @BindView(R.id.bar_share)
    ImageView mBarShare;
    @BindView(R.id.bar_back)
    ImageView mBarBack;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    @BindView(R.id.conn_name)
    TextView mName;
    @BindView(R.id.conn_desc)
    TextView mDesc;
    @BindView(R.id.fans)
    TextView mFans;
    @BindView(R.id.appreciate_num)
    TextView mAppreciateNum;
    @BindView(R.id.back_layout)
    RelativeLayout mBackLayout;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.follow_button)
    Button mFollowButton;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    /**
     * Login cookie from Hawk key "user_cookie"; the empty default means no user is logged in, and
     * it is re-read before each follow action and on resume.
     */
    private String userCookie;
    /**
     * Start as empty strings so that resultCode.equals("200") in showErrorView never meets null.
     */
    private String resultCode = "";
    private String resultMessage = "";
    private String shareTitle;
    private String shareImg;
    private String shareUrl;
    private String shareContent;
    private String shareExtra1;
    private String shareExtra2;
    /*是否关注*/
    private boolean following;
    /**
     * Filled by ARouter.getInstance().inject(this) in initView from the intent extra "id"; it must
     * be set before initFragments copies it into the fragments' arguments.
     */
    @Autowired(name = "id")
    String connoisseurId;
    /*页面*/
    private SelectedFragment selectedFragment;
    private AppreciateListFragment appreciateFragment;

    private List<Fragment> fragments;
    /**
     * The unfollow confirmation dialog last shown, kept so the listener below can dismiss it.
     */
    private Dialog dialog;
    /**
     * Handles every click in the unfollow dialog: the dialog is closed first whatever was tapped,
     * and only the R.id.ok button sends the "del" request, so any other button just cancels.
     */
    private View.OnClickListener confirmDeleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (v.getId() == R.id.ok) {
                mPresenter.submitFollow(userCookie, connoisseurId, "del");
            }
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_connoisseur;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new FollowPresenter2(this, this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        //注入路由参数
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        mLoading.playAnimation();
        // initFragments must come after the inject call so the bundle gets the real id, and before
        // initViewPager, whose adapter takes the fragments list.
        initFragments();
        initViewPager();
        userCookie = Hawk.get("user_cookie", "");
        // Collapsed means the offset has reached the full scroll range, e.g. range 300 and offset
        // -300; at -299 the header still counts as expanded. The visibility checks let each switch
        // run once per crossing rather than on every scroll frame, so ImmersionBar is
        // re-initialised only when the state changes.
        mBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (Math.abs(verticalOffset) >= mBarLayout.getTotalScrollRange()) {
                if (mBarBack.getVisibility() != View.VISIBLE && mBarShare.getVisibility() != View.VISIBLE) {
                    mBarBack.setVisibility(View.VISIBLE);
                    mBarShare.setVisibility(View.VISIBLE);
                    mBackLayout.setVisibility(View.GONE);
                    ImmersionBar.with(this).statusBarDarkFont(true).init();
                }
            } else {
                if (mBarBack.getVisibility() != View.GONE && mBarShare.getVisibility() != View.GONE) {
                    mBarBack.setVisibility(View.GONE);
                    mBarShare.setVisibility(View.GONE);
                    mBackLayout.setVisibility(View.VISIBLE);
                    ImmersionBar.with(this).statusBarDarkFont(false).init();
                }
            }
        });
        // A network type of -1 means no connection: loading starts only when one exists, otherwise
        // the loader is hidden and the retry layout shown.
        if (NetworkUtils.getNetworkType(this) != -1) {
            mPresenter.loadConnoisseurInfo(userCookie, connoisseurId);
            mRetryLayout.setVisibility(View.GONE);
        } else {
            ToastUtil.showToast(this, "无网络");
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    /*初始化viewpager*/
    private void initViewPager() {
        String[] titles = {getString(R.string.selected), getString(R.string.all_appreciate_title)};
        ConnoisseurPagerAdapter pagerAdapter = new ConnoisseurPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        mTabLayout.setViewPager(mViewPager, titles);
        // Positions 0 and 1 match the two fragments and two titles; any other position is ignored.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        selectFirstPage();
                        break;
                    case 1:
                        selectSecondPage();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    public void selectFirstPage() {
        mViewPager.setCurrentItem(0);
    }

    public void selectSecondPage() {
        mViewPager.setCurrentItem(1);
    }

    /*初始化子项*/
    private void initFragments() {
        fragments = new ArrayList<>();
        selectedFragment = new SelectedFragment();
        appreciateFragment = new AppreciateListFragment();
        fragments.add(selectedFragment);
        fragments.add(appreciateFragment);
        // Both fragments share this one Bundle, so each receives the same "userId".
        Bundle bundle = new Bundle();
        bundle.putString("userId", connoisseurId);
        selectedFragment.setArguments(bundle);
        appreciateFragment.setArguments(bundle);
    }

    @OnClick(R.id.follow_button)
    public void addFollow(View view) {
        // Offline taps only show a toast. Online, an empty cookie opens the quick-login route, a
        // followed connoisseur gets a confirmation dialog whose OK sends "del", and otherwise
        // "add" is sent at once.
        if (NetworkUtils.getNetworkType(this) != -1) {
            userCookie = Hawk.get("user_cookie", "");
            if (TextUtils.isEmpty(userCookie)) {
                RouteNavigator.openRoute("/ui/quickLogin");
            } else if (following) {
                dialog = new CancelSubscribeDialog().showDialog(ConnoisseurActivity.this, confirmDeleteListener);
            } else {
                mPresenter.submitFollow(userCookie, connoisseurId, "add");
            }
        } else {
            ToastUtil.showToast(this, "无网络");
        }
    }

    /**
     * Retry shows the loader again but leaves the retry layout as it is; getDataFinish hides both
     * once data arrives.
     */
    @OnClick(R.id.retry_button)
    public void getConnoisseurData(View view) {
        if (NetworkUtils.getNetworkType(this) != -1) {
            mLoadView.setVisibility(View.VISIBLE);
            mPresenter.loadConnoisseurInfo(userCookie, connoisseurId);
        } else {
            ToastUtil.showToast(this, "无网络");
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on each resume, so a cookie stored while another screen was on top is used here;
        // with no cookie the button shows the follow label without asking the presenter.
        userCookie = Hawk.get("user_cookie", "");
        if (!TextUtils.isEmpty(userCookie)) {
            mPresenter.loadFollowStatus(userCookie, connoisseurId);
        } else {
            mFollowButton.setText(getString(R.string.plus_follow_text));
        }
    }

    /**
     * Hides the loader and the retry layout together once loading ends.
     */
    @Override
    public void getDataFinish() {
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.GONE);
    }

    /**
     * The result is parsed with CommonUtils.splitByAt: a single part is taken as the message with
     * an empty code, otherwise part 0 is the code and part 1 the message. A code of "200" flips
     * following and the button label, with the success toast only on the way to following; e.g.
     * parts ["200", "ok"] with following false set following to true and show the un_follow label.
     * Any other code only shows the failure toast, and only when not following.
     */
    @Override
    public void showErrorView(String result) {
        mLoadView.setVisibility(View.GONE);
        if (CommonUtils.splitByAt(result).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(result).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(result).get(0);
            resultMessage = CommonUtils.splitByAt(result).get(1);
        }
        if (resultCode.equals("200")) {
            if (following) {
                following = false;
                mFollowButton.setText(getString(R.string.plus_follow_text));
            } else {
                following = true;
                mFollowButton.setText(getString(R.string.un_follow));
                ToastUtil.showToast(this, getString(R.string.follow_text_succ));
            }
        } else {
            if (!following) {
                ToastUtil.showToast(this, getString(R.string.follow_text_fail));
            }
        }
    }

    /**
     * Left empty, so plain messages from the presenter are not shown on this page.
     */
    @Override
    public void ShowToast(String msg) {
    }

    @Override
    public void showExtraError(String error) {
    }

    /**
     * An is_fans of "0" means not following; any other value counts as following and shows the
     * unfollow label.
     */
    @Override
    public void fillData(IsFollowBean data) {
        if (data.getIs_fans().equals("0")) {
            following = false;
            mFollowButton.setText(getString(R.string.plus_follow_text));
        } else {
            following = true;
            mFollowButton.setText(getString(R.string.un_follow));
        }
    }

    /**
     * Fills the header from the profile. The avatar frame is made INVISIBLE rather than GONE, so
     * it keeps its space, while an empty identify_name removes both the vip badge and the
     * description. Counts get fixed suffixes, e.g. a fans count of 12 becomes "12人订阅". An is_self
     * of "1" hides the follow button; any other value shows it. The share fields set here feed
     * both share handlers.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showExtraData(ConnoisseurInfoBean info) {
        ImageLoader.loadUserHeader(this, info.getAvatar(), mHeader);
        if (TextUtils.isEmpty(info.getDecorate_img())) {
            ivAvatarFrame.setVisibility(View.INVISIBLE);
        } else {
            ivAvatarFrame.setVisibility(View.VISIBLE);
            ImageLoader.loadImageDirect(this, info.getDecorate_img(), ivAvatarFrame);
        }
        ImageLoader.loadOriginalImage(this, info.getAppreciate_bg(), mInfoBg);
        if (TextUtils.isEmpty(info.getIdentify_name())) {
            mVip.setVisibility(View.GONE);
        } else {
            mVip.setVisibility(View.VISIBLE);
        }
        mName.setText(info.getNick_name());
        if (TextUtils.isEmpty(info.getIdentify_name())) {
            mDesc.setVisibility(View.GONE);
        } else {
            mDesc.setVisibility(View.VISIBLE);
            mDesc.setText(info.getIdentify_name());
        }
        mFans.setText(info.getFans_count() + "人订阅");
        mAppreciateNum.setText(info.getAppreciate_count() + "篇鉴赏集");
        if (info.getIs_self().equals("1")) {
            mFollowButton.setVisibility(View.GONE);
        } else {
            mFollowButton.setVisibility(View.VISIBLE);
        }
        shareTitle = info.getShare().getTitle();
        shareImg = info.getShare().getImg();
        shareContent = info.getShare().getContent();
        shareUrl = info.getShare().getUrl();
    }

    /**
     * R.id.back and R.id.bar_back both just finish the activity; bar_back is visible only while
     * the header is collapsed.
     */
    @OnClick(R.id.back)
    public void toFinish(View view) {
        finish();
    }

    /**
     * Before showExtraData has run, the share fields are still null and reach SharePopup as null.
     */
    @OnClick(R.id.share)
    public void toShare(View view) {
        new XPopup.Builder(this).asCustom(new SharePopup(this, shareTitle, shareImg, shareUrl, shareContent, shareExtra1, shareExtra2)).show();
    }

    /**
     * Opens the same popup as toShare, from the toolbar share icon that is visible only while the
     * header is collapsed.
     */
    @OnClick(R.id.bar_share)
    public void toBarShare(View view) {
        new XPopup.Builder(this).asCustom(new SharePopup(this, shareTitle, shareImg, shareUrl, shareContent, shareExtra1, shareExtra2)).show();
    }

    @OnClick(R.id.bar_back)
    public void toBarFinish(View view) {
        finish();
    }
}
