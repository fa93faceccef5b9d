/*
 * Wraps the item_template_library_row1 layout, which has the same root type and child ids as the
 * item_template_library binding plus a section title TextView. inflate creates the tree and bind
 * checks all five child ids in order before the private constructor runs. A returned binding
 * therefore always has btnPreview, tvFirstWord, tvName, tvSectionTitle and tvTrade set. A layout
 * lacking any of them, tv_section_title included, makes bind throw rather than return.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ItemTemplateLibraryRow1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final TextView tvFirstWord;

  @NonNull
  public final TextView tvName;

  /**
   * Required like every other field, so this layout cannot leave out the section title view; any
   * showing or hiding of it has to be done through this reference.
   */
  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final TextView tvTrade;

  private ItemTemplateLibraryRow1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPreview, @NonNull TextView tvFirstWord, @NonNull TextView tvName,
      @NonNull TextView tvSectionTitle, @NonNull TextView tvTrade) {
    this.rootView = rootView;
    this.btnPreview = btnPreview;
    this.tvFirstWord = tvFirstWord;
    this.tvName = tvName;
    this.tvSectionTitle = tvSectionTitle;
    this.tvTrade = tvTrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateLibraryRow1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root keeps no layout params derived from its XML size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateLibraryRow1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding is done separately, and it requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_template_library_row1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateLibraryRow1Binding bind(@NonNull View rootView) {
    int id;
    // tv_section_title is checked between tv_name and tv_trade, so with both it and tv_trade
    // absent, the error names the section title.
    missingId: {
      id = R.id.btn_preview;
      Button btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.tv_first_word;
      TextView tvFirstWord = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstWord == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_trade;
      TextView tvTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTrade == null) {
        break missingId;
      }

      // Reached only when all five children exist. The cast still fails with ClassCastException
      // for a root that is not a ConstraintLayout.
      return new ItemTemplateLibraryRow1Binding((ConstraintLayout) rootView, btnPreview, tvFirstWord,
          tvName, tvSectionTitle, tvTrade);
    }
    // id holds the failed lookup, so the message gives that view's full resource name, such as the
    // one for tv_section_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
