/*
 * Binds the views of AppreciationEditActivity2's layout to that activity's fields, and routes taps
 * on ten of those views to its single onViewClicked method. The constructor looks up each view by
 * id under the source root and checks its type before storing it on the activity. For every
 * clickable view it also keeps a private reference and installs a debouncing listener. unbind
 * undoes this and may run only once: it nulls the activity's twenty view fields, then detaches
 * each stored listener.
 */
package com.lanrerio.comic.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrerio.comic.R;
import com.lanrerio.comic.richtext.RichEditor;
import com.lanrerio.comic.ui.layout.KeyboardLayout;

public class AppreciationEditActivity2_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared by unbind; a null value here is how unbind detects
   * that it already ran.
   */
  private AppreciationEditActivity2 target;

  /**
   * Each clickable view is kept in its own field only so unbind can remove its listener later,
   * including views the activity has no field for.
   */
  private View backView;

  private View okView;

  private View addComicView;

  private View comicView;

  private View photoView;

  private View keyboardView;

  private View previewView;

  private View imageLayoutView;

  private View draftLayoutView;

  private View retryButtonView;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across the whole window;
   * the activity's content must already be set, or the first lookup throws.
   */
  @UiThread
  public AppreciationEditActivity2_ViewBinding(AppreciationEditActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in source order, and the first missing or mistyped view throws, leaving the
   * activity only partly bound.
   */
  @UiThread
  public AppreciationEditActivity2_ViewBinding(final AppreciationEditActivity2 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description when the id is
    // not under source; castView throws when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // The debouncing listener ignores a click that arrives while a click from any debounced
    // listener is still pending, so a fast double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same onViewClicked with the tapped view, so the activity
        // tells the buttons apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field are found and typed in one call; nothing is kept here because
    // unbind just nulls the activity's field.
    target.mNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'mNum'", TextView.class);
    target.mZi = Utils.findRequiredViewAsType(source, R.id.zi, "field 'mZi'", TextView.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tvTittle, "field 'tvTittle'", EditText.class);
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.re_main_editor, "field 'mEditor'", RichEditor.class);
    view = Utils.findRequiredView(source, R.id.ll_add_comic, "field 'llAddComic' and method 'onViewClicked'");
    target.llAddComic = Utils.castView(view, R.id.ll_add_comic, "field 'llAddComic'", LinearLayout.class);
    addComicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.comicName = Utils.findRequiredViewAsType(source, R.id.comic_name, "field 'comicName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comic, "field 'llComic' and method 'onViewClicked'");
    target.llComic = Utils.castView(view, R.id.ll_comic, "field 'llComic'", LinearLayout.class);
    comicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCover = Utils.findRequiredViewAsType(source, R.id.tvCover, "field 'tvCover'", ImageView.class);
    target.tvCoverPoint = Utils.findRequiredViewAsType(source, R.id.tvCoverPoint, "field 'tvCoverPoint'", TextView.class);
    target.ivCoverPoint = Utils.findRequiredViewAsType(source, R.id.ivCoverPoint, "field 'ivCoverPoint'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    photoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_keyboard, "field 'ivKeyboard' and method 'onViewClicked'");
    target.ivKeyboard = Utils.castView(view, R.id.iv_keyboard, "field 'ivKeyboard'", ImageView.class);
    keyboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", KeyboardLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading_lottie, "field 'mLoading'", LottieAnimationView.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mLoadView'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.mRetryLayout = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'mRetryLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.preview, "field 'mPreView' and method 'onViewClicked'");
    target.mPreView = Utils.castView(view, R.id.preview, "field 'mPreView'", TextView.class);
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are bound for clicks only: the activity has no field for them, so the
    // private copy is the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.image_layout, "method 'onViewClicked'");
    imageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.draft_layout, "method 'onViewClicked'");
    draftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retry_button, "method 'onViewClicked'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Annotated CallSuper, so an override must still call this to release the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    AppreciationEditActivity2 target = this.target;
    // A second call throws instead of doing nothing, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so the views are not held
    // past unbind.
    target.back = null;
    target.ok = null;
    target.mNum = null;
    target.mZi = null;
    target.tvTittle = null;
    target.mEditor = null;
    target.llAddComic = null;
    target.comicName = null;
    target.llComic = null;
    target.tvCover = null;
    target.tvCoverPoint = null;
    target.ivCoverPoint = null;
    target.ivPhoto = null;
    target.ivKeyboard = null;
    target.keyboardLayout = null;
    target.mLoading = null;
    target.mLoadView = null;
    target.scrollView = null;
    target.mRetryLayout = null;
    target.mPreView = null;

    // Each listener captures the activity, so leaving them attached would keep the activity
    // reachable through its views.
    backView.setOnClickListener(null);
    backView = null;
    okView.setOnClickListener(null);
    okView = null;
    addComicView.setOnClickListener(null);
    addComicView = null;
    comicView.setOnClickListener(null);
    comicView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    keyboardView.setOnClickListener(null);
    keyboardView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    imageLayoutView.setOnClickListener(null);
    imageLayoutView = null;
    draftLayoutView.setOnClickListener(null);
    draftLayoutView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
