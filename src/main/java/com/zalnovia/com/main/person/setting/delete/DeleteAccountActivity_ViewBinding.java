/*
 * Connects the phone button of a DeleteAccountActivity to its phone() method and removes that
 * connection on unbind. The single-argument constructor uses the window's decor view as the search
 * root. Inherited views are bound by the parent constructor first and released by the parent
 * unbind last.
 */
package com.zalnovia.com.main.person.setting.delete;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class DeleteAccountActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private DeleteAccountActivity target;

  private View btnPhone;

  public DeleteAccountActivity_ViewBinding(DeleteAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeleteAccountActivity_ViewBinding(final DeleteAccountActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout has no btn_phone view, naming the method in the message.
    view = Utils.findRequiredView(source, R.id.btn_phone, "method 'phone'");
    btnPhone = view;
    // The debouncing listener drops taps that follow one another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phone();
      }
    });
  }

  @Override
  public void unbind() {
    // Only one unbind is allowed, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnPhone.setOnClickListener(null);
    btnPhone = null;

    super.unbind();
  }
}
