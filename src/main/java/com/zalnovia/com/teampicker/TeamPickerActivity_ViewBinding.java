/*
 * Connects TeamPickerActivity's mRecyclerView to the rv_team_list view, found by default in the
 * window's decor view, on top of the parent class's bindings. unbind clears the field and may run
 * only once.
 */
package com.zalnovia.com.teampicker;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class TeamPickerActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
    private TeamPickerActivity target;

    @UiThread
    public TeamPickerActivity_ViewBinding(TeamPickerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamPickerActivity_ViewBinding(TeamPickerActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_team_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TeamPickerActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        super.unbind();
    }
}
