/*
 * Binds the view_route_map_picker layout, whose root is a LinearLayout, to four Buttons (btnAmap,
 * btnBaidu, btnTencent, btnCancel) and three LinearLayouts (llAmap, llBaidumap, llTencentmap).
 * inflate builds the tree and hands its root to bind, which finds each child by id in that order.
 * It constructs the binding only when all seven are present; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ViewRouteMapPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAmap;

  @NonNull
  public final Button btnBaidu;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnTencent;

  @NonNull
  public final LinearLayout llAmap;

  @NonNull
  public final LinearLayout llBaidumap;

  @NonNull
  public final LinearLayout llTencentmap;

  private ViewRouteMapPickerBinding(@NonNull LinearLayout rootView, @NonNull Button btnAmap,
      @NonNull Button btnBaidu, @NonNull Button btnCancel, @NonNull Button btnTencent,
      @NonNull LinearLayout llAmap, @NonNull LinearLayout llBaidumap,
      @NonNull LinearLayout llTencentmap) {
    this.rootView = rootView;
    this.btnAmap = btnAmap;
    this.btnBaidu = btnBaidu;
    this.btnCancel = btnCancel;
    this.btnTencent = btnTencent;
    this.llAmap = llAmap;
    this.llBaidumap = llBaidumap;
    this.llTencentmap = llTencentmap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRouteMapPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRouteMapPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the layout root that bind searches beneath.
    View root = inflater.inflate(R.layout.view_route_map_picker, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRouteMapPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: if btn_tencent is absent, btn_amap, btn_baidu and btn_cancel are found, id becomes
    // R.id.btn_tencent, and the break leaves the block, so the exception names btn_tencent and the
    // three ll_ ids go unchecked.
    missingId: {
      id = R.id.btn_amap;
      // Returns null when no view beneath rootView has this id; a non-Button match throws
      // ClassCastException at this assignment.
      Button btnAmap = ViewBindings.findChildViewById(rootView, id);
      if (btnAmap == null) {
        break missingId;
      }

      id = R.id.btn_baidu;
      Button btnBaidu = ViewBindings.findChildViewById(rootView, id);
      if (btnBaidu == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_tencent;
      Button btnTencent = ViewBindings.findChildViewById(rootView, id);
      if (btnTencent == null) {
        break missingId;
      }

      id = R.id.ll_amap;
      LinearLayout llAmap = ViewBindings.findChildViewById(rootView, id);
      if (llAmap == null) {
        break missingId;
      }

      id = R.id.ll_baidumap;
      LinearLayout llBaidumap = ViewBindings.findChildViewById(rootView, id);
      if (llBaidumap == null) {
        break missingId;
      }

      id = R.id.ll_tencentmap;
      LinearLayout llTencentmap = ViewBindings.findChildViewById(rootView, id);
      if (llTencentmap == null) {
        break missingId;
      }

      // Built only after all seven lookups succeed; the root must be a LinearLayout for the cast
      // to pass.
      return new ViewRouteMapPickerBinding((LinearLayout) rootView, btnAmap, btnBaidu, btnCancel,
          btnTencent, llAmap, llBaidumap, llTencentmap);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
