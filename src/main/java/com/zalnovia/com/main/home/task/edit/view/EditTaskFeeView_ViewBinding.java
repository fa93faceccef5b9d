/*
 * Connects EditTaskFeeView's required marker, title, three money texts and RecyclerView to views
 * found by id in a source view. unbind sets all six fields back to null. The constructor must run
 * first, and unbind can run only once; a second call throws.
 */
package com.zalnovia.com.main.home.task.edit.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class EditTaskFeeView_ViewBinding implements Unbinder {
  private EditTaskFeeView target;

  @UiThread
  public EditTaskFeeView_ViewBinding(EditTaskFeeView target) {
    // The one-argument form looks for the child ids inside the target view itself.
    this(target, target);
  }

  @UiThread
  public EditTaskFeeView_ViewBinding(EditTaskFeeView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.mRequiredImage = Utils.findRequiredViewAsType(source, R.id.iv_require, "field 'mRequiredImage'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    target.mDealMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_deal_money, "field 'mDealMoneyText'", TextView.class);
    target.mPaidMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_paid_money, "field 'mPaidMoneyText'", TextView.class);
    target.mDueInMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_due_in_money, "field 'mDueInMoneyText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditTaskFeeView target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops this view's references to its child views.
    target.mRequiredImage = null;
    target.mTitleText = null;
    target.mDealMoneyText = null;
    target.mPaidMoneyText = null;
    target.mDueInMoneyText = null;
    target.mRecyclerView = null;
  }
}
