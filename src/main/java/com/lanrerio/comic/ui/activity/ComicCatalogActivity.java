/*
 * Shows one comic's detail page: a cover with a blurred backdrop, title and metadata, a volume
 * catalog, up to five appreciation entries and a staged help-funding progress bar. initView loads
 * the cover, wires the scroll-driven fade, sets up three RecyclerViews and asks
 * ComicDetailPresenter for the comic. The presenter answers through the MultiFieldView callbacks,
 * and fillData chains the appreciation and help requests, whose results arrive in showExtraData
 * and showActionResult. Error callbacks pass strings that CommonUtils.splitByAt breaks into an
 * optional code and a message, and several of them update the shared collected flag. Help progress
 * is shared between showActionResult and sticky MessageWrap events through priceReach, totalPrice,
 * barWidth and lastBarOffset, so showActionResult must run before such an event is handled.
 */
package com.lanrerio.comic.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestListener;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.AppreciateBean;
import com.lanrerio.comic.data.entity.ComicHelpBean;
import com.lanrerio.comic.data.entity.ComicInfoBean;
import com.lanrerio.comic.data.entity.JournalInfoBean;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.roomDao.AppDatabase;
import com.lanrerio.comic.data.roomDao.ComicReadOrder;
import com.lanrerio.comic.data.roomDao.ComicReadOrderDao;
import com.lanrerio.comic.presenter.ComicDetailPresenter;
import com.lanrerio.comic.view.MultiFieldView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.CatalogAllAdapter;
import com.lanrerio.comic.ui.adapter.ComicAppreciateAdapter;
import com.lanrerio.comic.ui.adapter.ComicStageAdapter;
import com.lanrerio.comic.ui.layout.CancelCollectionDialog;
import com.lanrerio.comic.ui.layout.CatalogTagView;
import com.lanrerio.comic.ui.layout.ComicHelpDialog;
import com.lanrerio.comic.ui.layout.ExpandableTextShortView;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.ui.layout.SharePopup;
import com.lanrerio.comic.ui.layout.UnlockSuccessDialog;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.DisplayUtil;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.NetworkUtils;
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
 * 废弃
 */
@Deprecated
public class ComicCatalogActivity extends BaseActivity<ComicDetailPresenter> implements MultiFieldView<ComicInfoBean, AppreciateBean, ComicHelpBean, JournalInfoBean> {
    /**
     * Written by every error callback: the code part of the split error string, which is empty
     * when the string held only a message.
     */
    private String resultCode = "";
    private String resultMessage = "";
    private String assistId = "";
    /**
     * Amount reached and target amount of the current help step, kept as server strings.
     * onGetMessage parses them with Integer.parseInt and showActionResult with Float.parseFloat,
     * and both calls throw on the initial empty value.
     */
    private String priceReach = "";
    private String totalPrice = "";
    /**
     * Running help total: priceReach plus the amount carried by the latest MessageWrap event.
     */
    private int currentPrice = 0;
    private String imageUrl = "";
    private String comicId;
    private String picNumber = "";
    private String chapterId = "";
    /**
     * Id of the first chapter of the last volume in the list, used by the continue button when
     * there is no reading history or no login.
     */
    private String firstChapterId = "";
    private String comicInfoId = "";
    private String userCookie;
    private String shareTitle;
    private String shareImg;
    private String shareUrl;
    private String shareContent;
    private String shareComicId;
    private String shareType;
    /**
     * Whether the comic is in the user's collection; it chooses between the cancel dialog and the
     * collect request in toCollection.
     */
    private boolean collected = false;
    /**
     * Starts true and only showRequestError sets it to false; onResume refreshes the page only
     * once it is false.
     */
    private boolean loaded = true;
    /**
     * Makes getDataFinish reset the scroll position only the first time the content is shown.
     */
    private boolean scrollToTop = true;
    /**
     * Chooses between a near-instant placement and a 3-second animation of the progress bar in
     * showActionResult.
     */
    private boolean firstBarUpdate = true;
    private Dialog dialog;
    private ComicInfoBean comicInfo;
    private CatalogAllAdapter catalogAdapter;
    private ComicAppreciateAdapter appreciateAdapter;
    private ComicHelpBean helpInfo;
    private ComicReadOrderDao readOrderDao;
    private ComicStageAdapter stageAdapter;
    /**
     * Pixel width of the filled progress. It is first the full bar width, measured after layout in
     * initView, and then the filled share computed in showActionResult or onGetMessage.
     */
    private int barWidth;
    private TranslateAnimation progressAnimation;
    /**
     * Start x of the next progress animation, so each step slides on from where the previous one
     * ended.
     */
    private int lastBarOffset;
    private HashMap<Integer, Boolean> selectedStates = new HashMap<>();
    private List<AppreciateBean.ListBean> appreciateList = new ArrayList<>();

