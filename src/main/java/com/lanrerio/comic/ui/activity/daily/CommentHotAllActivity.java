/*
 * Shows the hot comments on one article or comic, named by the routed targetId and mappingType, in
 * a paged pull-to-refresh list. From that list the user can like a comment, open its detail page,
 * reply to it or post a top-level comment. initView injects the route extras and sets up the list
 * and input listeners, then requestComments asks CommentPresenter2 for the comment count and the
 * first page. The presenter answers through the CommentView callbacks such as showCommentList,
 * showCommentDetail, showPublishResult and showLikeError. The page counter is shared state:
 * refresh and retry reset it to 1, load-more raises it, and a failed load steps it back. Write
 * actions need a login cookie from Hawk; without one the screen routes to quick login and sets
 * needLoginRedirect, so onResume reloads when the user returns.
 */
package com.lanrerio.comic.ui.activity.daily;

import android.content.Intent;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.lanrerio.comic.R;
import com.lanrerio.comic.presenter.CommentPresenter2;
import com.lanrerio.comic.data.entity.ArticleCommentPubBean;
import com.lanrerio.comic.data.entity.CommentListBeanTwo;
import com.lanrerio.comic.data.entity.CommentListNewBean;
import com.lanrerio.comic.data.entity.GetCommentBean;
import com.lanrerio.comic.data.entity.MomentBean;
import com.lanrerio.comic.data.entity.MomentInfoBean;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.ui.adapter.CommentHotAdapter;
import com.lanrerio.comic.ui.layout.KeyboardLayout;
import com.lanrerio.comic.utils.NetworkUtils;
import com.lanrerio.comic.utils.RouteNavigator;
import com.lanrerio.comic.utils.ToastUtil;
import com.lanrerio.comic.view.CommentView;
import com.orhanobut.hawk.Hawk;

// 热评的页面的显示
@Route(path = "/ui/commentHotAll")
public class CommentHotAllActivity extends BaseActivity<CommentPresenter2> implements CommentView {

    @BindView(R.id.back)
    ImageView mBackButton;
    @BindView(R.id.title)
    TextView mTitle;
    //输入框布局
    @BindView(R.id.llBottomComment)
    LinearLayout llBottomComment;

    //评论列表
    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;

    //下拉刷新
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    //键盘监听
    @BindView(R.id.keyboard_layout)
    KeyboardLayout mKeyboardLayout;

    //阴影
    @BindView(R.id.shadow_layout)
    View mShadowLayout;

    //回复评论输入框布局
    @BindView(R.id.reply_bottom_layout)
    RelativeLayout mBottomLayout;

    //输入框
    @BindView(R.id.add_comment)
    EditText mCommentLayout;

    //字数
    @BindView(R.id.count)
    TextView mTextCount;

    //回复评论人的昵称
    @BindView(R.id.nickname)
    TextView mNickName;
    @BindView(R.id.nicknameTittle)
    TextView nicknameTittle;

    //发布按钮
    @BindView(R.id.send)
    Button mSendButton;
    @BindView(R.id.btnSendAdd)
    Button mBottomButton;

    //加载布局
    @BindView(R.id.rl_loading)
    RelativeLayout mLoadView;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoading;
    @BindView(R.id.retry_layout)
    RelativeLayout mRetryLayout;
    @BindView(R.id.tvSendAdd)
    TextView tvSendAdd;

    //评论列表适配器
    private CommentHotAdapter commentAdapter;
    /**
     * Login cookie and user id read from Hawk. Both are read again before each like, reply or
     * top-level comment and in onResume, so a login made on another screen is picked up; an empty
     * cookie is treated as logged out.
     */
    private String userCookie;
    private String userId;
    /**
     * Set when an action sent the user to quick login. onResume reloads page 1 and clears the flag
     * once a cookie exists.
     */
    private boolean needLoginRedirect;

    //目标ID
    @Autowired(name = "id")
    String targetId;

    //文章类型
    @Autowired(name = "mapping_type")
    String mappingType;

