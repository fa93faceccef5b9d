/*
 * Holds the 23 child views of the activity_client_main layout, plus its ConstraintLayout root, in
 * typed final fields. The inflate methods end in bind, which looks up each child by ID in a fixed
 * order and breaks to a single throw at the first one absent. Otherwise it passes them all to the
 * private constructor, so every field of a built instance is non-null. getRoot returns the view
 * bind was given.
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

/**
 * Binding for activity_client_main.xml.
 */
public final class ActivityClientMainBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The eight Button fields, like the rest, hold whatever findChildViewById returned for their ID;
   * the binding adds no listeners or state of its own.
   */
  @NonNull
  public final Button btnClient;

  @NonNull
  public final Button btnContract;

  @NonNull
  public final Button btnCreateClient;

  @NonNull
  public final Button btnCreateContract;

  @NonNull
  public final Button btnCreateLog;

  @NonNull
  public final Button btnLog;

  @NonNull
  public final Button btnSea;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final ConstraintLayout layoutNewSeaClient;

  /**
   * menuLayout and tabBar are typed LinearLayout. Each lookup result is cast to the declared type,
   * so changing that element's class in the XML without changing it here makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final ConstraintLayout newClientLayout;

  @NonNull
  public final ConstraintLayout newContractLayout;

  @NonNull
  public final ConstraintLayout newLogLayout;

  @NonNull
  public final LinearLayout tabBar;

  /**
   * The nine TextView fields follow the same rule: each element must be a TextView or a subclass
   * in the layout.
   */
  @NonNull
  public final TextView tvNewClient;

  @NonNull
  public final TextView tvNewClientTitle;

  @NonNull
  public final TextView tvNewContract;

  @NonNull
  public final TextView tvNewContractTitle;

  @NonNull
  public final TextView tvNewLog;

  @NonNull
  public final TextView tvNewLogTitle;

  @NonNull
  public final TextView tvNewSeaClient;

  @NonNull
  public final TextView tvNewSeaClientTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the 24 views in the same order bind passes them. Many share a type, so swapping two
   * arguments of one type would still compile; the order here and in bind must stay matched.
   */
  private ActivityClientMainBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClient,
      @NonNull Button btnContract, @NonNull Button btnCreateClient,
      @NonNull Button btnCreateContract, @NonNull Button btnCreateLog, @NonNull Button btnLog,
      @NonNull Button btnSea, @NonNull Button btnSearch,
      @NonNull ConstraintLayout layoutNewSeaClient, @NonNull LinearLayout menuLayout,
      @NonNull ConstraintLayout newClientLayout, @NonNull ConstraintLayout newContractLayout,
      @NonNull ConstraintLayout newLogLayout, @NonNull LinearLayout tabBar,
      @NonNull TextView tvNewClient, @NonNull TextView tvNewClientTitle,
      @NonNull TextView tvNewContract, @NonNull TextView tvNewContractTitle,
      @NonNull TextView tvNewLog, @NonNull TextView tvNewLogTitle, @NonNull TextView tvNewSeaClient,
      @NonNull TextView tvNewSeaClientTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClient = btnClient;
    this.btnContract = btnContract;
    this.btnCreateClient = btnCreateClient;
    this.btnCreateContract = btnCreateContract;
    this.btnCreateLog = btnCreateLog;
    this.btnLog = btnLog;
    this.btnSea = btnSea;
    this.btnSearch = btnSearch;
    this.layoutNewSeaClient = layoutNewSeaClient;
    this.menuLayout = menuLayout;
    this.newClientLayout = newClientLayout;
    this.newContractLayout = newContractLayout;
    this.newLogLayout = newLogLayout;
    this.tabBar = tabBar;
    this.tvNewClient = tvNewClient;
    this.tvNewClientTitle = tvNewClientTitle;
    this.tvNewContract = tvNewContract;
    this.tvNewContractTitle = tvNewContractTitle;
    this.tvNewLog = tvNewLog;
    this.tvNewLogTitle = tvNewLogTitle;
    this.tvNewSeaClient = tvNewSeaClient;
    this.tvNewSeaClientTitle = tvNewSeaClientTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root view comes back unattached and its layout_ attributes are not
   * turned into layout parameters.
   */
  @NonNull
  public static ActivityClientMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout root rather than the parent. The
    // root is attached by hand below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_client_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientMainBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup under way; after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_client;
      // findChildViewById searches rootView's descendants and yields null when none has this ID,
      // sending control to the throw after the block.
      Button btnClient = ViewBindings.findChildViewById(rootView, id);
      if (btnClient == null) {
        break missingId;
      }

      id = R.id.btn_contract;
      Button btnContract = ViewBindings.findChildViewById(rootView, id);
      if (btnContract == null) {
        break missingId;
      }

      id = R.id.btn_create_client;
      Button btnCreateClient = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateClient == null) {
        break missingId;
      }

      id = R.id.btn_create_contract;
      Button btnCreateContract = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateContract == null) {
        break missingId;
      }

      id = R.id.btn_create_log;
      Button btnCreateLog = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateLog == null) {
        break missingId;
      }

      id = R.id.btn_log;
      Button btnLog = ViewBindings.findChildViewById(rootView, id);
      if (btnLog == null) {
        break missingId;
      }

      id = R.id.btn_sea;
      Button btnSea = ViewBindings.findChildViewById(rootView, id);
      if (btnSea == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // Lookups follow the IDs' alphabetical order, so a layout missing several views reports only
      // the earliest of them in this sequence.
      id = R.id.layout_new_sea_client;
      ConstraintLayout layoutNewSeaClient = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewSeaClient == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.new_client_layout;
      ConstraintLayout newClientLayout = ViewBindings.findChildViewById(rootView, id);
      if (newClientLayout == null) {
        break missingId;
      }

      id = R.id.new_contract_layout;
      ConstraintLayout newContractLayout = ViewBindings.findChildViewById(rootView, id);
      if (newContractLayout == null) {
        break missingId;
      }

      id = R.id.new_log_layout;
      ConstraintLayout newLogLayout = ViewBindings.findChildViewById(rootView, id);
      if (newLogLayout == null) {
        break missingId;
      }

      id = R.id.tab_bar;
      LinearLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.tv_new_client;
      TextView tvNewClient = ViewBindings.findChildViewById(rootView, id);
      if (tvNewClient == null) {
        break missingId;
      }

      id = R.id.tv_new_client_title;
      TextView tvNewClientTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewClientTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_contract;
      TextView tvNewContract = ViewBindings.findChildViewById(rootView, id);
      if (tvNewContract == null) {
        break missingId;
      }

      id = R.id.tv_new_contract_title;
      TextView tvNewContractTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewContractTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_log;
      TextView tvNewLog = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLog == null) {
        break missingId;
      }

      id = R.id.tv_new_log_title;
      TextView tvNewLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLogTitle == null) {
        break missingId;
      }

      id = R.id.tv_new_sea_client;
      TextView tvNewSeaClient = ViewBindings.findChildViewById(rootView, id);
      if (tvNewSeaClient == null) {
        break missingId;
      }

      id = R.id.tv_new_sea_client_title;
      TextView tvNewSeaClientTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewSeaClientTitle == null) {
        break missingId;
      }

      // tv_title is the last check; reaching the return means all 23 lookups succeeded.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, or bind fails with
      // ClassCastException instead of the missing-view error.
      return new ActivityClientMainBinding((ConstraintLayout) rootView, btnClient, btnContract,
          btnCreateClient, btnCreateContract, btnCreateLog, btnLog, btnSea, btnSearch,
          layoutNewSeaClient, menuLayout, newClientLayout, newContractLayout, newLogLayout, tabBar,
          tvNewClient, tvNewClientTitle, tvNewContract, tvNewContractTitle, tvNewLog, tvNewLogTitle,
          tvNewSeaClient, tvNewSeaClientTitle, tvTitle);
    }
    // For example, a layout without tab_bar passes the first 13 lookups, id then holds
    // R.id.tab_bar, and the NullPointerException message ends in id/tab_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
