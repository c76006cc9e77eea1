/*
 * Binds AppreciationEditActivity's views to its fields and sends taps on ten of them to the
 * activity's one onViewClicked method. The constructor finds every view by id under the source
 * root, checks its type and stores it on the activity. For each clickable view it also keeps a
 * private reference and installs a debouncing listener. unbind reverses this: it refuses to run
 * twice, nulls the activity's twenty-two view fields, then removes each stored listener. Unlike
 * the binding for AppreciationEditActivity2, it also fills tvDraftNum and tvSaveTime.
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

public class AppreciationEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until unbind; unbind uses null here to reject a repeated call.
   */
  private AppreciationEditActivity target;

  /**
   * Keeps the back view so its listener can be removed; the other nine View fields below serve the
   * same purpose, one per clickable view.
   */
  private View backView;

  private View okView;

  private View addComicView;

  private View comicView;

  private View previewView;

  private View photoView;

  private View keyboardView;

  private View imageLayoutView;

  private View draftLayoutView;

  private View retryButtonView;

  /**
   * Convenience form that binds against the window's decor view, so the layout must be in the
   * window before this runs.
   */
  @UiThread
  public AppreciationEditActivity_ViewBinding(AppreciationEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups happen in order and stop at the first failure with an exception, so fields assigned
   * before it stay set.
   */
  @UiThread
  public AppreciationEditActivity_ViewBinding(final AppreciationEditActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method the view serves, so a missing id
    // produces a message pointing at both.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backView = view;
    // A debouncing listener drops a second click that comes in before the first one's reset has
    // run, which stops a quick double tap from calling the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same handler and pass the tapped view; the activity branches
        // on its id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views like this one are fetched and cast in one call and need no private
    // reference, since they get no listener.
    target.tvDraftNum = Utils.findRequiredViewAsType(source, R.id.tv_draft_num, "field 'tvDraftNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'mNum'", TextView.class);
    target.mZi = Utils.findRequiredViewAsType(source, R.id.zi, "field 'mZi'", TextView.class);
    target.tvSaveTime = Utils.findRequiredViewAsType(source, R.id.tv_save_time, "field 'tvSaveTime'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.preview, "field 'mPreView' and method 'onViewClicked'");
    target.mPreView = Utils.castView(view, R.id.preview, "field 'mPreView'", TextView.class);
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // image_layout, draft_layout and retry_button only receive clicks; the activity holds no field
    // for them.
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
   * Marked CallSuper so any override keeps releasing the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    AppreciationEditActivity target = this.target;
    // Unbinding twice is an error: the first call nulls target, so the second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the views be released while the activity object lives on.
    target.back = null;
    target.tvDraftNum = null;
    target.ok = null;
    target.mNum = null;
    target.mZi = null;
    target.tvSaveTime = null;
    target.tvTittle = null;
    target.mEditor = null;
    target.llAddComic = null;
    target.comicName = null;
    target.llComic = null;
    target.tvCover = null;
    target.tvCoverPoint = null;
    target.ivCoverPoint = null;
    target.mPreView = null;
    target.ivPhoto = null;
    target.ivKeyboard = null;
    target.keyboardLayout = null;
    target.mLoading = null;
    target.mLoadView = null;
    target.scrollView = null;
    target.mRetryLayout = null;

    // Detaching the listeners breaks the link from the views back to the activity that each
    // listener captures.
    backView.setOnClickListener(null);
    backView = null;
    okView.setOnClickListener(null);
    okView = null;
    addComicView.setOnClickListener(null);
    addComicView = null;
    comicView.setOnClickListener(null);
    comicView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    photoView.setOnClickListener(null);
    photoView = null;
    keyboardView.setOnClickListener(null);
    keyboardView = null;
    imageLayoutView.setOnClickListener(null);
    imageLayoutView = null;
    draftLayoutView.setOnClickListener(null);
    draftLayoutView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
