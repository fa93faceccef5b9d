/*
 * Finds the five child views of EvaluateTaskStarView by id, checks each one's type and assigns
 * them to its fields; unbind sets them back to null.
 */
package com.zalnovia.com.main.home.evaluate.edit.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class EvaluateTaskStarView_ViewBinding implements Unbinder {
  private EvaluateTaskStarView target;

  @UiThread
  public EvaluateTaskStarView_ViewBinding(EvaluateTaskStarView target) {
    // Uses the target view itself as the root to search for children.
    this(target, target);
  }

  @UiThread
  public EvaluateTaskStarView_ViewBinding(EvaluateTaskStarView target, View source) {
    this.target = target;

    // Fails if the id is missing or the view has another type, naming the field in the message.
    target.mRequiredImage = Utils.findRequiredViewAsType(source, R.id.iv_require, "field 'mRequiredImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
    target.mCommentText = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mCommentText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateTaskStarView target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRequiredImage = null;
    target.mTitleText = null;
    target.mRatingBar = null;
    target.mCommentText = null;
    target.mRecyclerView = null;
  }
}
