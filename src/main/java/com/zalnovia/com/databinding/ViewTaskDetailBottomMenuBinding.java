/*
 * Holds typed references to the task detail bottom menu: a root LinearLayout, five buttons and
 * four LinearLayouts. Callers get an instance from inflate, which builds the layout and hands it
 * to bind, or call bind on a view that is already inflated. bind resolves every child by id and
 * either returns a fully populated binding or throws. The fields are final with no setters, so a
 * binding describes one view tree for its whole life.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ViewTaskDetailBottomMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the supplied view to LinearLayout only after all nine lookups
   * succeed, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final Button btnProceeds;

  @NonNull
  public final Button btnReturn;

  @NonNull
  public final Button btnSuspend;

  @NonNull
  public final Button btnWriteLog;

  @NonNull
  public final LinearLayout llProceeds;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final LinearLayout llSuspend;

  @NonNull
  public final LinearLayout llWriteLog;

  /**
   * Private, so every instance comes from bind after each lookup has returned a view, which is
   * what lets every public field be non-null.
   */
  private ViewTaskDetailBottomMenuBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDismiss, @NonNull Button btnProceeds, @NonNull Button btnReturn,
      @NonNull Button btnSuspend, @NonNull Button btnWriteLog, @NonNull LinearLayout llProceeds,
      @NonNull LinearLayout llReturn, @NonNull LinearLayout llSuspend,
      @NonNull LinearLayout llWriteLog) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.btnProceeds = btnProceeds;
    this.btnReturn = btnReturn;
    this.btnSuspend = btnSuspend;
    this.btnWriteLog = btnWriteLog;
    this.llProceeds = llProceeds;
    this.llReturn = llReturn;
    this.llSuspend = llSuspend;
    this.llWriteLog = llWriteLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskDetailBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskDetailBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // is forced off here and done below through addView, so attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.view_task_detail_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskDetailBottomMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups follow this fixed order and stop at the first absent view: if btn_return and
    // ll_suspend were both missing, the exception would name btn_return and ll_suspend would never
    // be searched.
    missingId: {
      id = R.id.btn_dismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btn_proceeds;
      Button btnProceeds = ViewBindings.findChildViewById(rootView, id);
      if (btnProceeds == null) {
        break missingId;
      }

      id = R.id.btn_return;
      Button btnReturn = ViewBindings.findChildViewById(rootView, id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btn_suspend;
      Button btnSuspend = ViewBindings.findChildViewById(rootView, id);
      if (btnSuspend == null) {
        break missingId;
      }

      id = R.id.btn_write_log;
      Button btnWriteLog = ViewBindings.findChildViewById(rootView, id);
      if (btnWriteLog == null) {
        break missingId;
      }

      id = R.id.ll_proceeds;
      LinearLayout llProceeds = ViewBindings.findChildViewById(rootView, id);
      if (llProceeds == null) {
        break missingId;
      }

      id = R.id.ll_return;
      LinearLayout llReturn = ViewBindings.findChildViewById(rootView, id);
      if (llReturn == null) {
        break missingId;
      }

      id = R.id.ll_suspend;
      LinearLayout llSuspend = ViewBindings.findChildViewById(rootView, id);
      if (llSuspend == null) {
        break missingId;
      }

      id = R.id.ll_write_log;
      LinearLayout llWriteLog = ViewBindings.findChildViewById(rootView, id);
      if (llWriteLog == null) {
        break missingId;
      }

      return new ViewTaskDetailBottomMenuBinding((LinearLayout) rootView, btnDismiss, btnProceeds,
          btnReturn, btnSuspend, btnWriteLog, llProceeds, llReturn, llSuspend, llWriteLog);
    }
    // Reached only through a break, with id still holding the failed lookup's id; it is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
