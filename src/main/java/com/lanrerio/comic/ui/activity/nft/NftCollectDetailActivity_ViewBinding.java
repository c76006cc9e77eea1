/*
 * Binds the views of NftCollectDetailActivity by id from a root view and attaches click listeners
 * that call toPlayOrPause, showPlayLayout and toBack. Each lookup fails, naming the quoted field
 * or method, if the id is missing or the view has the wrong type. The three clickable views are
 * kept in fields so unbind can remove their listeners. unbind nulls every bound field and can run
 * only once.
 */
package com.lanrerio.comic.ui.activity.nft;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;

public class NftCollectDetailActivity_ViewBinding implements Unbinder {
  private NftCollectDetailActivity target;

  /**
   * The clickable views are held only so unbind can detach their listeners; back has no activity
   * field, so backView is its only reference here.
   */
  private View playButtonView;

  private View nftImageView;

  private View backView;

  @UiThread
  public NftCollectDetailActivity_ViewBinding(NftCollectDetailActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NftCollectDetailActivity_ViewBinding(final NftCollectDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // play_button is both a field and a click target, so it is found once as a View, cast for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.play_button, "field 'mPlayButton' and method 'toPlayOrPause'");
    target.mPlayButton = Utils.castView(view, R.id.play_button, "field 'mPlayButton'", AppCompatImageView.class);
    playButtonView = view;
    // A debouncing listener ignores further clicks until it is re-enabled on a later main-loop
    // pass, so a rapid double tap calls toPlayOrPause once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPlayOrPause();
      }
    });
    target.musicLayout = Utils.findRequiredViewAsType(source, R.id.music_layout, "field 'musicLayout'", ConstraintLayout.class);
    target.nowTime = Utils.findRequiredViewAsType(source, R.id.now_time, "field 'nowTime'", AppCompatTextView.class);
    target.mNftTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mNftTime'", AppCompatTextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.progress_seek, "field 'mSeekBar'", SeekBar.class);
    target.mSeekBarLayout = Utils.findRequiredViewAsType(source, R.id.seek_bar_layout, "field 'mSeekBarLayout'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollView'", NestedScrollView.class);
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'mTopLayout'", RelativeLayout.class);
    // The image is both a field and a click target; tapping it calls showPlayLayout.
    view = Utils.findRequiredView(source, R.id.nft_image, "field 'mNftImage' and method 'showPlayLayout'");
    target.mNftImage = Utils.castView(view, R.id.nft_image, "field 'mNftImage'", AppCompatImageView.class);
    nftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPlayLayout();
      }
    });
    target.mNftName = Utils.findRequiredViewAsType(source, R.id.nft_name, "field 'mNftName'", AppCompatTextView.class);
    target.mExplain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'mExplain'", AppCompatTextView.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", AppCompatImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", AppCompatTextView.class);
    target.mHash = Utils.findRequiredViewAsType(source, R.id.hash, "field 'mHash'", AppCompatTextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'mTime'", AppCompatTextView.class);
    // Back is bound only for its click, which calls toBack.
    view = Utils.findRequiredView(source, R.id.back, "method 'toBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NftCollectDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the activity holds no view references from this binding
    // afterward.
    target.mPlayButton = null;
    target.musicLayout = null;
    target.nowTime = null;
    target.mNftTime = null;
    target.mSeekBar = null;
    target.mSeekBarLayout = null;
    target.mScrollView = null;
    target.mTitleLayout = null;
    target.mTopLayout = null;
    target.mNftImage = null;
    target.mNftName = null;
    target.mExplain = null;
    target.mHeader = null;
    target.mName = null;
    target.mHash = null;
    target.mTime = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    playButtonView.setOnClickListener(null);
    playButtonView = null;
    nftImageView.setOnClickListener(null);
    nftImageView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
