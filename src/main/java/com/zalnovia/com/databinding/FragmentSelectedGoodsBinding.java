/*
 * Binds the fragment_selected_goods layout, a ConstraintLayout root holding nineteen views: close
 * and confirm buttons, decrease and increase ImageButtons, three EditTexts, a cover ImageView,
 * four separator Views and seven TextViews. bind resolves them one at a time in field order and
 * aborts at the first absent ID, so a binding exists only when all nineteen are present. Both
 * inflate overloads inflate the layout and hand the root to bind, and the private constructor
 * simply stores what bind found.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class FragmentSelectedGoodsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnConfirm;

  /**
   * btnDecrease and btnIncrease are ImageButtons like btnClose, while btnConfirm is a plain
   * Button. Changing a widget class in the layout requires changing the field type here too, or
   * the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton btnDecrease;

  @NonNull
  public final ImageButton btnIncrease;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView ivCover;

  /**
   * The four separator fields are typed as plain View, so any widget class may sit under those IDs
   * without breaking the lookup.
   */
  @NonNull
  public final View separatorLine1;

  @NonNull
  public final View separatorLine2;

  @NonNull
  public final View separatorLine3;

  @NonNull
  public final View separatorLine4;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumberTitle;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvTag;

  /**
   * The constructor is private, so the only path to an instance is bind, which ensures none of the
   * twenty arguments is null.
   */
  private FragmentSelectedGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull Button btnConfirm, @NonNull ImageButton btnDecrease,
      @NonNull ImageButton btnIncrease, @NonNull EditText etNumber, @NonNull EditText etPrice,
      @NonNull EditText etRemark, @NonNull ImageView ivCover, @NonNull View separatorLine1,
      @NonNull View separatorLine2, @NonNull View separatorLine3, @NonNull View separatorLine4,
      @NonNull TextView tvAmount, @NonNull TextView tvName, @NonNull TextView tvNumberTitle,
      @NonNull TextView tvPriceTitle, @NonNull TextView tvRemarkTitle, @NonNull TextView tvStock,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnDecrease = btnDecrease;
    this.btnIncrease = btnIncrease;
    this.etNumber = etNumber;
    this.etPrice = etPrice;
    this.etRemark = etRemark;
    this.ivCover = ivCover;
    this.separatorLine1 = separatorLine1;
    this.separatorLine2 = separatorLine2;
    this.separatorLine3 = separatorLine3;
    this.separatorLine4 = separatorLine4;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvNumberTitle = tvNumberTitle;
    this.tvPriceTitle = tvPriceTitle;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvStock = tvStock;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectedGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectedGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. The root is attached
    // by the addView call just after, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_selected_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectedGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each lookup runs only if all earlier ones succeeded. When one returns null, its ID is kept
      // in id, and the break skips every remaining lookup and the constructor call.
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

      ImageButton btnDecrease = ViewBindings.findChildViewById(rootView, R.id.btn_decrease);
      if (btnDecrease == null) {
        id = R.id.btn_decrease;
        break missingId;
      }

      ImageButton btnIncrease = ViewBindings.findChildViewById(rootView, R.id.btn_increase);
      if (btnIncrease == null) {
        id = R.id.btn_increase;
        break missingId;
      }

      EditText etNumber = ViewBindings.findChildViewById(rootView, R.id.et_number);
      if (etNumber == null) {
        id = R.id.et_number;
        break missingId;
      }

      // For example, if et_price is absent, the five lookups before it succeed and id is set to
      // R.id.et_price. The thrown message names et_price even when later IDs such as tv_tag are
      // missing too.
      EditText etPrice = ViewBindings.findChildViewById(rootView, R.id.et_price);
      if (etPrice == null) {
        id = R.id.et_price;
        break missingId;
      }

      EditText etRemark = ViewBindings.findChildViewById(rootView, R.id.et_remark);
      if (etRemark == null) {
        id = R.id.et_remark;
        break missingId;
      }

      ImageView ivCover = ViewBindings.findChildViewById(rootView, R.id.iv_cover);
      if (ivCover == null) {
        id = R.id.iv_cover;
        break missingId;
      }

      // The separator lookups are typed to View, so only a missing ID can stop bind here, never
      // the class of the view under that ID.
      View separatorLine1 = ViewBindings.findChildViewById(rootView, R.id.separator_line_1);
      if (separatorLine1 == null) {
        id = R.id.separator_line_1;
        break missingId;
      }

      View separatorLine2 = ViewBindings.findChildViewById(rootView, R.id.separator_line_2);
      if (separatorLine2 == null) {
        id = R.id.separator_line_2;
        break missingId;
      }

      View separatorLine3 = ViewBindings.findChildViewById(rootView, R.id.separator_line_3);
      if (separatorLine3 == null) {
        id = R.id.separator_line_3;
        break missingId;
      }

      View separatorLine4 = ViewBindings.findChildViewById(rootView, R.id.separator_line_4);
      if (separatorLine4 == null) {
        id = R.id.separator_line_4;
        break missingId;
      }

      TextView tvAmount = ViewBindings.findChildViewById(rootView, R.id.tv_amount);
      if (tvAmount == null) {
        id = R.id.tv_amount;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      TextView tvNumberTitle = ViewBindings.findChildViewById(rootView, R.id.tv_number_title);
      if (tvNumberTitle == null) {
        id = R.id.tv_number_title;
        break missingId;
      }

      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, R.id.tv_price_title);
      if (tvPriceTitle == null) {
        id = R.id.tv_price_title;
        break missingId;
      }

      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, R.id.tv_remark_title);
      if (tvRemarkTitle == null) {
        id = R.id.tv_remark_title;
        break missingId;
      }

      TextView tvStock = ViewBindings.findChildViewById(rootView, R.id.tv_stock);
      if (tvStock == null) {
        id = R.id.tv_stock;
        break missingId;
      }

      TextView tvTag = ViewBindings.findChildViewById(rootView, R.id.tv_tag);
      if (tvTag == null) {
        id = R.id.tv_tag;
        break missingId;
      }

      // All nineteen lookups succeeded, so the root is cast and passed on with the views in
      // constructor order. The cast fails with ClassCastException if the root is not a
      // ConstraintLayout.
      return new FragmentSelectedGoodsBinding((ConstraintLayout) rootView, btnClose, btnConfirm,
          btnDecrease, btnIncrease, etNumber, etPrice, etRemark, ivCover, separatorLine1,
          separatorLine2, separatorLine3, separatorLine4, tvAmount, tvName, tvNumberTitle,
          tvPriceTitle, tvRemarkTitle, tvStock, tvTag);
    }
    // getResourceName turns the numeric ID back into its resource name, so the exception reads
    // like Missing required view with ID: package:id/et_price instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
