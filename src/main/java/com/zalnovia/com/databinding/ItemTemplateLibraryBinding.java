/*
 * Wraps the item_template_library layout: a root ConstraintLayout with a preview Button and three
 * TextViews, tvFirstWord, tvName and tvTrade. Both inflate overloads end in bind. bind looks up
 * the four ids in order, so either all fields are set or construction stops with an exception
 * naming the first absent view. The fields are final and public, so a caller such as a list
 * adapter reads them directly after binding.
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

public final class ItemTemplateLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final TextView tvFirstWord;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTrade;

  private ItemTemplateLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPreview, @NonNull TextView tvFirstWord, @NonNull TextView tvName,
      @NonNull TextView tvTrade) {
    this.rootView = rootView;
    this.btnPreview = btnPreview;
    this.tvFirstWord = tvFirstWord;
    this.tvName = tvName;
    this.tvTrade = tvTrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML width and height are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the layout itself. Attaching is a separate step
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_template_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateLibraryBinding bind(@NonNull View rootView) {
    int id;
    // The order btn_preview, tv_first_word, tv_name, tv_trade decides which id is reported when
    // several are absent.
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

      id = R.id.tv_trade;
      TextView tvTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTrade == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every child lookup has succeeded, and it
      // throws if the root is another kind of view.
      return new ItemTemplateLibraryBinding((ConstraintLayout) rootView, btnPreview, tvFirstWord,
          tvName, tvTrade);
    }
    // For example, if tv_trade alone were absent, the first three lookups pass, and id then holds
    // R.id.tv_trade for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
