package com.zalnovia.com.main.home.search;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.loadmore.LoadMoreRecyclerView;

/**
 * Binds the search field, the result list and the cancel click of SearchActivity.
 */
public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    private View cancelView;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // Without a source view, the decor view of the window is searched.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEditText'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'mRecyclerView'", LoadMoreRecyclerView.class);

        cancelView = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancelSearch'");
        // Taps in quick succession collapse into one cancelSearch call.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.cancelSearch();
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // A second unbind throws, because the target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditText = null;
        target.mRecyclerView = null;

        // The listener is removed so the button no longer references the activity after unbind.
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
