/*
 * Shows one comic's catalog page. initView builds the chapter, appreciation and help-stage lists,
 * then asks ComicDetailPresenter for the comic by the routed id, and results come back through the
 * MultiFieldView callbacks. fillData binds the comic and starts the appreciation, help-campaign
 * and journal requests, handled by the callbacks that take those bean types. Shelf state is held
 * in collected and changed by callbacks that each parse a "code@message" string. Help progress is
 * drawn from priceReached, totalPrice and barWidth: showActionResult sets them and sticky
 * MessageWrap events advance them. Once showRequestError clears firstLoad, each onResume reloads
 * data after a short delay.
 */
package com.lanrerio.comic.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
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
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.OnClick;


import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.AppreciateBean;
import com.lanrerio.comic.data.entity.ComicHelpBean;
import com.lanrerio.comic.data.entity.ComicInfoBean;
import com.lanrerio.comic.data.entity.JournalInfoBean;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.roomDao.AppDatabase;
import com.lanrerio.comic.data.roomDao.ComicReadDetail;
import com.lanrerio.comic.data.roomDao.ComicReadDetailDao;
import com.lanrerio.comic.data.roomDao.ComicReadOrder;
import com.lanrerio.comic.data.roomDao.ComicReadOrderDao;
import com.lanrerio.comic.presenter.ComicDetailPresenter;
import com.lanrerio.comic.view.MultiFieldView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.CatalogAllAdapter;
import com.lanrerio.comic.ui.adapter.ComicAppreciateAdapter;
import com.lanrerio.comic.ui.adapter.ComicStageAdapter;
import com.lanrerio.comic.ui.layout.ExpandableTextShortView;
import com.lanrerio.comic.ui.layout.NoScrollGridLayoutManager;
import com.lanrerio.comic.ui.layout.SharePopup;
import com.lanrerio.comic.ui.layout.CancelCollectionDialog;
import com.lanrerio.comic.ui.layout.ComicHelpDialog;
import com.lanrerio.comic.ui.layout.UnlockSuccessDialog;
import com.lanrerio.comic.utils.DisplayUtil;
import com.lanrerio.comic.utils.CommonUtils;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.NetworkUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.orhanobut.hawk.Hawk;

/**
 * Reached through the "/ui/catalog" route; callers pass the comic id as the "id" extra, which the
 * generated injector copies into comicId.
 */
@Route(path = "/ui/catalog")
public class ComicCatalogNoShareActivity extends BaseActivity<ComicDetailPresenter> implements MultiFieldView<ComicInfoBean, AppreciateBean, ComicHelpBean, JournalInfoBean> {

