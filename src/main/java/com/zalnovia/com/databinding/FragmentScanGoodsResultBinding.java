/*
 * Holds typed references to the four views of the fragment_scan_goods_result layout under its
 * ConstraintLayout root: a close ImageButton, a confirm Button, the goods RecyclerView and a title
 * TextView. Construction always passes through bind, either directly or after an inflate overload.
 * bind checks the views in field order and stops at the first one that is absent.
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

import com.zalnovia.com.R;

public final class FragmentScanGoodsResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RecyclerView rvGoods;

  @NonNull
  public final TextView tvTitle;

  private FragmentScanGoodsResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull Button btnConfirm, @NonNull RecyclerView rvGoods,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.rvGoods = rvGoods;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanGoodsResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanGoodsResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attachToParent decides separately whether
    // the root is added. A true value requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_scan_goods_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanGoodsResultBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The found view is typed to the variable, so a view under btn_close that is not an
      // ImageButton throws ClassCastException rather than being reported as missing.
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);
      if (btnClose == null) {
        id = R.id.btn_close;
        break missingId;
      }

      Button btnConfirm = ViewBindings.findChildViewById(rootView, R.id.btn_confirm);
      if (btnConfirm == null) {
        id = R.id.btn_confirm;
        break missingId;
      }

      RecyclerView rvGoods = ViewBindings.findChildViewById(rootView, R.id.rv_goods);
      if (rvGoods == null) {
        id = R.id.rv_goods;
        break missingId;
      }

      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      return new FragmentScanGoodsResultBinding((ConstraintLayout) rootView, btnClose, btnConfirm,
          rvGoods, tvTitle);
    }
    // Reached only through a break. For example, if rv_goods is absent, the close and confirm
    // lookups succeed, id becomes R.id.rv_goods, tv_title is never searched, and the message ends
    // with a name like package:id/rv_goods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
