/*
 * Binds the activity's recycler_view into mRecyclerView after the base class binds its own views,
 * and clears it again on unbind. The one-argument constructor looks views up from the window's
 * decor view.
 */
package com.zalnovia.com.main.home.knowledge.detail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class KnowledgeDetailActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
  private KnowledgeDetailActivity target;

  public KnowledgeDetailActivity_ViewBinding(KnowledgeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KnowledgeDetailActivity_ViewBinding(KnowledgeDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    KnowledgeDetailActivity target = this.target;
    // Unbinding works once: the target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