    @BindView(R.id.toolbar)
    ConstraintLayout mCatalogTitle;
    @BindView(R.id.catalog_scroll)
    NestedScrollView mScrollView;
    @BindView(R.id.catalog_image)
    ImageView mHeaderView;
    @BindView(R.id.bar_layout)
    LinearLayout mBarLayout;
    @BindView(R.id.bar_right_layout)
    LinearLayout mBarRightLayout;
    @BindView(R.id.loading_lottie_bubble)
    LottieAnimationView mBubbleLoading;
    @BindView(R.id.pay_state_layout)
    RelativeLayout mPayStateLayout;
    @BindView(R.id.pay_state)
    TextView mPayState;
    /**
     * Holds the paid or limited-free icon chosen in bindComicInfo.
     */
    @BindView(R.id.icon_pay_state)
    ImageView mLimited;
    @BindView(R.id.solo_state)
    TextView mSoloState;
    @BindView(R.id.solo_state_only)
    TextView mSoloStateOnly;
    @BindView(R.id.comic_loading_lottie)
    LottieAnimationView mLoading;
    @BindView(R.id.comic_title)
    TextView mComicTitle;
    @BindView(R.id.author)
    TextView mAuthor;
    @BindView(R.id.update_str)
    TextView mUpdateStr;
    @BindView(R.id.people_num)
    TextView mPeopleNum;
    @BindView(R.id.describe)
    ExpandableTextShortView mDescribe;
    @BindView(R.id.tags)
    TextView mTags;
    @BindView(R.id.close_long_click_layout)
    RelativeLayout mCloseLongClickLayout;
    @BindView(R.id.expand_collapse_text)
    ImageView mExpandCollapse;
    @BindView(R.id.recommend_text)
    TextView mRecommendText;
    @BindView(R.id.recommend)
    TextView mRecommend;
    @BindView(R.id.describe_text)
    TextView mDescribeText;
    @BindView(R.id.tags_text)
    TextView mTagsText;
    @BindView(R.id.collapsed)
    RelativeLayout mCollapsed;
    @BindView(R.id.bar_title)
    TextView mActionBarTitle;
    @BindView(R.id.stage)
    TextView mStageText;
    /**
     * Shows help progress as reached points over total points, set by showActionResult and
     * onGetMessage.
     */
    @BindView(R.id.money)
    TextView mCoin;
    @BindView(R.id.stage_recycler)
    RecyclerView mStageRecyclerView;
    @BindView(R.id.help_button)
    Button mHelpButton;
    @BindView(R.id.comic_help_layout)
    RelativeLayout mComicHelpLayout;
    /**
     * This icon, mBarLayout and mBubbleLoading are always moved by the same slideAnimation
     * instance, so they travel together along the progress bar.
     */
    @BindView(R.id.icon_bar_img)
    ImageView mIconBarImg;
    @BindView(R.id.all)
    TextView mAllText;
    @BindView(R.id.reverse_order)
    TextView mReverseOrder;
    @BindView(R.id.more_list)
    TextView mMoreList;
    @BindView(R.id.collection)
    ImageView mCollection;
    @BindView(R.id.collection_text)
    TextView mCollectionText;
    @BindView(R.id.recycler_catalog)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_appreciate)
    RecyclerView mAppreciateRecyclerView;
    @BindView(R.id.default_page)
    ConstraintLayout mDefaultPageLayout;
    @BindView(R.id.rl_comic_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.btn_continue_see)
    TextView mContinue;
    @BindView(R.id.journal_text)
    TextView mJournalText;
    @BindView(R.id.journal_layout)
    RelativeLayout mJournalLayout;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;
    @BindView(R.id.appreciate_layout)
    LinearLayout mAppreciateLayout;
    /**
     * Label shown in place of the appreciation list when showExtraData receives an empty list.
     */
    @BindView(R.id.no_appreciate_layout)
    TextView mText;
    @BindView(R.id.sel_bar_layout)
    LinearLayout mSelBarLayout;

    @OnClick({R.id.back, R.id.back_top})
    public void toFinish(View view) {
        // finishAfterTransition lets a shared-element return transition play before the activity
        // closes, when one is set up.
        finishAfterTransition();
    }

    @OnClick(R.id.help_button)
    public void toHelpDialog(View view) {
        // Only is_all_finish "0" with start_end_flag "1" can open the help dialog; flag "0" means
        // not started, and every other combination answers with the finished toast.
        if (helpInfo.getIs_all_finish().equals("0")){
            if (helpInfo.getStart_end_flag().equals("0")){
                ToastUtil.showToast(this,"助力即将开始，敬请期待哦~");
            }else if (helpInfo.getStart_end_flag().equals("1")){
                // The cookie is reread from Hawk so a login done after the page opened counts; an
                // empty value sends the user to quick login instead.
                userCookie = Hawk.get("user_cookie", "");
                if (TextUtils.isEmpty(userCookie)) {
                    RouteNavigator.openRoute("/ui/quickLogin");
                    return;
                }
                if (helpInfo != null) {
                    // The dialog gets the comic's server id, the assistId of the current online
                    // step from showActionResult, and the share title.
                    new XPopup.Builder(this)
                            .asCustom(new ComicHelpDialog(this,comicVid,assistId,comicInfo.getShare().getTitle()))
                            .show();
                }
            }else {
                ToastUtil.showToast(this,"助力已完成，感谢您的支持");
            }
        }else {
            ToastUtil.showToast(this,"助力已完成，感谢您的支持");
        }

    }

    /**
     * Last progress animation started; showActionResult and onGetMessage replace it and hand the
     * same instance to all three progress views.
     */
    private TranslateAnimation slideAnimation;

    @OnClick(R.id.btn_continue_see)
    public void onclick(View view) {
        // firstChapterId is only set when the comic has at least one volume, so an empty catalog,
        // or a tap before loading finishes, stops here.
        if (comicInfo == null || TextUtils.isEmpty(firstChapterId)) {
            ToastUtil.showToast(this, "错误的数据,请重新进入");
            return;
        }
        MobclickAgent.onEvent(this, "A0633");//点击 阅读 按钮

        // History is used only with a logged-in user; for example, a stored history chapter with
        // an empty cookie still starts at firstChapterId.
        if (TextUtils.isEmpty(historyChapterId) || TextUtils.isEmpty(userCookie)) {
            //取第一话
            MobclickAgent.onEvent(this, "A0503");//首次点击 阅读 按钮
            readChapterId = firstChapterId;
        } else {
            //取历史阅读话
            MobclickAgent.onEvent(this, "A0507");//下次进入漫画 (需要登陆)
            readChapterId = historyChapterId;
        }
        // The history page number is passed on even when reading starts from the first chapter.
        String pageNum = comicInfo.getHistory().getPic_number();
        // Type "1" comics open the vertical reader directly, without reading or seeding a saved
        // mode.
        if ("1".equals(comicInfo.getType())) {
            //竖屏
            RouteNavigator.openReader("/ui/vertical", comicVid, readChapterId, pageNum, "GONE");
        } else {
            // The saved reading mode is looked up off the main thread, and the reader route is
            // opened from that thread once the mode is known.
            new Thread(() -> {
                ComicReadOrder comicReadOrder = readOrderDao.getByComicVid(comicVid);
                if (comicReadOrder == null) {
                    // A comic with no saved mode gets one seeded from its type; for example, type
                    // "2" stores order 2 and opens the horizontal reader.
                    comicReadOrder = new ComicReadOrder(comicVid, Integer.parseInt(comicInfo.getType()));
                    readOrderDao.insert(comicReadOrder);
                }
                if (comicReadOrder.getOrder() == 1) {
                    //竖屏
                    RouteNavigator.openReader("/ui/vertical", comicVid, readChapterId, pageNum, "GONE");
                } else if (comicReadOrder.getOrder() == 2) {
                    //横屏
                    RouteNavigator.openReader("/ui/horizontal", comicVid, readChapterId, pageNum, "GONE");
                } else {
                    //默认跳转
                    RouteNavigator.openReader("/ui/daily", comicVid, readChapterId, pageNum, "GONE");
                }
            }).start();
        }
    }

    @OnClick({R.id.share_top, R.id.share})
    public void toShare(View view) {
        MobclickAgent.onEvent(this, "A0502");
        // Does nothing until fillData or showMoreData has stored comicInfo; the popup gets the
        // server's share fields plus the comic id.
        if (comicInfo != null) {
            ComicInfoBean.ShareBean shareBean = comicInfo.getShare();
            new XPopup.Builder(this)
                    .asCustom(new SharePopup(this, shareBean.getTitle(), shareBean.getImg(), shareBean.getUrl(), shareBean.getContent(), comicInfo.getId(), "1"))
                    .show();
        }
    }

    @OnClick(R.id.ask)
    public void OnClick() {
        RouteNavigator.openTypeList("/ui/h5", "ask");
    }

    @OnClick(R.id.collection)
    public void toCollection(View view) {
        // A getNetworkType result of -1 is treated as no connection.
        if (NetworkUtils.getNetworkType(this) != -1) {
            userCookie = Hawk.get("user_cookie", "");
            if (TextUtils.isEmpty(userCookie)) {
                RouteNavigator.openRoute("/ui/quickLogin");
            } else {
                MobclickAgent.onEvent(this, "A0501");//收藏
                // Removing from the shelf first asks for confirmation, handled by okClickListener;
                // adding calls rateComic with "1" straight away.
                if (collected) {
                    dialog = new CancelCollectionDialog().showCancelCollectionDialog(this, okClickListener);
                } else {
                    mPresenter.rateComic(userCookie, comicVid, "1");
                }
            }
        } else {
            ToastUtil.showToast(this, "无网络");
        }
    }

    @OnClick(R.id.close_long_click_layout)
    public void closeLongView() {
        mCloseLongClickLayout.setVisibility(View.GONE);
        // Storing the flag keeps getDataFinish from showing the long-press guide on later visits.
        Hawk.put("long_click_guide", true);
    }

    @OnClick(R.id.collapsed)
    public void toExpandable() {
        // Swaps the collapsed intro and its tag line for the full expandable description;
        // bindComicInfo shows the collapsed form only to first-time readers.
        mCollapsed.setVisibility(View.GONE);
        mTagsText.setVisibility(View.GONE);
        mDescribe.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.more_list)
    public void toComicAppreciateList(View view) {
        RouteNavigator.openComicById("/ui/comic/appreciate", comicVid);
    }

    @OnClick(R.id.reverse_order)
    public void toReverseOrder(View view) {
        reverseOrder = !reverseOrder;
        // The adapter reads its own reverseOrder flag, so the flag is set before
        // notifyDataSetChanged redraws the rows.
        catalogAdapter.reverseOrder = reverseOrder;
        catalogAdapter.notifyDataSetChanged();
        if (reverseOrder) {
            MobclickAgent.onEvent(this, "A0512");//点击 反序 按钮
            mReverseOrder.setText(getString(R.string.reverse_order));
            Drawable drawable = getDrawable(R.drawable.icon_reverse_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mReverseOrder.setCompoundDrawables(null, null, drawable, null);
        } else {
            MobclickAgent.onEvent(this, "A0513");//点击 正序 按钮
            mReverseOrder.setText(getString(R.string.positive_sequence));
            Drawable drawable = getDrawable(R.drawable.icon_reverse_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mReverseOrder.setCompoundDrawables(null, null, drawable, null);
        }
        // stackFromEnd plus reverseLayout render the same adapter data with the last chapter at
        // the top, without reordering the list itself.
        layoutManager.setStackFromEnd(reverseOrder);
        layoutManager.setReverseLayout(reverseOrder);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @OnClick(R.id.retry_layout)
    public void getCatalogData(View view) {
        // Retry shows the loader and repeats the initial request by comicId; with no network it
        // keeps the retry view up and shows a toast.
        if (NetworkUtils.getNetworkType(this) != -1) {
            mLoadView.setVisibility(View.VISIBLE);
            mRetryLayout.setVisibility(View.GONE);
            mPresenter.loadComicInfo(userCookie, comicId);
        } else {
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
            ToastUtil.showToast(this, "无网络");
        }
    }

    @Autowired(name = "id")
    String comicId;
    /**
     * Login cookie from Hawk; an empty string means logged out and gates shelf, help and history
     * actions.
     */
    private String userCookie;
    private ComicInfoBean comicInfo;
    /**
     * True when bindComicInfo found no read-detail record for comicId and created one.
     */
    private boolean isNewRead = false;
    /**
     * Written by every callback that parses a "code@message" string, so each parse overwrites the
     * previous result.
     */
    private String resultCode = "";
    private String resultMessage = "";
    private boolean reverseOrder = false;
    private LinearLayoutManager layoutManager;
    private CatalogAllAdapter catalogAdapter;
    private String assistId = "";
    /**
     * Pixel offset of the progress indicator. showActionResult sets it from the reached/total
     * ratio, and onGetMessage animates from it to the new value.
     */
    private int barWidth;
    /**
     * Kept as server strings and parsed on use; onGetMessage adds incoming points to priceReached.
     */
    private String priceReached = "";
    private String totalPrice = "";
    /**
     * Holds the cancel-shelf dialog so okClickListener can dismiss it.
     */
    private Dialog dialog;
    /**
     * Server id of the loaded comic, empty until fillData; later requests, routes and the
     * reading-mode record use it.
     */
    private String comicVid = "";
    private String comicTitle;
    private String historyChapterId = "";
    private String firstChapterId = "";
    private ComicAppreciateAdapter appreciateAdapter;
    private ComicStageAdapter stageAdapter;
    /**
     * Shelf state that decides whether the collection button adds directly or asks before
     * removing.
     */
    private boolean collected = false;
    /**
     * Stays true until showRequestError runs. While true, bindComicInfo sets the title size and
     * description mode, and onResume skips its refresh.
     */
    private boolean firstLoad = true;
    /**
     * Makes getDataFinish scroll to the top only once.
     */
    private boolean firstScroll = true;
    /**
     * Read by showActionResult to pick a 3000 ms slide or a 1 ms jump of the progress indicator.
     */
    private boolean firstHelpLoad = true;
    /**
     * Set by showActionResult; toHelpDialog and the unlock dialog in onGetMessage read it.
     */
    private ComicHelpBean helpInfo;
    private ComicReadOrderDao readOrderDao;
    private ComicReadDetailDao readDetailDao;
    /**
     * Chosen in onclick and read by the reader-launch thread that onclick starts.
     */
    String readChapterId = "";

    private View.OnClickListener okClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Any button dismisses the dialog, but only the ok button sends collectComic, with the
            // id suffixed ":1", for example "123:1".
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (v.getId() == R.id.ok) {
                mPresenter.collectComic(userCookie, comicVid + ":1");
            }
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_comic_no_share_catalog;
    }

    @Override
    protected void initPresenter(Intent intent) {
        // The activity serves as both context and view, so every presenter result returns through
        // the callbacks in this class.
        mPresenter = new ComicDetailPresenter(this, this);
    }

    @Override
    protected void initView() {
        MobclickAgent.onEvent(this, "A0508");
        // Read before the first request so loadComicInfo at the end of initView sends the current
        // login state.
        userCookie = Hawk.get("user_cookie", "");
        // Injection has to come before loadComicInfo, which needs comicId.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        mLoading.playAnimation();
        // EventBus throws if the same subscriber registers twice, hence the check; registering
        // also delivers any sticky MessageWrap already posted.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The toolbar fades in over the first 200dp of scroll; for example, if 200dp is
                // 600px, a scrollY of 150 gives alpha 0.25.
                if (scrollY < DisplayUtil.dip2px(ComicCatalogNoShareActivity.this, 200)) {
                    float alpha = ((float) scrollY) / DisplayUtil.dip2px(ComicCatalogNoShareActivity.this, 200);
                    // alpha is 0 only at the very top, where the toolbar is hidden and the status
                    // bar text is light; any scroll shows it with dark text.
                    if (alpha > 0) {
                        mCatalogTitle.setVisibility(View.VISIBLE);
                        ImmersionBar.with(ComicCatalogNoShareActivity.this)
                                .statusBarDarkFont(true)
                                .init();
                    } else {
                        mCatalogTitle.setVisibility(View.GONE);
                        ImmersionBar.with(ComicCatalogNoShareActivity.this)
                                .statusBarDarkFont(false)
                                .init();
                    }
                    mCatalogTitle.setAlpha(alpha);
                } else {
                    // Past 200dp the toolbar stays fully opaque, and its visibility is left as the
                    // last in-range scroll set it.
                    mCatalogTitle.setAlpha(1f);
                }
            }
        });
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setEnabled(false);
        mRecyclerView.setLayoutManager(layoutManager);
        catalogAdapter = new CatalogAllAdapter(R.layout.item_catalog);
        mRecyclerView.setAdapter(catalogAdapter);
        // The row callback flips the volume's open flag and redraws only that row; for example,
        // tapping an open volume at position 2 closes it.
        catalogAdapter.setListener((position, is_open) -> {
            catalogAdapter.getData().get(position).setOpen(!is_open);
            catalogAdapter.notifyItemChanged(position);
        });

        // A span count of 1 lays the appreciation items out in a single column.
        NoScrollGridLayoutManager gridLayoutManager = new NoScrollGridLayoutManager(this, 1);
        mAppreciateRecyclerView.setEnabled(false);
        mAppreciateRecyclerView.setLayoutManager(gridLayoutManager);
        appreciateAdapter = new ComicAppreciateAdapter(R.layout.item_catalog_appreciate);
        mAppreciateRecyclerView.setAdapter(appreciateAdapter);

        mStageRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        stageAdapter = new ComicStageAdapter(R.layout.item_comic_help);
        mStageRecyclerView.setAdapter(stageAdapter);

        // LinearSnapHelper settles the horizontal stage list so the card nearest the center snaps
        // to the center after a fling.
        SnapHelper mSnapHelper = new LinearSnapHelper();
        mSnapHelper.attachToRecyclerView(mStageRecyclerView);

        // The width is 0 until layout, so it is read in a post. showActionResult and onGetMessage
        // scale progress against it.
        mBarLayout.post(() -> barWidth = mBarLayout.getWidth());
        // Both DAOs must exist before loadComicInfo returns data, because bindComicInfo uses
        // readDetailDao.
        readOrderDao = AppDatabase.getDatabase().getComicReadOrderDao();
        readDetailDao = AppDatabase.getDatabase().getComicReadDetailDao();
        mPresenter.loadComicInfo(userCookie, comicId);
    }

    @Override
    public void getDataFinish() {
        // Hides the loader and retry views one second after the presenter reports completion, and
        // shows the long-press guide until closeLongView stores its flag.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRetryLayout.setVisibility(View.GONE);
                mLoadView.setVisibility(View.GONE);
                if (Hawk.get("long_click_guide", false)) {
                    mCloseLongClickLayout.setVisibility(View.GONE);
                } else {
                    mCloseLongClickLayout.setVisibility(View.VISIBLE);
                }
                if (firstScroll) {
                    mScrollView.scrollTo(0, 0);
                    firstScroll = false;
                }
            }
        }, 1000);
    }

    @Override
    public void showUpdateError(String yError) {

    }

    @Override
    public void fillData(ComicInfoBean data) {
        comicInfo = data;
        comicVid = data.getId();
        comicTitle = data.getTitle();
        // Reports the view with "1" every time comic data is bound; showMoreData and onResume do
        // the same.
        mPresenter.reportComic(userCookie, data.getId(), "1");
        bindComicInfo(data);
        // Read info is set before replaceData, so the rows built from the new volumes see the
        // history chapter and page.
        catalogAdapter.setReadInfo(data.getId(), data.getType(), data.getHistory().getChapter_id(), data.getHistory().getPic_number());
        catalogAdapter.replaceData(data.getVolumes());
        catalogAdapter.volumeCount = data.getVolumes().size();
        // These requests need the server id, so they start only once the comic has loaded.
        mPresenter.loadComicAppreciate("1", "6", " COMIC", data.getId());
        mPresenter.loadComicHelp(data.getId());
        mPresenter.loadJournalInfo("1",data.getId());
    }

    @Override
    public void showActionResult(ComicHelpBean comicHelpBean) {
        helpInfo = comicHelpBean;
        mComicHelpLayout.setVisibility(View.VISIBLE);
        // stageCount is set before replaceData so the stage rows are built with the new total.
        stageAdapter.stageCount = comicHelpBean.getStep_list().size();
        stageAdapter.replaceData(comicHelpBean.getStep_list());
        assistId = comicHelpBean.getOnline_step().getAssist_id();
        priceReached = comicHelpBean.getOnline_step().getPrice_reach();
        totalPrice = comicHelpBean.getOnline_step().getTotal_price();
        mStageText.setText(comicHelpBean.getOnline_step().getTitle());
        mCoin.setText("需正经点助力：" + priceReached + " / " + totalPrice);
        // The finished styles only change the label, color and background and leave the enabled
        // state as it was; toHelpDialog decides what a tap does.
        if (comicHelpBean.getIs_all_finish().equals("0")){
            if (comicHelpBean.getStart_end_flag().equals("0")){
                mHelpButton.setText("即将开始");
                mHelpButton.setEnabled(false);
                mHelpButton.setClickable(false);
                mHelpButton.setTextColor(getColor(R.color.FourthTextColor));
                mHelpButton.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
            }else if (comicHelpBean.getStart_end_flag().equals("1")){
                mHelpButton.setText("加游");
                mHelpButton.setEnabled(true);
                mHelpButton.setClickable(true);
                mHelpButton.setTextColor(getColor(R.color.themeColor));
                mHelpButton.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
            }else {
                mHelpButton.setText("助力完成");
                mHelpButton.setTextColor(getColor(R.color.FourthTextColor));
                mHelpButton.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
            }
        }else {
            mHelpButton.setText("助力完成");
            mHelpButton.setTextColor(getColor(R.color.FourthTextColor));
            mHelpButton.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
        }
        // Progress is the reached/total ratio of the bar width, capped at full. For example, with
        // a 300px bar, 40 of 100 gives 120px, and 120 of 100 gives 300px.
        if (Float.parseFloat(priceReached) / Float.parseFloat(totalPrice) >= 1) {
            barWidth = mBarLayout.getWidth();
        } else {
            barWidth = (int) (mBarLayout.getWidth() * Float.parseFloat(priceReached) / ((float) Float.parseFloat(totalPrice)));
        }
        // An offset of 2px or less hides the right-hand bar layout; for example, 0 points reached
        // gives 0 and hides it.
        if (barWidth > 2) {
            mBarRightLayout.setVisibility(View.VISIBLE);
        } else {
            mBarRightLayout.setVisibility(View.GONE);
        }
        if (!firstHelpLoad) {
            slideAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, barWidth,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0);
            slideAnimation.setDuration(3000);
            slideAnimation.setFillAfter(true);
            mIconBarImg.startAnimation(slideAnimation);
            mBarLayout.startAnimation(slideAnimation);
            mBubbleLoading.startAnimation(slideAnimation);
            firstHelpLoad = false;
        } else {
            // A 1 ms translate with fillAfter places the three views at barWidth almost at once
            // and keeps them there.
            slideAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0,
                    Animation.ABSOLUTE, barWidth,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0);
            slideAnimation.setDuration(1);
            slideAnimation.setFillAfter(true);
            mIconBarImg.startAnimation(slideAnimation);
            mBarLayout.startAnimation(slideAnimation);
            mBubbleLoading.startAnimation(slideAnimation);
        }

    }

    @Override
    public void showExtraData(AppreciateBean datum) {
        // At most five appreciation items are shown. For example, a six-item list shows the first
        // five and also reveals the more-list link.
        if (datum.getList().size() == 0) {
            mText.setVisibility(View.VISIBLE);
            mAppreciateRecyclerView.setVisibility(View.GONE);
        } else {
            mText.setVisibility(View.GONE);
            mAppreciateRecyclerView.setVisibility(View.VISIBLE);
            if (datum.getList().size() > 5) {
                appreciateAdapter.replaceData(datum.getList().subList(0, 5));
            } else {
                appreciateAdapter.replaceData(datum.getList());
            }
        }
        if (datum.getList().size() > 5) {
            mMoreList.setVisibility(View.VISIBLE);
        } else {
            mMoreList.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showDetail(JournalInfoBean datum) {
        // Status "-1" hides the journal entry, "1" shows the journal and hides appreciation, and
        // "0" and "2" show both; each case replaces the entry's click action.
        switch (datum.getStatus()) {
            case "-1":
                mJournalLayout.setVisibility(View.GONE);
                mAppreciateLayout.setVisibility(View.VISIBLE);
                break;
            case "0":
                mJournalLayout.setVisibility(View.VISIBLE);
                mAppreciateLayout.setVisibility(View.VISIBLE);
                mJournalText.setText("创建内刊");
                mPeopleNum.setVisibility(View.VISIBLE);
                // The remaining count is apply_number minus apply_already; for example, 10 needed
                // and 7 applied gives 3.
                mPeopleNum.setText("还差" + (Integer.parseInt(datum.getApply_number()) - Integer.parseInt(datum.getApply_already())) + "人");
                mJournalLayout.setOnClickListener(v -> {
                    RouteNavigator.openAddressTitle("/ui/createIssue","https://app.reader.example/journal/create",comicVid,comicTitle);
                });
                break;
            case "1":
                mJournalLayout.setVisibility(View.VISIBLE);
                // A count written with "w" or "W" always shows the label, a plain number shows it
                // only above 10, and an empty value leaves the visibility as it was.
                if (datum.getCartoon_favs().contains("w") || datum.getCartoon_favs().contains("W")) {
                    mPeopleNum.setVisibility(View.VISIBLE);
                } else if (!TextUtils.isEmpty(datum.getCartoon_favs())) {
                    if (Integer.parseInt(datum.getCartoon_favs()) > 10) {
                        mPeopleNum.setVisibility(View.VISIBLE);
                    } else {
                        mPeopleNum.setVisibility(View.GONE);
                    }
                }
                mJournalText.setText("内刊");
                // The label is the fan count followed by the fan name when one is given, otherwise
                // by a generic readers phrase.
                mPeopleNum.setText(datum.getCartoon_favs() + (TextUtils.isEmpty(datum.getFan_name()) ? " 读者正在讨论" : " " + datum.getFan_name() + "正在讨论"));
                mAppreciateLayout.setVisibility(View.GONE);
                mJournalLayout.setOnClickListener(v -> {
                    MobclickAgent.onEvent(this, "A0509");//全部 内刊 按钮
                    RouteNavigator.openJournal("/ui/issueList",comicVid,"0");
                });
                break;
            case "2":
                mJournalLayout.setVisibility(View.VISIBLE);
                mAppreciateLayout.setVisibility(View.VISIBLE);
                mJournalText.setText("休刊");
                mPeopleNum.setVisibility(View.GONE);
                mJournalLayout.setOnClickListener(v -> {
                    ToastUtil.showToast(this, "内刊调整中，请耐心等待");
                });
                break;
            default:
                break;
        }
    }

    private void bindComicInfo(ComicInfoBean data) {
        ImageLoader.loadImage(this, data.getH_cover(), mHeaderView);
        historyChapterId = data.getHistory().getChapter_id();
        if (data.getVolumes().size() != 0) {
            // Takes the first chapter of the first volume; an empty catalog leaves firstChapterId
            // unchanged, which onclick then rejects.
            firstChapterId = data.getVolumes().get(0).getChapters().get(0).getId();
        }

        mActionBarTitle.setText(data.getTitle());
        mComicTitle.setText(String.format("《%s》", data.getTitle()));
        if (firstLoad) {
            //按标题行数调整字号
            mComicTitle.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (mComicTitle.getLayout() != null) {
                        int ellipsisCount = mComicTitle.getLayout().getLineCount();
                        if (ellipsisCount == 1) {
                            mComicTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                        } else if (ellipsisCount == 2) {
                            mComicTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                        } else {
                            mComicTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        }
                        mComicTitle.getViewTreeObserver().removeOnPreDrawListener(this);
                        return true;
                    }
                    return false;
                }
            });
        }
        if (TextUtils.isEmpty(data.getRecommend_rate())) {
            mRecommendText.setText("推荐度收集中…");
            mRecommend.setVisibility(View.GONE);
        } else {
            mRecommend.setText(data.getRecommend_rate());
            mRecommend.setVisibility(View.VISIBLE);
            mRecommendText.setText("推荐");
        }
        mAuthor.setText(String.format("%s%s", getString(R.string.author), data.getAuthor()));
        // Both branches set the same catalog label; is_end "1" only decides whether the update
        // text is shown.
        if (data.getIs_end().equals("1")) {
            mAllText.setText("目录");
            mUpdateStr.setVisibility(View.VISIBLE);
        } else {
            mAllText.setText("目录");
            mUpdateStr.setVisibility(View.GONE);
        }
        mUpdateStr.setText(data.getUpdate_day());
        // The continue button label depends only on whether the server sent a history chapter.
        if (TextUtils.isEmpty(data.getHistory().getChapter_id())) {
            mContinue.setText("开始阅读");
        } else {
            mContinue.setText("继续阅读");
        }
        // is_pay "1" hides the pay badge and uses the standalone solo badge. Other values show the
        // pay badge: "2" gets the paid label in red, anything else the limited label, and the solo
        // badge appears beside the pay badge.
        if (data.getIs_pay().equals("1")) {//免费
            mPayStateLayout.setVisibility(View.GONE);
            String solo = data.getSolo();
            if (solo.equals("1")) {//独播
                mSoloState.setVisibility(View.GONE);
                mSoloStateOnly.setVisibility(View.VISIBLE);
            } else {//非独播
                mSoloState.setVisibility(View.GONE);
                mSoloStateOnly.setVisibility(View.GONE);
            }
        } else {//付费或限免
            if (data.getIs_pay().equals("2")) {
                mPayState.setText(getString(R.string.pay));
                ImageLoader.loadResourceImage(this, R.drawable.icon_pay, mLimited);
                mPayState.setTextColor(Color.parseColor("#FF4D4D"));
            } else {
                mPayState.setText(getString(R.string.limited));
                ImageLoader.loadResourceImage(this, R.drawable.icon_limited_2, mLimited);
                mPayState.setTextColor(Color.parseColor("#00CCF8"));
            }
            mPayStateLayout.setVisibility(View.VISIBLE);
            if (data.getSolo().equals("1")) {//独播
                mSoloState.setVisibility(View.VISIBLE);
            } else {//非独播
                mSoloState.setVisibility(View.GONE);
            }
            mSoloStateOnly.setVisibility(View.GONE);
        }
        StringBuilder tagsString = new StringBuilder();
        // Tags are joined with " · "; for example, ["A", "B", "C"] becomes "A · B · C", and an
        // empty list gives an empty text.
        for (int i = 0; i < data.getCartoon_tags().size(); i++) {
            if (i == 0) {
                tagsString.append(data.getCartoon_tags().get(i));
            } else {
                tagsString.append(" · ").append(data.getCartoon_tags().get(i));
            }
        }
        mTags.setText(tagsString);
        mTagsText.setText(tagsString);

        // The read-detail record is keyed by comicId, the routed id, and is read and written on
        // the calling thread; its absence marks a first visit.
        ComicReadDetail readDetail = readDetailDao.getByComicVid(comicId);
        if (readDetail == null) {
            readDetail = new ComicReadDetail(comicId, true);
            readDetailDao.insert(readDetail);
            isNewRead = true;
        } else {
            isNewRead = false;
        }

        // First-time readers get the short description with the tag line and an expand icon;
        // returning readers get the full expandable description at once.
        if (firstLoad) {
            if (isNewRead) {
                mDescribe.setText(data.getInformation(), mTags);
                mDescribeText.setText(data.getInformation());
                mTagsText.setVisibility(View.VISIBLE);
                mDescribe.setVisibility(View.GONE);
                if (mDescribeText.getLineCount() > 1) {
                    mExpandCollapse.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space, so the layout does not
                    // shift for one-line descriptions.
                    mExpandCollapse.setVisibility(View.INVISIBLE);
                }
            } else {
                mDescribe.setText(data.getInformation(), mTags);
                mCollapsed.setVisibility(View.GONE);
                mTagsText.setVisibility(View.GONE);
                mDescribe.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showMoreData(ComicInfoBean comicInfo) {
        // Refresh path used after onResume: it rebinds header data but keeps the user's expanded
        // volumes when possible.
        this.comicInfo = comicInfo;
        comicVid = comicInfo.getId();
        mPresenter.reportComic(userCookie, comicInfo.getId(), "1");
        bindComicInfo(comicInfo);

        List<ComicInfoBean.VolumesBean> volumesBean = comicInfo.getVolumes();
        List<ComicInfoBean.VolumesBean> volumesBeanList = catalogAdapter.getData();
        // When the volume count changed, the adapter's list is left as it was and only the read
        // info below is refreshed.
        if (volumesBean.size() == volumesBeanList.size()) {
            //卷数不变，需要保留原卷展开记录
            for (int i = 0; i < volumesBeanList.size(); ++i) {
                // Open flags are copied by index, so the expanded state carries over only if
                // volumes keep their order.
                volumesBean.get(i).setOpen(volumesBeanList.get(i).isOpen());
            }
            catalogAdapter.replaceData(volumesBean);
        }

        catalogAdapter.setReadInfo(comicInfo.getId(), comicInfo.getType(), comicInfo.getHistory().getChapter_id(), comicInfo.getHistory().getPic_number());
        catalogAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDeleteError(String eError) {
        // Errors arrive as "code@message" or as a message alone, which clears resultCode.
        if (CommonUtils.splitByAt(eError).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(eError).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(eError).get(0);
            resultMessage = CommonUtils.splitByAt(eError).get(1);
        }
        // Code "200" marks the comic as off the shelf and restores the add label; any other result
        // only shows the parsed message.
        if (resultCode.equals("200")) {
            collected = false;
            mCollection.setImageResource(R.drawable.icon_catalog_collection_nor);
            mCollectionText.setText("加入书架");
            mCollectionText.setTextColor(getColor(R.color.SecondTextColorBold));
        } else {
            ToastUtil.showToast(this, resultMessage);
        }
    }

    @Override
    public void showLoadMoreError(String wError) {

    }

    @Override
    public void showActionError(String helpError) {
        mComicHelpLayout.setVisibility(View.GONE);
    }

    @Override
    public void showErrorView(String error) {
        // Same "code@message" parsing as showDeleteError.
        if (CommonUtils.splitByAt(error).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(error).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(error).get(0);
            resultMessage = CommonUtils.splitByAt(error).get(1);
        }
        // Codes "1001" and "4001" show the default page, other codes change no layout, and a
        // message-only error shows the retry view; the loader is hidden in every case.
        if (!TextUtils.isEmpty(resultCode)) {
            if (resultCode.equals("1001")|| resultCode.equals("4001")) {
                mDefaultPageLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mDefaultPageLayout.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
        mLoadView.setVisibility(View.GONE);
    }

    @Override
    public void showDetailError(String mError) {
        // A failed journal request hides the journal entry.
        mJournalLayout.setVisibility(View.GONE);
    }

    @Override
    public void showSubmitError(String iError) {
        if (CommonUtils.splitByAt(iError).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(iError).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(iError).get(0);
            resultMessage = CommonUtils.splitByAt(iError).get(1);
        }
        // Code "200" marks the comic as shelved and confirms with a toast; on failure only a toast
        // is shown and collected keeps its value.
        if (resultCode.equals("200")) {
            collected = true;
            mCollection.setImageResource(R.drawable.icon_catalog_collection_sel);
            mCollectionText.setText("已在书架");
            mCollectionText.setTextColor(getColor(R.color.buttonClickableBgColor));
            ToastUtil.showToast(this, "收藏成功");
        } else {
            ToastUtil.showToast(this, "收藏失败");
        }
    }

    @Override
    public void showRequestError(String state) {
        if (CommonUtils.splitByAt(state).size() == 1) {
            resultCode = "";
            resultMessage = CommonUtils.splitByAt(state).get(0);
        } else {
            resultCode = CommonUtils.splitByAt(state).get(0);
            resultMessage = CommonUtils.splitByAt(state).get(1);
        }
        // Unlike showSubmitError, any result other than "200" here sets the comic as off the
        // shelf. The push tag named after comicTitle is added or deleted so the tags follow shelf
        // state.
        if (resultCode.equals("200")) {
            collected = true;
            mCollection.setImageResource(R.drawable.icon_catalog_collection_sel);
            mCollectionText.setText("已在书架");
            mCollectionText.setTextColor(getColor(R.color.buttonClickableBgColor));

            PushAgent.getInstance(this).getTagManager().addTags(new TagManager.TCallBack() {
                @Override
                public void onMessage(final boolean isSuccess, final ITagManager.Result result) {

                }
            }, comicTitle);//新增tag
        } else {
            collected = false;
            mCollection.setImageResource(R.drawable.icon_catalog_collection_nor);
            mCollectionText.setText("加入书架");
            mCollectionText.setTextColor(getColor(R.color.SecondTextColorBold));
            PushAgent.getInstance(this).getTagManager().deleteTags(new TagManager.TCallBack() {
                @Override
                public void onMessage(final boolean isSuccess, final ITagManager.Result result) {

                }
            }, comicTitle);//删除tag
        }
        // Clearing firstLoad is what enables the onResume refresh and stops bindComicInfo from
        // redoing the title and description setup.
        firstLoad = false;
    }

    @Override
    public void ShowToast(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so EventBus drops its reference to the destroyed
        // activity and stops delivering events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //助力进度刷新
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @SuppressLint("DefaultLocale")
    public void onGetMessage(MessageWrap messageWrap) {
        // The event carries newly added points as an integer string. For example, with 40 reached,
        // a message "30" gives 70 out of 100, and a message "60" reaches the total.
        int currentPrice = Integer.parseInt(messageWrap.message) + Integer.parseInt(priceReached);
        if (currentPrice >= Integer.parseInt(totalPrice)) {
            // When the total is reached, the views slide from the current offset to the full bar
            // width. When that ends, the unlock dialog shows and loadComicHelp reloads, which
            // resets priceReached through showActionResult.
            slideAnimation = new TranslateAnimation(Animation.ABSOLUTE, barWidth,
                    Animation.ABSOLUTE, mBarLayout.getWidth(),
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0);
            slideAnimation.setDuration(3000);
            slideAnimation.setFillAfter(true);
            mIconBarImg.startAnimation(slideAnimation);
            mBarLayout.startAnimation(slideAnimation);
            mBubbleLoading.startAnimation(slideAnimation);
            slideAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    new XPopup.Builder(ComicCatalogNoShareActivity.this)
                            .asCustom(new UnlockSuccessDialog(ComicCatalogNoShareActivity.this, helpInfo.getOnline_step().getTitle(), helpInfo.getOnline_step().getRemind_content()))
                            .show();
                    mPresenter.loadComicHelp(comicVid);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mBarRightLayout.setVisibility(View.VISIBLE);
        } else {
            priceReached = String.valueOf(currentPrice);
            mCoin.setText(String.format("需正经点助力：%d / %s", currentPrice, totalPrice));
            // animX keeps the old offset so the slide starts where the previous one left off; for
            // example, 120px moves to 210px on a 300px bar at 70 of 100.
            int animX = barWidth;
            barWidth = (int) (mBarLayout.getWidth() * Float.parseFloat(String.valueOf(currentPrice)) / ((float) Float.parseFloat(totalPrice)));
            if (barWidth > 2) {
                mBarRightLayout.setVisibility(View.VISIBLE);
            } else {
                mBarRightLayout.setVisibility(View.GONE);
            }
            slideAnimation = new TranslateAnimation(Animation.ABSOLUTE, animX,
                    Animation.ABSOLUTE, barWidth,
                    Animation.RELATIVE_TO_SELF, 0,
                    Animation.RELATIVE_TO_SELF, 0);
            slideAnimation.setDuration(3000);
            slideAnimation.setFillAfter(true);
            mIconBarImg.startAnimation(slideAnimation);
            mBarLayout.startAnimation(slideAnimation);
            mBubbleLoading.startAnimation(slideAnimation);
            mBubbleLoading.playAnimation();
        }

        // Removing the sticky event stops it from being replayed when a subscriber registers
        // again.
        EventBus.getDefault().removeStickyEvent(messageWrap);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics pause here pairs with the resume in onResume for session tracking.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        // Skipped until firstLoad clears, because initView already issues the first load.
        if (!firstLoad) {
            userCookie = Hawk.get("user_cookie", "");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Comic info is refreshed only when logged in; appreciation and journal reload
                    // whenever there is a network connection.
                    if (!TextUtils.isEmpty(userCookie)) {
                        mPresenter.refreshComicInfo(userCookie, comicId);
                        mPresenter.reportComic(userCookie, comicVid, "1");
                    }
                    if (NetworkUtils.getNetworkType(ComicCatalogNoShareActivity.this) != -1) {
                        mPresenter.loadComicAppreciate("1", "6", " COMIC", comicVid);
                        mPresenter.loadJournalInfo("1", comicVid);
                    }
                }
            }, 100);
        }
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
