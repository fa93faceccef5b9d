/*
 * Binds the help screen layout to final fields: a phone button, a content ConstraintLayout, five
 * LinearLayouts and five TextViews. The LinearLayouts and TextViews are named for company, current
 * number, expired time, max number and team id. inflate builds the tree and passes it to bind,
 * which runs twelve lookups in declaration order and throws naming the first id not found.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPhone;

  /**
   * Each LinearLayout field is a separate lookup from its TextView. bind does not check that a
   * TextView sits inside the row with the matching name.
   */
  @NonNull
  public final LinearLayout layoutCompany;

  /**
   * Found by id under the root, unlike rootView, which is the inflated root itself.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutCurrentNumber;

  @NonNull
  public final LinearLayout layoutExpiredTime;

  @NonNull
  public final LinearLayout layoutMaxNumber;

  @NonNull
  public final LinearLayout layoutTeamId;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCurrentNumber;

  @NonNull
  public final TextView tvExpiredTime;

  @NonNull
  public final TextView tvMaxNumber;

  @NonNull
  public final TextView tvTeamId;

  /**
   * Takes thirteen references in field order. Only bind calls it, after every lookup has
   * succeeded.
   */
  private ActivityHelpBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPhone,
      @NonNull LinearLayout layoutCompany, @NonNull ConstraintLayout layoutContent,
      @NonNull LinearLayout layoutCurrentNumber, @NonNull LinearLayout layoutExpiredTime,
      @NonNull LinearLayout layoutMaxNumber, @NonNull LinearLayout layoutTeamId,
      @NonNull TextView tvCompany, @NonNull TextView tvCurrentNumber,
      @NonNull TextView tvExpiredTime, @NonNull TextView tvMaxNumber, @NonNull TextView tvTeamId) {
    this.rootView = rootView;
    this.btnPhone = btnPhone;
    this.layoutCompany = layoutCompany;
    this.layoutContent = layoutContent;
    this.layoutCurrentNumber = layoutCurrentNumber;
    this.layoutExpiredTime = layoutExpiredTime;
    this.layoutMaxNumber = layoutMaxNumber;
    this.layoutTeamId = layoutTeamId;
    this.tvCompany = tvCompany;
    this.tvCurrentNumber = tvCurrentNumber;
    this.tvExpiredTime = tvExpiredTime;
    this.tvMaxNumber = tvMaxNumber;
    this.tvTeamId = tvTeamId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, so passing true with a null parent
    // throws there, before bind runs.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Checked first, so a layout missing several views reports btn_phone whenever it is among
      // them.
      id = R.id.btn_phone;
      Button btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.layout_company;
      LinearLayout layoutCompany = ViewBindings.findChildViewById(rootView, id);
      if (layoutCompany == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_current_number;
      LinearLayout layoutCurrentNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutCurrentNumber == null) {
        break missingId;
      }

      id = R.id.layout_expired_time;
      LinearLayout layoutExpiredTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpiredTime == null) {
        break missingId;
      }

      id = R.id.layout_max_number;
      LinearLayout layoutMaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutMaxNumber == null) {
        break missingId;
      }

      id = R.id.layout_team_id;
      LinearLayout layoutTeamId = ViewBindings.findChildViewById(rootView, id);
      if (layoutTeamId == null) {
        break missingId;
      }

      // The TextView lookups run after all the LinearLayout ones. For example, a tree lacking
      // layout_team_id and tv_company reports layout_team_id.
      id = R.id.tv_company;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_current_number;
      TextView tvCurrentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentNumber == null) {
        break missingId;
      }

      id = R.id.tv_expired_time;
      TextView tvExpiredTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredTime == null) {
        break missingId;
      }

      id = R.id.tv_max_number;
      TextView tvMaxNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxNumber == null) {
        break missingId;
      }

      id = R.id.tv_team_id;
      TextView tvTeamId = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamId == null) {
        break missingId;
      }

      // All twelve lookups succeeded. Even so, the root cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityHelpBinding((ConstraintLayout) rootView, btnPhone, layoutCompany,
          layoutContent, layoutCurrentNumber, layoutExpiredTime, layoutMaxNumber, layoutTeamId,
          tvCompany, tvCurrentNumber, tvExpiredTime, tvMaxNumber, tvTeamId);
    }
    // id holds the value set just before the break, which is the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
