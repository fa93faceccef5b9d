/*
 * Wraps the item_team_picker layout, pairing a root ConstraintLayout with a team logo ImageView
 * and a team name TextView. inflate creates the view tree and bind resolves both children, then
 * builds the instance only when both exist and the root really is a ConstraintLayout. Any other
 * outcome ends in an exception, so callers always receive a binding with both fields set.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ItemTeamPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTeamLogo;

  @NonNull
  public final TextView tvTeamName;

  private ItemTeamPickerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTeamLogo,
      @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.ivTeamLogo = ivTeamLogo;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from its XML size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; when attachToParent is true, parent must be non-null before the add
    // below.
    View root = inflater.inflate(R.layout.item_team_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamPickerBinding bind(@NonNull View rootView) {
    int id;
    // iv_team_logo is checked before tv_team_name, so when both are absent the logo id is the one
    // reported.
    missingId: {
      id = R.id.iv_team_logo;
      ImageView ivTeamLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamLogo == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // The constructor runs only after both lookups succeed, and the cast requires a
      // ConstraintLayout root.
      return new ItemTeamPickerBinding((ConstraintLayout) rootView, ivTeamLogo, tvTeamName);
    }
    // getResourceName turns the failed id, for example R.id.tv_team_name, into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
