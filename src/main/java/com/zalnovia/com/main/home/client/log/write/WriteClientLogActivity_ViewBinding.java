/*
 * Connects WriteClientLogActivity's annotated fields and click methods to views in the layout. The
 * constructor finds each required view, assigns the fields and attaches debouncing click listeners
 * that call the activity's methods. It keeps each clicked view in a field so unbind can remove its
 * listener later. unbind clears everything and can succeed only once.
 */
package com.zalnovia.com.main.home.client.log.write;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class WriteClientLogActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private WriteClientLogActivity target;

  private View view7f0903a3;

  private View view7f090113;

  private View view7f090348;

  private View view7f090087;

  public WriteClientLogActivity_ViewBinding(WriteClientLogActivity target) {
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  public WriteClientLogActivity_ViewBinding(final WriteClientLogActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatusText'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEditText'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'mRecyclerView'", RecyclerView.class);
    // tv_address is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mAddressText' and method 'selectAddress'");
    target.mAddressText = Utils.castView(view, R.id.tv_address, "field 'mAddressText'", TextView.class);
    view7f0903a3 = view;
    // The debouncing listener drops rapid repeat taps before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.client_layout, "method 'selectClient'");
    view7f090113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectClient();
      }
    });
    view = Utils.findRequiredView(source, R.id.status_layout, "method 'selectStatus'");
    view7f090348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'commitLog'");
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitLog();
      }
    });
  }

  @Override
  public void unbind() {
    WriteClientLogActivity target = this.target;
    // A second unbind fails, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusText = null;
    target.mEditText = null;
    target.mRecyclerView = null;
    target.mAddressText = null;

    // Removing the listeners stops the views from still holding callbacks into the activity.
    view7f0903a3.setOnClickListener(null);
    view7f0903a3 = null;
    view7f090113.setOnClickListener(null);
    view7f090113 = null;
    view7f090348.setOnClickListener(null);
    view7f090348 = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;

    // The base binding then releases the bindings it set up itself.
    super.unbind();
  }
}
