/*
 * Shows one post with its likes and images, a hot-comment section of at most five rows and a paged
 * list of newest comments, and lets the user like, reply, comment, delete or report. Requests go
 * out through CommentPresenter2 and results come back through the CommentView callbacks, several
 * of which receive a "code@text" string that is split on "@" to tell success from failure. Fields
 * carry state across each round trip: page for paging, position and is_type for which like to
 * flip, pendingAction and removePosition for which row to remove, and the reply fields for where a
 * new comment is posted. initView runs the ARouter injection before its first loadComments call,
 * because every request reads postId and mappingType.
 */
package com.lanrerio.comic.ui.activity.issue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;


import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lanrerio.comic.R;
import com.lanrerio.comic.api.ComicApiClient;
import com.lanrerio.comic.data.entity.ArticleCommentPubBean;
import com.lanrerio.comic.data.entity.CommentListBeanTwo;
import com.lanrerio.comic.data.entity.CommentListNewBean;
import com.lanrerio.comic.data.entity.GetCommentBean;
import com.lanrerio.comic.data.entity.MessageWrap;
import com.lanrerio.comic.data.entity.MomentBean;
import com.lanrerio.comic.data.entity.MomentInfoBean;
import com.lanrerio.comic.presenter.CommentPresenter2;
import com.lanrerio.comic.view.CommentView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.CommentHotAdapter;
import com.lanrerio.comic.ui.adapter.PostImgAdapter;
import com.lanrerio.comic.ui.layout.KeyboardLayout;
import com.lanrerio.comic.ui.layout.MorePopupView;
import com.lanrerio.comic.ui.fragment.appreciate.DeleteCommentDialog;
import com.lanrerio.comic.utils.DisplayUtil;
import com.lanrerio.comic.utils.TextFormatter;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.utils.ImageLoader;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.orhanobut.hawk.Hawk;

/**
 * Registered under "/ui/postDetail", so ARouter navigation to that path opens this screen.
 */
