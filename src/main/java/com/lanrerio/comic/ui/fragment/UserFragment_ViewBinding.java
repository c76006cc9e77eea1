/*
 * Connects the user fragment's fields and click handlers to views in its inflated layout, and
 * undoes that link when the view is torn down. The constructor looks up each required view by ID
 * and stores it in the fragment, checking its type. It attaches debouncing click listeners to
 * twenty views: eleven of them route to onViewClicked and nine to onViewClickedSimple, so the
 * fragment tells them apart by the clicked view. The listener views are also kept in this object's
 * own fields so unbind can detach them later. unbind may run only once after construction.
 */
package com.lanrerio.comic.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this object fills; set to null by unbind, which is how a second unbind
   * call is detected.
   */
  private UserFragment target;

  /**
   * This field and the nineteen like it hold the views that got a click listener, so unbind can
   * remove each listener even when the fragment has no field for that view.
   */
  private View viewUserName;

  private View viewLlAppreciation;

  private View viewIvLoginWx;

  private View viewIvLoginQq;

  private View viewLayoutHeader;

  private View viewLlUserInfo;

  private View viewRlMsg;

  private View viewLlAccount;

  private View viewTvPurchasedComics;

  private View viewLlSubscribe;

  private View viewLlMove;

  private View viewEnter;

  private View viewGoNftButton;

  private View viewLlAnnouncement;

  private View viewSettingMore;

  private View viewFeedbackLayout;

  private View viewCustomerLayout;

  private View viewLlLogin;

  private View viewTvLogin;

  private View viewIvLoginTel;

  /**
   * Must run on the UI thread after the layout is inflated. Any missing ID makes findRequiredView
   * throw IllegalStateException, and the quoted description names the field or method in that
   * error. A view of the wrong class makes castView fail, so the layout and the field types must
   * stay in step.
   */
  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    // Reused scratch reference for each view that needs both a field and a listener, or a listener
    // only.
    View view;
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.ivAvatarFrame = Utils.findRequiredViewAsType(source, R.id.iv_avatar_frame, "field 'ivAvatarFrame'", ImageView.class);
    // For views that are both a field and a click target, the view is found once untyped, then
    // cast for the field and reused for the listener. That avoids a second lookup.
    view = Utils.findRequiredView(source, R.id.user_name, "field 'userName' and method 'onViewClicked'");
    target.userName = Utils.castView(view, R.id.user_name, "field 'userName'", TextView.class);
    // Kept here because the fragment's own field is cleared first during unbind, and the listener
    // still has to be removed afterwards.
    viewUserName = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
    // main-thread pass. A fast double tap therefore reaches the fragment handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view along, so onViewClicked can branch on its ID; every view bound
        // to it shares this single handler.
        target.onViewClicked(v);
      }
    });
    target.userMsg = Utils.findRequiredViewAsType(source, R.id.tv_user_msg, "field 'userMsg'", TextView.class);
    target.tvSubscribeNum = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_num, "field 'tvSubscribeNum'", TextView.class);
    target.tvMoveNum = Utils.findRequiredViewAsType(source, R.id.tv_move_num, "field 'tvMoveNum'", TextView.class);
    target.tvAppreciationNum = Utils.findRequiredViewAsType(source, R.id.tv_appreciation_num, "field 'tvAppreciationNum'", TextView.class);
    // The appreciation row is kept as a LinearLayout field and also opens through onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_appreciation, "field 'llAppreciation' and method 'onViewClicked'");
    target.llAppreciation = Utils.castView(view, R.id.ll_appreciation, "field 'llAppreciation'", LinearLayout.class);
    viewLlAppreciation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llArticles = Utils.findRequiredViewAsType(source, R.id.ll_articles, "field 'llArticles'", LinearLayout.class);
    target.userLogin = Utils.findRequiredViewAsType(source, R.id.user_login, "field 'userLogin'", ConstraintLayout.class);
    target.userLogout = Utils.findRequiredViewAsType(source, R.id.user_logout, "field 'userLogout'", LinearLayout.class);
    // The WeChat and QQ login icons, like the other login entries below, go to onViewClickedSimple
    // rather than onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_login_wx, "field 'ivLoginWx' and method 'onViewClickedSimple'");
    target.ivLoginWx = Utils.castView(view, R.id.iv_login_wx, "field 'ivLoginWx'", ImageView.class);
    viewIvLoginWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedSimple(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_qq, "field 'ivLoginQq' and method 'onViewClickedSimple'");
    target.ivLoginQq = Utils.castView(view, R.id.iv_login_qq, "field 'ivLoginQq'", ImageView.class);
    viewIvLoginQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedSimple(v);
      }
    });
    target.tvAccountMoney = Utils.findRequiredViewAsType(source, R.id.tv_account_money, "field 'tvAccountMoney'", TextView.class);
    target.tvAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_announcement, "field 'tvAnnouncement'", TextView.class);
    target.lineArticles = Utils.findRequiredViewAsType(source, R.id.line_articles, "field 'lineArticles'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    // Bound as a plain View with no type check, so any widget class with this ID is accepted.
    target.userInfoLine = Utils.findRequiredView(source, R.id.user_info_line, "field 'userInfoLine'");
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    target.tvLineOne = Utils.findRequiredViewAsType(source, R.id.tv_line_one, "field 'tvLineOne'", TextView.class);
    target.rlRedMsg = Utils.findRequiredViewAsType(source, R.id.rl_red_msg, "field 'rlRedMsg'", RelativeLayout.class);
    target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
    // From here on, views get a listener only. The fragment has no field for them, and only this
    // binding holds the reference.
    view = Utils.findRequiredView(source, R.id.layout_header, "method 'onViewClicked'");
    viewLayoutHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onViewClicked'");
    viewLlUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onViewClicked'");
    viewRlMsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account, "method 'onViewClicked'");
    viewLlAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_purchased_comics, "method 'onViewClicked'");
    viewTvPurchasedComics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subscribe, "method 'onViewClicked'");
    viewLlSubscribe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_move, "method 'onViewClicked'");
    viewLlMove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter, "method 'onViewClicked'");
    viewEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_nft_button, "method 'onViewClicked'");
    viewGoNftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the first of the nine listener-only views that call onViewClickedSimple. The group
    // also takes in announcements, settings, feedback, customer service and the login entries.
    view = Utils.findRequiredView(source, R.id.ll_announcement, "method 'onViewClickedSimple'");
    viewLlAnnouncement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedSimple(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_more, "method 'onViewClickedSimple'");
    viewSettingMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedSimple(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_layout, "method 'onViewClickedSimple'");
    viewFeedbackLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedSimple(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_layout, "method 'onViewClickedSimple'");
    viewCustomerLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedSimple(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_login, "method 'onViewClickedSimple'");
    viewLlLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedSimple(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClickedSimple'");
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedSimple(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_tel, "method 'onViewClickedSimple'");
    viewIvLoginTel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClickedSimple(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so it can still be cleared
    // below.
    UserFragment target = this.target;
    // A second call finds the field already null and fails at once, before any view reference is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-five fragment fields set in the constructor are cleared, so the fragment no
    // longer points at views of a destroyed layout.
    target.ivMsg = null;
    target.ivAvatar = null;
    target.ivAvatarFrame = null;
    target.userName = null;
    target.userMsg = null;
    target.tvSubscribeNum = null;
    target.tvMoveNum = null;
    target.tvAppreciationNum = null;
    target.llAppreciation = null;
    target.llArticles = null;
    target.userLogin = null;
    target.userLogout = null;
    target.ivLoginWx = null;
    target.ivLoginQq = null;
    target.tvAccountMoney = null;
    target.tvAnnouncement = null;
    target.lineArticles = null;
    target.ivSex = null;
    target.tvConstellation = null;
    target.userInfoLine = null;
    target.tvAddress = null;
    target.ivEdit = null;
    target.tvLineOne = null;
    target.rlRedMsg = null;
    target.tvMsgNum = null;

    // Each listener is removed before the reference is dropped. Each anonymous listener captured
    // the fragment, so a view that outlives this binding would otherwise keep the fragment
    // reachable.
    viewUserName.setOnClickListener(null);
    viewUserName = null;
    viewLlAppreciation.setOnClickListener(null);
    viewLlAppreciation = null;
    viewIvLoginWx.setOnClickListener(null);
    viewIvLoginWx = null;
    viewIvLoginQq.setOnClickListener(null);
    viewIvLoginQq = null;
    viewLayoutHeader.setOnClickListener(null);
    viewLayoutHeader = null;
    viewLlUserInfo.setOnClickListener(null);
    viewLlUserInfo = null;
    viewRlMsg.setOnClickListener(null);
    viewRlMsg = null;
    viewLlAccount.setOnClickListener(null);
    viewLlAccount = null;
    viewTvPurchasedComics.setOnClickListener(null);
    viewTvPurchasedComics = null;
    viewLlSubscribe.setOnClickListener(null);
    viewLlSubscribe = null;
    viewLlMove.setOnClickListener(null);
    viewLlMove = null;
    viewEnter.setOnClickListener(null);
    viewEnter = null;
    viewGoNftButton.setOnClickListener(null);
    viewGoNftButton = null;
    viewLlAnnouncement.setOnClickListener(null);
    viewLlAnnouncement = null;
    viewSettingMore.setOnClickListener(null);
    viewSettingMore = null;
    viewFeedbackLayout.setOnClickListener(null);
    viewFeedbackLayout = null;
    viewCustomerLayout.setOnClickListener(null);
    viewCustomerLayout = null;
    viewLlLogin.setOnClickListener(null);
    viewLlLogin = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewIvLoginTel.setOnClickListener(null);
    viewIvLoginTel = null;
  }
}
