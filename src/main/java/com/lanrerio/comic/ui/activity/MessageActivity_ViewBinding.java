/*
 * Binds the message screen's views to fields of a MessageActivity and sends clicks on five views
 * to its handler methods, and unbind undoes both. The constructor looks up every view from one
 * root view and stores it in the activity's fields. It also keeps the five clickable views in its
 * own fields, so that unbind can detach their listeners later. unbind clears the target reference
 * first, so it can run only once: a second call throws IllegalStateException.
 */
package com.lanrerio.comic.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private MessageActivity target;

  /**
   * The clickable views are kept here because unbind still needs them to remove listeners after it
   * has nulled the activity's own fields.
   */
  private View backView;

  private View fansLayoutView;

  private View replyLayoutView;

  private View systemLayoutView;

  private View fingerLayoutView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // The window's decor view is the search root, so every id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // This lookup is required: a missing id or a view of the wrong type raises an error whose
    // message contains the quoted description.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'mBack' and method 'toFinish'");
    target.mBack = Utils.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    backView = view;
    // The click goes through ButterKnife's debouncing listener, so a rapid repeat tap can be
    // dropped instead of calling toFinish twice. The argument passed on is the back view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toFinish(v);
      }
    });
    target.mReplyLayout = Utils.findRequiredViewAsType(source, R.id.reply_point_layout, "field 'mReplyLayout'", RelativeLayout.class);
    target.mFingerLayout = Utils.findRequiredViewAsType(source, R.id.finger_point_layout, "field 'mFingerLayout'", RelativeLayout.class);
    target.mFansLayout = Utils.findRequiredViewAsType(source, R.id.fans_point_layout, "field 'mFansLayout'", RelativeLayout.class);
    target.mSystemLayout = Utils.findRequiredViewAsType(source, R.id.system_point_layout, "field 'mSystemLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fans_layout, "field 'mLayout' and method 'toFansActivity'");
    target.mLayout = Utils.castView(view, R.id.fans_layout, "field 'mLayout'", RelativeLayout.class);
    fansLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toFansActivity(v);
      }
    });
    target.mReplyNumber = Utils.findRequiredViewAsType(source, R.id.reply_number, "field 'mReplyNumber'", TextView.class);
    target.mFingerNumber = Utils.findRequiredViewAsType(source, R.id.finger_number, "field 'mFingerNumber'", TextView.class);
    target.mFansNumber = Utils.findRequiredViewAsType(source, R.id.fans_number, "field 'mFansNumber'", TextView.class);
    target.mSystemNumber = Utils.findRequiredViewAsType(source, R.id.system_number, "field 'mSystemNumber'", TextView.class);
    // The reply, finger and system rows are only click targets and no activity field holds them,
    // so these listener fields are their only reference here.
    view = Utils.findRequiredView(source, R.id.reply_layout, "method 'toReplyActivity'");
    replyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toReplyActivity(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finger_layout, "method 'toFingerActivity'");
    fingerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toFingerActivity(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.system_layout, "method 'toSystemActivity'");
    systemLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSystemActivity(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // This check works because target is nulled on the next line, which means bindings can be
    // cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBack = null;
    target.mReplyLayout = null;
    target.mFingerLayout = null;
    target.mFansLayout = null;
    target.mSystemLayout = null;
    target.mLayout = null;
    target.mReplyNumber = null;
    target.mFingerNumber = null;
    target.mFansNumber = null;
    target.mSystemNumber = null;

    // Detaching each listener drops the anonymous class's hold on the target activity.
    backView.setOnClickListener(null);
    backView = null;
    fansLayoutView.setOnClickListener(null);
    fansLayoutView = null;
    replyLayoutView.setOnClickListener(null);
    replyLayoutView = null;
    fingerLayoutView.setOnClickListener(null);
    fingerLayoutView = null;
    systemLayoutView.setOnClickListener(null);
    systemLayoutView = null;
  }
}