@Route(path = "/ui/postDetail")
public class PostDetailActivity extends BaseActivity<CommentPresenter2> implements CommentView {
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.back)
    ImageView mBackButton;
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Filled from the "id" extra during injection in initView and sent as the post id in every
     * list, count and info request.
     */
    @Autowired(name = "id")
    String postId;
    @Autowired(name = "journal_id")
    String journalId;
    /**
     * Starts as the "mapping_type" extra, but openReply overwrites it with the replied comment's
     * mapping type, and later list loads and publish requests read the new value.
     */
    @Autowired(name = "mapping_type")
    String mappingType;
    @BindView(R.id.new_recyclerView)
    RecyclerView newRecyclerView;
    @BindView(R.id.all_comment_num)
    TextView allCommentNum;
    @BindView(R.id.shadow_layout)
    View mShadowLayout;
    @BindView(R.id.keyboard_layout)
    KeyboardLayout mKeyboardLayout;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;
    /**
     * Decides in showMomentInfo whether the issue button is shown; stays false when the extra is
     * absent.
     */
    @Autowired(name = "isShow")
    boolean isShow;
    @BindView(R.id.default_page)
    ConstraintLayout mDefaultPageLayout;
    /**
     * Set whenever a login page is opened; onResume reloads the screen once a cookie exists and
     * then clears it.
     */
    private boolean pendingLogin;
    /**
     * Set to the list tag ("new", "hot" or "top") and row index just before the delete dialog
     * opens, so showCommentError knows which adapter row to drop.
     */
    private String pendingAction;
    private int removePosition;
    /**
     * Page of the newest-comment list already loaded; load-more raises it before the request, and
     * refresh, retry, login return and delete events reset it to 1.
     */
    private int page = 1;
    private String pageSize = "20";
    private String sortHot = "HOT";
    private CommentHotAdapter hotAdapter;
    private CommentHotAdapter newAdapter;
    private String hotType = "3";
    private String newType = "3";

    @BindView(R.id.reply_bottom_layout)
    RelativeLayout mBottomLayout;
    @BindView(R.id.add_comment)
    EditText mCommentLayout;
    @BindView(R.id.send)
    Button mSendButton;
    @BindView(R.id.nickname)
    TextView mNickName;
    @BindView(R.id.count)
    TextView mTextCount;
    @BindView(R.id.btnSendAdd)
    Button mBottomButton;
    @BindView(R.id.tvSendAdd)
    TextView tvSendAdd;

    /**
     * Empty strings mark a comment on the post itself; openReply fills them to turn the next
     * publish into a reply.
     */
    private String replyId = "";
    private String replyUserId = "";
    private String replyTargetId = "";


    private String userCookie;
    private String userId;
    /**
     * Adapter row whose like was last requested, read back by showLikeError.
     */
    private int position = 0;

    private ComicApiClient comicApi;
    @BindView(R.id.nicknameTittle)
    TextView nicknameTittle;
    @BindView(R.id.issue)
    ImageView mIssueButton;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_avatar_frame)
    ImageView ivAvatarFrame;
    @BindView(R.id.zan)
    ImageView mZanIcon;
    @BindView(R.id.zan_num)
    TextView zanNum;
    @BindView(R.id.zan_layout_top)
    LinearLayout zanLayout;
    @BindView(R.id.comment_name)
    TextView commentName;
    @BindView(R.id.comment_date)
    TextView commentDate;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.childRecycler)
    RecyclerView childRecycler;
    @BindView(R.id.img_layout)
    CardView imgLayout;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.llBottomComment)
    LinearLayout llBottomComment;
    @BindView(R.id.tvHotTittle)
    TextView tvHotTittle;
    @BindView(R.id.hot_recyclerView)
    RecyclerView hotRecyclerView;
    @BindView(R.id.tvNewTittle)
    TextView tvNewTittle;
    @BindView(R.id.line_all_hot_bottom)
    View lineAllHotBottom;
    @BindView(R.id.tv_all_hot_comment)
    TextView tvAllHotComment;
    private MomentInfoBean momentInfo;
    @BindView(R.id.ll_no_comment)
    LinearLayout mLLNoComment;


    @Override
    protected int getLayout() {
        return R.layout.activity_post_detail;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new CommentPresenter2(this, this);
    }

    private int is_type = 1;//1热门2最新3文章详情

    /**
     * Sets up the newest-comment list and the pull listeners that page through it and refresh the
     * whole screen.
     */
    private void initNewComments() {
        newRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        newAdapter = new CommentHotAdapter(R.layout.item_comment_hot);
        newRecyclerView.setAdapter(newAdapter);
        newAdapter.setListener(new CommentHotAdapter.CommentActionListener() {
            @Override
            public void onLikeClick(CommentListNewBean newBean, int position) {
                //点赞
                toggleCommentFinger(newBean.getId(), newBean.getIs_finger(), "3", position, 2);
            }

            @Override
            public void onContentClick(CommentListNewBean newBean, int position) {
                //回复
                openReply(newBean.getMapping_type(), newBean.getMapping_id(), newBean.getId(), newBean.getId(), newBean.getUser().getNick_name());
            }

            @Override
            public void onChildLayoutClick(CommentListNewBean newBean, int position) {
//                评论详情
                RouteNavigator.openDetailById("/ui/commentDetail", newBean.getId());
            }

            @Override
            public void onMoreClick(CommentListNewBean newBean, int position, ImageView ivMore) {
                // Report type "2" is passed on to the report page if the user is not the author.
                showCommentMenu(newBean.getUser_id(), newBean.getId(), position, ivMore, "new", "2");
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (NetworkUtils.getNetworkType(getApplicationContext()) != -1) {
                    // The page is raised before the request; showFollowError lowers it again if
                    // the load fails, so the next pull asks for the same page.
                    page = page + 1;
                  mPresenter.loadCommentReplies(userCookie, String.valueOf(page), pageSize, "NEW", mappingType, postId,newType);
                } else {
                    showNetworkError();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (NetworkUtils.getNetworkType(getApplicationContext()) != -1) {
                    // Refresh reloads the reply count and both lists from page 1 but not the post
                    // info or hot-comment total.
                    mPresenter.loadCommentDetail(" TOTAL", mappingType, postId);
                    page = 1;
                    mPresenter.loadCommentHotList(userCookie, String.valueOf(page), pageSize, "HOT", mappingType, postId,hotType);
                    mPresenter.loadCommentList(userCookie, String.valueOf(page), pageSize, "NEW", mappingType, postId,newType);
                } else {
                    showNetworkError();
                }
            }
        });
    }

    /**
     * Receives the result of each like or unlike request started by toggleCommentFinger.
     */
    @Override
    public void showLikeError(String msg) {
        // toggleCommentFinger saved is_type and position just before the request. They choose
        // which item flips: 1 is a hot row, 2 is a new row, 3 is the post itself. Only a "200"
        // answer flips it; any other answer just re-enables the top like layout.
        if (!"200".equals(msg.split("@")[0])) {
            zanLayout.setFocusable(true);
            zanLayout.setClickable(true);
            zanLayout.setEnabled(true);
            return;
        }
        // Example: tapping the like on hot row 2 stores position 2 and is_type 1, so a "200" reply
        // updates hotAdapter row 2 and redraws only that row.
        switch (is_type) {
            case 1:
                toggleLocalFinger(hotAdapter.getItem(position));
                hotAdapter.notifyItemChanged(position);
                break;
            case 2:
                toggleLocalFinger(newAdapter.getItem(position));
                newAdapter.notifyItemChanged(position);
                break;
            case 3:
                // On "200", case 3 re-enables the top like layout after the zan_layout_top
                // click turned it off.
                zanLayout.setFocusable(true);
                zanLayout.setClickable(true);
                zanLayout.setEnabled(true);
                // The post is flipped locally from its last state: is_finger "0" with fingers "9"
                // becomes "1" and "10", and the icon and text colour switch to the selected look.
                if ("0".equals(momentInfo.getIs_finger())) {
                    momentInfo.setIs_finger("1");
                    int up = Integer.parseInt(momentInfo.getFingers());
                    momentInfo.setFingers(String.valueOf(up + 1));
                    zanNum.setText(String.valueOf(up + 1));
                    mZanIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.comment_zan_sel));
                    zanNum.setTextColor(getColor(R.color.buttonClickableBgColor));
                    ToastUtil.showToast(getApplicationContext(), "点赞成功");
                } else {
                    momentInfo.setIs_finger("0");
                    int up = Integer.parseInt(momentInfo.getFingers());
                    momentInfo.setFingers(String.valueOf(up - 1));
                    zanNum.setText(String.valueOf(up - 1));
                    mZanIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.comment_zan_nor));
                    zanNum.setTextColor(getColor(R.color.tipTextColor));
                    ToastUtil.showToast(getApplicationContext(), "取消点赞");
                }


                break;
        }
    }

    /**
     * Used when loading a further page fails; the page counter rolls back, e.g. from 3 to 2, so
     * the failed page is requested again next time.
     */
    @Override
    public void showFollowError(String msg) {
        if (page > 1) {
            page--;
        }
        mRefreshLayout.finishLoadMore();
        ToastUtil.showToast(getApplicationContext(), msg);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initView() {
        // Must run before any request, since it fills postId, journalId, mappingType and isShow
        // from the launch Intent.
        ARouter.getInstance().inject(this);
        mTitle.setVisibility(View.VISIBLE);
        mBackButton.setVisibility(View.VISIBLE);
        mTitle.setText("详情");
        mLoading.playAnimation();
        // Both values default to empty strings, and an empty cookie is what the like, reply and
        // menu paths treat as logged out.
        userCookie = Hawk.get("user_cookie", "");
        userId = Hawk.get("user_id", "");
        // The avatar is 40 dp square and its decorative frame 1.3 times that, e.g. 120 px gives a
        // 156 px frame, so the frame can surround the avatar.
        int dp4 = DisplayUtil.dip2px(this, 40);
        ViewGroup.LayoutParams params = ivAvatar.getLayoutParams();
        params.height = dp4;
        params.width = dp4;
        ivAvatar.setLayoutParams(params);


        ViewGroup.LayoutParams params1 = ivAvatarFrame.getLayoutParams();
        params1.width = (int) (dp4 * 1.3);
        params1.height = (int) (dp4 * 1.3);

        ivAvatarFrame.setLayoutParams(params1);
        // The frame stays hidden until showMomentInfo knows whether a decoration image exists.
        ivAvatarFrame.setVisibility(View.INVISIBLE);
        initHotComments();
        initNewComments();
        initInputListeners();
        loadComments();
    }

    /**
     * Sets up the hot-comment list; its like taps use is_type 1 and its delete taps the "hot" tag,
     * so the shared callbacks can tell the two lists apart.
     */
    private void initHotComments() {
        hotRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        hotAdapter = new CommentHotAdapter(R.layout.item_comment_hot);
        hotRecyclerView.setAdapter(hotAdapter);

        hotAdapter.setListener(new CommentHotAdapter.CommentActionListener() {
            @Override
            public void onLikeClick(CommentListNewBean newBean, int position) {
                toggleCommentFinger(newBean.getId(), newBean.getIs_finger(), "3", position, 1);
            }

            @Override
            public void onContentClick(CommentListNewBean newBean, int position) {
                //回复
                openReply(newBean.getMapping_type(), newBean.getMapping_id(), newBean.getId(), newBean.getId(), newBean.getUser().getNick_name());

            }

            @Override
            public void onChildLayoutClick(CommentListNewBean newBean, int position) {
//                评论详情
                RouteNavigator.openDetailById("/ui/commentDetail", newBean.getId());
            }

            @Override
            public void onMoreClick(CommentListNewBean newBean, int position, ImageView ivMore) {
                showCommentMenu(newBean.getUser_id(), newBean.getId(), position, ivMore, "hot", "2");
            }
        });
    }

    /**
     * Wires the keyboard listener and the input watcher of the bottom comment panel.
     */
    private void initInputListeners() {
        // 软键盘监听
        mKeyboardLayout.setKeyboardListener((isShow, keyboardHeight) -> {
            // bottomPanelShown works as a guard: opening the keyboard clears it, and the next
            // keyboard close then hides the panel and shadow once and sets it again, so a panel
            // already closed by back or the shadow is not hidden twice.
            if (isShow) {
                bottomPanelShown = false;
            } else {
                if (!bottomPanelShown) {
                    mBottomLayout.setVisibility(View.GONE);
                    mShadowLayout.setVisibility(View.GONE);
                    bottomPanelShown = true;

                }
            }
        });

        //评论中进行输入的事情处理
        mCommentLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    mSendButton.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
                    mSendButton.setTextColor(getColor(R.color.FourthTextColor));
                } else {
                    mSendButton.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
                    mSendButton.setTextColor(getColor(R.color.colorWhite));
                }
                // Shows the characters left out of 300; typing 12 characters shows "288". The same
                // text is copied into the bottom bar's entry view.
                mTextCount.setText(String.valueOf(300 - s.length()));
                tvSendAdd.setText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Loads everything the screen shows at once: post info, reply total, hot total, first hot page
     * and first newest page.
     */
    private void loadComments() {

        // -1 means there is no network
        if (NetworkUtils.getNetworkType(this) == -1) {
            showNetworkError();
            return;
        }


        mPresenter.loadMomentInfo(userCookie, postId);
        mPresenter.loadCommentDetail(" TOTAL", mappingType, postId);
        mPresenter.loadComment(" HOT", mappingType, postId);
        // Both lists start at page "1" here, while the page field is reset by the callers.
        mPresenter.loadCommentHotList(userCookie, "1", pageSize, "HOT", mappingType, postId,hotType);
        mPresenter.loadCommentList(userCookie, "1", pageSize, "NEW", mappingType, postId,newType);
        llBottomComment.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the hot section from its first page of results.
     */
    @Override
    public void showCommentList(CommentListBeanTwo data) {
        List<CommentListNewBean> list = data.getList();
        tvHotTittle.setVisibility(View.VISIBLE);
        hotRecyclerView.setVisibility(View.VISIBLE);
        lineAllHotBottom.setVisibility(View.VISIBLE);
        // No rows hides the whole hot section; 1 to 4 rows are all shown without the "see all"
        // link; 5 or more show only the first five with the link, e.g. 8 rows give rows 0 to 4.
        if (list.size() > 0 && list.size() < 5) {
            hotAdapter.replaceData(list);
            tvAllHotComment.setVisibility(View.GONE);
        } else if (list.size() >= 5) {
            tvAllHotComment.setVisibility(View.VISIBLE);
            hotAdapter.replaceData(list.subList(0, 5));
        } else {
            tvHotTittle.setVisibility(View.GONE);
            hotRecyclerView.setVisibility(View.GONE);
            tvAllHotComment.setVisibility(View.GONE);
            lineAllHotBottom.setVisibility(View.GONE);
        }


    }

    /**
     * Handles the first page of newest comments from the initial load, refresh or a delete event.
     */
    @Override
    public void showReplies(CommentListBeanTwo data) {
        if (data.getList().size() == 0) {
            mRefreshLayout.setEnableLoadMore(false);
            mRetryLayout.setVisibility(View.GONE);
            newRecyclerView.setVisibility(View.GONE);
            tvNewTittle.setVisibility(View.GONE);
        } else {
            newRecyclerView.setVisibility(View.VISIBLE);
            tvNewTittle.setVisibility(View.VISIBLE);
            newAdapter.replaceData(data.getList());
            mRefreshLayout.setEnableLoadMore(true);
            // Load-more stays on only while more pages exist; with maxPage "1" the first page
            // already turns it off.
            if (page == Integer.parseInt(data.getMaxPage())) {
                mRefreshLayout.setEnableLoadMore(false);
            }
        }
        // Removes an end footer left by an earlier load that reached the last page, since this
        // list now restarts from page 1.
        newAdapter.removeAllFooterView();
    }

    /**
     * Appends a further page of newest comments after load-more.
     */
    @Override
    public void showMoreComments(CommentListBeanTwo data) {
        // Example: with maxPage "3", the second load-more sets page to 3, so the rows are
        // appended, loading stops and the end footer is added.
        if (page == Integer.parseInt(data.getMaxPage())) {
            newAdapter.addData(data.getList());
            mRefreshLayout.setEnableLoadMore(false);
            View endView = createEndFooter();
            newAdapter.addFooterView(endView);
        } else {
            newAdapter.addData(data.getList());
        }
    }

    @Override
    public void showMoment(MomentBean data) {


    }

    /**
     * Puts the hot-comment total into the "see all" link text.
     */
    @Override
    public void showComment(GetCommentBean getCommentBean) {
        tvAllHotComment.setText(String.format("查看全部%s条热评", getCommentBean.getComment_count()));

    }

    /**
     * Re-enables both send buttons that the publish click turned off, then shows the text after
     * "@", or the whole message if there is none.
     */
    @Override
    public void showReportError(String msg) {
        mSendButton.setEnabled(true);
        mBottomButton.setEnabled(true);
        String[] msgAd = msg.split("@");
        if (msgAd.length > 1) {
            ToastUtil.showToast(getApplicationContext(), msgAd[1]);
        } else {
            ToastUtil.showToast(getApplicationContext(), msg);
        }

    }

    @Override
    public void showMomentInfo(MomentInfoBean data) {
        // The issue button is shown only if the launch Intent asked for it.
        if (isShow) {
            mIssueButton.setVisibility(View.VISIBLE);
        } else {
            mIssueButton.setVisibility(View.GONE);
        }
        // Stored before anything else reads it; the like, more and issue clicks all use it, and it
        // is null until this callback has run.
        momentInfo = data;
        ImageLoader.loadUserHeader(this, data.getAvatar(), ivAvatar);
        if (TextUtils.isEmpty(data.getDecorate_img())) {
            ivAvatarFrame.setVisibility(View.GONE);
        } else {
            ivAvatarFrame.setVisibility(View.VISIBLE);
            ImageLoader.loadImageDirect(this, data.getDecorate_img(), ivAvatarFrame);
        }
        commentName.setText(data.getNick_name());
        commentDate.setText(data.getCreate_time());
        content.setText(TextFormatter.format(data.getContent()));
        zanNum.setText(data.getFingers());
        String img_count = data.getImg_count();
        // An empty image count shows no images at all; a count of 0 also matches neither branch.
        if (!TextUtils.isEmpty( img_count)) {
            int img_counts = Integer.parseInt(img_count);
            // One image is shown large in a card; tapping it opens the preview at index 0 of the
            // info list.
            if (img_counts == 1) {
                childRecycler.setVisibility(View.GONE);
                imgLayout.setVisibility(View.VISIBLE);
                String img_url = data.getImgs().getList().get(0);
                ImageLoader.loadImageDirect(this, img_url, ivImg);
                ivImg.setOnClickListener((view) -> {
                    previewImages(0, data.getImgs().getInfo());

                });

            } else if (img_counts > 1) {
                imgLayout.setVisibility(View.GONE);
                childRecycler.setVisibility(View.VISIBLE);
                // Several images go in a three-column grid, and suppressLayout(true) freezes the
                // grid's layout once the images are set.
                childRecycler.setLayoutManager(new GridLayoutManager(this, 3));
                PostImgAdapter imgAdapter = new PostImgAdapter(R.layout.item_post_child_img, img_counts, "detail");
                childRecycler.setAdapter(imgAdapter);
                imgAdapter.replaceData(data.getImgs().getList());
                childRecycler.suppressLayout(true);
                imgAdapter.setOnItemClickListener((adapter, view, pos) ->
                        previewImages(pos, data.getImgs().getInfo())

                );
            }
        }
        // Only "0" counts as not liked; any other value shows the selected icon and colour.
        if ("0".equals(data.getIs_finger())) {
            mZanIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.comment_zan_nor));
            zanNum.setTextColor(getColor(R.color.tipTextColor));
        } else {
            mZanIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.comment_zan_sel));
            zanNum.setTextColor(getColor(R.color.buttonClickableBgColor));
        }
    }

    /**
     * Shows the reply total and the empty-state hint when that total is "0".
     */
    @Override
    public void showCommentDetail(GetCommentBean commentBean) {
        String reply_num = commentBean.getComment_count();
        allCommentNum.setText(String.format("共%s条回复", reply_num));
        if ("0".equals(reply_num)) {
            mLLNoComment.setVisibility(View.VISIBLE);
        } else {
            mLLNoComment.setVisibility(View.GONE);
        }

    }

    /**
     * Receives the result of a comment delete; "200" drops the row chosen in showCommentMenu.
     */
    @Override
    public void showCommentError(String msg) {
        String[] msgAd = msg.split("@");
        if (msgAd.length > 1) {
            if ("200".equals(msgAd[0])) {
                ToastUtil.showToast(getApplicationContext(), msgAd[1]);
                // Only "new" selects the newest list; any other tag, including "hot", removes from
                // the hot list, and an emptied list also hides its title.
                if ("new".equals(pendingAction)) {
                    newAdapter.remove(removePosition);
                    if (newAdapter.getData().size() <= 0) {
                        tvNewTittle.setVisibility(View.GONE);
                    }

                } else {
                    hotAdapter.remove(removePosition);
                    if (hotAdapter.getData().size() <= 0) {
                        tvHotTittle.setVisibility(View.GONE);
                    }
                }

            } else {
                ToastUtil.showToast(getApplicationContext(), msgAd[1]);
            }

        }
    }

    /**
     * Code "4001" covers the screen with the default page.
     */
    @Override
    public void showDeleteError(String msg) {
        String[] msgAd = msg.split("@");
        if (msgAd.length > 1) {
            if ("4001".equals(msgAd[0])) {
                mDefaultPageLayout.setVisibility(View.VISIBLE);
                // The empty click listener makes the cover take taps, so the views under it do not
                // react.
                mDefaultPageLayout.setOnClickListener(view -> {

                });
            }
        }
    }

    @Override
    public void showMomentList(MomentBean momentListBean) {

    }

    @Override
    public void ShowToast(String msg) {
        ToastUtil.showToast(getApplicationContext(), msg);
    }

    /**
     * On "200" it announces "delete_post" on the EventBus so other screens can react, shows the
     * message and closes this screen.
     */
    @Override
    public void showReplyError(String msg) {
        String[] msgAd = msg.split("@");
        if (msgAd.length > 1) {
            if ("200".equals(msgAd[0])) {
                EventBus.getDefault().post(MessageWrap.getInstance("delete_post"));
                ToastUtil.showToast(getApplicationContext(), msgAd[1]);
                finish();
            } else {
                ToastUtil.showToast(getApplicationContext(), msgAd[1]);
            }
        }
    }

    /**
     * Called when a load completes; it ends both pull animations and hides the retry view.
     */
    @Override
    public void getDataFinish() {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mRetryLayout.setVisibility(View.GONE);
        Handler handler = new Handler();
        // The loading overlay is hidden after 500 ms rather than at once.
        handler.postDelayed(() -> mLoadView.setVisibility(View.GONE), 500);
    }

    /**
     * Hides the loader and bottom comment bar and shows the retry view, as showNetworkError does
     * for the offline case.
     */
    @Override
    public void showErrorView(String msg) {
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        llBottomComment.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.VISIBLE);
        ToastUtil.showToast(getApplicationContext(), msg);
    }

    private void showNetworkError() {
        ToastUtil.showToast(getApplicationContext(), "无网络");
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.finishRefresh();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.VISIBLE);
        llBottomComment.setVisibility(View.GONE);
    }

    @OnClick({R.id.back, R.id.retry_button, R.id.send, R.id.shadow_layout, R.id.llBottomComment, R.id.tv_all_hot_comment, R.id.tvSendAdd, R.id.btnSendAdd,
            R.id.zan_layout_top, R.id.iv_more, R.id.issue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.issue:
                // Opens the issue list for the post's cartoon id, so it needs momentInfo to be
                // loaded.
                RouteNavigator.openJournalDetail("/ui/issueList", momentInfo.getCartoon_id(), "1");
                break;
            case R.id.iv_more:
                // The "top" tag makes a confirmed delete remove the post itself, and report type
                // "1" marks a post report.
                showCommentMenu(momentInfo.getUser_id(), momentInfo.getId(), 0, ivMore, "top", "1");
                break;
            case R.id.tv_all_hot_comment:
                RouteNavigator.openMappingShown("/ui/commentHotAll", journalId, postId, mappingType, true);
                break;
            // Shows the loader again and reloads everything from page 1.
            case R.id.retry_button:
                mLoadView.setVisibility(View.VISIBLE);
                page = 1;
                loadComments();
                break;
            case R.id.zan_layout_top:
                // The layout stays unclickable until the like response reaches showLikeError,
                // so repeated taps cannot send several requests.
                toggleCommentFinger(momentInfo.getId(), momentInfo.getIs_finger(), "4", 0, 3);
                // The layout is disabled only when the request was really sent; offline or
                // logged-out taps leave it usable, since no reply will come to re-enable it.
                if (NetworkUtils.getNetworkType(getApplicationContext()) != -1 && !TextUtils.isEmpty(userCookie)) {
                    zanLayout.setFocusable(false);
                    zanLayout.setClickable(false);
                    zanLayout.setEnabled(false);
                }
                break;
            case R.id.shadow_layout:
                hideKeyboard(view);
                mBottomLayout.setVisibility(View.GONE);
                mShadowLayout.setVisibility(View.GONE);

                break;
            case R.id.send:
            case R.id.btnSendAdd:
                // Whitespace-only text counts as empty. Both send buttons are disabled until
                // showPublishResult or showReportError turns them back on, which blocks double
                // posting.
                String commentText = mCommentLayout.getText().toString().trim();
                if (commentText.length() > 0) {
                    mSendButton.setEnabled(false);
                    mBottomButton.setEnabled(false);
                    hideKeyboard(view);
                    // replyTargetId, replyId and replyUserId decide whether this posts on the post
                    // or replies to a comment.
                    mPresenter.publishArticleComment(userCookie, replyTargetId, mappingType, commentText, replyId, replyUserId);
                } else {
                    ToastUtil.showToast(getApplicationContext(), "请输入评论内容");
                }
                break;
            case R.id.tvSendAdd:
                if (NetworkUtils.getNetworkType(this) == -1) {
                    ToastUtil.showToast(getApplicationContext(), "无网络");
                    return;
                }
                // The cookie is read again here, since the user may have logged in on another
                // screen.
                userCookie = Hawk.get("user_cookie", "");
                if (TextUtils.isEmpty(userCookie)) {
                    pendingLogin = true;
                    RouteNavigator.openRoute("/ui/quickLogin");
                    return;
                }
                String bindPhone = Hawk.get("is_bind_phone", "");
                if (TextUtils.isEmpty(bindPhone)) {
                    RouteNavigator.openRouteDirect("/ui/phoneBind");
                    return;
                }
                // Mapping types "1" to "4" pick the label; any other value leaves the label as it
                // was.
                int typeIndex = -1;
                switch (mappingType) {
                    case "1":
                        typeIndex = 0;
                        break;
                    case "2":
                        typeIndex = 1;
                        break;
                    case "3":
                        typeIndex = 2;
                        break;
                    case "4":
                        typeIndex = 3;
                        break;
                }
                switch (typeIndex) {
                    case 0:
                        mNickName.setText("漫画");
                        break;
                    case 1:
                        mNickName.setText("文章");
                        break;
                    case 2:
                        mNickName.setText("章节");
                        break;
                    case 3:
                        mNickName.setText("一条");
                        break;

                }
                nicknameTittle.setText("评论");
                // Clears the reply fields so the next publish is a new comment on the post, not a
                // reply.
                replyUserId = "";
                replyId = "";
                replyTargetId = postId;
                mCommentLayout.setFocusable(true);
                mCommentLayout.setFocusableInTouchMode(true);
                mCommentLayout.requestFocus();
                mShadowLayout.setVisibility(View.VISIBLE);
                mBottomLayout.setVisibility(View.VISIBLE);
                showKeyboard();
                // Set after showKeyboard so the keyboard listener can track this panel opening.
                bottomPanelShown = true;


                break;
        }
    }

    /**
     * Sticky, so an event posted before this screen registered is still delivered when it does.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, sticky = true)
    public void onEvent(MessageWrap messageWrap) {
        // The four delete messages all reload counts and both lists from page 1; other messages
        // trigger nothing.
        int tag = -1;
        switch (messageWrap.message) {
            case "delete_item":
                tag = 1;
                break;
            case "delete_hot_item":
                tag = 2;
                break;
            case "delete_top":
                tag = 3;
                break;
            case "delete_child":
                tag = 0;
                break;

        }
        switch (tag) {
            case 0:
            case 1:
            case 2:
            case 3:
                page = 1;
                mPresenter.loadComment(" HOT", mappingType, postId);
                mPresenter.loadCommentDetail(" TOTAL", mappingType, postId);
                mPresenter.loadCommentHotList(userCookie, String.valueOf(page), pageSize, "HOT", mappingType, postId,hotType);
                mPresenter.loadCommentList(userCookie, String.valueOf(page), pageSize, "NEW", mappingType, postId,newType);
                break;
        }
        // Removing the sticky event stops it from being delivered again to a later registration.
        EventBus.getDefault().removeStickyEvent(messageWrap);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With the comment panel open, back only closes the panel; super is not called, so
            // this press does not leave the screen.
            if (mBottomLayout.getVisibility() == View.VISIBLE) {
                mBottomLayout.setVisibility(View.GONE);
                mShadowLayout.setVisibility(View.GONE);
                // Set so the following keyboard close does not try to hide the panel again.
                bottomPanelShown = true;
                return false;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Guard flag read and written by the keyboard listener, openReply, the add-comment click and
     * onKeyDown.
     */
    private boolean bottomPanelShown = false;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);


    }

    @Override
    protected void onResume() {
        userCookie = Hawk.get("user_cookie", "");
        userId = Hawk.get("user_id", "");
        // Reloads only after a login page was opened by this screen and the user came back logged
        // in.
        if (!TextUtils.isEmpty(userCookie)) {
            if (pendingLogin) {
                page = 1;
                loadComments();
                pendingLogin = false;
            }
        }
        super.onResume();
    }


    /**
     * Clears the input and its mirror, closes the panel and re-enables sending; the new comment is
     * not added to the lists here.
     */
    @Override
    public void showPublishResult(ArticleCommentPubBean model) {
        hideKeyboard(mCommentLayout);
        mCommentLayout.setText("");
        tvSendAdd.setText("");
        mBottomLayout.setVisibility(View.GONE);
        mShadowLayout.setVisibility(View.GONE);
        // Only replyId is cleared; replyUserId and replyTargetId keep their values until the next
        // reply or add-comment click sets them.
        replyId = "";
        mSendButton.setEnabled(true);
        mBottomButton.setEnabled(true);
        ToastUtil.showToast(getApplicationContext(), getString(R.string.please_wait_comment_success));


    }

    /**
     * The end footer is inflated against the list's parent for layout params but not attached;
     * showMoreComments adds it as an adapter footer.
     */
    private View createEndFooter() {
        return getLayoutInflater().inflate(R.layout.layout_end_index, (ViewGroup) newRecyclerView.getParent(), false);
    }

    /**
     * Wraps each image path in a LocalMedia and opens the PictureSelector external preview at the
     * tapped index, with downloading from the preview turned off.
     */
    private void previewImages(int position, List<String> dataList) {
        List<LocalMedia> selectList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(dataList.get(i));
            selectList.add(localMedia);
        }
        PictureParameterStyle pictureParameterStyle = new PictureParameterStyle();
        pictureParameterStyle.pictureTitleBarBackgroundColor = R.color.black;
        PictureSelector.create(this)
                .themeStyle(R.style.picture_default_style)
                .setPictureStyle(pictureParameterStyle)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isNotPreviewDownload(true)
                .openExternalPreview(position, selectList);

    }

    /**
     * Opens a small popup above the given view: delete for the user's own content, report for
     * anyone else's.
     */
    private void showCommentMenu(String userId2, String id, int position, ImageView view, String type, String reportType) {
        if (NetworkUtils.getNetworkType(getApplicationContext()) == -1) {
            ToastUtil.showToast(getApplicationContext(), "无网络");
            return;
        }
        userCookie = Hawk.get("user_cookie", "");
        userId = Hawk.get("user_id", "");

        if (TextUtils.isEmpty(userCookie)) {
            pendingLogin = true;
            RouteNavigator.openRoute("/ui/quickLogin");
        } else {
            // Ownership is decided by comparing the author id with the stored user id, so a
            // logged-in user with no stored id never gets the delete option.
            if (userId2.equals(userId)) {
                MorePopupView morePopupView = new MorePopupView(this, "删除");
                new XPopup.Builder(this)
                        .hasShadowBg(false)
                        .offsetY(-40)
                        .offsetX(-10)
                        .popupPosition(PopupPosition.Top)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .atView(view)
                        .asCustom(morePopupView)
                        .show();
                morePopupView.setOnListener(() -> {
                    // Stored before the confirm dialog so the delete result can find the row even
                    // though the popup is gone.
                    pendingAction = type;
                    removePosition = position;
                    DeleteCommentDialog deleteCommentDialog = new DeleteCommentDialog();
                    deleteCommentDialog.show(getSupportFragmentManager(), "Dialog");
                    deleteCommentDialog.setListener(() -> {
                        // The "top" tag deletes the post; any other tag deletes a single comment.
                        if ("top".equals(type)) {
                            mPresenter.deleteMoment(userCookie, id);
                        } else {
                            mPresenter.deleteComment(userCookie, id);

                        }
                    });
                });

            } else {
                MorePopupView morePopupView = new MorePopupView(this, "举报");
                new XPopup.Builder(this)
                        .hasShadowBg(false)
                        .offsetY(-40)
                        .offsetX(-10)
                        .popupPosition(PopupPosition.Top)
                        .popupAnimation(PopupAnimation.NoAnimation)
                        .dismissOnTouchOutside(true)
                        .atView(view)
                        .asCustom(morePopupView)
                        .show();
                morePopupView.setOnListener(() -> {
                    RouteNavigator.openTypedItem("/ui/report", id, reportType);
                });
            }

        }

    }

    /**
     * Starts a like or unlike request and remembers which row it was for; the result arrives in
     * showLikeError.
     */
    private void toggleCommentFinger(String id, String is_finger, String mappingType, int position, int is_type) {
        if (NetworkUtils.getNetworkType(getApplicationContext()) == -1) {
            showNetworkError();
            return;
        }
        // This check reads the cookie field as last loaded and does not re-read storage.
        if (TextUtils.isEmpty(userCookie)) {
            pendingLogin = true;
            RouteNavigator.openRoute("/ui/quickLogin");
        } else {
            // position and is_type are saved only when a request is sent, so showLikeError always
            // flips the row of the latest request.
            this.position = position;
            this.is_type = is_type;
            // "add" likes when is_finger is "0"; any other value sends "del".
            if ("0".equals(is_finger)) {
                mPresenter.reportComment(userCookie, id, mappingType, "add");
            } else {
                mPresenter.reportComment(userCookie, id, mappingType, "del");
            }
        }

    }

    /**
     * Flips a comment's like state locally after the server agrees: is_finger "0" with fingers "4"
     * becomes "1" and "5", and the reverse lowers the count by one.
     */
    private void toggleLocalFinger(CommentListNewBean bean) {
        if ("0".equals(bean.getIs_finger())) {
            int count = Integer.parseInt(bean.getFingers());
            bean.setFingers(String.valueOf(count + 1));
            bean.setIs_finger("1");
            ToastUtil.showToast(getApplicationContext(), "点赞成功");
        } else {
            int count = Integer.parseInt(bean.getFingers());
            bean.setFingers(String.valueOf(count - 1));
            bean.setIs_finger("0");
            ToastUtil.showToast(getApplicationContext(), "取消点赞");

        }
    }

    /**
     * Opens the input panel set to reply to a comment, after the same network, login and
     * bound-phone checks as the add-comment click.
     */
    private void openReply(String mappingType, String mapping_id, String reply_id, String user_id, String user_name) {
        if (NetworkUtils.getNetworkType(this) == -1) {
            ToastUtil.showToast(getApplicationContext(), "无网络");
            return;
        }
        userCookie = Hawk.get("user_cookie", "");
        if (TextUtils.isEmpty(userCookie)) {
            pendingLogin = true;
            RouteNavigator.openRoute("/ui/quickLogin");
        } else {
            String bindPhone = Hawk.get("is_bind_phone", "");
            if (TextUtils.isEmpty(bindPhone)) {
                RouteNavigator.openRouteDirect("/ui/phoneBind");
                return;
            }
            showKeyboard();
            bottomPanelShown = true;
            mBottomLayout.setVisibility(View.VISIBLE);
            mShadowLayout.setVisibility(View.VISIBLE);
            mCommentLayout.setFocusable(true);
            mCommentLayout.setFocusableInTouchMode(true);
            mCommentLayout.requestFocus();
            replyUserId = user_id;
            replyId = reply_id;
            // Overwrites the screen's mappingType field, so later list loads and publishes use the
            // comment's mapping type.
            this.mappingType = mappingType;
            replyTargetId = mapping_id;
            // The panel title changes to the reply text and the name line shows who is being
            // replied to.
            nicknameTittle.setText(R.string.reply);
            mNickName.setText(user_name);
        }

    }


}
