/*
 * Connects ClientMainActivity to its layout. The constructor looks up four count text views and
 * assigns them to the activity's fields, then attaches to each of twelve views a click listener
 * that calls the matching activity method. Each clickable view is also kept in a field so that
 * unbind can detach its listener. unbind clears the target, the text fields and every listener and
 * stored view, calls the superclass, and throws if it is called a second time.
 */
package com.zalnovia.com.main.home.client.main;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class ClientMainActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  private ClientMainActivity target;

  /**
   * Each of these fields holds one clickable view so that its listener can be removed in unbind.
   */
  private View view2131296389;

  private View view2131296433;

  private View view2131296397;

  private View view2131296464;

  private View view2131296401;

  private View view2131296404;

  private View view2131296402;

  private View view2131296465;

  private View view2131296925;

  private View view2131296927;

  private View view2131296926;

  private View view2131296786;

  public ClientMainActivity_ViewBinding(ClientMainActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public ClientMainActivity_ViewBinding(final ClientMainActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required lookups fail instead of returning null when the id is missing or the view is not a
    // TextView. The quoted text names the field in that error.
    target.mNewClientText = Utils.findRequiredViewAsType(source, R.id.tv_new_client, "field 'mNewClientText'", TextView.class);
    target.mNewLogText = Utils.findRequiredViewAsType(source, R.id.tv_new_log, "field 'mNewLogText'", TextView.class);
    target.mNewContractText = Utils.findRequiredViewAsType(source, R.id.tv_new_contract, "field 'mNewContractText'", TextView.class);
    target.mNewSeaClientText = Utils.findRequiredViewAsType(source, R.id.tv_new_sea_client, "field 'mNewSeaClientText'", TextView.class);
    // The same local variable is reused for every lookup. Each view is copied into its own field
    // before the listener is set.
    view = Utils.findRequiredView(source, R.id.btn_client, "method 'lookForClient'");
    view2131296389 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap does not
    // start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.lookForClient();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_log, "method 'lookForLog'");
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.lookForLog();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contract, "method 'lookForContract'");
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.lookForContract();
      }
    });
    // btn_sea and layout_new_sea_client are bound even when initView hides them; a view set to
    // GONE receives no clicks.
    view = Utils.findRequiredView(source, R.id.btn_sea, "method 'lookForClientSea'");
    view2131296464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.lookForClientSea();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_client, "method 'createClient'");
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.createClient();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_log, "method 'createLog'");
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.createLog();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create_contract, "method 'createContract'");
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.createContract();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'search'");
    view2131296465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.new_client_layout, "method 'lookForNewClient'");
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.lookForNewClient();
      }
    });
    view = Utils.findRequiredView(source, R.id.new_log_layout, "method 'lookForNewLog'");
    view2131296927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.lookForNewLog();
      }
    });
    view = Utils.findRequiredView(source, R.id.new_contract_layout, "method 'lookForNewContract'");
    view2131296926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.lookForNewContract();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_new_sea_client, "method 'lookForSea'");
    view2131296786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.lookForSea();
      }
    });
  }

  @Override
  public void unbind() {
    ClientMainActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest of the cleanup marks the bindings as cleared.
    this.target = null;

    // Dropping these references leaves the activity holding no bound text views after unbind.
    target.mNewClientText = null;
    target.mNewLogText = null;
    target.mNewContractText = null;
    target.mNewSeaClientText = null;

    // Each listener is removed before its field is nulled, because the field is the only handle
    // this class keeps to that view.
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296465.setOnClickListener(null);
    view2131296465 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131296927.setOnClickListener(null);
    view2131296927 = null;
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131296786.setOnClickListener(null);
    view2131296786 = null;

    // Superclass cleanup runs last, after this class has released its own references.
    super.unbind();
  }
}
