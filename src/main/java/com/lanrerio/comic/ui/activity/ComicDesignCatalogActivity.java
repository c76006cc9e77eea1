/*
 * Shows one comic's detail page, mostly inside a bottom sheet, starting from a RecentBean.ListBean
 * passed in the intent and then filled in by ComicInfoPresenter callbacks. initView starts the
 * header image load, and either outcome calls setupContent, which builds the lists and calls
 * loadComicInfo; fillData then asks for appreciation, help and journal data, which arrive in
 * showExtraData, showActionResult and showDetail. The help progress bar keeps its state in
 * priceReach, totalPrice, prevBarWidth and barWidth; showActionResult sets these fields and the
 * sticky MessageWrap handler onGetMessage reads them, so help data must arrive before a coin
 * message. Collection state is kept in the collected flag and the bookshelf button, and is updated
 * by the callbacks that read an '@'-split code from their message.
 */
package com.lanrerio.comic.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.AppreciateBean;
import com.lanrerio.comic.data.entity.ComicHelpBean;
import com.lanrerio.comic.data.entity.ComicInfoBean;
import com.lanrerio.comic.data.entity.JournalInfoBean;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.entity.RecentBean;
import com.lanrerio.comic.data.roomDao.AppDatabase;
import com.lanrerio.comic.data.roomDao.ComicReadDetail;
import com.lanrerio.comic.data.roomDao.ComicReadDetailDao;
import com.lanrerio.comic.data.roomDao.ComicReadOrder;
import com.lanrerio.comic.data.roomDao.ComicReadOrderDao;
import com.lanrerio.comic.presenter.ComicInfoPresenter;
import com.lanrerio.comic.view.MultiFieldAltView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.CatalogAllAdapter;
import com.lanrerio.comic.ui.adapter.ComicAppreciateAdapter;
import com.lanrerio.comic.ui.adapter.ComicStageAdapter;
import com.lanrerio.comic.ui.layout.CancelCollectionDialog;
import com.lanrerio.comic.ui.layout.ComicHelpDialog;
import com.lanrerio.comic.ui.layout.ExpandableTextView;
import com.lanrerio.comic.ui.layout.HomeTagView;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.ui.layout.SharePopup;
import com.lanrerio.comic.ui.layout.UnlockSuccessDialog;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.DisplayUtil;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.NoopItemAnimator;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.orhanobut.hawk.Hawk;
import com.lxj.xpopup.XPopup;

/**
 * Comic detail screen: header image, info, catalog and help progress in a bottom sheet. Nothing is
 * built until the header image has loaded or failed; after that the comic info is requested and each result
 * callback fills its part.
 */
