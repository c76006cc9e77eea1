/*
 * Shows a horizontal strip and a collapsible tab row of collections, plus a ViewPager holding one
 * detail fragment for the selected entry, and a floating button that animates open a two-item menu
 * for writing an issue or an appreciation. initView records the constraint sets, inflates the menu
 * items, registers on EventBus and asks the presenter for the list and the user info. The
 * presenter answers through showNext, showExtra, showError, showNextError and getDataFinish.
 * showNext rebuilds both adapters and selects the first entry, and clicks in either adapter go
 * through showAppreciateFragment, which replaces the pager's single page. Opening and closing the
 * menu run as timed Handler posts, with canToggleMenu blocking a new toggle until the last post of
 * a sequence runs. Login, phone-binding and draft state are read from Hawk before an edit route is
 * opened.
 */
package com.lanrerio.comic.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;
import androidx.transition.Transition;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;


import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.umeng.analytics.MobclickAgent;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.entity.NewAppreciateListBean;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.presenter.AppreciateListPresenter;
import com.lanrerio.comic.ui.adapter.AppreciatePagerAdapter;
import com.lanrerio.comic.ui.adapter.AppreciateTabAdapter;
import com.lanrerio.comic.ui.adapter.NewAppreciateTopAdapter;
import com.lanrerio.comic.ui.fragment.appreciate.NewAppreciateFragment;
import com.lanrerio.comic.ui.fragment.base.BaseMvpFragment;
import com.lanrerio.comic.ui.layout.IssueEditDialog;
import com.lanrerio.comic.utils.DisplayUtil;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.view.UnitNodeView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.orhanobut.hawk.Hawk;