    @BindView(R.id.bar_title)
    TextView mActionBarTitle;
    @BindView(R.id.all)
    TextView mAllText;
    @BindView(R.id.recycler_appreciate)
    RecyclerView mAppreciateRecyclerView;
    @BindView(R.id.author)
    TextView mAuthor;
    @BindView(R.id.bar_layout)
    LinearLayout mBarLayout;
    @BindView(R.id.bar_right_layout)
    LinearLayout mBarRightLayout;
    @BindView(R.id.loading_lottie_bubble)
    LottieAnimationView mBubbleLoading;
    @BindView(R.id.money)
    TextView mCoin;
    @BindView(R.id.collection)
    ImageView mCollection;
    @BindView(R.id.comic_help_layout)
    RelativeLayout mComicHelpLayout;
    @BindView(R.id.comic_layout)
    RelativeLayout mComicLayout;
    @BindView(R.id.comic_title)
    TextView mComicTitle;
    @BindView(R.id.btn_continue_see)
    TextView mContinue;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.default_page)
    ConstraintLayout mDefaultPageLayout;
    @BindView(R.id.describe)
    ExpandableTextShortView mDescribe;
    @BindView(R.id.catalog_image)
    ImageView mHeaderView;
    @BindView(R.id.catalog_image_bg)
    ImageView mHeaderViewBg;
    @BindView(R.id.help_button)
    Button mHelpButton;
    @BindView(R.id.icon_bar_img)
    ImageView mIconBarImg;
    @BindView(R.id.icon_pay_state)
    ImageView mLimited;
    @BindView(R.id.rl_comic_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.comic_loading_lottie)
    LottieAnimationView mLoading;
    @BindView(R.id.loading_comic_layout)
    LinearLayout mLoadingComicLayout;
    @BindView(R.id.more_list)
    TextView mMoreList;
    @BindView(R.id.pay_state)
    TextView mPayState;
    @BindView(R.id.pay_state_layout)
    RelativeLayout mPayStateLayout;
    @BindView(R.id.recommend)
    TextView mRecommend;
    @BindView(R.id.recycler_catalog)
    RecyclerView mRecyclerView;
    @BindView(R.id.catalog_scroll)
    NestedScrollView mScrollView;
    @BindView(R.id.sel_bar_layout)
    LinearLayout mSelBarLayout;
    @BindView(R.id.solo_state)
    TextView mSoloState;
    @BindView(R.id.solo_state_only)
    TextView mSoloStateOnly;
    @BindView(R.id.stage_recycler)
    RecyclerView mStageRecyclerView;
    @BindView(R.id.stage)
    TextView mStageText;
    @BindView(R.id.tags)
    LinearLayout mTagLayout;
    @BindView(R.id.no_appreciate_layout)
    TextView mText;
    @BindView(R.id.info_layout)
    ConstraintLayout topInfoView;

    /**
     * Opens the H5 route with the "ask" type when the ask view is tapped.
     */
    @OnClick(R.id.ask)
    public void OnClick() {
        RouteNavigator.openTypeList("/ui/h5", "ask");
    }

    /**
     * Reveals the content after a fixed 1 s delay, hiding the loading view; the scroll reset runs
     * once because scrollToTop is cleared right after.
     */
    @Override
    public void getDataFinish() {

        new Handler().postDelayed(() -> {
            mComicLayout.setVisibility(View.VISIBLE);
            mLoadingComicLayout.setVisibility(View.VISIBLE);
            mLoadView.setVisibility(View.GONE);
            if (scrollToTop) {
                mScrollView.scrollTo(0, 0);
                scrollToTop = false;
            }
        }, 1000);

    }

    /**
     * Result handler for a collect request: only code "200" marks the comic as collected and swaps
     * the icon. Any other code, including the empty code of a message-only string, shows the
     * failure toast and leaves collected unchanged.
     */
    @Override
    public void showSubmitError(String error) {
        // A one-element parse result holds only a message. Otherwise, element 0 is the code and
        // element 1 is the message. With one element, resultCode is cleared.
        if (CommonUtils.splitByAt(error).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(error).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(error).get(0);
            resultMessage = CommonUtils.splitByAt(error).get(1);
        }
        if (resultCode.equals("200")) {
            collected = true;
            mCollection.setImageResource(R.drawable.icon_catalog_collection_sel);
            ToastUtil.showToast(this, "收藏成功");
        } else {
            ToastUtil.showToast(this, "收藏失败");
        }
    }

    @Override
    public void showLoadMoreError(String error) {

    }

    /**
     * The activity is passed twice, as context and as the view that receives the presenter's
     * callbacks.
     */
    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new ComicDetailPresenter(this, this);
    }

    /**
     * Builds the page and starts the first load. The order matters: EventBus registration comes
     * before any sticky event can be delivered, and the adapters are attached before
     * loadComicInfo, whose results fill them.
     */
    @Override
    protected void initView() {
        MobclickAgent.onEvent(this, "A0508");
        // 透明状态栏
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        // The stored cookie doubles as the login check; an empty string means no user is logged
        // in.
        userCookie = Hawk.get("user_cookie", "");
        mLoading.playAnimation();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        imageUrl = getIntent().getStringExtra("img");
        comicId = getIntent().getStringExtra("id");
        // The listener lets a postponed enter transition start only once the cover is ready.
        // Returning false in both callbacks leaves Glide to set the image or handle the error as
        // usual.
        Glide.with(this).load(imageUrl).listener(new RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable>() {

            @Override
            public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource, boolean isFromMemoryCache) {
                startPostponedEnterTransition();
                return false;
            }

            @Override
            public boolean onException(Exception e, String model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
                return false;
            }
        }).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).dontAnimate().into(mHeaderView);
        // Second load of the same URL for the backdrop: blurred with radius 30 and then
        // center-cropped, with only the transformed result cached on disk.
        Glide.with(this).load(imageUrl).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESULT)
                .bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.BlurTransformation(this, 30), new com.bumptech.glide.load.resource.bitmap.CenterCrop(this)})
                .into(mHeaderViewBg);
        // "top" receives the vertical scroll position. Below 265dp the bar title is hidden and the
        // cover and info block fade linearly; for example, at 65dp of scroll their alpha is 1 -
        // 65/130 = 0.5, and it reaches 0 at 130dp.
        mScrollView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, left, top, oldRight, oldTop) -> {
            if (top < DisplayUtil.dip2px(ComicCatalogActivity.this, 265)) {
                // The visibility check makes the 200 ms slide-and-fade run only once per crossing
                // of the 265dp line, not on every scroll event.
                if (mActionBarTitle.getVisibility() == View.VISIBLE) {
                    mActionBarTitle.setVisibility(View.GONE);
                    AnimationSet animationSet = new AnimationSet(true);
                    TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, DisplayUtil.dip2px(ComicCatalogActivity.this, 12));
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                    animationSet.addAnimation(translateAnimation);
                    animationSet.addAnimation(alphaAnimation);
                    animationSet.setDuration(200);
                    mActionBarTitle.startAnimation(animationSet);
                }
                topInfoView.setAlpha(1 - ((float) top / DisplayUtil.dip2px(ComicCatalogActivity.this, 130)));
                mHeaderView.setAlpha(1 - ((float) top / DisplayUtil.dip2px(ComicCatalogActivity.this, 130)));
            } else {
                if (mActionBarTitle.getVisibility() == View.GONE) {
                    mActionBarTitle.setVisibility(View.VISIBLE);
                    AnimationSet animationSet = new AnimationSet(true);
                    TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, DisplayUtil.dip2px(ComicCatalogActivity.this, 12), 0);
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
                    animationSet.addAnimation(translateAnimation);
                    animationSet.addAnimation(alphaAnimation);
                    animationSet.setDuration(200);
                    mActionBarTitle.startAnimation(animationSet);
                }
                // Past 265dp the cover and info block stay fully transparent while the bar title
                // is shown.
                topInfoView.setAlpha(0);
                mHeaderView.setAlpha(0);
            }
        });
        // Single-column grid whose scrolling is left to the outer NestedScrollView; the catalog
        // list itself is also disabled.
        NoScrollGridLayoutManager mCatalogLayoutManager = new NoScrollGridLayoutManager(this, 1); //生成一个单列网格布局管理器
        mRecyclerView.setEnabled(false);
        mRecyclerView.setLayoutManager(mCatalogLayoutManager);     //将布局管理器设置给RecyclerView
        catalogAdapter = new CatalogAllAdapter(R.layout.item_catalog);       //创建适配器
        mRecyclerView.setAdapter(catalogAdapter);  //将适配器设置给RecyclerView
        // isOpen is the volume's current state, so the stored flag is flipped and only that row is
        // rebound to expand or collapse its chapters.
        catalogAdapter.setListener(new CatalogAllAdapter.OnVolumeExpandListener() {
            @Override
            public void onExpandChanged(int position, boolean isOpen) {
                List<ComicInfoBean.VolumesBean> volumesBeans = catalogAdapter.getData();
                volumesBeans.get(position).setOpen(!isOpen);
                catalogAdapter.notifyItemChanged(position);
            }
        });

        // 生成一个单列网格布局管理器
        NoScrollGridLayoutManager mCatalogLayoutManager2 = new NoScrollGridLayoutManager(this, 1);
        mAppreciateRecyclerView.setEnabled(false);
        // 将布局管理器设置给RecyclerView
        mAppreciateRecyclerView.setLayoutManager(mCatalogLayoutManager2);
        // 创建适配器
        appreciateAdapter = new ComicAppreciateAdapter(R.layout.item_catalog_appreciate);
        // 将适配器设置给RecyclerView
        mAppreciateRecyclerView.setAdapter(appreciateAdapter);

        // Horizontal stage list; the snap helper settles it so one stage is centred after a fling.
        mStageRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stageAdapter = new ComicStageAdapter(R.layout.item_comic_help);
        mStageRecyclerView.setAdapter(stageAdapter);

        new LinearSnapHelper().attachToRecyclerView(mStageRecyclerView);

        // The reading-order DAO is queried on a worker thread in onclick.
        readOrderDao = AppDatabase.getDatabase().getComicReadOrderDao();
        // The bar's width is known only after layout, so it is read in a posted runnable;
        // onGetMessage and showActionResult scale barWidth against that width.
        mBarLayout.post(() -> barWidth = mBarLayout.getWidth());
        mPresenter.loadComicInfo(userCookie, comicId);
    }

    /**
     * Result handler for the collection status check: code "200" means collected and any other
     * code means not collected. It also clears loaded so onResume refreshes the page on later
     * returns.
     */
    @Override
    public void showRequestError(String error) {
        if (CommonUtils.splitByAt(error).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(error).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(error).get(0);
            resultMessage = CommonUtils.splitByAt(error).get(1);
        }
        if (resultCode.equals("200")) {
            collected = true;
            mCollection.setImageResource(R.drawable.icon_catalog_collection_sel);
        } else {
            collected = false;
            mCollection.setImageResource(R.drawable.icon_catalog_collection_nor);
        }
        loaded = false;
    }

    /**
     * The cover may have been faded to 0 by scrolling, so it is made opaque again before the
     * shared-element return transition.
     */
    @Override
    public void onBackPressed() {
        if (mHeaderView != null) {
            mHeaderView.setAlpha(1);
        }
        finishAfterTransition();
    }

    /**
     * Unregistering stops EventBus from delivering events to, and holding on to, a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * eventBus添加注解，开始接收数据
     *
     * @param event 参数
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onGetMessage(MessageWrap event) {
        // Adds the event's amount to the stored reached amount. Example: priceReach "40", message
        // "20", totalPrice "100" gives currentPrice 60, which is below 100, so the partial branch
        // runs.
        currentPrice = Integer.parseInt(event.message) + Integer.parseInt(priceReach);
        if (currentPrice >= Integer.parseInt(totalPrice)) {

            // Target reached: the bar, its icon and the bubble slide together from lastBarOffset
            // to the full bar width over 3 s and hold there. When the slide ends, the unlock
            // dialog for the current step is shown and the help data is reloaded, which calls
            // showActionResult again.
            progressAnimation = new TranslateAnimation(Animation.ABSOLUTE, lastBarOffset,
                    Animation.ABSOLUTE, mBarLayout.getWidth(), Animation.RELATIVE_TO_SELF,
                    0, Animation.RELATIVE_TO_SELF, 0);
            progressAnimation.setDuration(3000);
            progressAnimation.setFillAfter(true);
            mIconBarImg.startAnimation(progressAnimation);
            mBarLayout.startAnimation(progressAnimation);
            mBubbleLoading.startAnimation(progressAnimation);
            progressAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Reads helpInfo from the last showActionResult, so that result must have
                    // arrived before the event.
                    new XPopup.Builder(ComicCatalogActivity.this)
                            .asCustom(new UnlockSuccessDialog(ComicCatalogActivity.this, helpInfo.getOnline_step().getTitle(), helpInfo.getOnline_step().getRemind_content()))
                            .show();
                    mPresenter.loadComicHelp(comicInfoId);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mBarRightLayout.setVisibility(View.VISIBLE);
        } else {
            // The new total is kept as the reached amount so the next event builds on it. Example:
            // a 300 px bar at 60/100 sets barWidth to 180, and the slide runs from the previous
            // width to 180.
            priceReach = String.valueOf(currentPrice);
            mCoin.setText("需正经点助力：" + currentPrice + " / " + totalPrice);
            lastBarOffset = barWidth;
            barWidth = (int) (mBarLayout.getWidth() * Float.parseFloat(String.valueOf(currentPrice)) / Float.parseFloat(totalPrice));
            // The right-hand end piece is shown only when more than 2 px of the bar are filled.
            if (barWidth > 2) {
                mBarRightLayout.setVisibility(View.VISIBLE);
            } else {
                mBarRightLayout.setVisibility(View.GONE);
            }
            progressAnimation = new TranslateAnimation(Animation.ABSOLUTE, lastBarOffset,
                    Animation.ABSOLUTE, barWidth, Animation.RELATIVE_TO_SELF,
                    0, Animation.RELATIVE_TO_SELF, 0);
            progressAnimation.setDuration(3000);
            progressAnimation.setFillAfter(true);
            mIconBarImg.startAnimation(progressAnimation);
            mBarLayout.startAnimation(progressAnimation);
            mBubbleLoading.startAnimation(progressAnimation);
            mBubbleLoading.playAnimation();
        }

        // Removing the sticky event stops it from being delivered again when the activity
        // registers later.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    protected void onResume() {
        // Refreshes only after showRequestError has run. The 100 ms delay re-reads the cookie
        // first, so a login made on another screen is picked up; without a cookie only the
        // appreciation list is reloaded.
        if (!loaded) {
            userCookie = Hawk.get("user_cookie", "");
            new Handler().postDelayed(() -> {
                if (!TextUtils.isEmpty(userCookie)) {
                    mPresenter.refreshComicInfo(userCookie, comicId);
                    mPresenter.reportComic(userCookie, comicInfoId, "1");
                }
                mPresenter.loadComicAppreciate("1", "6", " COMIC", comicInfoId);
            }, 100);
        }
        super.onResume();
    }


    /**
     * Opens the reader. It runs on a new thread because Room rejects queries on the main thread by
     * default, and it does nothing when no reading-order row exists for this comic.
     */
    @OnClick(R.id.btn_continue_see)
    public void onclick(View v) {

        new Thread(() -> {

            ComicReadOrder order = readOrderDao.getByComicVid(comicId);

            if (order != null) {
                if (comicInfo != null && !TextUtils.isEmpty(firstChapterId)) {
                    // With both a history chapter and a login it resumes at chapterId, otherwise
                    // it starts at firstChapterId. Type "1" always uses the vertical reader; other
                    // types pick vertical for order 1, horizontal for order 2 and daily for any
                    // other value.
                    if (!TextUtils.isEmpty(chapterId) && !TextUtils.isEmpty(userCookie)) {
                        MobclickAgent.onEvent(ComicCatalogActivity.this, "A0507");
                        if (comicInfo.getType().equals("1")) {
                            RouteNavigator.openReader("/ui/vertical", comicInfoId, chapterId, picNumber, "GONE");
                        } else {
                            if (order.getOrder() == 1) {
                                RouteNavigator.openReader("/ui/vertical", comicInfoId, chapterId, picNumber, "GONE");
                            } else if (order.getOrder() == 2) {
                                RouteNavigator.openReader("/ui/horizontal", comicInfoId, chapterId, picNumber, "GONE");
                            } else {
                                RouteNavigator.openReader("/ui/daily", comicInfoId, chapterId, picNumber, "GONE");
                            }
                        }
                    } else {
                        MobclickAgent.onEvent(ComicCatalogActivity.this, "A0503");
                        if (comicInfo.getType().equals("1")) {
                            RouteNavigator.openReader("/ui/vertical", comicInfoId, firstChapterId, picNumber, "GONE");
                        } else {
                            if (order.getOrder() == 1) {
                                RouteNavigator.openReader("/ui/vertical", comicInfoId, firstChapterId, picNumber, "GONE");
                            } else if (order.getOrder() == 2) {
                                RouteNavigator.openReader("/ui/horizontal", comicInfoId, firstChapterId, picNumber, "GONE");
                            } else {
                                RouteNavigator.openReader("/ui/daily", comicInfoId, firstChapterId, picNumber, "GONE");
                            }
                        }
                    }
                } else {
                    ToastUtil.showToast(this, "错误的数据,请重新进入");
                }
            }

        }).start();

    }

    /**
     * Code "1001", or a message with no code, replaces the content with the default page. Any
     * other code hides only the loading views and the loading content layout.
     */
    @Override
    public void showErrorView(String error) {
        if (CommonUtils.splitByAt(error).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(error).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(error).get(0);
            resultMessage = CommonUtils.splitByAt(error).get(1);
        }
        if (!TextUtils.isEmpty(resultCode)) {
            if (resultCode.equals("1001")) {
                mDefaultPageLayout.setVisibility(View.VISIBLE);
                mComicLayout.setVisibility(View.GONE);
                mLoadView.setVisibility(View.GONE);
            } else {
                mDefaultPageLayout.setVisibility(View.GONE);
                mLoadingComicLayout.setVisibility(View.GONE);
                mLoadView.setVisibility(View.GONE);
            }
        } else {
            mDefaultPageLayout.setVisibility(View.VISIBLE);
            mComicLayout.setVisibility(View.GONE);
            mLoadView.setVisibility(View.GONE);
        }
    }

    /**
     * A network type of -1 is treated as offline. Without a cookie the quick-login route opens. A
     * collected comic asks for confirmation before removal, and an uncollected one is sent through
     * rateComic.
     */
    @OnClick(R.id.collection)
    public void toCollection(View v) {

        if (NetworkUtils.getNetworkType(this) != -1) {
            userCookie = Hawk.get("user_cookie", "");
            if (TextUtils.isEmpty(userCookie)) {
                RouteNavigator.openRoute("/ui/quickLogin");
            } else {
                MobclickAgent.onEvent(ComicCatalogActivity.this, "A0501");
                if (collected) {
                    dialog = new CancelCollectionDialog().showCancelCollectionDialog(this, confirmClickListener);
                } else {
                    mPresenter.rateComic(userCookie, comicInfoId, "1");
                }
            }
        } else {
            ToastUtil.showToast(this, "无网络");
        }
    }

    @OnClick(R.id.more_list)
    public void toComicAppreciateList(View v) {
        RouteNavigator.openComicById("/ui/comic/appreciate", comicInfoId);
    }

    @OnClick(R.id.back)
    public void toFinish(View v) {
        if (mHeaderView != null) {
            mHeaderView.setAlpha(1);
        }
        finishAfterTransition();
    }

    /**
     * Requires helpInfo from showActionResult. It reads the same flags that set the button's text:
     * "0"/"0" means not started yet, "0"/"1" opens the help dialog after the login check, and
     * anything else reports that the help is complete.
     */
    @OnClick(R.id.help_button)
    public void toHelpDialog(View v) {
        if (helpInfo.getIs_all_finish().equals("0")) {
            if (helpInfo.getStart_end_flag().equals("0")) {
                ToastUtil.showToast(this, "助力即将开始，敬请期待哦~");
            } else if (helpInfo.getStart_end_flag().equals("1")) {
                userCookie = Hawk.get("user_cookie", "");
                if (TextUtils.isEmpty(userCookie)) {
                    RouteNavigator.openRoute("/ui/quickLogin");
                } else {
                    new XPopup.Builder(this)
                            .asCustom(new ComicHelpDialog(ComicCatalogActivity.this, comicInfoId, assistId, shareTitle))
                            .show();
                }
            } else {
                ToastUtil.showToast(this, "助力已完成，感谢您的支持");
            }
        } else {
            ToastUtil.showToast(this, "助力已完成，感谢您的支持");
        }
    }

    /**
     * Shares the values copied from the comic's share block in fillData or showMoreData; before
     * either has run they are null.
     */
    @OnClick(R.id.share_top)
    public void toShare(View v) {
        MobclickAgent.onEvent(ComicCatalogActivity.this, "A0502");
        new XPopup.Builder(this)
                .asCustom(new SharePopup(this, shareTitle, shareImg, shareUrl, shareContent, shareComicId, shareType))
                .show();
    }

    @Override
    public void showDetailError(String error) {

    }

    /**
     * A failed help request hides the whole help section.
     */
    @Override
    public void showActionError(String error) {
        mComicHelpLayout.setVisibility(View.GONE);
    }

    /**
     * Any tap dismisses the cancel dialog first, and only the ok button sends the removal, using
     * the comic id with ":1" appended as the key.
     */
    private View.OnClickListener confirmClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            switch (v.getId()) {

                case R.id.ok:
                    mPresenter.collectComic(userCookie, comicInfoId + ":1");
                    break;

                default:
                    break;
            }

        }
    };

    /**
     * Copies reading history and the first chapter id, then fills the header views. It runs from
     * both fillData and showMoreData, so each view is set outright each time.
     */
    @SuppressLint("SetTextI18n")
    private void bindComicInfo(ComicInfoBean info) {
        picNumber = info.getHistory().getPic_number();
        chapterId = info.getHistory().getChapter_id();
        // The first chapter is taken from the last volume in the list. For volumes [v3, v2, v1] it
        // is the first chapter of v1, and it is left unchanged when the list or that volume is
        // empty.
        if (info.getVolumes().size() != 0) {
            if (info.getVolumes().get(info.getVolumes().size() - 1).getChapters().size() != 0) {
                firstChapterId = info.getVolumes().get(info.getVolumes().size() - 1).getChapters().get(0).getId();
            }
        }
        mActionBarTitle.setText(info.getTitle());
        mComicTitle.setText("《" + info.getTitle() + "》");
        // Sizes the title by its line count: 1 line gives 22sp, 2 lines give 17sp and 3 or more
        // give 14sp. Returning false skips the frame until a layout exists, and the listener
        // removes itself after sizing so the relayout caused by the new size does not trigger it
        // again.
        mComicTitle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                if (mComicTitle.getLayout() != null) {
                    int lines = mComicTitle.getLayout().getLineCount();
                    if (lines == 1) {
                        mComicTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                    } else if (lines == 2) {
                        mComicTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    } else {
                        mComicTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    }
                    mComicTitle.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                } else {
                    return false;
                }
            }
        });
        mRecommend.setText(info.getRecommend_rate());
        mAuthor.setText(getString(R.string.author) + info.getAuthor());
        mAllText.setText(getString(R.string.all_left) + info.getVolumes_count() + getString(R.string.all_right));
        mDescribe.setText(info.getInformation(), null);
        // An empty history chapter means the user has not read the comic, so the button offers to
        // start rather than continue.
        if (TextUtils.isEmpty(info.getHistory().getChapter_id())) {
            mContinue.setText("开始阅读");
        } else {
            mContinue.setText("继续阅读");
        }
        // Pay flag "1" hides the pay badge and can show only the standalone solo label. "2" shows
        // the pay text with icon_limited, and any other value shows the limited text with
        // icon_limited_2; in those two cases solo "1" shows the solo label beside the badge.
        if (info.getIs_pay().equals("1")) {
            mPayStateLayout.setVisibility(View.GONE);
            if (info.getSolo().equals("1")) {
                mSoloState.setVisibility(View.GONE);
                mSoloStateOnly.setVisibility(View.VISIBLE);
            } else {
                mSoloState.setVisibility(View.GONE);
                mSoloStateOnly.setVisibility(View.GONE);
            }
        } else if (info.getIs_pay().equals("2")) {
            mPayState.setText(getString(R.string.pay));
            ImageLoader.loadResourceImage(this, R.drawable.icon_limited, mLimited);
            mPayStateLayout.setVisibility(View.VISIBLE);
            if (info.getSolo().equals("1")) {
                mSoloState.setVisibility(View.VISIBLE);
                mSoloStateOnly.setVisibility(View.GONE);
            } else {
                mSoloState.setVisibility(View.GONE);
                mSoloStateOnly.setVisibility(View.GONE);
            }
        } else {
            mPayState.setText(getString(R.string.limited));
            ImageLoader.loadResourceImage(this, R.drawable.icon_limited_2, mLimited);
            mPayStateLayout.setVisibility(View.VISIBLE);
            if (info.getSolo().equals("1")) {
                mSoloState.setVisibility(View.VISIBLE);
                mSoloStateOnly.setVisibility(View.GONE);
            } else {
                mSoloState.setVisibility(View.GONE);
                mSoloStateOnly.setVisibility(View.GONE);
            }
        }
        // Tags are rebuilt from scratch, so a second bind does not add duplicates.
        mTagLayout.removeAllViews();
        for (int i = 0; i < info.getCartoon_tags().size(); i++) {
            CatalogTagView tagViewShort = new CatalogTagView(this, info.getCartoon_tags().get(i));
            mTagLayout.addView(tagViewShort);
        }
    }

    /**
     * Result handler for a removal: code "200" clears collected and restores the normal icon, and
     * any other code shows the server message.
     */
    @Override
    public void showDeleteError(String error) {
        if (CommonUtils.splitByAt(error).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(error).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(error).get(0);
            resultMessage = CommonUtils.splitByAt(error).get(1);
        }
        if (resultCode.equals("200")) {
            collected = false;
            mCollection.setImageResource(R.drawable.icon_catalog_collection_nor);
        } else {
            ToastUtil.showToast(this, resultMessage);
        }
    }

    @Override
    public void showUpdateError(String error) {

    }

    /**
     * Lighter refresh than fillData: it rebinds the header and reading state and redraws the
     * existing volume rows without replacing them, and it does not reload the appreciation or help
     * data.
     */
    @Override
    public void showMoreData(ComicInfoBean info) {
        comicInfo = info;
        comicInfoId = info.getId();
        bindComicInfo(info);
        catalogAdapter.setReadInfo(info.getId(), info.getType(), info.getHistory().getChapter_id(), info.getHistory().getPic_number());
        catalogAdapter.notifyDataSetChanged();
        shareTitle = info.getShare().getTitle();
        shareImg = info.getShare().getImg();
        shareContent = info.getShare().getContent();
        shareUrl = info.getShare().getUrl();
        shareComicId = comicId;
        shareType = "1";
        mPresenter.reportComic(userCookie, comicInfoId, "1");
    }

    /**
     * First full load: it binds the comic, replaces the volume list, copies the share fields, and
     * then starts the appreciation and help requests that end in showExtraData and
     * showActionResult.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void fillData(ComicInfoBean info) {
        comicInfo = info;
        comicInfoId = info.getId();
        mPresenter.reportComic(userCookie, comicInfoId, "1");
        bindComicInfo(info);
        catalogAdapter.setReadInfo(info.getId(), info.getType(), info.getHistory().getChapter_id(), info.getHistory().getPic_number());
        catalogAdapter.replaceData(info.getVolumes());
        shareTitle = info.getShare().getTitle();
        shareImg = info.getShare().getImg();
        shareContent = info.getShare().getContent();
        shareUrl = info.getShare().getUrl();
        shareComicId = comicId;
        shareType = "1";
        mPresenter.loadComicAppreciate("1", "6", " COMIC", comicInfoId);
        mPresenter.loadComicHelp(comicInfoId);
    }

    @Override
    public void showDetail(JournalInfoBean item) {


    }

    /**
     * An empty list shows the placeholder text. Longer lists are trimmed to five through the
     * reused appreciateList buffer, which is cleared each time; with 8 entries the first 5 are
     * shown and the "more" link appears.
     */
    @Override
    public void showExtraData(AppreciateBean item) {
        if (item.getList().size() == 0) {
            mText.setVisibility(View.VISIBLE);
            mAppreciateRecyclerView.setVisibility(View.GONE);
        } else {
            mText.setVisibility(View.GONE);
            mAppreciateRecyclerView.setVisibility(View.VISIBLE);
            appreciateList.clear();
            if (item.getList().size() > 5) {
                for (int i = 0; i < 5; i++) {
                    appreciateList.add(item.getList().get(i));
                }
                appreciateAdapter.replaceData(appreciateList);
            } else {
                appreciateAdapter.replaceData(item.getList());
            }
        }
        if (item.getList().size() > 5) {
            mMoreList.setVisibility(View.VISIBLE);
        } else {
            mMoreList.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showActionResult(ComicHelpBean item) {
        helpInfo = item;
        mComicHelpLayout.setVisibility(View.VISIBLE);
        stageAdapter.stageCount = item.getStep_list().size();
        stageAdapter.replaceData(item.getStep_list());
        assistId = item.getOnline_step().getAssist_id();
        priceReach = item.getOnline_step().getPrice_reach();
        totalPrice = item.getOnline_step().getTotal_price();
        mStageText.setText(item.getOnline_step().getTitle());
        mCoin.setText("需正经点助力：" + priceReach + " / " + totalPrice);
        // The button state follows is_all_finish and start_end_flag: "0"/"0" is disabled and not
        // started, "0"/"1" is enabled, and every other combination shows completed.
        if (item.getIs_all_finish().equals("0")) {
            if (item.getStart_end_flag().equals("0")) {
                mHelpButton.setText("即将开始");
                mHelpButton.setEnabled(false);
                mHelpButton.setClickable(false);
                mHelpButton.setTextColor(getColor(R.color.FourthTextColor));
                mHelpButton.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
            } else if (item.getStart_end_flag().equals("1")) {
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
        // A ratio of 1 or more fills the whole bar; otherwise the width is scaled. Example: 30 of
        // 120 on a 400 px bar gives 400 * 30 / 120 = 100 px.
        if (Float.parseFloat(priceReach) / Float.parseFloat(totalPrice) >= 1) {
            barWidth = mBarLayout.getWidth();
        } else {
            barWidth = (int) (mBarLayout.getWidth() * Float.parseFloat(priceReach) / Float.parseFloat(totalPrice));
        }
        if (barWidth > 2) {
            mBarRightLayout.setVisibility(View.VISIBLE);
        } else {
            mBarRightLayout.setVisibility(View.GONE);
        }
        // Both branches slide from 0 to barWidth and hold. While firstBarUpdate is true, the 1 ms
        // duration makes the bar appear at its width at once, without visible motion.
        if (!firstBarUpdate) {
            progressAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, barWidth, Animation.RELATIVE_TO_SELF,
                    0, Animation.RELATIVE_TO_SELF, 0);
            progressAnimation.setDuration(3000);
            progressAnimation.setFillAfter(true);
            mIconBarImg.startAnimation(progressAnimation);
            mBarLayout.startAnimation(progressAnimation);
            mBubbleLoading.startAnimation(progressAnimation);
            firstBarUpdate = false;
        } else {
            progressAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, barWidth, Animation.RELATIVE_TO_SELF,
                    0, Animation.RELATIVE_TO_SELF, 0);
            progressAnimation.setDuration(1);
            progressAnimation.setFillAfter(true);
            mIconBarImg.startAnimation(progressAnimation);
            mBarLayout.startAnimation(progressAnimation);
            mBubbleLoading.startAnimation(progressAnimation);
        }
    }

    /**
     * Layout that supplies every view bound above.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_comic_catalog;
    }

    /**
     * Turns off the swipe-to-go-back gesture for this screen.
     */
    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void ShowToast(String str) {


    }
}
