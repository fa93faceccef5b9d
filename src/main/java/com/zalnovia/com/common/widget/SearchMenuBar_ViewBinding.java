/*
 * Fills SearchMenuBar's two annotated view fields by looking up their ids, and clears them again
 * on unbind.
 */
package com.zalnovia.com.common.widget;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class SearchMenuBar_ViewBinding implements Unbinder {
  private SearchMenuBar target;

  public SearchMenuBar_ViewBinding(SearchMenuBar target) {
    // The target itself serves as the view tree that is searched.
    this(target, target);
  }

  public SearchMenuBar_ViewBinding(SearchMenuBar target, View source) {
    this.target = target;

    // If the id is missing or the view has the wrong type, the lookup fails with an error that
    // names the field.
    target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mMainLayout'", ViewGroup.class);
    target.mSearchBar = Utils.findRequiredViewAsType(source, R.id.search_bar_layout, "field 'mSearchBar'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SearchMenuBar target = this.target;
    // Unbinding works once; a second call throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainLayout = null;
    target.mSearchBar = null;
  }
}
