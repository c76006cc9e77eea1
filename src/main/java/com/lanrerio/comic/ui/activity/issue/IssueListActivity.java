/*
 * Shows one journal's header and three tabbed list pages, plus an expandable menu for writing new
 * posts. initView starts the journal load through the presenter, which calls back fillData (header
 * images and titles, then the fragments and ViewPager), getDataFinish or showErrorView. onResume
 * reloads the user info, and its callbacks reveal the write area. The write menu switches between
 * two states through timed handler posts that swap ConstraintSets and play Lottie animations.
 * interactive blocks taps while a sequence runs, and expanded records which state is showing. The
 * login cookie and the Hawk flags decide where each write tap is routed.
 */
package com.lanrerio.comic.ui.activity.issue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.JournalInfoBean;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.presenter.JournalPresenter2;
import com.lanrerio.comic.view.PairExtraView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.connoisseur.ConnoisseurPagerAdapter;
import com.lanrerio.comic.ui.fragment.issue.IssueAppreciateFragment;
import com.lanrerio.comic.ui.fragment.issue.IssueFindFragment;
import com.lanrerio.comic.ui.fragment.issue.IssueInfoListFragment;
import com.lanrerio.comic.ui.layout.IssueEditDialog;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.DisplayUtil;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import com.orhanobut.hawk.Hawk;

/**
 * ARouter opens this screen by this path, and its Autowired injector fills journalId and listType
 * from the "journal_id" and "type" extras.
 */
