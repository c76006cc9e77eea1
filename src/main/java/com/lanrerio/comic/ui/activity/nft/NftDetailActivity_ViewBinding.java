/*
 * Binds NftDetailActivity's fields to views in its layout and sends taps on six views to the
 * activity's handlers, then undoes both in unbind. The constructor finds each id under the source
 * view, casts it to the field's declared type and stores it on target. Views that have click
 * handlers are also kept in private fields so unbind can detach their listeners. Construct it only
 * after the layout is in place, because every lookup is required, and call unbind at most once.
 */
package com.lanrerio.comic.ui.activity.nft;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;

public class NftDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views. It becomes null in unbind, and that null check is
   * how a second unbind is detected.
   */
  private NftDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other View fields below serve
   * the same purpose.
   */
  private View playButtonView;

  private View nftImageView;

  private View detailView;

  private View noticeView;

  private View buyButtonView;

  private View backView;

  @UiThread
  public NftDetailActivity_ViewBinding(NftDetailActivity target) {
    // Searches from the window's decor view, so every id must be somewhere in the activity's
    // content hierarchy when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NftDetailActivity_ViewBinding(final NftDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, using this description in
    // the message. castView throws if the view is not an AppCompatImageView.
    view = Utils.findRequiredView(source, R.id.play_button, "field 'mPlayButton' and method 'toPlayOrPause'");
    target.mPlayButton = Utils.castView(view, R.id.play_button, "field 'mPlayButton'", AppCompatImageView.class);
    playButtonView = view;
    // All DebouncingOnClickListener instances share one enabled flag. A tap on any bound view that
    // arrives before the re-enable runnable, posted on the clicked view, has run is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPlayOrPause();
      }
    });
    // Plain field bindings find and cast in one step. They get no listener, so no View field is
    // kept for them.
    target.musicLayout = Utils.findRequiredViewAsType(source, R.id.music_layout, "field 'musicLayout'", ConstraintLayout.class);
    target.nowTime = Utils.findRequiredViewAsType(source, R.id.now_time, "field 'nowTime'", AppCompatTextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", AppCompatTextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.progress_seek, "field 'mSeekBar'", SeekBar.class);
    target.mSeekBarLayout = Utils.findRequiredViewAsType(source, R.id.seek_bar_layout, "field 'mSeekBarLayout'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollView'", NestedScrollView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", RelativeLayout.class);
    // Tapping the cover image calls showPlayLayout, which is a different handler from the play
    // button's toPlayOrPause.
    view = Utils.findRequiredView(source, R.id.nft_image, "field 'mNftImage' and method 'showPlayLayout'");
    target.mNftImage = Utils.castView(view, R.id.nft_image, "field 'mNftImage'", AppCompatImageView.class);
    nftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPlayLayout();
      }
    });
    target.mUpName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mUpName'", AppCompatTextView.class);
    target.mUpIntroduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'mUpIntroduction'", AppCompatTextView.class);
    target.mNftName = Utils.findRequiredViewAsType(source, R.id.nft_name, "field 'mNftName'", AppCompatTextView.class);
    target.mExplainLayout = Utils.findRequiredViewAsType(source, R.id.explain_layout, "field 'mExplainLayout'", LinearLayout.class);
    target.mNftNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'mNftNum'", AppCompatTextView.class);
    target.mNftPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mNftPrice'", AppCompatTextView.class);
    target.mNftBuyPrice = Utils.findRequiredViewAsType(source, R.id.buy_price, "field 'mNftBuyPrice'", AppCompatTextView.class);
    // toDetail and toNotice receive the tapped view, while toPlayOrPause and toBuyNft take no
    // argument.
    view = Utils.findRequiredView(source, R.id.detail, "field 'mNftDetail' and method 'toDetail'");
    target.mNftDetail = Utils.castView(view, R.id.detail, "field 'mNftDetail'", AppCompatTextView.class);
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toDetail(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice, "field 'mNftNotice' and method 'toNotice'");
    target.mNftNotice = Utils.castView(view, R.id.notice, "field 'mNftNotice'", AppCompatTextView.class);
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toNotice(v);
      }
    });
    target.mDetailRecycler = Utils.findRequiredViewAsType(source, R.id.detail_recycler, "field 'mDetailRecycler'", RecyclerView.class);
    target.mNoticeMsg = Utils.findRequiredViewAsType(source, R.id.notice_msg, "field 'mNoticeMsg'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.button_buy, "field 'mButtonBuy' and method 'toBuyNft'");
    target.mButtonBuy = Utils.castView(view, R.id.button_buy, "field 'mButtonBuy'", AppCompatTextView.class);
    buyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toBuyNft();
      }
    });
    target.mCountDown = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'mCountDown'", AppCompatTextView.class);
    target.mBegin = Utils.findRequiredViewAsType(source, R.id.begin, "field 'mBegin'", AppCompatTextView.class);
    target.mCountDownLayout = Utils.findRequiredViewAsType(source, R.id.count_down_layout, "field 'mCountDownLayout'", RelativeLayout.class);
    // The back view has no field on the activity; it is looked up only to attach its toFinish
    // handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'toFinish'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toFinish(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is nulled before anything else, so a repeated call
    // hits the IllegalStateException instead of clearing twice.
    NftDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference means the activity no longer holds the view tree after unbind.
    target.mPlayButton = null;
    target.musicLayout = null;
    target.nowTime = null;
    target.mTime = null;
    target.mSeekBar = null;
    target.mSeekBarLayout = null;
    target.mScrollView = null;
    target.mTitleLayout = null;
    target.mTopLayout = null;
    target.mNftImage = null;
    target.mUpName = null;
    target.mUpIntroduction = null;
    target.mNftName = null;
    target.mExplainLayout = null;
    target.mNftNum = null;
    target.mNftPrice = null;
    target.mNftBuyPrice = null;
    target.mNftDetail = null;
    target.mNftNotice = null;
    target.mDetailRecycler = null;
    target.mNoticeMsg = null;
    target.mButtonBuy = null;
    target.mCountDown = null;
    target.mBegin = null;
    target.mCountDownLayout = null;

    // Each listener captures target, so a listener left on its view would keep the activity
    // reachable from that view.
    playButtonView.setOnClickListener(null);
    playButtonView = null;
    nftImageView.setOnClickListener(null);
    nftImageView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