public class AppreciateFragment extends BaseMvpFragment<AppreciateListPresenter>
        implements UnitNodeView<UserInfoBean,NewAppreciateListBean>, View.OnClickListener {

    @BindView(R.id.comic_recycler)
    RecyclerView mComicRecyclerView;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tab_recycler)
    RecyclerView mTabLayout;
    @BindView(R.id.line)
    AppCompatImageView mLine;
    @BindView(R.id.icon_more)
    AppCompatImageView mIconMore;
    @BindView(R.id.bar_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.top_line)
    LinearLayout mTopLine;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;
    @BindView(R.id.write_issue)
    ImageView mWriteIssue;
    @BindView(R.id.write_layout)
    RelativeLayout mWriteLayout;

    private NewAppreciateTopAdapter topAdapter;
    private List<NewAppreciateListBean.ListEntity> appreciateList;
    private AppreciateTabAdapter tabAdapter;
    /**
     * Set by showNext when the reported total exceeds 6, and read by the app bar listener to
     * decide whether the more icon shows once the bar is fully collapsed.
     */
    private boolean hasMoreTabs = false;

    private List<Fragment> pagerFragments;
    private NewAppreciateFragment appreciateFragment;

    @BindView(R.id.write_issue_layout)
    ConstraintLayout mConstraintLayout;
    @BindView(R.id.issue_layout)
    ConstraintLayout  mIssueConstraintLayout;
    @BindView(R.id.issue_item_layout)
    LinearLayout mIssueItemLayout;
    @BindView(R.id.item_animation_layout)
    LinearLayout mItemAnimationLayout;

    @BindView(R.id.issue_button)
    ImageView mIssueButton;


    /**
     * Inflated once in initView and re-attached into mItemAnimationLayout by every setupViewPager,
     * so the menu items exist in the hierarchy only after a non-empty list has been shown.
     */
    private LinearLayout animationFinishLayout;
    /**
     * Start sets are cloned from the live layouts before anything changes, and end sets come from
     * separate layout resources; show and hide apply them in opposite order.
     */
    private ConstraintSet mainStartConstraints;
    private ConstraintSet mainEndConstraints;
    private ConstraintSet issueStartConstraints;
    private ConstraintSet issueEndConstraints;


    private LottieAnimationView appreciateLottie;
    private LottieAnimationView issueLottie;
    private LinearLayout issueZoomLayout;
    private LinearLayout appreciationZoomLayout;
    private TextView writeIssueText;
    private TextView writeAppreciateText;
    /**
     * True only after the open sequence has fully finished (its 1700 ms post), and false again
     * only at the end of the close sequence (its 1000 ms post).
     */
    private boolean issueMenuOpen = false;
    /**
     * False for the whole length of either menu sequence, so taps on the button or the menu items
     * are ignored until the timed posts have finished.
     */
    private boolean canToggleMenu = true;
    /**
     * Stays null until showNext receives a non-empty list, and is passed as the collection id to
     * the issue edit route and to the draft dialog.
     */
    private String selectedId;   //目前选中的画集

    /**
     * Runs every delayed step of the menu animations; it is bound to the looper of the thread that
     * constructs the fragment.
     */
    Handler handler = new Handler();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_appreciate;
    }

    /**
     * Opens the menu on a fixed timeline: at 0 ms it rotates the button and moves the main layout;
     * at 300 ms it expands the item panel; at 700 ms it fades in the labels; at 900 and 1200 ms it
     * plays the two Lottie icons; at 1700 ms it unlocks toggling and hands clicks to the menu
     * items.
     */
    private void showIssueMenu() {
        canToggleMenu = false;
        RotateAnimation rotateAnimation = new RotateAnimation(0, 225,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        rotateAnimation.setInterpolator(new LinearInterpolator());   //线性插值器，保持匀速旋转
        rotateAnimation.setDuration(300);                 //设置动画时间
        rotateAnimation.setRepeatCount(0);
        // A view animation does not change the view's real rotation, so fillAfter is what keeps
        // the button drawn at 225 degrees after 300 ms.
        rotateAnimation.setFillAfter(true);
        mIssueButton.setAnimation(rotateAnimation);

        Transition autoTransition = new androidx.transition.AutoTransition();
        autoTransition.setDuration(300);
        // beginDelayedTransition has to run before applyTo so the transition captures the old
        // layout and animates to the new constraints; the other order would make the layout jump.
        TransitionManager.beginDelayedTransition(mConstraintLayout, autoTransition);
        mainEndConstraints.applyTo(mConstraintLayout);
        mItemAnimationLayout.setVisibility(View.VISIBLE);

        // Makes the overlay clickable so it takes touches while the sequence runs; onClick has no
        // case for its id, so those taps fall into default and do nothing.
        mItemAnimationLayout.setOnClickListener(this);

        handler.postDelayed(() -> {
            mIssueItemLayout.setBackground(getHostContext().getDrawable(R.drawable.animation_up_to_down_shape_bg));
            Transition autoTransition1 = new androidx.transition.AutoTransition();
            autoTransition1.setDuration(400);
            TransitionManager.beginDelayedTransition(mIssueConstraintLayout, autoTransition1);
            issueEndConstraints.applyTo(mIssueConstraintLayout);
        }, 300);

        handler.postDelayed(() -> {
            AlphaAnimation writeIssue = new AlphaAnimation(0, 1);
            writeIssue.setDuration(300);
            writeAppreciateText.setAnimation(writeIssue);
            writeIssueText.setAnimation(writeIssue);
            writeAppreciateText.setVisibility(View.VISIBLE);
            writeIssueText.setVisibility(View.VISIBLE);
        }, 700);

        handler.postDelayed(() -> {
            appreciateLottie.setAnimation("write_appreciation.json");
            appreciateLottie.setSpeed(1);
            appreciateLottie.playAnimation();
        }, 900);

        handler.postDelayed(() -> {
            issueLottie.setAnimation("write_issue.json");
            issueLottie.setSpeed(1);
            issueLottie.playAnimation();
        }, 1200);

        // Last step, timed after the 1200 ms Lottie start; clicks move from the overlay to the two
        // menu items, which onClick handles.
        handler.postDelayed(() -> {
            issueMenuOpen = true;
            canToggleMenu = true;
            mItemAnimationLayout.setOnClickListener(null);
            issueZoomLayout.setOnClickListener(this);
            appreciationZoomLayout.setOnClickListener(this);
        }, 1700);
    }

    /**
     * Reverses the opening: the item panel collapses at once over 400 ms, the labels fade at 100
     * and 200 ms, the button rotates back and the main layout returns at 400 ms, and at 1000 ms
     * the state is reset and the overlay hidden.
     */
    private void hideIssueMenu() {
        canToggleMenu = false;
        Transition autoTransition = new androidx.transition.AutoTransition();
        autoTransition.setDuration(400);
        TransitionManager.beginDelayedTransition(mIssueConstraintLayout, autoTransition);
        issueStartConstraints.applyTo(mIssueConstraintLayout);

        handler.postDelayed(() -> {
            AlphaAnimation issueText = new AlphaAnimation(1, 0);
            issueText.setDuration(100);
            writeIssueText.setAnimation(issueText);
            writeIssueText.setVisibility(View.GONE);
        }, 100);

        issueLottie.setAnimation("write_issue_back.json");
        issueLottie.playAnimation();


        handler.postDelayed(() -> {
            AlphaAnimation writeIssue = new AlphaAnimation(1, 0);
            writeIssue.setDuration(100);
            writeAppreciateText.setAnimation(writeIssue);
            writeAppreciateText.setVisibility(View.GONE);
        }, 200);

        // Written after the 200 ms post but delayed only 100 ms, so it runs before it; the order
        // of steps follows the delays, not the order in the code.
        handler.postDelayed(() -> {
            appreciateLottie.setAnimation("write_appreciation_back.json");
            appreciateLottie.playAnimation();
        }, 100);

        handler.postDelayed(() -> {
            mIssueItemLayout.setBackground(getHostContext().getDrawable(R.drawable.animation_down_to_up_shape_bg));

            RotateAnimation rotateAnimation = new RotateAnimation(225, 0,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

            rotateAnimation.setInterpolator(new LinearInterpolator());   //线性插值器，保持匀速旋转
            rotateAnimation.setDuration(300);                 //设置动画时间
            rotateAnimation.setRepeatCount(0);
            rotateAnimation.setFillAfter(true);
            mIssueButton.setAnimation(rotateAnimation);


            Transition autoTransition1 = new androidx.transition.AutoTransition();
            autoTransition1.setDuration(300);
            TransitionManager.beginDelayedTransition(mConstraintLayout, autoTransition1);
            mainStartConstraints.applyTo(mConstraintLayout);
        }, 400);

        handler.postDelayed(() -> {
            issueMenuOpen = false;
            canToggleMenu =true;
            issueZoomLayout.setOnClickListener(null);
            appreciationZoomLayout.setOnClickListener(null);
            // Dropping the animations leaves the Lottie views and labels in their hidden state,
            // ready for the next open sequence to set them up again.
            appreciateLottie.clearAnimation();
            issueLottie.clearAnimation();
            writeAppreciateText.clearAnimation();
            writeIssueText.clearAnimation();
            mItemAnimationLayout.setVisibility(View.GONE);
        },1000);
    }

    /**
     * Installs a fresh adapter over the current pagerFragments, so the pager always shows the
     * single page built by showAppreciateFragment at index 0.
     */
    private void setupViewPager() {
        AppreciatePagerAdapter adapterPager = new AppreciatePagerAdapter(getChildFragmentManager(), pagerFragments);
        mViewPager.setAdapter(adapterPager);
        mViewPager.setCurrentItem(0);
        mViewPager.setOffscreenPageLimit(1);

        // A view can have only one parent, so the old children are removed first; adding
        // animationFinishLayout again while it is still attached would throw
        // IllegalStateException.
        mItemAnimationLayout.removeAllViews();
        mItemAnimationLayout.addView(animationFinishLayout);
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        mLoading.playAnimation();
        mainStartConstraints = new ConstraintSet();
        mainEndConstraints = new ConstraintSet();
        issueStartConstraints = new ConstraintSet();
        issueEndConstraints = new ConstraintSet();

        // The start sets must be cloned here, before any applyTo, so that they record the layout
        // as inflated; hideIssueMenu returns to exactly this state.
        mainStartConstraints.clone(mConstraintLayout);
        issueStartConstraints.clone(mIssueConstraintLayout);
        mainEndConstraints.clone(getHostContext(), R.layout.layout_write_issue_view);
        issueEndConstraints.clone(getHostContext(), R.layout.layout_write_issue_view_two);

        // Inflated with a null parent, so the root's layout params from the XML are not applied
        // until the view is added in setupViewPager.
        animationFinishLayout = (LinearLayout) LayoutInflater.from(getHostContext()).inflate(R.layout.layout_issue_animation_finish, null);
        appreciateLottie = (LottieAnimationView) animationFinishLayout.findViewById(R.id.appreciate_lottie);
        issueLottie = (LottieAnimationView) animationFinishLayout.findViewById(R.id.issue_lottie);
        writeIssueText = (TextView) animationFinishLayout.findViewById(R.id.write_issue_text);
        writeAppreciateText = (TextView) animationFinishLayout.findViewById(R.id.write_appreciate_text);
        issueZoomLayout = (LinearLayout) animationFinishLayout.findViewById(R.id.issue_zoom_layout);
        appreciationZoomLayout = (LinearLayout) animationFinishLayout.findViewById(R.id.appreciation_zoom_layout);

        appreciateList = new ArrayList<>();
        mComicRecyclerView.setLayoutManager(new LinearLayoutManager(getHostContext(), LinearLayoutManager.HORIZONTAL, false));
        mTabLayout.setLayoutManager(new LinearLayoutManager(getHostContext(), LinearLayoutManager.HORIZONTAL, false));

        // The offset runs from 0 when fully expanded down to minus the total scroll range. For
        // example, with a range of 300, an offset of -300 shows the tab row and -299 hides it, so
        // the tabs appear only when fully collapsed.
        mBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> {
            if (Math.abs(i) >= mBarLayout.getTotalScrollRange()) {
                mTopLine.setVisibility(View.VISIBLE);
                mTabLayout.setVisibility(View.VISIBLE);
                mLine.setVisibility(View.VISIBLE);
                if (hasMoreTabs) {
                    mIconMore.setVisibility(View.VISIBLE);
                } else {
                    mIconMore.setVisibility(View.GONE);
                }
            } else {
                mTabLayout.setVisibility(View.GONE);
                mTopLine.setVisibility(View.GONE);
                mLine.setVisibility(View.GONE);
                mIconMore.setVisibility(View.GONE);
            }
        });
        // userCookie is inherited from the base fragment; the list and the user info are requested
        // independently, and their results arrive through separate callbacks.
        presenter.loadAppreciateList(userCookie);
        presenter.loadUserInfo(userCookie);
    }

    /**
     * The message is not shown; a failed list load only swaps the loading overlay for the retry
     * layout.
     */
    @Override
    public void showNextError(String msg) {
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A network type of -1 is treated as no connection. Retry reloads only the list and not the
     * user info, and the retry layout stays visible until getDataFinish hides it.
     */
    @OnClick(R.id.retry_button)
    public void getAppreciateData(View view) {
        if (NetworkUtils.getNetworkType(getHostContext()) != -1) {
            mLoadView.setVisibility(View.VISIBLE);
            presenter.loadAppreciateList(userCookie);
        } else {
            ToastUtil.showToast(getHostContext(), "无网络");
            mLoadView.setVisibility(View.GONE);
            mRetryLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides both the loading and the retry overlays once the presenter reports that loading is
     * done.
     */
    @Override
    public void getDataFinish() {
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.GONE);
    }

    @Override
    protected void createPresenter() {
        presenter = new AppreciateListPresenter(getHostContext(), this);
    }

    /**
     * Both menu items ignore taps while a sequence runs. Each re-reads the cookie from Hawk (empty
     * by default), then sends the user to quick login if it is empty, to phone binding if no
     * binding is stored, and otherwise to the editor; analytics events fire only on that last
     * path.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.issue_zoom_layout:
                if (canToggleMenu) {
                    userCookie = Hawk.get("user_cookie", "");
                    if (TextUtils.isEmpty(userCookie)) {
                        RouteNavigator.openRoute("/ui/quickLogin");
                    } else {
                        //判断是否绑定手机
                        if (TextUtils.isEmpty(Hawk.get("is_bind_phone", ""))) {
                            RouteNavigator.openRoute("/ui/phoneBind");
                        } else {
                            // A stored draft opens the draft dialog instead of a new issue edit
                            // for the selected collection.
                            String saveIssue = Hawk.get("save_issue", "");
                            if (TextUtils.isEmpty(saveIssue)) {
                                RouteNavigator.openJournal("/ui/issueEdit", selectedId, "NEW");
                                MobclickAgent.onEvent(getHostContext(), "A1010");
                                MobclickAgent.onEvent(getHostContext(), "B0103");
                            } else {
                                IssueEditDialog editDialog = new IssueEditDialog();
                                editDialog.showIssueEditDialog(getHostContext(),selectedId);
                            }
                        }
                    }
                }
                break;
            case R.id.appreciation_zoom_layout:
                if (canToggleMenu) {
                    userCookie = Hawk.get("user_cookie", "");
                    if (TextUtils.isEmpty(userCookie)) {
                        RouteNavigator.openRoute("/ui/quickLogin");
                    } else {
                        if (TextUtils.isEmpty(Hawk.get("is_bind_phone", ""))) {
                            RouteNavigator.openRoute("/ui/phoneBind");
                        } else {
                            // An appreciation always starts as type "add" with an empty id,
                            // independent of selectedId.
                            RouteNavigator.openTypeAndId("/ui/appreciationEdit", "add", "");
                            MobclickAgent.onEvent(getHostContext(), "A1009");
                            MobclickAgent.onEvent(getHostContext(), "B0103");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * removeAllStickyEvents clears every sticky event on the default bus, not only the ones for
     * this fragment, before unregistering.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky delivery means a login or logout posted before registration is still received when
     * initView registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        // Login and logout both re-read the cookie and reload the list and user info, so the shown
        // data matches the new account state.
        switch (messageWrap.message) {
            case "login_success":
            case "exit_success":
                userCookie = Hawk.get("user_cookie", "");
                presenter.loadAppreciateList(userCookie);
                presenter.loadUserInfo(userCookie);
                break;
            default:
                break;
        }
        // Removed for every message, handled or not, so it is not delivered again on a later
        // registration.
        EventBus.getDefault().removeStickyEvent(messageWrap);
    }

    /**
     * Called only when show or hide changes visibility, not on first creation; each reveal shows
     * the loading overlay and reloads both requests with the current userCookie.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            mLoadView.setVisibility(View.VISIBLE);
            presenter.loadAppreciateList(userCookie);
            presenter.loadUserInfo(userCookie);
        }
    }

    /**
     * The same button both opens and closes the menu, and taps made during either sequence are
     * dropped.
     */
    @OnClick(R.id.issue_button)
    public void toAnimation() {
        if (canToggleMenu) {
            if (!issueMenuOpen) {
                showIssueMenu();
            } else {
                hideIssueMenu();
            }
        }
    }

    /**
     * Uses the userCookie field as it stands, without re-reading Hawk. A saved draft is checked
     * before phone binding, so with a draft the dialog opens even when no phone is bound.
     */
    @OnClick(R.id.write_issue)
    public void toIssueActivity() {
        if (TextUtils.isEmpty(userCookie)) {
            RouteNavigator.openRoute("/ui/quickLogin");
        } else {
            String saveIssue = Hawk.get("save_issue", "");
            if (TextUtils.isEmpty(saveIssue)) {
                //判断是否绑定手机
                if (TextUtils.isEmpty(Hawk.get("is_bind_phone", ""))) {
                    RouteNavigator.openRoute("/ui/phoneBind");
                } else {
                    RouteNavigator.openJournal("/ui/issueEdit", selectedId, "NEW");
                    MobclickAgent.onEvent(getHostContext(), "A1008");
                }
            } else {
                IssueEditDialog editDialog = new IssueEditDialog();
                editDialog.showIssueEditDialog(getHostContext(),selectedId);
            }
        }
    }

    @OnClick(R.id.icon_more)
    public void toMoreActivity() {
        MobclickAgent.onEvent(getHostContext(), "B0106");
        RouteNavigator.openRoute("/ui/allAppreciate");
    }

    @Override
    public void ShowToast(String msg) {

    }

    /**
     * A failed user-info load leaves the write controls in the same state as a successful one.
     */
    @Override
    public void showError(String msg) {
        mWriteIssue.setVisibility(View.GONE);
        mWriteLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showExtra(UserInfoBean userInfoBean) {
        mWriteIssue.setVisibility(View.GONE);
        mWriteLayout.setVisibility(View.VISIBLE);
    }

    //显示适配器和fragment
    @Override
    public void showNext(NewAppreciateListBean appreciateListBean) {
        // total is a numeric string. Above 6, the tab row gets a 30dp right margin to leave room
        // for the more icon; otherwise it gets none. An empty total skips this and leaves
        // hasMoreTabs as it was.
        if (!TextUtils.isEmpty(appreciateListBean.getTotal())) {
            if (Integer.parseInt(appreciateListBean.getTotal()) > 6) {
                hasMoreTabs = true;
            } else {
                hasMoreTabs = false;
            }
            if (hasMoreTabs) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(getHostContext(), 30));
                layoutParams.setMargins(0, DisplayUtil.dip2px(getHostContext(), 50), DisplayUtil.dip2px(getHostContext(), 30), 0);
                mTabLayout.setLayoutParams(layoutParams);
            } else {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(getHostContext(), 30));
                layoutParams.setMargins(0, DisplayUtil.dip2px(getHostContext(), 50), DisplayUtil.dip2px(getHostContext(), 0), 0);
                mTabLayout.setLayoutParams(layoutParams);
            }
        }

        // Every reload with entries resets the selection to the first entry.
        if (!appreciateListBean.getList().isEmpty()) {
            selectedId = appreciateListBean.getList().get(0).getId();
        }

        // Both adapters are recreated on every load, so earlier click listeners and selection
        // state are discarded.
        topAdapter = new NewAppreciateTopAdapter(appreciateListBean.getTotal(), 0);
        mComicRecyclerView.setAdapter(topAdapter);

        tabAdapter = new AppreciateTabAdapter(0);
        mTabLayout.setAdapter(tabAdapter);

        // The tab row gets the raw list, while the strip gets appreciateList, which may have the
        // first entry appended again.
        tabAdapter.replaceData(appreciateListBean.getList());
        appreciateList.clear();
        appreciateList.addAll(appreciateListBean.getList());
        // For example, total "9" or "4" appends the first entry as one extra strip item; "0"
        // appends nothing; "6" matches no branch, so nothing is appended either.
        if (!TextUtils.isEmpty(appreciateListBean.getTotal())) {
            if (Integer.parseInt(appreciateListBean.getTotal()) > 6) {
                appreciateList.add(appreciateListBean.getList().get(0));
            } else if (Integer.parseInt(appreciateListBean.getTotal()) == 0) {
                //don't do
            } else if (Integer.parseInt(appreciateListBean.getTotal()) < 6) {
                appreciateList.add(appreciateListBean.getList().get(0));
            }
        }
        topAdapter.replaceData(appreciateList);
        // Clicking in the strip opens that entry's page and aligns both rows on the same position.
        // Both adapters share the selectedPosition and are redrawn, and this path also records an
        // analytics event.
        topAdapter.setOnTopItemClickListener((view, entity, position) -> {
            showAppreciateFragment(entity.getId(), entity.getName(), entity.getMapping_id());
            selectedId = entity.getId();
            mComicRecyclerView.scrollToPosition(position);
            mTabLayout.scrollToPosition(position);
            ((LinearLayoutManager) mComicRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            ((LinearLayoutManager) mTabLayout.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            tabAdapter.selectedPosition = position;
            tabAdapter.notifyDataSetChanged();
            topAdapter.selectedPosition = position;
            topAdapter.notifyDataSetChanged();
            MobclickAgent.onEvent(getHostContext(), "B0101");
        });
        // Same as the strip listener apart from the analytics event, so the two rows stay in sync
        // whichever row is tapped.
        tabAdapter.setTabListener((view, entity, position) -> {
            showAppreciateFragment(entity.getId(), entity.getName(), entity.getMapping_id());
            selectedId = entity.getId();
            mComicRecyclerView.scrollToPosition(position);
            mTabLayout.scrollToPosition(position);
            ((LinearLayoutManager) mComicRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            ((LinearLayoutManager) mTabLayout.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            tabAdapter.selectedPosition = position;
            tabAdapter.notifyDataSetChanged();
            topAdapter.selectedPosition = position;
            topAdapter.notifyDataSetChanged();
        });
        // An empty list builds no page, so the pager keeps whatever adapter it had before.
        if (!appreciateListBean.getList().isEmpty()) {
            showAppreciateFragment(appreciateListBean.getList().get(0).getId(),
                    appreciateListBean.getList().get(0).getName(), appreciateListBean.getList().get(0).getMapping_id());
        }
    }


    /**
     * Each selection creates a new NewAppreciateFragment with journal_id, journal_name and
     * comic_id arguments, then replaces the pager adapter through setupViewPager.
     */
    private void showAppreciateFragment(String id, String name, String mappingID) {
        pagerFragments = new ArrayList<>();
        pagerFragments.clear();
        appreciateFragment = new NewAppreciateFragment();
        pagerFragments.add(appreciateFragment);
        Bundle bundle = new Bundle();
        bundle.putString("journal_id", id);
        bundle.putString("journal_name", name);
        bundle.putString("comic_id", mappingID);
        appreciateFragment.setArguments(bundle);
        setupViewPager();
    }
}