public class ComicDesignCatalogActivity extends BaseActivity<ComicInfoPresenter> implements MultiFieldAltView<ComicInfoBean, AppreciateBean, ComicHelpBean, JournalInfoBean> {
    /**
     * Catalog of volumes. Its own nested scrolling is turned off so the enclosing NestedScrollView
     * scrolls it with the rest of the page, and toReverseOrder flips its layout manager.
     */
    @BindView(R.id.recycler_catalog)
    RecyclerView mRecyclerView;
    /**
     * Horizontal list of help stages, filled from the help step list in showActionResult; a
     * LinearSnapHelper makes it settle on one item after a fling.
     */
    @BindView(R.id.stage_recycler)
    RecyclerView mStageRecyclerView;
    @BindView(R.id.catalog_image)
    ImageView mHeaderView;
    @BindView(R.id.comic_title)
    TextView mTitle;
    @BindView(R.id.author)
    TextView mAuthor;
    @BindView(R.id.all)
    TextView mAllText;
    @BindView(R.id.update_str)
    TextView mUpdateStr;
    @BindView(R.id.people_num)
    TextView mPeopleNum;
    @BindView(R.id.recommend)
    TextView mRecommend;
    @BindView(R.id.recommend_text)
    TextView mRecommendText;
    @BindView(R.id.limited)
    ImageView mLimited;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    @BindView(R.id.solo_layout)
    LinearLayout mSoloLayout;
    @BindView(R.id.pay_layout)
    LinearLayout mPayLayout;
    @BindView(R.id.pay)
    TextView payState;
    @BindView(R.id.tag_layout)
    LinearLayout mTagLayout;
    @BindView(R.id.btn_continue_see)
    TextView mContinue;
    @BindView(R.id.describe)
    ExpandableTextView mDescribe;
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.more_list)
    TextView mMoreList;
    @BindView(R.id.default_page)
    ConstraintLayout mDefaultPageLayout;
    @BindView(R.id.info_layout)
    ConstraintLayout mInfoLayout;
    @BindView(R.id.zoom_layout)
    ConstraintLayout mZoomLayout;
    @BindView(R.id.bottom_sheet)
    ConstraintLayout bottomSheet;
    @BindView(R.id.journal_text)
    TextView mJournalText;
    @BindView(R.id.journal_layout)
    RelativeLayout mJournalLayout;
    @BindView(R.id.scroll_layout)
    NestedScrollView mScrollView;
    @BindView(R.id.reverse_order)
    TextView mReverseOrder;
    @BindView(R.id.collection_text)
    TextView mCollectionText;
    @BindView(R.id.money)
    TextView mCoin;
    @BindView(R.id.stage)
    TextView mStageText;
    /**
     * Visible only while the computed fill width is more than 2 pixels, and also once the goal is
     * reached in onGetMessage.
     */
    @BindView(R.id.bar_right_layout)
    LinearLayout mBarRightLayout;
    /**
     * Progress bar body. Its measured width is the full scale of the bar, and each bar animation
     * moves it together with the bar icon and the bubble animation.
     */
    @BindView(R.id.bar_layout)
    LinearLayout mBarLayout;
    @BindView(R.id.sel_bar_layout)
    LinearLayout mSelBarLayout;
    @BindView(R.id.comic_help_layout)
    RelativeLayout mComicHelpLayout;
    @BindView(R.id.icon_bar_img)
    ImageView mIconBarImg;
    @BindView(R.id.rl_tittle)
    RelativeLayout mToolBar;
    @BindView(R.id.motion_bar_layout)
    RelativeLayout motionBarLayout;
    @BindView(R.id.help_button)
    Button mHelpButton;
    @BindView(R.id.no_appreciate_layout)
    TextView mText;
    @BindView(R.id.recycler_appreciate)
    RecyclerView mAppreciateRecyclerView;
    @BindView(R.id.appreciate_layout)
    LinearLayout mAppreciateLayout;
    /**
     * Bubble animation that rides along the progress bar; it is translated with the bar and plays
     * when coins are added below the goal.
     */
    @BindView(R.id.loading_lottie_bubble)
    LottieAnimationView mBubbleLoading;
    private CatalogAllAdapter catalogAdapter;
    private ComicStageAdapter stageAdapter;
    private ComicAppreciateAdapter appreciateAdapter;
    /**
     * Null until setupContent runs after the header load. onBackPressed and toFinish test for
     * null, so a back press before then only clears sheetShowing.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Kept as a field so toReverseOrder can change the stacking and reverse flags on the same
     * instance.
     */
    private LinearLayoutManager catalogLayoutManager;
    /**
     * Null until fillData. The read button and the share button both check it before use.
     */
    private ComicInfoBean comicInfo;
    /**
     * Holds the cancel-collection confirmation so okClickListener can dismiss it.
     */
    private Dialog dialog;
    /**
     * Most recent bar translation; each use replaces it with a new animation that is started on
     * three views at once.
     */
    private TranslateAnimation barAnimation;
    /**
     * 出錯的时候，后台返回的错误码
     */
    private String errorCode = "";
    /**
     * 出錯的时候，后台返回的错误信息
     */
    private String errorMessage = "";
    /**
     * Login cookie from Hawk, empty when there is none. Clicks that need a login read it again so
     * a login made after start-up is seen.
     */
    private String userCookie;
    /**
     * Intent extra "isShow". setupContent calls equals on it, so the extra has to be present; only
     * the value "true" shows the solo, pay and tag views.
     */
    private String showFlag;
    /**
     * Intent item that supplies the title, tags, pay label, header image and cartoon id, and is
     * later read again in onResume and showDetail.
     */
    private RecentBean.ListBean listBean;
    private boolean reverseOrder = false;
    /**
     * Assist id of the current online help step, passed to ComicHelpDialog.
     */
    private String assistId = "";
    /**
     * Running total of help coins, kept as numeric text. onGetMessage parses it with
     * Integer.parseInt, so it must hold digits before a sticky MessageWrap is handled;
     * showActionResult sets it.
     */
    private String priceReach = "";
    /**
     * Goal of the current online step as numeric text; it is the divisor in every bar-width ratio
     * and the limit that onGetMessage compares against.
     */
    private String totalPrice = "";
    /**
     * Coin total after the latest MessageWrap, made of the message amount plus the stored
     * priceReach.
     */
    private int currentCoins = 0;
    /**
     * Start and end x offsets in pixels for the next bar translation. barWidth first holds the
     * full measured width, posted from setupContent, and then the fill width from showActionResult
     * or onGetMessage; prevBarWidth takes the old barWidth so each step animates from where the
     * last one ended.
     */
    private int prevBarWidth;
    private int barWidth;
    /**
     * 阅读进度
     */
    private String chapterId = "";
    /**
     * 第一话
     */
    private String firstChapterId = "";
    /**
     * 漫画Id
     */
    private String comicId = "";
    /**
     * Cartoon id from the intent item; it keys the local read-detail row, while comicId comes from
     * the server result.
     */
    private String cartoonId = "";
    private boolean collected = false;
    /**
     * Starts true and is set false only by onBackPressed and toFinish, just before they collapse
     * the sheet; the bottom sheet callback is given this activity.
     */
    boolean sheetShowing = true;
    /**
     * onResume reloads only after showRequestError has cleared this, so the first resume never
     * triggers a second load.
     */
    private boolean firstResume = true;
    /**
     * Lets getDataFinish scroll to the top on the first reveal only.
     */
    private boolean scrollToTop = true;
    /**
     * The first showActionResult places the bar without a visible animation; every later one animates
     * from 0.
     */
    private boolean firstAnimation = true;
    /**
     * Null until showActionResult. toHelpDialog and the unlock dialog at the end of onGetMessage
     * read it.
     */
    private ComicHelpBean helpBean;
    private HashMap<Integer, Boolean> volumeOpenStates = new HashMap<>();
    /**
     * Reused buffer that holds at most five appreciation items for the preview list.
     */
    private List<AppreciateBean.ListBean> previewList = new ArrayList<>();
    /**
     * Room DAOs. They are queried only from background threads, in the read button handler and in
     * bindComicInfo.
     */
    private ComicReadOrderDao readOrderDao;
    private ComicReadDetailDao readDetailDao;
    /**
     * Written by the read-detail thread in bindComicInfo and read 200 ms later on the main thread
     * to choose whether the description starts collapsed.
     */
    private boolean newReadDetail = false;

    @OnClick(R.id.ask)
    public void OnClick() {
        // Opens the h5 route with the "ask" type; it needs no loaded data.
        RouteNavigator.openTypeList("/ui/h5", "ask");
    }

    /**
     * Runs from the header image's load callbacks, so the enter transition and this setup never
     * start before the image load has finished. It also sets title, which showRequestError later uses as
     * the push tag.
     */
    private void setupContent() {
        title = listBean.getTitle();
        mTitle.setText(String.format("《%s》", listBean.getTitle()));

        // Sizes the title by its laid-out line count: one line gets 22sp, two lines get 17sp, and
        // three or more get 14sp. Returning false while the layout is still null cancels that draw
        // and keeps the listener for the next pass.
        mTitle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (mTitle.getLayout() != null) {
                    int lines = mTitle.getLayout().getLineCount();
                    if (lines == 1) {
                        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                    } else if (lines == 2) {
                        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    } else {
                        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    }

                    // 移除监听器，以避免多次调用此回调
                    mTitle.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
                return false;
            }
        });
        // With showFlag "true", the solo badge shows only when solo is "1". The pay label "免费"
        // hides the pay row, "付费" uses the pay icon, and any other label uses the limited icon.
        if (showFlag.equals("true")) {
            if (listBean.getSolo().equals("1")) {
                mSoloLayout.setVisibility(View.VISIBLE);
            } else {
                mSoloLayout.setVisibility(View.GONE);
            }

            if (listBean.getPay().equals("免费")) {
                mPayLayout.setVisibility(View.GONE);
            } else {
                mPayLayout.setVisibility(View.VISIBLE);
                payState.setText(listBean.getPay());
                if (listBean.getPay().equals("付费")) {
                    ImageLoader.loadResourceImage(this, R.drawable.icon_pay, mLimited);
                } else {
                    ImageLoader.loadResourceImage(this, R.drawable.icon_limited_2, mLimited);
                }
            }

            // Clears old tags first, so each call rebuilds the row instead of adding to it; a null
            // tag list leaves the row empty.
            mTagLayout.removeAllViews();
            if (listBean.getCartoon_tags() != null) {
                for (String s : listBean.getCartoon_tags()) {
                    HomeTagView view = new HomeTagView(this, s);
                    mTagLayout.addView(view);
                }
            }
        } else {
            mPayLayout.setVisibility(View.GONE);
            mSoloLayout.setVisibility(View.GONE);
        }
        DisplayUtil.homeDesignHeight(this, bottomSheet);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        // After 300 ms the toolbar, hidden in initView, fades in over 200 ms and the sheet is
        // asked to expand. The state callback is added only after that expand request.
        new Handler().postDelayed(() -> {
            mToolBar.setVisibility(View.VISIBLE);
            AnimationSet animationSet = new AnimationSet(true);
            AlphaAnimation aa = new AlphaAnimation(0f, 1.0f);
            animationSet.addAnimation(aa);
            animationSet.setDuration(200);
            mToolBar.startAnimation(animationSet);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetBehavior.addBottomSheetCallback(new ComicDesignCatalogBottomSheetCallback(this));
        }, 300);

        // The catalog uses a no-op item animator, so expand and collapse row updates redraw in
        // place without item animations.
        catalogLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setEnabled(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemAnimator(new NoopItemAnimator());
        mRecyclerView.setLayoutManager(catalogLayoutManager);
        catalogAdapter = new CatalogAllAdapter(R.layout.item_catalog);
        mRecyclerView.setAdapter(catalogAdapter);
        // The listener gets the row's current isOpen, stores its inverse on the bean and redraws
        // only that row, so the open state lives in the data, where showMoreData can copy it.
        catalogAdapter.setListener(new CatalogAllAdapter.OnVolumeExpandListener() {
            @Override
            public void onExpandChanged(int position, boolean isOpen) {
                //适配器的数据改变同时，也要马上更新UI
                List<ComicInfoBean.VolumesBean> volumesBeans = catalogAdapter.getData();
                ComicInfoBean.VolumesBean bean = volumesBeans.get(position);
                bean.setOpen(!isOpen);
                catalogAdapter.notifyItemChanged(position);
            }
        });

        // One-column grid for appreciation items; its own scrolling is off, as it is for the
        // catalog.
        NoScrollGridLayoutManager gridLayoutManager = new NoScrollGridLayoutManager(this, 1);
        mAppreciateRecyclerView.setEnabled(false);
        mAppreciateRecyclerView.setLayoutManager(gridLayoutManager);
        mAppreciateRecyclerView.setNestedScrollingEnabled(false);
        appreciateAdapter = new ComicAppreciateAdapter(R.layout.item_catalog_appreciate);
        mAppreciateRecyclerView.setAdapter(appreciateAdapter);

        mStageRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mStageRecyclerView.setNestedScrollingEnabled(false);
        stageAdapter = new ComicStageAdapter(R.layout.item_comic_help);
        mStageRecyclerView.setAdapter(stageAdapter);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(mStageRecyclerView);

        // Posted so it runs after layout, when the bar has a real width; until showActionResult
        // replaces it, barWidth holds the full width.
        mBarLayout.post(() -> barWidth = mBarLayout.getWidth());
        // The cartoon id from the intent is the only input to the first info request, and that
        // request leads on to fillData.
        cartoonId = listBean.getCartoon_id();
        mPresenter.loadComicInfo(userCookie, cartoonId);
    }

    @Override
    public void getDataFinish() {
        // Reveals the page one second after the presenter reports completion. Only the first
        // reveal scrolls to the top, so later refreshes keep the reader's scroll position.
        new Handler().postDelayed(() -> {
            mLoadView.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
            mInfoLayout.setVisibility(View.VISIBLE);
            bottomSheet.setVisibility(View.VISIBLE);
            mZoomLayout.setVisibility(View.VISIBLE);
            if (scrollToTop) {
                mScrollView.scrollTo(0, 0);
                scrollToTop = false;
            }
        }, 1000);
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new ComicInfoPresenter(this, this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_comic_design_catalog;
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Swipe-back is off for this screen; leaving goes through the bottom sheet instead.
        return false;
    }

    @Override
    protected void initView() {
        // The loading animation plays while the header loads, and the toolbar stays invisible
        // until setupContent fades it in.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        mLoading.playAnimation();
        MobclickAgent.onEvent(this, "A0508");
        userCookie = Hawk.get("user_cookie", "");
        mToolBar.setVisibility(View.INVISIBLE);
        listBean = (RecentBean.ListBean) getIntent().getSerializableExtra("data");
        showFlag = getIntent().getStringExtra("isShow");
        // Paired with supportStartPostponedEnterTransition in the load listener. Both overloads
        // resume the transition and build the content, whether the image loaded or failed.
        postponeEnterTransition();
        // Both callbacks return false, so Glide still hands the result or failure to the header
        // view's target as usual.
        RequestListener<String, GlideDrawable> listener = new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                supportStartPostponedEnterTransition();
                setupContent();
                return false;
            }

            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                supportStartPostponedEnterTransition();
                setupContent();
                return false;
            }
        };
        ImageLoader.loadImageWithListenerSource(this, listBean.getImg(), mHeaderView, listener);
        // The DAOs are taken here, before any click or fillData can run the background queries
        // that use them.
        readOrderDao = AppDatabase.getDatabase().getComicReadOrderDao();
        readDetailDao = AppDatabase.getDatabase().getComicReadDetailDao();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so a back press only collapses the sheet and does not finish the
        // activity directly.
        sheetShowing = false;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered checks avoid EventBus's error on a second registration. Because
        // onGetMessage is sticky, a MessageWrap posted before this point is delivered as soon as
        // registration happens.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        // Skipped until showRequestError has run once. Afterwards each return to this screen
        // re-reads the cookie and reloads, 100 ms later.
        if (!firstResume) {
            userCookie = Hawk.get("user_cookie", "");
            new Handler().postDelayed(() -> {
                // Refresh and reporting need a login cookie; the journal and appreciation reloads
                // need only a network type other than -1.
                if (!TextUtils.isEmpty(userCookie)) {
                    mPresenter.refreshComicInfo(userCookie, listBean.getCartoon_id());
                    mPresenter.reportComic(userCookie, comicId, "1");
                }
                if (NetworkUtils.getNetworkType(this) != -1) {
                    mPresenter.loadJournalInfo("1", comicId);
                    mPresenter.loadComicAppreciate("1", "6", " COMIC", comicId);
                }
            }, 100);
        }
        super.onResume();
    }

    @Override
    public void ShowToast(String msg) {

    }

    /**
     * message.message is the newly added coin amount as text. Example: priceReach "40", message
     * "30" and totalPrice "100" give currentCoins 70, which is below 100. So priceReach becomes
     * "70", the label reads 70 / 100, and on a 500 px bar barWidth moves to 350, animated over 3 s
     * from the previous width.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @SuppressLint("DefaultLocale")
    public void onGetMessage(MessageWrap message) {
        currentCoins = Integer.parseInt(message.message) + Integer.parseInt(priceReach);
        // Once the total is reached the bar runs to full width. When it finishes, the unlock
        // dialog shows and help is reloaded; that reload re-runs showActionResult and animates the
        // new step from 0.
        if (currentCoins >= Integer.parseInt(totalPrice)) {
            // The goal branch runs from prevBarWidth to the full measured width and leaves
            // priceReach unchanged, because the help reload in the end listener replaces it.
            barAnimation = new TranslateAnimation(Animation.ABSOLUTE, prevBarWidth, Animation.ABSOLUTE, mBarLayout.getWidth(),
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
            barAnimation.setDuration(3000);
            barAnimation.setFillAfter(true);
            mIconBarImg.startAnimation(barAnimation);
            mBarLayout.startAnimation(barAnimation);
            mBubbleLoading.startAnimation(barAnimation);
            barAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    new XPopup.Builder(ComicDesignCatalogActivity.this)
                            .asCustom(new UnlockSuccessDialog(ComicDesignCatalogActivity.this, helpBean.getOnline_step().getTitle(),
                                    helpBean.getOnline_step().getRemind_content()))
                            .show();
                    mPresenter.loadComicHelp(comicId);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mBarRightLayout.setVisibility(View.VISIBLE);
        } else {
            priceReach = String.valueOf(currentCoins);
            mCoin.setText(String.format("需正经点助力：%d / %s", currentCoins, totalPrice));
            prevBarWidth = barWidth;
            // Width scales linearly with the coin ratio and is cut to an int, for example 500 * 70
            // / 100 = 350.
            barWidth = (int) (mBarLayout.getWidth() * Float.parseFloat(String.valueOf(currentCoins)) / Float.parseFloat(totalPrice));
            if (barWidth > 2) {
                mBarRightLayout.setVisibility(View.VISIBLE);
            } else {
                mBarRightLayout.setVisibility(View.GONE);
            }
            // setFillAfter keeps the three views at the end offset after the 3 s run, so the next
            // step can start from prevBarWidth.
            barAnimation = new TranslateAnimation(Animation.ABSOLUTE, prevBarWidth, Animation.ABSOLUTE, barWidth,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
            barAnimation.setDuration(3000);
            barAnimation.setFillAfter(true);
            mIconBarImg.startAnimation(barAnimation);
            mBarLayout.startAnimation(barAnimation);
            mBubbleLoading.startAnimation(barAnimation);
            mBubbleLoading.playAnimation();
        }
        // 移除已处理的粘性事件
        EventBus.getDefault().removeStickyEvent(message);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @OnClick(R.id.btn_continue_see)
    public void onclick(View v) {
        // Reading needs both the loaded info and a first chapter; firstChapterId stays empty when
        // the comic has no volumes.
        if (comicInfo == null || TextUtils.isEmpty(firstChapterId)) {
            ToastUtil.showToast(ComicDesignCatalogActivity.this, "错误的数据,请重新进入");
            return;
        }
        MobclickAgent.onEvent(this, "A0633");
        // The saved history chapter is used only when it is set and the user has a cookie;
        // otherwise reading starts at the first chapter. The page number always comes from
        // history.
        if (!TextUtils.isEmpty(chapterId) && !TextUtils.isEmpty(userCookie)) {
            MobclickAgent.onEvent(this, "A0507");
            targetChapterId = chapterId;
        } else {
            MobclickAgent.onEvent(this, "A0503");
            targetChapterId = firstChapterId;
        }
        String targetPage = comicInfo.getHistory().getPic_number();
        String mSlideshow = comicInfo.getType();
        // Type "1" always opens the vertical reader. For other types the stored per-comic order
        // decides: 1 opens vertical, 2 opens horizontal, and any other value opens daily. The
        // lookup runs on a new thread because Room rejects main-thread queries by default.
        if ("1".equals(mSlideshow)) {
            RouteNavigator.openReaderSecondary("/ui/vertical", comicId, targetChapterId, targetPage, "GONE");
        } else {
            new Thread(() -> {
                ComicReadOrder comicReadOrder = readOrderDao.getByComicVid(comicId);
                // A missing row is inserted, built from the comic id and the comic type parsed as
                // an int, and is then used for the choice below.
                if (comicReadOrder == null) {
                    comicReadOrder = new ComicReadOrder(comicId,Integer.parseInt(comicInfo.getType()));
                    readOrderDao.insert(comicReadOrder);
                }
                if (comicReadOrder.getOrder() == 1) {
                    RouteNavigator.openReaderSecondary("/ui/vertical", comicId, targetChapterId, targetPage, "GONE");
                } else if (comicReadOrder.getOrder() == 2) {
                    RouteNavigator.openReaderPosition("/ui/horizontal", comicId, targetChapterId, targetPage, "GONE");
                } else {
                    RouteNavigator.openReader("/ui/daily", comicId, targetChapterId, targetPage, "GONE");
                }
            }).start();
        }
    }

    /**
     * Set on the main thread just before the reader thread starts, and read by that thread.
     */
    String targetChapterId = "";

    @Override
    public void showErrorView(String error) {
        // One part from splitByAt means a message with no code; otherwise part 0 is the code and
        // part 1 the message. Only a non-empty code hides the content. Codes 1001 and 4001 also
        // show the default page, while any other code hides it.
        if (CommonUtils.splitByAt(error).size() == 1) {
            errorCode = "";
            errorMessage = CommonUtils.splitByAt(error).get(0);
        } else {
            errorCode = CommonUtils.splitByAt(error).get(0);
            errorMessage = CommonUtils.splitByAt(error).get(1);
        }
        if (!TextUtils.isEmpty(errorCode)) {
            if (errorCode.equals("1001") || errorCode.equals("4001")) {
                mDefaultPageLayout.setVisibility(View.VISIBLE);
            } else {
                mDefaultPageLayout.setVisibility(View.GONE);
            }
            mScrollView.setVisibility(View.INVISIBLE);
            mInfoLayout.setVisibility(View.GONE);
            bottomSheet.setVisibility(View.GONE);
            mZoomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showActionError(String msg) {
        // Help load failures hide the whole help section rather than showing stale progress.
        mComicHelpLayout.setVisibility(View.GONE);
    }

    @Override
    public void showDeleteError(String msg) {
        // Same code and message split as showErrorView. Code "200" resets the bookshelf button to
        // its plain look; any other code shows errorMessage as a toast.
        if (CommonUtils.splitByAt(msg).size() == 1) {
            errorCode = "";
            errorMessage = CommonUtils.splitByAt(msg).get(0);
        } else {
            errorCode = CommonUtils.splitByAt(msg).get(0);
            errorMessage = CommonUtils.splitByAt(msg).get(1);
        }
        if (errorCode.equals("200")) {
            collected = false;
            mCollectionText.setText("加入书架");
            mCollectionText.setTextColor(getColor(R.color.SecondTextColorBold));
            Drawable drawable_img = getResources().getDrawable(R.drawable.icon_catalog_collection_nor);
            // setCompoundDrawables draws nothing unless bounds are set, so the bounds come from
            // the drawable's minimum size.
            drawable_img.setBounds(0, 0, drawable_img.getMinimumWidth(), drawable_img.getMinimumHeight());
            mCollectionText.setCompoundDrawables(null, drawable_img, null, null);
        } else {
            ToastUtil.showToast(this, errorMessage);
        }

    }

    @Override
    public void showSubmitError(String msg) {
        if (CommonUtils.splitByAt(msg).size() == 1) {
            errorCode = "";
            errorMessage = CommonUtils.splitByAt(msg).get(0);
        } else {
            errorCode = CommonUtils.splitByAt(msg).get(0);
            errorMessage = CommonUtils.splitByAt(msg).get(1);
        }
        // Code "200" marks the comic collected, shows the highlighted button and a success toast;
        // any other code only shows the failure toast.
        if (errorCode.equals("200")) {
            collected = true;
            Drawable drawable_img = getResources().getDrawable(R.drawable.icon_catalog_collection_sel);
            drawable_img.setBounds(0, 0, drawable_img.getMinimumWidth(), drawable_img.getMinimumHeight());
            mCollectionText.setCompoundDrawables(null, drawable_img, null, null);
            mCollectionText.setText("已在书架");
            mCollectionText.setTextColor(getColor(R.color.buttonClickableBgColor));
            ToastUtil.showToast(this, "收藏成功");
        } else {
            ToastUtil.showToast(this, "收藏失败");
        }
    }

    @Override
    public void showUpdateError(String msg) {

    }

    @Override
    public void showLoadMoreError(String msg) {

    }

    @Override
    public void showDetailError(String msg) {
        // A journal failure hides the journal row.
        mJournalLayout.setVisibility(View.GONE);
    }

    @Override
    public void fillData(ComicInfoBean result) {
        // comicId here is the server id. Every later request, click and route on this screen uses
        // it, not cartoonId.
        comicInfo = result;
        comicId = comicInfo.getId();
        mPresenter.reportComic(userCookie, comicId, "1");
        bindComicInfo(result);
        // Read history reaches the adapter before the new volumes are set; volumeCount is set
        // after replaceData, from the same list.
        catalogAdapter.setReadInfo(result.getId(), result.getType(),result.getHistory().getChapter_id(),result.getHistory().getPic_number());
        catalogAdapter.replaceData(result.getVolumes());
        catalogAdapter.volumeCount = result.getVolumes().size();

        // These three requests start only after the info arrives, because they need the server id.
        mPresenter.loadComicAppreciate("1", "6", " COMIC", result.getId());
        mPresenter.loadComicHelp(comicId);
        mPresenter.loadJournalInfo("1", result.getId());
    }

    private void bindComicInfo(ComicInfoBean result) {
        // chapterId decides what the read button opens. firstChapterId reads the first chapter of
        // the first volume, so when any volume exists the first one needs at least one chapter.
        chapterId = result.getHistory().getChapter_id();

        if (result.getVolumes().size() != 0) {
            firstChapterId = result.getVolumes().get(0).getChapters().get(0).getId();
        }
        if (TextUtils.isEmpty(result.getRecommend_rate())) {
            mRecommendText.setText("推荐度收集中…");
            mRecommend.setVisibility(View.GONE);
        } else {
            mRecommend.setText(result.getRecommend_rate());
            mRecommend.setVisibility(View.VISIBLE);
            mRecommendText.setText("推荐");
        }

        mAuthor.setText(String.format("%s%s", getString(R.string.author), result.getAuthor()));
        // is_end "1" shows the serial label along with the update-day text; any other value shows
        // the finished label and hides the update day.
        if (result.getIs_end().equals("1")) {
            mAllText.setText("连载中");
            mUpdateStr.setVisibility(View.VISIBLE);
        } else {
            mAllText.setText("完结");
            mUpdateStr.setVisibility(View.GONE);
        }
        // The first visit to a cartoon inserts a read-detail row and sets newReadDetail, so the
        // description starts expanded; on later visits it starts collapsed.
        new Thread(() -> {
            ComicReadDetail comicReadDetail = readDetailDao.getByComicVid(cartoonId);
            if (comicReadDetail == null) {
                comicReadDetail = new ComicReadDetail(cartoonId, true);
                readDetailDao.insert(comicReadDetail);
                newReadDetail = true;
            } else {
                newReadDetail = false;
            }
        }).start();

        // The 200 ms delay gives the background lookup time to write newReadDetail before it is
        // read here.
        new Handler().postDelayed(() -> {
            if (newReadDetail) {
                mDescribe.setText(result.getInformation());
                mDescribe.collapsed = false;
            } else {
                mDescribe.setText(result.getInformation());
                mDescribe.collapsed = true;
            }
        }, 200);

        mUpdateStr.setText(result.getUpdate_day());
        // An empty history chapter picks the start-reading label; otherwise the continue-reading
        // label is used.
        if (TextUtils.isEmpty(result.getHistory().getChapter_id())) {
            mContinue.setText("开始阅读");
        } else {
            mContinue.setText("继续阅读");
        }
    }

    @Override
    public void showMoreData(ComicInfoBean result) {
        // Refresh path. Open states are copied by index only when the volume count is unchanged.
        // Example: three old volumes and three new ones means each new volume i takes old volume
        // i's isOpen; three old and four new means replaceData is skipped and the adapter keeps
        // the old list.
        comicInfo = result;
        comicId = comicInfo.getId();
        mPresenter.reportComic(userCookie, comicInfo.getId(), "1");
        bindComicInfo(result);
        List<ComicInfoBean.VolumesBean> newMList = result.getVolumes();
        List<ComicInfoBean.VolumesBean> prevList = catalogAdapter.getData();
        if (newMList.size() == prevList.size()) {
            for (int i = 0; i < prevList.size(); i++) {
                boolean open = prevList.get(i).isOpen();
                newMList.get(i).setOpen(open);
            }
            catalogAdapter.replaceData(newMList);
        }
        catalogAdapter.setReadInfo(result.getId(),result.getType(), result.getHistory().getChapter_id(),result.getHistory().getPic_number());
        catalogAdapter.notifyDataSetChanged();
    }

    @Override
    public void showExtraData(AppreciateBean result) {
        // An empty list shows the placeholder text. Example: eight results show the first five
        // plus the more link; exactly five show all five and no link.
        if (result.getList().size() == 0) {
            mText.setVisibility(View.VISIBLE);
            mAppreciateRecyclerView.setVisibility(View.GONE);
        } else {
            mText.setVisibility(View.GONE);
            mAppreciateRecyclerView.setVisibility(View.VISIBLE);
            previewList.clear();
            if (result.getList().size() > 5) {
                for (int i = 0; i < 5; i++) {
                    previewList.add(result.getList().get(i));
                }
                appreciateAdapter.replaceData(previewList);
            } else {
                appreciateAdapter.replaceData(result.getList());
            }
        }
        if (result.getList().size() > 5) {
            mMoreList.setVisibility(View.VISIBLE);
        } else {
            mMoreList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showActionResult(ComicHelpBean helpBean) {
        this.helpBean = helpBean;
        // Stores the bean for toHelpDialog and onGetMessage, then copies the online step's assist
        // id, reached amount and goal into the shared fields.
        mComicHelpLayout.setVisibility(View.VISIBLE);
        stageAdapter.stageCount = helpBean.getStep_list().size();
        stageAdapter.replaceData(helpBean.getStep_list());
        assistId = helpBean.getOnline_step().getAssist_id();
        priceReach = helpBean.getOnline_step().getPrice_reach();
        totalPrice = helpBean.getOnline_step().getTotal_price();
        mStageText.setText(helpBean.getOnline_step().getTitle());
        mCoin.setText(String.format("需正经点助力：%s / %s", priceReach, totalPrice));
        // is_all_finish "0" with start_end_flag "0" gives a disabled upcoming button, and flag "1"
        // gives an enabled button. Any other flag, or any finished state, only restyles the button
        // as complete and leaves its enabled state as it was.
        if (helpBean.getIs_all_finish().equals("0")) {
            if (helpBean.getStart_end_flag().equals("0")) {
                mHelpButton.setText("即将开始");
                mHelpButton.setEnabled(false);
                mHelpButton.setClickable(false);
                mHelpButton.setTextColor(getColor(R.color.FourthTextColor));
                mHelpButton.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
            } else if (helpBean.getStart_end_flag().equals("1")) {
                mHelpButton.setText("加游");
                mHelpButton.setEnabled(true);
                mHelpButton.setClickable(true);
                mHelpButton.setTextColor(getColor(R.color.themeColor));
                mHelpButton.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
            } else {
                mHelpButton.setText("助力完成");
                mHelpButton.setTextColor(getColor(R.color.FourthTextColor));
                mHelpButton.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
            }
        } else {
            mHelpButton.setText("助力完成");
            mHelpButton.setTextColor(getColor(R.color.FourthTextColor));
            mHelpButton.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
        }

        // A ratio of 1 or more clamps to the full width. Otherwise, for example, 500 px * 30 / 120
        // = 125 px.
        if (Float.parseFloat(priceReach) / Float.parseFloat(totalPrice) >= 1.0f) {
            barWidth = mBarLayout.getWidth();
        } else {
            barWidth = (int) (mBarLayout.getWidth() * Float.parseFloat(priceReach) / Float.parseFloat(totalPrice));
        }

        if (barWidth > 2) {
            mBarRightLayout.setVisibility(View.VISIBLE);
        } else {
            mBarRightLayout.setVisibility(View.GONE);
        }
        // 首次直接定位进度条，之后才播放动画
        if (!firstAnimation) {
            // Unlike onGetMessage, this always animates from 0, because a reload replaces the step
            // whose progress prevBarWidth described.
            barAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, barWidth,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
            barAnimation.setDuration(3000);
            barAnimation.setFillAfter(true);
            mIconBarImg.startAnimation(barAnimation);
            mBarLayout.startAnimation(barAnimation);
            mBubbleLoading.startAnimation(barAnimation);
        } else {
            barAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, barWidth,
                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
            barAnimation.setDuration(1);
            barAnimation.setFillAfter(true);
            mIconBarImg.startAnimation(barAnimation);
            mBarLayout.startAnimation(barAnimation);
            mBubbleLoading.startAnimation(barAnimation);
            firstAnimation = false;
        }
    }

    @Override
    public void showRequestError(String msg) {
        // Same code and message split as above. Code "200" marks the comic collected and adds the
        // title, set in setupContent, as a push tag; any other code marks it uncollected and
        // deletes that tag.
        if (CommonUtils.splitByAt(msg).size() == 1) {
            errorCode = "";
            errorMessage = CommonUtils.splitByAt(msg).get(0);
        } else {
            errorCode = CommonUtils.splitByAt(msg).get(0);
            errorMessage = CommonUtils.splitByAt(msg).get(1);
        }
        if (errorCode.equals("200")) {
            collected = true;
            Drawable drawable_img = getResources().getDrawable(R.drawable.icon_catalog_collection_sel);
            drawable_img.setBounds(0, 0, drawable_img.getMinimumWidth(), drawable_img.getMinimumHeight());
            mCollectionText.setCompoundDrawables(null, drawable_img, null, null);
            mCollectionText.setText("已在书架");
            mCollectionText.setTextColor(getColor(R.color.buttonClickableBgColor));
            // 以漫画标题作为推送标签
            PushAgent.getInstance(this).getTagManager().addTags(
                    (isSuccess, result) -> {
                    }, title);
        } else {
            collected = false;
            Drawable drawable_img = getResources().getDrawable(R.drawable.icon_catalog_collection_nor);
            drawable_img.setBounds(0, 0, drawable_img.getMinimumWidth(), drawable_img.getMinimumHeight());
            mCollectionText.setCompoundDrawables(null, drawable_img, null, null);
            mCollectionText.setText("加入书架");
            mCollectionText.setTextColor(getColor(R.color.SecondTextColorBold));
            PushAgent.getInstance(this).getTagManager().deleteTags(
                    (isSuccess, result) -> {
                    }, title);
        }
        // Cleared here, which lets onResume reload on later returns to this screen.
        firstResume = false;
    }

    /**
     * Comic title set by setupContent and used as the push tag name.
     */
    private String title;

    @Override
    public void showDetail(JournalInfoBean result) {
        // Status "2" shows a notice toast on click. "1" hides appreciation and shows the
        // discussion count, labeled with the fan name when one is given. "0" offers creation. "-1"
        // hides the journal row. Any other status leaves the views as they were.
        switch (result.getStatus()) {
            case "2":
                mJournalLayout.setVisibility(View.VISIBLE);
                mAppreciateLayout.setVisibility(View.VISIBLE);
                mJournalText.setText("休刊");
                mPeopleNum.setVisibility(View.GONE);
                mJournalLayout.setOnClickListener(v -> {
                    ToastUtil.showToast(ComicDesignCatalogActivity.this, "内刊调整中，请耐心等待");
                });
                break;
            case "1":
                mJournalLayout.setVisibility(View.VISIBLE);
                mAppreciateLayout.setVisibility(View.GONE);
                mJournalText.setText("内刊");
                mPeopleNum.setVisibility(View.VISIBLE);
                mPeopleNum.setText(TextUtils.isEmpty(result.getFan_name()) ?
                        result.getCartoon_favs() + " 读者正在讨论" :
                        result.getCartoon_favs() + " " + result.getFan_name() + "正在讨论");
                mJournalLayout.setOnClickListener(v -> {
                    MobclickAgent.onEvent(this, "A0509");
                    RouteNavigator.openJournalDetail("/ui/issueList", comicId, "0");
                });
                break;
            case "0":
                mJournalLayout.setVisibility(View.VISIBLE);
                mAppreciateLayout.setVisibility(View.VISIBLE);
                mJournalText.setText("创建内刊");
                mPeopleNum.setVisibility(View.VISIBLE);
                // Remaining applicants is apply_number minus apply_already; for example 50 and 38
                // give 还差12人. Both must parse as ints.
                mPeopleNum.setText(String.format("还差%s", Integer.parseInt(result.getApply_number()) - Integer.parseInt(result.getApply_already()) + "人"));
                mJournalLayout.setOnClickListener(v -> {
                    RouteNavigator.openAddressTitle("/ui/createIssue", "https://app.publisher.example/journal/create", comicId, listBean.getTitle());
                });
                break;
            case "-1":
                mJournalLayout.setVisibility(View.GONE);
                mAppreciateLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick(R.id.collection_text)
    public void toCollection(View v) {
        // The cookie is re-read here so a login made after start-up counts. A collected comic
        // first asks for confirmation through okClickListener; otherwise rateComic is sent with
        // type "1".
        if (NetworkUtils.getNetworkType(this) != -1) {
            userCookie = Hawk.get("user_cookie", "");
            if (TextUtils.isEmpty(userCookie)) {
                RouteNavigator.openRoute("/ui/quickLogin");
            } else {
                MobclickAgent.onEvent(this, "A0501");
                if (collected) {
                    dialog = new CancelCollectionDialog().showCancelCollectionDialog(this, okClickListener);
                } else {
                    mPresenter.rateComic(userCookie, comicId, "1");
                }
            }
        } else {
            ToastUtil.showToast(this, "无网络");
        }
    }

    @OnClick(R.id.share_top)
    public void toShare(View v) {
        MobclickAgent.onEvent(this, "A0502");
        // Does nothing until fillData has stored the info, because the share title, image, url and
        // text all come from it.
        if (comicInfo != null) {
            ComicInfoBean.ShareBean shareBean = comicInfo.getShare();
            new XPopup.Builder(this)
                    .asCustom(new SharePopup(this, shareBean.getTitle(), shareBean.getImg(),
                            shareBean.getUrl(), shareBean.getContent(), comicInfo.getId(), "1"))
                    .show();
        }
    }

    @OnClick(R.id.appreciate_layout)
    public void toComicAppreciateList(View v) {
        // comicId stays empty until fillData has run.
        RouteNavigator.openCommentsById("/ui/comic/appreciate", comicId);
    }

    @OnClick(R.id.reverse_order)
    public void toReverseOrder(View v) {
        // The flag goes both to the adapter and to the layout manager's stacking and reverse
        // settings, so the list order and the rows' own state change together.
        reverseOrder = !reverseOrder;
        catalogAdapter.reverseOrder = reverseOrder;
        catalogAdapter.notifyDataSetChanged();
        if (reverseOrder) {
            MobclickAgent.onEvent(this, "A0512");
            mReverseOrder.setText(getString(R.string.reverse_order));
            // The arrow drawables need bounds set for setCompoundDrawables to show them.
            Drawable drawable = getDrawable(R.drawable.icon_reverse_up);
            assert drawable != null;
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mReverseOrder.setCompoundDrawables(null, null, drawable, null);
        } else {
            MobclickAgent.onEvent(this, "A0513");
            mReverseOrder.setText(getString(R.string.positive_sequence));
            Drawable drawable = getDrawable(R.drawable.icon_reverse_down);
            assert drawable != null;
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mReverseOrder.setCompoundDrawables(null, null, drawable, null);
        }
        catalogLayoutManager.setStackFromEnd(reverseOrder);
        catalogLayoutManager.setReverseLayout(reverseOrder);
        mRecyclerView.setLayoutManager(catalogLayoutManager);
    }

    @OnClick(R.id.back)
    public void toFinish(View v) {
        // Same behavior as the back key: it records the close in sheetShowing and collapses the
        // sheet.
        sheetShowing = false;
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @OnClick(R.id.help_button)
    public void toHelpDialog(View view) {
        // These flags mirror the button states from showActionResult, so a disabled or completed
        // button still gives a matching toast.
        if (helpBean.getIs_all_finish().equals("0")) {
            if (helpBean.getStart_end_flag().equals("0")) {
                ToastUtil.showToast(this, "助力即将开始，敬请期待哦~");
            } else if (helpBean.getStart_end_flag().equals("1")) {
                // The cookie is re-read at click time; with no cookie the login route opens
                // instead of the help dialog.
                userCookie = Hawk.get("user_cookie", "");
                if (TextUtils.isEmpty(userCookie)) {
                    RouteNavigator.openRoute("/ui/quickLogin");
                } else {
                    if (helpBean != null) {
                        new XPopup.Builder(this).asCustom(new ComicHelpDialog(this, comicId, assistId, comicInfo.getShare().getTitle()))
                                .show();
                    }
                }

            } else {
                ToastUtil.showToast(this, "助力已完成，感谢您的支持");
            }
        } else {
            ToastUtil.showToast(this, "助力已完成，感谢您的支持");
        }
    }

    private View.OnClickListener okClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any click on the dialog dismisses it, but only the view with id ok sends
            // collectComic with the comic id followed by ":1".
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (v.getId() == R.id.ok) {
                mPresenter.collectComic(userCookie, comicId + ":1");
            }
        }
    };
}