@Route(path = "/ui/issueList")
public class IssueListActivity extends BaseActivity<JournalPresenter2> implements PairExtraView<JournalInfoBean, UserInfoBean>, View.OnClickListener {
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.detail)
    AppCompatTextView mDetail;
    /**
     * Set by injection from the intent. It is used for the journal load, the retry and the catalog
     * route, while the fragments and edit routes use currentJournalId from the loaded data
     * instead.
     */
    @Autowired(name = "journal_id")
    String journalId;
    /**
     * Only the value "1" shows the detail button in initView, and the equals call also copes with
     * a null value.
     */
    @Autowired(name = "type")
    String listType;
    //Fragments
    private List<Fragment> fragments;
    private IssueFindFragment findFragment;
    private IssueAppreciateFragment appreciateFragment;
    private IssueInfoListFragment infoListFragment;

    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.tab_layout_suspension)
    SlidingTabLayout mTabLayoutSuspension;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.img_background)
    ImageView mImg;
    @BindView(R.id.img_background_vague)
    ImageView mImgVague;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.shadow_layout)
    RelativeLayout mShadowLayout;
    @BindView(R.id.top_tab_layout)
    RelativeLayout mTopTabLayout;
    @BindView(R.id.bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.write_layout)
    RelativeLayout mWriteLayout;
    @BindView(R.id.write_issue)
    ImageView mWriteIssue;
    @BindView(R.id.default_page)
    ConstraintLayout mDefaultPage;
    /**
     * Becomes true only in the final step of the expand sequence (1700 ms) and false only in the
     * final step of the collapse sequence (1000 ms).
     */
    private boolean expanded = false;
    @BindView(R.id.write_issue_layout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.issue_layout)
    ConstraintLayout mIssueConstraintLayout;
    @BindView(R.id.issue_button)
    ImageView mIssueButton;
    @BindView(R.id.item_animation_layout)
    LinearLayout mItemAnimationLayout;

    /**
     * Cleared at the start of each expand or collapse and restored by that sequence's last posted
     * step, so toAnimation and the zoom-area clicks ignore taps in between.
     */
    private boolean interactive = true;
    /**
     * ******************************* ***********************************
     * *********************** 写一篇文章的动画相关 *************************
     */
    private ConstraintSet mainConstraintSet;
    /**
     * writeIssueSet and writeIssueTwoSet are cloned from layout resources and hold the expanded
     * positions. mainConstraintSet and issueLayoutSet are snapshots of the live layouts that
     * collapse restores.
     */
    private ConstraintSet writeIssueSet;
    private ConstraintSet issueLayoutSet;
    private ConstraintSet writeIssueTwoSet;
    /**
     * Inflated once in initView and added to mItemAnimationLayout. It owns the two Lottie views,
     * the two labels and the two tap zones that the animations drive.
     */
    private LinearLayout finishAnimationLayout;
    //Lottie
    private LottieAnimationView appreciateLottie, issueLottie;
    //文字
    private TextView writeIssueText, appreciateText;
    //点击区域
    private LinearLayout appreciationZoomLayout, issueZoomLayout;
    @BindView(R.id.issue_item_layout)
    LinearLayout mIssueItemLayout;
    /**
     * Empty until fillData stores the loaded journal's id. It is passed to the fragments, to the
     * edit route and to the edit dialog.
     */
    private String currentJournalId = "";
    //用户信息
    private String userCookie;
    /**
     * Filled by showErrorView from the presenter's error string; only errorCode decides which
     * error page is shown.
     */
    private String errorMessage = "";
    private String errorCode = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_issue_list;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new JournalPresenter2(this, this);
    }

    @Override
    protected void initView() {
        // The loading animation keeps running until getDataFinish or showErrorView hides
        // mLoadView.
        mLoading.playAnimation();
        if ("1".equals(listType)) {
            mDetail.setVisibility(View.VISIBLE);
            mDetail.setOnClickListener(v -> {
                MobclickAgent.onEvent(this, "B0105");
                // Opens the catalog for the injected journalId and then closes this screen, so
                // going back skips this list.
                RouteNavigator.openComicDetail("/ui/catalog", journalId);
                finish();
            });
        } else {
            mDetail.setVisibility(View.GONE);
        }
        mainConstraintSet = new ConstraintSet();
        writeIssueSet = new ConstraintSet();
        issueLayoutSet = new ConstraintSet();
        writeIssueTwoSet = new ConstraintSet();
        // The two live layouts must be cloned here, before any animation changes them, because
        // these clones are the collapsed state that collapseWriteAnimation re-applies.
        mainConstraintSet.clone(mConstraintLayout);
        issueLayoutSet.clone(mIssueConstraintLayout);
        writeIssueSet.clone(this, R.layout.layout_write_issue_view);
        writeIssueTwoSet.clone(this, R.layout.layout_write_issue_view_two);
        //动画Layout
        finishAnimationLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_issue_animation_finish, null);
        appreciateLottie = finishAnimationLayout.findViewById(R.id.appreciate_lottie);
        issueLottie = finishAnimationLayout.findViewById(R.id.issue_lottie);
        writeIssueText = finishAnimationLayout.findViewById(R.id.write_issue_text);
        appreciateText = finishAnimationLayout.findViewById(R.id.write_appreciate_text);
        //点击区域
        issueZoomLayout = finishAnimationLayout.findViewById(R.id.issue_zoom_layout);
        appreciationZoomLayout = finishAnimationLayout.findViewById(R.id.appreciation_zoom_layout);
        // The menu content lives inside mItemAnimationLayout, which stays hidden except between
        // the start of an expand and the end of a collapse.
        mItemAnimationLayout.addView(finishAnimationLayout);

        //设置滑动监听
        mBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Header fade: with 150 dp = 300 px at density 2, an offset of -75 gives alpha 1 -
            // 75/300 = 0.75, and a 300 px scroll gives 0.
            float alpha = 1 - ((float) Math.abs(verticalOffset)) / ((float) DisplayUtil.dip2px(IssueListActivity.this, 150f));
            mImg.setAlpha(alpha);
            mShadowLayout.setAlpha(alpha);
            // The bar counts as fully collapsed once the absolute offset reaches the total scroll
            // range; then the pinned tab bar and the top title are shown.
            if (Math.abs(verticalOffset) >= mBarLayout.getTotalScrollRange()) {
                if (mTopTabLayout.getVisibility() != View.VISIBLE) {
                    mTopTabLayout.setVisibility(View.VISIBLE);
                }
                // These visibility checks make the title animation run once per change of state,
                // not on every offset callback.
                if (mTopTitle.getVisibility() == View.GONE) {
                    mTopTitle.setVisibility(View.VISIBLE);
                    AnimationSet animationSet = new AnimationSet(true);
                    TranslateAnimation transAnimation =
                            new TranslateAnimation(0, 0, DisplayUtil.dip2px(IssueListActivity.this, 12f), 0);
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                    animationSet.addAnimation(transAnimation);
                    animationSet.addAnimation(alphaAnimation);
                    animationSet.setDuration(200);
                    mTopTitle.startAnimation(animationSet);
                }

            } else {
                if (mTopTabLayout.getVisibility() != View.GONE) {
                    mTopTabLayout.setVisibility(View.GONE);
                }
                if (mTopTitle.getVisibility() == View.VISIBLE) {
                    mTopTitle.setVisibility(View.GONE);
                    AnimationSet animationSet = new AnimationSet(true);
                    TranslateAnimation transAnimation =
                            new TranslateAnimation(0, 0, 0, DisplayUtil.dip2px(IssueListActivity.this, 12f));
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                    animationSet.addAnimation(transAnimation);
                    animationSet.addAnimation(alphaAnimation);
                    animationSet.setDuration(200);
                    mTopTitle.startAnimation(animationSet);
                }
            }
        });
        //获取Journal信息
        if (NetworkUtils.getNetworkType(IssueListActivity.this) != -1) {
            mPresenter.loadJournal("1", journalId);
        } else {
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        // Re-read on each resume so that a login made on another screen takes effect here.
        // userCookie is what the write taps check for being logged in.
        userCookie = Hawk.get("user_cookie", "");
        mPresenter.loadUserInfo(userCookie);
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending animation steps so they don't run against this activity's views after
        // it is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick(R.id.retry_layout)
    public void reloadData() {
        if (NetworkUtils.getNetworkType(IssueListActivity.this) != -1) {
            mLoadView.setVisibility(View.VISIBLE);
            mPresenter.loadJournal("1", journalId);
        } else {
            ToastUtil.showToast(IssueListActivity.this, "无网络");
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(String s) {
        // Does the same as showExtra, so the write layout appears whether the user-info request
        // succeeds or fails.
        mWriteIssue.setVisibility(View.GONE);
        mWriteLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void getDataFinish() {
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.GONE);
    }

    @Override
    public void showErrorView(String s) {
        // A single part from splitByAt is taken as the message alone; otherwise the first part is
        // the code and the second part is the message.
        if (CommonUtils.splitByAt(s).size() == 1) { //包含message
            errorMessage = CommonUtils.splitByAt(s).get(0);
        } else { //包含code和message
            errorCode = CommonUtils.splitByAt(s).get(0);
            errorMessage = CommonUtils.splitByAt(s).get(1);
        }
        // Code "4001" swaps in the default page and hides the retry view. Any other code, or a
        // message-only error, shows the retry view.
        if ("4001".equals(errorCode)) {
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.GONE);
            mDefaultPage.setVisibility(View.VISIBLE);
        } else {
            mLoadView.setVisibility(View.GONE);
            mDefaultPage.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void ShowToast(String s) {

    }

    @Override
    public void fillData(JournalInfoBean journalInfoBean) {
        // Loads the cover blurred (radius 30) and center-cropped into mImgVague. The scroll
        // listener lowers only mImg's alpha, not this view's.
        Glide.with(this)
                .load(journalInfoBean.getH_cover())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESULT)
                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{
                        new jp.wasabeef.glide.transformations.BlurTransformation(this, 30),
                        new CenterCrop(this)
                }).into(mImgVague);
        ImageLoader.loadImage(IssueListActivity.this, journalInfoBean.getH_cover(), mImg);
        mTitle.setText(journalInfoBean.getName());
        mTopTitle.setText(journalInfoBean.getName());
        //给Fragment们赋值Journal的ID
        currentJournalId = journalInfoBean.getId();
        //加载几个Fragment
        setupFragments();
    }

    @Override
    public void showExtra(UserInfoBean userInfoBean) {
        mWriteIssue.setVisibility(View.GONE);
        mWriteLayout.setVisibility(View.VISIBLE);
    }


    //加载几个Fragment
    private void setupFragments() {
        // Runs on each successful journal load. It creates new fragments and a new adapter every
        // time, so a later load replaces the pages rather than updating them.
        fragments = new ArrayList<>();
        findFragment = new IssueFindFragment();
        appreciateFragment = new IssueAppreciateFragment();
        infoListFragment = new IssueInfoListFragment();
        fragments.add(findFragment);
        fragments.add(appreciateFragment);
        fragments.add(infoListFragment);
        Bundle bundle = new Bundle();
        // currentJournalId has to be set before this point; fillData assigns it just before
        // calling setupFragments. All three fragments share this one Bundle.
        bundle.putString("journal_id", currentJournalId);
        findFragment.setArguments(bundle);
        appreciateFragment.setArguments(bundle);
        infoListFragment.setArguments(bundle);
        setupViewPager();
    }

    //加载ViewPager
    private void setupViewPager() {
        // The order of these titles must match the order of the fragments list: find, appreciate,
        // info list.
        String[] tabString = {
                getString(R.string.all_appreciate_title),
                getString(R.string.appreciate_tab),
                getString(R.string.yi_tiao)
        };
        ConnoisseurPagerAdapter adapter = new ConnoisseurPagerAdapter(getSupportFragmentManager(), fragments, tabString);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        // With only three pages, a limit of 3 keeps every fragment alive instead of recreating it
        // on swipes.
        mViewPager.setOffscreenPageLimit(3);
        // Both tab strips are bound to the same pager, so the header tabs and the pinned tabs
        // always show the same selection.
        mTabLayout.setViewPager(mViewPager, tabString);
        mTabLayoutSuspension.setViewPager(mViewPager, tabString);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records an analytics event for the page that was selected.
                switch (position) {
                    case 0:
                        selectFindPage();
                        MobclickAgent.onEvent(IssueListActivity.this, "A1001");
                        break;
                    case 1:
                        selectAppreciatePage();
                        MobclickAgent.onEvent(IssueListActivity.this, "A1002");
                        break;
                    case 2:
                        selectInfoListPage();
                        MobclickAgent.onEvent(IssueListActivity.this, "A1003");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick(R.id.back)
    public void toFinish() {
        finish();
    }

    @OnClick(R.id.write_issue)
    public void toIssueActivity() {
        // Asks for login first. With no saved "save_issue" entry, it checks phone binding and then
        // opens a new edit. With a saved entry, it shows the edit dialog without the phone check.
        if (TextUtils.isEmpty(userCookie)) {
            RouteNavigator.openRoute("/ui/quickLogin");
            return;
        }
        if (TextUtils.isEmpty(Hawk.get("save_issue", ""))) {
            if (TextUtils.isEmpty(Hawk.get("is_bind_phone", ""))) {
                RouteNavigator.openRouteDirect("/ui/phoneBind");
            } else {
                RouteNavigator.openJournal("/ui/issueEdit", currentJournalId, "NEW");
                MobclickAgent.onEvent(this, "A1008");
            }
        } else {
            IssueEditDialog issueEditDialog = new IssueEditDialog();
            issueEditDialog.showIssueEditDialog(IssueListActivity.this, currentJournalId);
        }
    }

    @OnClick(R.id.issue_button)
    public void toAnimation() {
        // Taps that arrive while a sequence is running are dropped instead of queued.
        if (interactive) {
            if (!expanded) {
                expandWriteAnimation();
            } else {
                collapseWriteAnimation();
            }
        }
    }

    public void selectFindPage() {
        mViewPager.setCurrentItem(0);
    }

    public void selectAppreciatePage() {
        mViewPager.setCurrentItem(1);
    }

    public void selectInfoListPage() {
        mViewPager.setCurrentItem(2);
    }

    /**
     * ******************************* ***********************************
     * *********************** 写一篇文章的动画相关 *************************
     */
    private void expandWriteAnimation() {
        // Expand timeline: at 0 ms the button rotates and the outer layout moves; at 300 ms the
        // background and inner layout change; at 700 ms the labels fade in; the Lottie animations
        // start at 900 and 1200 ms; at 1700 ms the menu is unlocked.
        interactive = false;
        RotateAnimation rotateAnimation = new RotateAnimation(0, 225,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        //插入器
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(300);//设置动画持续时间
        rotateAnimation.setRepeatCount(0);//设置重复次数
        // setFillAfter keeps the button at 225 degrees after the rotation ends; collapse rotates
        // it from 225 back to 0.
        rotateAnimation.setFillAfter(true);
        mIssueButton.setAnimation(rotateAnimation);

        AutoTransition autoTransition = new AutoTransition();
        autoTransition.setDuration(300);
        TransitionManager.beginDelayedTransition(mConstraintLayout,  autoTransition);
        writeIssueSet.applyTo(mConstraintLayout);
        mItemAnimationLayout.setVisibility(View.VISIBLE);
        // onClick's switch has no case for this view's id, so taps on the overlay do nothing while
        // the menu opens. The listener is removed again at 1700 ms.
        mItemAnimationLayout.setOnClickListener(this);
        handler.postDelayed(() -> {
            mIssueItemLayout.setBackground(getDrawable(R.drawable.animation_up_to_down_shape_bg));
            AutoTransition autoTransition2 = new AutoTransition();
            autoTransition2.setDuration(400);
            TransitionManager.beginDelayedTransition(mIssueConstraintLayout,  autoTransition2);
            writeIssueTwoSet.applyTo(mIssueConstraintLayout);
        }, 300);
        handler.postDelayed(() -> {
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(300);
            appreciateText.setAnimation(alphaAnimation);
            // One AlphaAnimation instance is shared by both labels, so they fade together.
            writeIssueText.setAnimation(alphaAnimation);
            appreciateText.setVisibility(View.VISIBLE);
            writeIssueText.setVisibility(View.VISIBLE);
        }, 700);
        handler.postDelayed(() -> {
            appreciateLottie.setAnimation("write_appreciation.json");
            appreciateLottie.setSpeed(1.0f);
            appreciateLottie.playAnimation();
        }, 900);
        handler.postDelayed(() -> {
            issueLottie.setAnimation("write_issue.json");
            issueLottie.setSpeed(1.0f);
            issueLottie.playAnimation();
        }, 1200);
        handler.postDelayed(() -> {
            expanded = true;
            interactive = true;
            mItemAnimationLayout.setOnClickListener(null);
            // The tap zones get listeners only after the menu has fully opened, and collapse
            // removes them again.
            issueZoomLayout.setOnClickListener(this);
            appreciationZoomLayout.setOnClickListener(this);
        }, 1700);
    }

    private void collapseWriteAnimation() {
        // Collapse timeline: at 0 ms the inner layout is restored and the issue animation plays
        // backwards; at 100 ms the issue label fades and the appreciate animation plays backwards;
        // at 200 ms the appreciate label fades; at 400 ms the button and outer layout return; at
        // 1000 ms the state resets.
        interactive = false;
        AutoTransition autoTransition2 = new AutoTransition();
        autoTransition2.setDuration(400);
        TransitionManager.beginDelayedTransition(mIssueConstraintLayout,  autoTransition2);
        issueLayoutSet.applyTo(mIssueConstraintLayout);
        handler.postDelayed(() -> {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(100);
            writeIssueText.setAnimation(alphaAnimation);
            writeIssueText.setVisibility(View.GONE);
        }, 100);
        issueLottie.setAnimation("write_issue_back.json");
        issueLottie.playAnimation();
        handler.postDelayed(() -> {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
            alphaAnimation.setDuration(100);
            appreciateText.setAnimation(alphaAnimation);
            appreciateText.setVisibility(View.GONE);
        }, 200);
        handler.postDelayed(() -> {
            appreciateLottie.setAnimation("write_appreciation_back.json");
            appreciateLottie.playAnimation();
        }, 100);
        handler.postDelayed(() -> {
            mIssueItemLayout.setBackground(getDrawable(R.drawable.animation_down_to_up_shape_bg));
            RotateAnimation rotateAnimation2 = new RotateAnimation(225, 0,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation2.setInterpolator(new LinearInterpolator());
            rotateAnimation2.setDuration(300);//设置动画持续时间
            rotateAnimation2.setRepeatCount(0);//设置重复次数
            rotateAnimation2.setFillAfter(true);
            mIssueButton.setAnimation(rotateAnimation2);

            AutoTransition autoTransition = new AutoTransition();
            autoTransition.setDuration(300);
            TransitionManager.beginDelayedTransition(mConstraintLayout,  autoTransition);
            mainConstraintSet.applyTo(mConstraintLayout);
        }, 400);
        handler.postDelayed(() -> {
            expanded = false;
            interactive = true;
            issueZoomLayout.setOnClickListener(null);
            appreciationZoomLayout.setOnClickListener(null);
            // Clears the view animations that were attached with setAnimation, so the next expand
            // starts without them.
            appreciateLottie.clearAnimation();
            issueLottie.clearAnimation();
            appreciateText.clearAnimation();
            writeIssueText.clearAnimation();
            // The overlay and its tap zones are hidden only after every step above has run.
            mItemAnimationLayout.setVisibility(View.GONE);
        }, 1000);
    }

    @Override
    public void onClick(View v) {
        // Both zones repeat the login and phone-binding checks. The issue zone then picks a new
        // edit or the edit dialog based on the saved "save_issue" entry.
        switch (v.getId()) {
            case R.id.appreciation_zoom_layout:
                if (interactive) {
                    if (TextUtils.isEmpty(userCookie)) {
                        RouteNavigator.openRoute("/ui/quickLogin");
                    } else if (TextUtils.isEmpty(Hawk.get("is_bind_phone", ""))) {
                        RouteNavigator.openRouteDirect("/ui/phoneBind");
                    } else {
                        RouteNavigator.openTypeAndId("/ui/appreciationEdit", "add", "");
                        MobclickAgent.onEvent(this, "A1009");
                    }
                }
                break;
            case R.id.issue_zoom_layout:
                if (interactive) {
                    if (TextUtils.isEmpty(userCookie)) {
                        RouteNavigator.openRoute("/ui/quickLogin");
                    } else if (TextUtils.isEmpty(Hawk.get("is_bind_phone", ""))) {
                        RouteNavigator.openRouteDirect("/ui/phoneBind");
                    } else if (TextUtils.isEmpty(Hawk.get("save_issue", ""))) {
                        RouteNavigator.openJournal("/ui/issueEdit", currentJournalId, "NEW");
                        MobclickAgent.onEvent(this, "A1010");
                    } else {
                        IssueEditDialog issueEditDialog = new IssueEditDialog();
                        issueEditDialog.showIssueEditDialog(IssueListActivity.this, currentJournalId);
                    }
                }
                break;
        }
    }

    /**
     * Created together with the activity, so it posts to that thread's looper. It runs every
     * delayed animation step and is cleared in onDestroy.
     */
    Handler handler = new Handler();
}