    //分页与请求参数
    private int page = 1;
    /**
     * Sent as strings with every list request, together with sortType "HOT" and commentSource;
     * none of them changes after construction.
     */
    private String pageSize = "20";

    private String sortType = "HOT";
    private String commentSource = "1";
    /**
     * Adapter position of the last like tap; showLikeError updates whichever item this points to
     * when the result arrives.
     */
    private int clickedPosition = 0;
    /**
     * Targets of the next publish. showReplyBox fills them from the tapped comment, and the
     * tvSendAdd branch clears the reply ids and sets mappingId to targetId for a top-level
     * comment.
     */
    private String replyToId = "";
    private String mappingId = "";
    private String replyCommentId = "";


    /**
     * Written by the keyboard listener: a keyboard show sets replyBoxVisible to false, and a hide
     * while it is false closes the box and sets it true. The true set by showReplyBox or tvSendAdd
     * therefore lasts only until the keyboard appears, and the next hide closes the box.
     */
    private boolean replyBoxVisible = false;
    private boolean keyboardVisible = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_comment_hot_all;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new Intent is not injected, so targetId and mappingType keep their earlier values.
        super.onNewIntent(intent);
    }

    @Override
    protected void initPresenter(Intent intent) {

        mPresenter = new CommentPresenter2(this, this);

    }

    @Override
    protected void initView() {
        // Must run before requestComments, which sends targetId and mappingType; without it both
        // stay null.
        ARouter.getInstance().inject(this);

        //标题设置
        mTitle.setVisibility(View.VISIBLE);
        mBackButton.setVisibility(View.VISIBLE);

        mTitle.setText("所有热评");

        //加载动画
        mLoading.playAnimation();

        //获取cookie与用户id
        userCookie = Hawk.get("user_cookie", "");
        userId = Hawk.get("user_id", "");

        //评论列表设置
        setupList();
        // setupList runs before the first request, so commentAdapter exists when showCommentList
        // is called.
        setupInputListeners();
        //进入评论后的请求体
        requestComments();
    }
    private void setupInputListeners() {
        // 键盘弹起、收起监听
        mKeyboardLayout.setKeyboardListener((show, keyboardHeight) -> {
            if (show) {
                // 键盘弹出
                keyboardVisible = true;
                replyBoxVisible = false;
            } else {
                // Closing the keyboard while the box is open ends here with the box hidden,
                // because the earlier show already set replyBoxVisible to false.
                keyboardVisible = false;
                // 关闭键盘
                if(!replyBoxVisible){
                    mBottomLayout.setVisibility(View.GONE);
                    mShadowLayout.setVisibility(View.GONE);
                    replyBoxVisible = true;
                }
            }
        });

        mCommentLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the style changes; the button stays clickable, and the send branch itself
                // ignores blank text.
                if (s.length() == 0) {
                    // 无输入：显示未点击样式
                    mSendButton.setBackground(getDrawable(R.drawable.button_unclickable_shape_bg));
                    mSendButton.setTextColor(getColor(R.color.FourthTextColor));
                } else {
                    // 有输入：显示可点击样式
                    mSendButton.setBackground(getDrawable(R.drawable.button_clickable_shape_bg));
                    mSendButton.setTextColor(getColor(R.color.colorWhite));
                }
                // 更新剩余字数
                mTextCount.setText(String.valueOf(300 - s.length()));
                // The draft is mirrored into the bottom bar's tvSendAdd, so it stays visible after
                // the box closes. The counter above shows 300 minus the length, so 12 characters
                // show 288.
                tvSendAdd.setText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

    }

    /**
     * A getNetworkType result of -1 counts as offline here and in every other check. Online, two
     * independent requests go out: the count for the title, answered in showCommentDetail, and the
     * current page of the list, answered in showCommentList.
     */
    private void requestComments() {
        if(NetworkUtils.getNetworkType(this)!=-1){
            //查询评论数量
            mPresenter.loadCommentDetail(" HOT", mappingType,
                    targetId);
            //获取评论列表
            mPresenter.loadCommentHotList(userCookie, String.valueOf(page), pageSize,
                    sortType, mappingType, targetId, commentSource);
        }else {
            showNetworkError();
        }

    }

    /**
     * Stops both refresh indicators so a pending pull does not hang, and replaces the loading view
     * with the retry layout.
     */
    private void showNetworkError() {
        ToastUtil.showToast(getApplicationContext(), "无网络");
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 设置评论列表与刷新布局。
     */
    private void setupList() {
        // 初始化适配器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows arrive through showCommentList.
        commentAdapter =new CommentHotAdapter(R.layout.item_comment_hot);

        // 设置适配器
        mRecyclerView.setAdapter(commentAdapter);

        // 添加适配器监听事件
        commentAdapter.setListener(new CommentHotAdapter.CommentActionListener() {
            @Override
            public void onLikeClick(CommentListNewBean item, int position) {
                toggleFinger(item,position);
            }

            @Override
            public void onChildLayoutClick(CommentListNewBean item, int position) {
                // Opens the detail route with the comment's id.
                RouteNavigator.openDetailById("/ui/commentDetail", item.getId());

            }

            @Override
            public void onContentClick(CommentListNewBean item, int position) {
                // The tapped comment's id goes in as both the reply target and the replied
                // comment, and the mapping id and type come from the item rather than from this
                // screen's target.
                showReplyBox(item.getUser_id(), item.getId(), item.getId(), item.getMapping_id(), item.getMapping_type(), item.getUser().getNick_name());
            }

            @Override
            public void onMoreClick(CommentListNewBean item, int position, ImageView ivMore) {
            }

        });
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            /**
             * 加载更多。
             *
             * @param refreshLayout 刷新布局
             */
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The network is checked before page is raised, so an offline pull does not skip a
                // page.
                if(NetworkUtils.getNetworkType(getApplicationContext())==-1){
                    showNetworkError();
                    return;
                }
                // 分页数加一
                page += 1;
                //获取评论列表
                mPresenter.loadCommentHotList(userCookie, String.valueOf(page),
                        pageSize, sortType, mappingType, targetId, commentSource);
            }

            /**
             * 刷新。
             *
             * @param refreshLayout 刷新布局
             */
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (NetworkUtils.getNetworkType(getApplicationContext())==-1){
                    showNetworkError();
                    return;
                }
                // A refresh also reloads the count for the title, then restarts the list at page
                // 1.
                mPresenter.loadCommentDetail(" HOT", mappingType,
                        targetId);
                // 设置分页为第一页，重新请求评论
                page = 1;
                mPresenter.loadCommentHotList(userCookie, String.valueOf(page),
                        pageSize, sortType, mappingType, targetId, commentSource);
                // Load-more is enabled again because reaching the last page turned it off in
                // showCommentList.
                mRefreshLayout.setEnableLoadMore(true);
            }

        });

    }

    /**
     * 显示回复评论的输入框。
     *
     * @param authorId
     * @param commentId
     * @param replyCommentId
     * @param mappingId
     * @param mappingType
     * @param nickName
     */
    private void showReplyBox(String authorId, String commentId,
                              String replyCommentId, String mappingId, String mappingType,
                              String nickName) {

        // Nothing becomes visible until three checks pass in this order: the network, then the
        // login, then the check that the comment is not the user's own.
        if(NetworkUtils.getNetworkType(CommentHotAllActivity.this)==-1){
            showNetworkError();
            return;
        }
        //判断是否登录，登录了才能回复(回复自己评论不被允许)
        userCookie = Hawk.get("user_cookie", "");
        userId = Hawk.get("user_id", "");
        // Without a cookie the user is routed to quick login, and needLoginRedirect makes onResume
        // reload the list after login.
        if(TextUtils.isEmpty(userCookie)){
            //设置是否需要登录跳转
            needLoginRedirect = true;
            RouteNavigator.openRoute("/ui/quickLogin");
            return;
        }else {
            // authorId must not be null here. It is compared with the freshly read userId, so a
            // user cannot reply to their own comment.
            if(authorId.equals(userId)){
                ToastUtil.showToast(getApplicationContext(),"不能回复自己");
                return;
            }
        }
        showKeyboard();
        // 展示底部布局
        replyBoxVisible = true;
        mShadowLayout.setVisibility(View.VISIBLE);
        mBottomLayout.setVisibility(View.VISIBLE);

        // 键盘弹起
        mCommentLayout.setFocusable(true);
        mCommentLayout.setFocusableInTouchMode(true);
        mCommentLayout.requestFocus();


        // 回复ID设置
        replyToId = commentId;
        // 回复的评论ID
        this.replyCommentId = replyCommentId;

        this.mappingId = mappingId;

        // This overwrites the routed mappingType with the item's, and later list requests and the
        // tvSendAdd label read this field.
        this.mappingType = mappingType;

        // 昵称设置
        nicknameTittle.setText(R.string.reply);
        // The box header reads as a reply to this nickname; the tvSendAdd branch sets it to a
        // content label instead.
        mNickName.setText(nickName);
    }

    /**
     *
     * onViewClicked。
     *
     * @param view
     */
    @OnClick({R.id.back, R.id.send, R.id.shadow_layout, R.id.retry_button,R.id.tvSendAdd,
            R.id.btnSendAdd, R.id.llBottomComment})
    public void onViewClicked(View view) {
        // All clicks bound through ButterKnife pass through here and are dispatched by view id.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            //底部弹出回弹
            case R.id.tvSendAdd:
                //判断网络状态
                if(NetworkUtils.getNetworkType(CommentHotAllActivity.this)==-1){
                    showNetworkError();
                    return;
                }
                //判断是否登录
                userCookie = Hawk.get("user_cookie", "");
                userId = Hawk.get("user_id", "");
                if(TextUtils.isEmpty(userCookie)){
                    //设置是否需要登录跳转
                    needLoginRedirect = true;
                    RouteNavigator.openRoute("/ui/quickLogin");
                    return;
                }else {
                    // A mappingType of "2" labels the target as 文章, and any other value, including
                    // null, labels it as 漫画.
                    if ("2".equals(mappingType)) {
                        mNickName.setText("文章");
                    }else {
                        mNickName.setText("漫画");
                    }
                    nicknameTittle.setText("评论");
                }
                //键盘与弹起
                replyToId = "";
                replyCommentId = "";
                // a top-level comment goes on this screen's target (a reply had set the replied one's)
                mappingId = targetId;
                mCommentLayout.setFocusable(true);
                mCommentLayout.setFocusableInTouchMode(true);
                mCommentLayout.requestFocus();
                mShadowLayout.setVisibility(View.VISIBLE);
                mBottomLayout.setVisibility(View.VISIBLE);
                // This opens the same input box as showReplyBox, but with the reply ids empty, so
                // the publish goes to the screen's target.
                showKeyboard();
                replyBoxVisible = true;
                break;
            //底部发送
            case R.id.send:
            case R.id.btnSendAdd:
                // The text is trimmed, so input made only of whitespace sends nothing.
                String content = mCommentLayout.getText().toString().trim();
                if (content.length() > 0) {
                    // 设置发送按钮状态并且发送请求
                    mSendButton.setEnabled(false);
                    mBottomButton.setEnabled(false);
                    hideKeyboard(view);
                    // 新增评论
                    mPresenter.publishArticleComment(userCookie, mappingId, mappingType,
                            content, replyToId, replyCommentId);
                }

                break;

            // A tap on the shadow closes the box but keeps the draft and the reply target.
            case R.id.shadow_layout:
                // 隐藏输入框
                hideKeyboard(view);
                mBottomLayout.setVisibility(View.GONE);
                mShadowLayout.setVisibility(View.GONE);
                break;

            case R.id.retry_button:
                // Retry restarts at page 1 and reloads only the list, not the count. It shows the
                // loading view again, and hideLoading, scheduled from getDataFinish, hides it.
                if (NetworkUtils.getNetworkType(CommentHotAllActivity.this)!=-1){
                    mLoadView.setVisibility(View.VISIBLE);
                    page = 1;
                    mPresenter.loadCommentHotList(userCookie, String.valueOf(page), pageSize,
                            sortType, mappingType, targetId, commentSource);
                }else {
                    showNetworkError();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        // Login state is read again on every resume. A reload happens only when an action had
        // routed to login and a cookie now exists, and it covers both the count and page 1.
        userCookie = Hawk.get("user_cookie", "");
        userId = Hawk.get("user_id", "");
        if(!TextUtils.isEmpty(userCookie)){
            if(needLoginRedirect){
                page = 1;
                requestComments();
                needLoginRedirect = false;
            }
        }
        super.onResume();
    }

    /**
     * 显示评论列表。
     * 最后一页时添加尾部。
     * @param commentListBean
     */
    @Override
    public void showCommentList(CommentListBeanTwo commentListBean) {
        // Both indicators are stopped first, whichever of refresh or load-more caused this result.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        // Page 1 replaces all rows and clears old footers; any later page appends to the rows
        // already shown.
        if (page == 1) {
            commentAdapter.replaceData(commentListBean.getList());
            commentAdapter.removeAllFooterView();
            mRefreshLayout.setEnableLoadMore(true);
        } else {
            commentAdapter.addData(commentListBean.getList());
        }
        // The check compares strings, so page 3 matches maxPage "3". On the last page, load-more
        // is turned off and an end footer is added.
        if(String.valueOf(page).equals(commentListBean.getMaxPage())){
            mRefreshLayout.setEnableLoadMore(false);
            commentAdapter.removeAllFooterView();
            commentAdapter.addFooterView(createFooterView());
        }

        // Runs after the last-page check, so a list that ends on page 1 shows no end footer.
        if (page == 1) {

            commentAdapter.removeAllFooterView();
        }

    }

    //点赞喜欢评论
    private void toggleFinger(CommentListNewBean item, int position){
        if(NetworkUtils.getNetworkType(getApplicationContext())==-1){
            showNetworkError();
            return;}
        userCookie = Hawk.get("user_cookie", "");
        userId = Hawk.get("user_id", "");
        if(TextUtils.isEmpty(userCookie)){
            needLoginRedirect = true;
            RouteNavigator.openRoute("/ui/quickLogin");
            return;
        }
        // The position is stored because showLikeError receives only a message and must find the
        // item by it.
        clickedPosition = position;
        // The current is_finger decides the call: "0" sends add, and any other value sends del.
        if("0".equals(item.getIs_finger())){
            mPresenter.reportComment(userCookie, item.getId(), "3", "add");

        }else {
            mPresenter.reportComment(userCookie, item.getId(), "3", "del");

        }
    }

    @Override
    public void showLikeError(String message) {
        // Flips the like at clickedPosition on the local item. "0" becomes "1" and fingers goes up
        // by one, so "7" becomes "8"; any other value goes back to "0" and fingers goes down by
        // one. fingers must parse as an int.
        CommentListNewBean item = commentAdapter.getItem(clickedPosition);
        if("0".equals(item.getIs_finger())){
            item.setFingers(String.valueOf(Integer.parseInt(item.getFingers())+1));
            item.setIs_finger("1");
            ToastUtil.showToast(getApplicationContext(),"点赞成功");
        }else {
            item.setFingers(String.valueOf(Integer.parseInt(item.getFingers())-1));
            item.setIs_finger("0");
            ToastUtil.showToast(getApplicationContext(),"取消点赞");
        }
        // Only this row is redrawn, so the new count and state show without rebinding the list.
        commentAdapter.notifyItemChanged(clickedPosition);
    }

    @Override
    public void ShowToast(String message) {
        ToastUtil.showToast(getApplicationContext(), message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * 加载完成后延迟隐藏加载布局。
     */
    @Override
    public void getDataFinish() {
        // The no-argument Handler uses the calling thread's looper, so this must be called on a
        // thread that has one. The loading view hides 500 ms later.
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        mRetryLayout.setVisibility(View.GONE);

        // 延迟隐藏加载
        Handler handler = new Handler();

        handler.postDelayed(this::hideLoading, 500);
    }
    /**
     * 显示评论列表。
     *
     * @param mCommentList
     */
    @Override
    public void showReplies(CommentListBeanTwo mCommentList) {

    }

    /**
     * 加载失败，显示重试布局与提示。
     *
     * @param message
     */
    @Override
    public void showFollowError(String message) {
        // After a failed load-more, page steps back so the next pull asks for the same page again:
        // if page 3 fails, page returns to 2 and the next pull asks for 3. Page 1 is never
        // lowered.
        if (page > 1) {
            page--;
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        mLoadView.setVisibility(View.GONE);
        mRetryLayout.setVisibility(View.VISIBLE);
        ToastUtil.showToast(getApplicationContext(), message);
    }

    private void hideLoading() {
        mLoadView.setVisibility(View.GONE);
    }

    /**
     * 显示评论。
     * @param mCommentBean 评论
     */
    @Override
    public void showComment(GetCommentBean mCommentBean) {

    }
    /**
     * Enables both send buttons again, since the send branch disabled them while the publish was
     * pending.
     */
    @Override
    public void showReportError(String message) {
        // 恢复发送按钮状态
        mSendButton.setEnabled(true);
        mBottomButton.setEnabled(true);
        ToastUtil.showToast(getApplicationContext(), message);
    }

    /**
     * 评论发布成功。
     *
     * @param mArticleCommentPubBean
     */
    @Override
    public void showPublishResult(ArticleCommentPubBean mArticleCommentPubBean) {

        // Clears the draft in the input and in the bottom bar, closes the box and enables sending
        // again. The list is not reloaded here.
        hideKeyboard(mCommentLayout);
        mCommentLayout.setText("");
        tvSendAdd.setText("");
        mBottomLayout.setVisibility(View.GONE);
        mShadowLayout.setVisibility(View.GONE);
        // Only replyToId is cleared; the tvSendAdd branch and showReplyBox set all the reply ids
        // again before the next publish.
        replyToId = "";
        mSendButton.setEnabled(true);
        mBottomButton.setEnabled(true);
        ToastUtil.showToast(getApplicationContext(), getString(R.string.please_wait_comment_success));

    }

    /**
     * 添加消息。
     *
     * @param message
     */
    @Override
    public void showCommentError(String message) {
        ToastUtil.showToast(getApplicationContext(),message);
    }

    /**
     * 更新评论数量。
     *
     * @param mUpdateCommentBean
     */
    @Override
    public void showCommentDetail(GetCommentBean mUpdateCommentBean) {
        //评论数量
        mTitle.setText("所有热评"+"("+mUpdateCommentBean.getComment_count()+")");
    }

    //如果评论框打开，先关闭。
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the input box open, Back only hides the box and the shadow and returns without
        // calling super, so the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBottomLayout.getVisibility() == View.VISIBLE) {
                mBottomLayout.setVisibility(View.GONE);
                mShadowLayout.setVisibility(View.GONE);
                replyBoxVisible = true;
                // 拦截返回事件
                return false;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    //添加尾部
    private View createFooterView() {
        // The footer is inflated against the list's parent for its layout params but not attached.
        // A new view is made each time, because the old footer is removed before one is added.
        return getLayoutInflater().inflate(R.layout.layout_end_index, (ViewGroup) mRecyclerView.getParent(), false);
    }

    @Override
    public void showMomentList(MomentBean m) {
    }

    @Override
    public void showMoment(MomentBean m) {
    }

    @Override
    public void showMomentInfo(MomentInfoBean m) {
    }

    @Override
    public void showMoreComments(CommentListBeanTwo c) {
    }

    @Override
    public void showReplyError(String e) {
    }

    @Override
    public void showDeleteError(String e) {
    }

    @Override
    public void showErrorView(String errorMessage) {
    }

}
