/*
 * Binds activity_scan_goods to typed fields: a ZXingView scanner from the bingoogolapple qrcode
 * library, a goods RecyclerView, a bottom bar with a confirm button and two total text views, and
 * a back button. The root is also exposed as rootLayout. inflate builds the tree and hands the
 * root to bind. bind resolves the IDs in a fixed order and constructs the binding only when all
 * are found; otherwise it throws with the first missing ID's resource name.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.zalnovia.com.R;

public final class ActivityScanGoodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnConfirm;

  /**
   * Same object as rootView, filled by a cast in bind rather than a lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final ZXingView surfaceViewScan;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvTotalNumber;

  /**
   * Private; instances exist only through bind, so every field is non-null once constructed.
   */
  private ActivityScanGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull ImageButton btnBack, @NonNull Button btnConfirm,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView rvGoods,
      @NonNull ZXingView surfaceViewScan, @NonNull TextView tvTotalMoney,
      @NonNull TextView tvTotalNumber) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.rootLayout = rootLayout;
    this.rvGoods = rvGoods;
    this.surfaceViewScan = surfaceViewScan;
    this.tvTotalMoney = tvTotalMoney;
    this.tvTotalNumber = tvTotalNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: no parent layout params, and the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityScanGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root for bind. Attaching happens in the
    // next step and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks here with id on the failed ID, so the code after the block always
    // reports a missing view.
    missingId: {
      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The cast runs before rv_goods and the rest are searched. A root that is not a
      // ConstraintLayout therefore throws ClassCastException even if later IDs are also missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.rv_goods;
      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, id);
      if (rvGoods == null) {
        break missingId;
      }

      id = R.id.surface_view_scan;
      // Only found and typed here; bind starts nothing on it.
      ZXingView surfaceViewScan = ViewBindings.findChildViewById(rootView, id);
      if (surfaceViewScan == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_number;
      TextView tvTotalNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalNumber == null) {
        break missingId;
      }

      // The second cast of the same root repeats the one above, so it cannot fail here once that
      // one passed.
      return new ActivityScanGoodsBinding((ConstraintLayout) rootView, bottomBar, btnBack,
          btnConfirm, rootLayout, rvGoods, surfaceViewScan, tvTotalMoney, tvTotalNumber);
    }
    // Example: if tv_total_money is missing, id is R.id.tv_total_money, tv_total_number is never
    // searched, and the message ends with id/tv_total_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
