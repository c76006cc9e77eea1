/*
 * Looks up IssueEditActivity's recycler, edit field, counter and release views by id and stores
 * them in its fields. The release and back views get debounced click listeners that call
 * toReleaseIssue and toFinish. unbind nulls those fields and detaches both listeners, and can
 * succeed only once.
 */
package com.lanrerio.comic.ui.activity.issue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrerio.comic.R;

public class IssueEditActivity_ViewBinding implements Unbinder {
  private IssueEditActivity target;

  private View releaseIssueView;

  private View backLayoutView;

  @UiThread
  public IssueEditActivity_ViewBinding(IssueEditActivity target) {
    // Searches the whole decor view, so the layout must already be set; a required id that is
    // missing makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IssueEditActivity_ViewBinding(final IssueEditActivity target, View source) {
    this.target = target;

    View view;
    target.mImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_recycler, "field 'mImageRecyclerView'", RecyclerView.class);
    target.mIssueEdit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'mIssueEdit'", EditText.class);
    target.mTextCount = Utils.findRequiredViewAsType(source, R.id.text_count, "field 'mTextCount'", TextView.class);
    // The release view is both a field and a click source, so it is kept in releaseIssueView for
    // unbind to detach.
    view = Utils.findRequiredView(source, R.id.release_issue, "field 'mReleaseIssue' and method 'toReleaseIssue'");
    target.mReleaseIssue = Utils.castView(view, R.id.release_issue, "field 'mReleaseIssue'", TextView.class);
    releaseIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toReleaseIssue(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'toFinish'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFinish(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueEditActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageRecyclerView = null;
    target.mIssueEdit = null;
    target.mTextCount = null;
    target.mReleaseIssue = null;

    // Clearing the listeners drops the anonymous classes' captured reference to the activity.
    releaseIssueView.setOnClickListener(null);
    releaseIssueView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
