/*
 * Connects ComicCatalogActivity to its layout. The constructor looks up thirty-eight views by
 * resource id under a root view and assigns each to an activity field. It also attaches debounced
 * click listeners to seven views, and each listener forwards to an activity method. All seven
 * clickable views are also kept in this object's own fields, because three of them (back,
 * share_top, ask) have no matching activity field. unbind needs all seven to detach the listeners.
 * unbind must follow construction and may run only once: it nulls every activity field, then
 * removes each listener.
 */
package com.lanrerio.comic.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrerio.comic.R;
import com.lanrerio.comic.ui.layout.ExpandableTextShortView;

public class ComicCatalogActivity_ViewBinding implements Unbinder {
    /**
     * Serves as the bound marker: unbind sets it to null, and a second unbind call throws when it
     * finds null.
     */
    private ComicCatalogActivity target;

    /**
     * Each of these seven holds a view whose click listener must be removed in unbind. They are
     * set only in the constructor.
     */
    private View collectionView;
    private View helpButtonView;
    private View continueView;
    private View moreListView;
    private View backView;
    private View shareTopView;
    private View askView;

    /**
     * Delegates with the window's decor view as the root, so the activity's content must already
     * be set or the required lookups fail.
     */
    @UiThread
    public ComicCatalogActivity_ViewBinding(ComicCatalogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComicCatalogActivity_ViewBinding(final ComicCatalogActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws IllegalStateException, with the quoted field
        // name in its message, if the id is absent under source or the view is not of the given
        // class.
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.catalog_scroll, "field 'mScrollView'", NestedScrollView.class);
        target.topInfoView = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'topInfoView'", ConstraintLayout.class);
        target.mDefaultPageLayout = Utils.findRequiredViewAsType(source, R.id.default_page, "field 'mDefaultPageLayout'", ConstraintLayout.class);
        target.mComicLayout = Utils.findRequiredViewAsType(source, R.id.comic_layout, "field 'mComicLayout'", RelativeLayout.class);
        target.mLoadingComicLayout = Utils.findRequiredViewAsType(source, R.id.loading_comic_layout, "field 'mLoadingComicLayout'", LinearLayout.class);
        // mHeaderView and mHeaderViewBg come from two distinct ids, catalog_image and
        // catalog_image_bg, so the layout must contain both.
        target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.catalog_image, "field 'mHeaderView'", ImageView.class);
        target.mHeaderViewBg = Utils.findRequiredViewAsType(source, R.id.catalog_image_bg, "field 'mHeaderViewBg'", ImageView.class);
        target.mLimited = Utils.findRequiredViewAsType(source, R.id.icon_pay_state, "field 'mLimited'", ImageView.class);
        // The view is looked up once as a plain View so it can both fill mCollection and receive
        // the toCollection listener. The message text names both uses.
        view = Utils.findRequiredView(source, R.id.collection, "field 'mCollection' and method 'toCollection'");
        target.mCollection = Utils.castView(view, R.id.collection, "field 'mCollection'", ImageView.class);
        collectionView = view;
        // The debouncing listener skips a click that arrives before its posted re-enable runs, so
        // a quick double tap triggers toCollection once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toCollection(v);
            }
        });
        target.mActionBarTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'mActionBarTitle'", TextView.class);
        target.mComicTitle = Utils.findRequiredViewAsType(source, R.id.comic_title, "field 'mComicTitle'", TextView.class);
        target.mRecommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'mRecommend'", TextView.class);
        target.mAuthor = Utils.findRequiredViewAsType(source, R.id.author, "field 'mAuthor'", TextView.class);
        target.mPayState = Utils.findRequiredViewAsType(source, R.id.pay_state, "field 'mPayState'", TextView.class);
        target.mSoloState = Utils.findRequiredViewAsType(source, R.id.solo_state, "field 'mSoloState'", TextView.class);
        target.mSoloStateOnly = Utils.findRequiredViewAsType(source, R.id.solo_state_only, "field 'mSoloStateOnly'", TextView.class);
        target.mPayStateLayout = Utils.findRequiredViewAsType(source, R.id.pay_state_layout, "field 'mPayStateLayout'", RelativeLayout.class);
        target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.tags, "field 'mTagLayout'", LinearLayout.class);
        target.mCoin = Utils.findRequiredViewAsType(source, R.id.money, "field 'mCoin'", TextView.class);
        target.mStageText = Utils.findRequiredViewAsType(source, R.id.stage, "field 'mStageText'", TextView.class);
        // The view with id help_button must be a Button or the cast below throws. A plain TextView
        // would not pass.
        view = Utils.findRequiredView(source, R.id.help_button, "field 'mHelpButton' and method 'toHelpDialog'");
        target.mHelpButton = Utils.castView(view, R.id.help_button, "field 'mHelpButton'", Button.class);
        helpButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toHelpDialog(v);
            }
        });
        target.mComicHelpLayout = Utils.findRequiredViewAsType(source, R.id.comic_help_layout, "field 'mComicHelpLayout'", RelativeLayout.class);
        target.mSelBarLayout = Utils.findRequiredViewAsType(source, R.id.sel_bar_layout, "field 'mSelBarLayout'", LinearLayout.class);
        target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'mBarLayout'", LinearLayout.class);
        target.mBarRightLayout = Utils.findRequiredViewAsType(source, R.id.bar_right_layout, "field 'mBarRightLayout'", LinearLayout.class);
        target.mIconBarImg = Utils.findRequiredViewAsType(source, R.id.icon_bar_img, "field 'mIconBarImg'", ImageView.class);
        target.mBubbleLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie_bubble, "field 'mBubbleLoading'", LottieAnimationView.class);
        target.mStageRecyclerView = Utils.findRequiredViewAsType(source, R.id.stage_recycler, "field 'mStageRecyclerView'", RecyclerView.class);
        // The description field uses the app's own ExpandableTextShortView class, so the layout
        // must declare that exact class, or a subclass of it.
        target.mDescribe = Utils.findRequiredViewAsType(source, R.id.describe, "field 'mDescribe'", ExpandableTextShortView.class);
        target.mAllText = Utils.findRequiredViewAsType(source, R.id.all, "field 'mAllText'", TextView.class);
        // Forwards to the activity's lowercase onclick method, a different method from the OnClick
        // used by the ask view below.
        view = Utils.findRequiredView(source, R.id.btn_continue_see, "field 'mContinue' and method 'onclick'");
        target.mContinue = Utils.castView(view, R.id.btn_continue_see, "field 'mContinue'", TextView.class);
        continueView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // The view with id no_appreciate_layout must itself be a TextView, despite the id naming a
        // layout, or the type check throws.
        target.mText = Utils.findRequiredViewAsType(source, R.id.no_appreciate_layout, "field 'mText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.more_list, "field 'mMoreList' and method 'toComicAppreciateList'");
        target.mMoreList = Utils.castView(view, R.id.more_list, "field 'mMoreList'", TextView.class);
        moreListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toComicAppreciateList(v);
            }
        });
        // Two separate RecyclerViews are bound, recycler_catalog and recycler_appreciate, and each
        // needs its own id in the layout.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_catalog, "field 'mRecyclerView'", RecyclerView.class);
        target.mAppreciateRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_appreciate, "field 'mAppreciateRecyclerView'", RecyclerView.class);
        target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_comic_loading, "field 'mLoadView'", RelativeLayout.class);
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.comic_loading_lottie, "field 'mLoading'", LottieAnimationView.class);
        // No activity field is bound to back, so backView holds the only reference this class has
        // to it. The lookup still requires the view to exist.
        view = Utils.findRequiredView(source, R.id.back, "method 'toFinish'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toFinish(v);
            }
        });
        // Like back, share_top is bound only to a method. Its view reference lives just in
        // shareTopView.
        view = Utils.findRequiredView(source, R.id.share_top, "method 'toShare'");
        shareTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toShare(v);
            }
        });
        // The ask listener calls OnClick with no arguments, so the clicked view is not passed on,
        // unlike the other six handlers.
        view = Utils.findRequiredView(source, R.id.ask, "method 'OnClick'");
        askView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local variable so the field can be nulled at once while the fields below are
        // still cleared through the local.
        ComicCatalogActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The nulling covers all thirty-eight view fields set in the constructor. The three
        // method-only views have no activity field to clear.
        target.mCoordinatorLayout = null;
        target.mScrollView = null;
        target.topInfoView = null;
        target.mDefaultPageLayout = null;
        target.mComicLayout = null;
        target.mLoadingComicLayout = null;
        target.mHeaderView = null;
        target.mHeaderViewBg = null;
        target.mLimited = null;
        target.mCollection = null;
        target.mActionBarTitle = null;
        target.mComicTitle = null;
        target.mRecommend = null;
        target.mAuthor = null;
        target.mPayState = null;
        target.mSoloState = null;
        target.mSoloStateOnly = null;
        target.mPayStateLayout = null;
        target.mTagLayout = null;
        target.mCoin = null;
        target.mStageText = null;
        target.mHelpButton = null;
        target.mComicHelpLayout = null;
        target.mSelBarLayout = null;
        target.mBarLayout = null;
        target.mBarRightLayout = null;
        target.mIconBarImg = null;
        target.mBubbleLoading = null;
        target.mStageRecyclerView = null;
        target.mDescribe = null;
        target.mAllText = null;
        target.mContinue = null;
        target.mText = null;
        target.mMoreList = null;
        target.mRecyclerView = null;
        target.mAppreciateRecyclerView = null;
        target.mLoadView = null;
        target.mLoading = null;

        // Listeners are removed through the saved views rather than through the activity fields,
        // which are already null by this point and do not exist for back, share_top and ask.
        collectionView.setOnClickListener(null);
        collectionView = null;
        helpButtonView.setOnClickListener(null);
        helpButtonView = null;
        continueView.setOnClickListener(null);
        continueView = null;
        moreListView.setOnClickListener(null);
        moreListView = null;
        backView.setOnClickListener(null);
        backView = null;
        shareTopView.setOnClickListener(null);
        shareTopView = null;
        // The ask view is detached last. After this, the binding holds no views and no activity,
        // and any further unbind call throws.
        askView.setOnClickListener(null);
        askView = null;
    }
}
