/*
 * Binds the client list screen. It holds a toolbar with back, create and title buttons, a custom
 * top menu bar and filter view, a refresh layout, and a plain View bound as viewMenuBackground.
 * inflate builds the layout and hands its root to bind. bind resolves all eight children by ID in
 * a fixed order and builds the binding, or throws, naming the first ID it could not find. The
 * fields are final references only; callers wire listeners and state onto them.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.main.home.client.list.view.ClientFilterView;
import com.zalnovia.com.main.home.client.list.view.ClientTopMenuBar;

public final class ActivityClientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnCreate;

  @NonNull
  public final Button btnTitle;

  @NonNull
  public final ClientFilterView clientFilterView;

  @NonNull
  public final ClientTopMenuBar menuBar;

  @NonNull
  public final RefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout toolBar;

  /**
   * Bound as a plain View, so this field offers no type-specific methods; only its ID identifies
   * it.
   */
  @NonNull
  public final View viewMenuBackground;

  private ActivityClientBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnCreate, @NonNull Button btnTitle,
      @NonNull ClientFilterView clientFilterView, @NonNull ClientTopMenuBar menuBar,
      @NonNull RefreshLayout refreshLayout, @NonNull ConstraintLayout toolBar,
      @NonNull View viewMenuBackground) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCreate = btnCreate;
    this.btnTitle = btnTitle;
    this.clientFilterView = clientFilterView;
    this.menuBar = menuBar;
    this.refreshLayout = refreshLayout;
    this.toolBar = toolBar;
    this.viewMenuBackground = viewMenuBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment. The caller must attach getRoot() itself,
    // for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflated root is returned. Attaching is done by hand below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so on a break id names the missing view. For
    // example, a layout without menu_bar breaks at that step with id equal to R.id.menu_bar.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_create;
      ImageButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btn_title;
      Button btnTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle == null) {
        break missingId;
      }

      id = R.id.client_filter_view;
      // The lookup result is cast to the variable's type, so the view with this ID must be a
      // ClientFilterView or a subclass, or a ClassCastException results.
      ClientFilterView clientFilterView = ViewBindings.findChildViewById(rootView, id);
      if (clientFilterView == null) {
        break missingId;
      }

      id = R.id.menu_bar;
      ClientTopMenuBar menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      RefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      ConstraintLayout toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.view_menu_background;
      View viewMenuBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewMenuBackground == null) {
        break missingId;
      }

      return new ActivityClientBinding((ConstraintLayout) rootView, btnBack, btnCreate, btnTitle,
          clientFilterView, menuBar, refreshLayout, toolBar, viewMenuBackground);
    }
    // getResourceName converts the failing integer ID into its full name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
