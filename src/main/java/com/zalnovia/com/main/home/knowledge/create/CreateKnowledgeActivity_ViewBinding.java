/*
 * Binding in ButterKnife's generated form. It looks up the recycler view under the given root,
 * assigns it to the activity's field, and clears that field again on unbind.
 */
package com.zalnovia.com.main.home.knowledge.create;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class CreateKnowledgeActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private CreateKnowledgeActivity target;

  public CreateKnowledgeActivity_ViewBinding(CreateKnowledgeActivity target) {
    // Uses the window's decor view as root, so the lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CreateKnowledgeActivity_ViewBinding(CreateKnowledgeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks this id or the view there is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreateKnowledgeActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
