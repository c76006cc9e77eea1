/*
 * Message centre screen that shows unread counts for replies, fingers, fans and system messages as
 * red badges. It reads the user cookie once in initView and asks the presenter for the profile on
 * every onResume, so the counts refresh when the user comes back from a sub-page. The result
 * arrives in showItem, which sizes each badge by the length of its count string. Tapping a count
 * number opens the matching list page through RouteNavigator.
 */
package com.lanrerio.comic.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;


import com.alibaba.android.arouter.facade.annotation.Route;
import com.lanrerio.comic.R;
import com.lanrerio.comic.data.entity.UserInfoBean;
import com.lanrerio.comic.presenter.UserInfoPresenter2;
import com.lanrerio.comic.view.ItemErrorOnlyView;
import com.lanrerio.comic.ui.activity.base.BaseActivity;
import com.lanrerio.comic.utils.RouteNavigator;
import com.orhanobut.hawk.Hawk;

@Route(path = "/ui/message")
public class MessageActivity extends BaseActivity<UserInfoPresenter2> implements ItemErrorOnlyView<UserInfoBean> {


    @BindView(R.id.back)
    ImageView mBack;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.reply_number)
    TextView mReplyNumber;

    @BindView(R.id.finger_number)
    TextView mFingerNumber;

    @BindView(R.id.fans_number)
    TextView mFansNumber;

    @BindView(R.id.system_number)
    TextView mSystemNumber;


    /**
     * Badge containers: showItem hides each one for a zero count and chooses its background by the
     * number of digits.
     */
    @BindView(R.id.reply_point_layout)
    RelativeLayout mReplyLayout;

    @BindView(R.id.finger_point_layout)
    RelativeLayout mFingerLayout;

    @BindView(R.id.fans_point_layout)
    RelativeLayout mFansLayout;

    @BindView(R.id.system_point_layout)
    RelativeLayout mSystemLayout;



    @BindView(R.id.fans_layout)
    RelativeLayout mLayout;


    /**
     * Read from Hawk in initView; it is an empty string when no cookie is stored.
     */
    private String userCookie;

    @Override
    protected int getLayout() {
        return R.layout.activity_message;
    }

    @Override
    protected void initPresenter(Intent intent) {
        mPresenter = new UserInfoPresenter2(this,this);
    }

    @Override
    protected void initView() {
        mBack.setVisibility(View.VISIBLE);
        mTitle.setText(getString(R.string.my_message));
        //获取cookie
        userCookie = (String) Hawk.get("user_cookie","");

    }

    @Override
    protected void onResume() {
        // Loading here rather than in initView fetches the counts again each time the screen
        // returns to the foreground, for example after the user reads their replies.
        mPresenter.loadUserProfile(userCookie);
        super.onResume();
    }

    @Override
    public void showItem(UserInfoBean banner) {
        // Each count is a string. "0" hides the badge, one character uses red_point, two use
        // middle_red_point, and three or more use long_red_point, as with "7", "42" and "120".
        // Because the counts are compared as text, "00" would show a middle badge rather than
        // being hidden.
        if (banner.getReply_count().equals("0")){
            mReplyLayout.setVisibility(View.GONE);
        }else if (banner.getReply_count().length() == 1){
            mReplyNumber.setText(banner.getReply_count());
            mReplyLayout.setVisibility(View.VISIBLE);
            mReplyLayout.setBackground(getDrawable(R.drawable.red_point));
        }else if (banner.getReply_count().length() == 2){
            mReplyNumber.setText(banner.getReply_count());
            mReplyLayout.setVisibility(View.VISIBLE);
            mReplyLayout.setBackground(getDrawable(R.drawable.middle_red_point));
        }else{
            mReplyNumber.setText(banner.getReply_count());
            mReplyLayout.setVisibility(View.VISIBLE);
            mReplyLayout.setBackground(getDrawable(R.drawable.long_red_point));
        }

        // The finger count follows the same rule as the reply badge.
        if (banner.getFinger_count().equals("0")){
            mFingerLayout.setVisibility(View.GONE);
        }else if (banner.getFinger_count().length() == 1){
            mFingerNumber.setText(banner.getFinger_count());
            mFingerLayout.setVisibility(View.VISIBLE);
            mFingerLayout.setBackground(getDrawable(R.drawable.red_point));
        }else if (banner.getFinger_count().length() == 2){
            mFingerNumber.setText(banner.getFinger_count());
            mFingerLayout.setVisibility(View.VISIBLE);
            mFingerLayout.setBackground(getDrawable(R.drawable.middle_red_point));
        }else{
            mFingerNumber.setText(banner.getFinger_count());
            mFingerLayout.setVisibility(View.VISIBLE);
            mFingerLayout.setBackground(getDrawable(R.drawable.long_red_point));
        }

        // The fans count follows the same rule as the reply badge.
        if (banner.getFans_count().equals("0")){
            mFansLayout.setVisibility(View.GONE);
        }else if (banner.getFans_count().length() == 1){
            mFansNumber.setText(banner.getFans_count());
            mFansLayout.setVisibility(View.VISIBLE);
            mFansLayout.setBackground(getDrawable(R.drawable.red_point));
        }else if (banner.getFans_count().length() == 2){
            mFansNumber.setText(banner.getFans_count());
            mFansLayout.setVisibility(View.VISIBLE);
            mFansLayout.setBackground(getDrawable(R.drawable.middle_red_point));
        }else{
            mFansNumber.setText(banner.getFans_count());
            mFansLayout.setVisibility(View.VISIBLE);
            mFansLayout.setBackground(getDrawable(R.drawable.long_red_point));
        }

        // The system count follows the same rule as the reply badge.
        if (banner.getSystem_count().equals("0")){
            mSystemLayout.setVisibility(View.GONE);
        }else if (banner.getSystem_count().length() == 1){
            mSystemNumber.setText(banner.getSystem_count());
            mSystemLayout.setVisibility(View.VISIBLE);
            mSystemLayout.setBackground(getDrawable(R.drawable.red_point));
        }else if (banner.getSystem_count().length() == 2){
            mSystemNumber.setText(banner.getSystem_count());
            mSystemLayout.setVisibility(View.VISIBLE);
            mSystemLayout.setBackground(getDrawable(R.drawable.middle_red_point));
        }else{
            mSystemNumber.setText(banner.getSystem_count());
            mSystemLayout.setVisibility(View.VISIBLE);
            mSystemLayout.setBackground(getDrawable(R.drawable.long_red_point));
        }

    }

    /**
     * Errors, toasts and load completion are ignored here, so a failed load leaves the badges as
     * they were.
     */
    @Override
    public void showError(String tag) {

    }

    @Override
    public void ShowToast(String msg) {

    }

    @Override
    public void getDataFinish() {

    }

    /**
     * The back arrow made visible in initView closes this screen.
     */
    @OnClick(R.id.back)
    public void toFinish(View view){
        finish();
    }

    /**
     * Each number opens its list page by route path. The click is bound to the number text, not to
     * its badge container.
     */
    @OnClick(R.id.reply_number)
    public void toReplyActivity(View view){
        RouteNavigator.openRoute("/ui/reply");
    }

    @OnClick(R.id.finger_number)
    public void toFingerActivity(View view){
        RouteNavigator.openRoute("/ui/finger");
    }

    @OnClick(R.id.fans_number)
    public void toFansActivity(View view){
        RouteNavigator.openRoute("/ui/fans");
    }

    @OnClick(R.id.system_number)
    public void toSystemActivity(View view){
        RouteNavigator.openRoute("/ui/system");
    }
}
