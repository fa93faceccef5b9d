/*
 * Butter Knife binding for TemplateLibraryFragment that looks up the recycler_view view in source
 * and assigns it to the fragment's mRecyclerView, failing through findRequiredViewAsType if that
 * view is absent or of another type. unbind clears the field and may run only once; a repeat
 * throws IllegalStateException.
 */
package com.zalnovia.com.main.home.task.template.manager.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class TemplateLibraryFragment_ViewBinding implements Unbinder {
  private TemplateLibraryFragment target;

  @UiThread
  public TemplateLibraryFragment_ViewBinding(TemplateLibraryFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TemplateLibraryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
