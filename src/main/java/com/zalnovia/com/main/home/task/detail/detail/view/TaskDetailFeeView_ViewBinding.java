/*
 * Connects a TaskDetailFeeView to the views in its layout. The constructor looks up each required
 * view by id and stores it in the target's fields. It also attaches click handlers that call the
 * target's expand() and charge() methods. unbind() reverses this by clearing the fields and
 * detaching both handlers, and it works only once.
 */
package com.zalnovia.com.main.home.task.detail.detail.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;

public class TaskDetailFeeView_ViewBinding implements Unbinder {
    /**
     * Holds the bound view until unbind(); it is null afterwards, which is how a second unbind()
     * is detected.
     */
    private TaskDetailFeeView target;

    /**
     * Kept so unbind() can remove the expand button's click listener.
     */
    private View view7f0900a4;
    /**
     * Kept for the same reason for the charge button, which has no field of its own on the target.
     */
    private View view7f090082;

    @UiThread
    public TaskDetailFeeView_ViewBinding(TaskDetailFeeView target) {
        // Uses the target itself as the view tree to search, so every id must be inside it.
        this(target, target);
    }

    @UiThread
    public TaskDetailFeeView_ViewBinding(final TaskDetailFeeView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, naming the quoted
        // field in the message.
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mDealMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_deal_money, "field 'mDealMoneyText'", TextView.class);
        target.mPaidMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_paid_money, "field 'mPaidMoneyText'", TextView.class);
        target.mDueInMoneyText = Utils.findRequiredViewAsType(source, R.id.tv_due_in_money, "field 'mDueInMoneyText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_expand, "field 'mExpandButton' and method 'expand'");
        target.mExpandButton = Utils.castView(view, R.id.btn_expand, "field 'mExpandButton'", ImageButton.class);
        view7f0900a4 = view;
        // The debouncing listener ignores clicks that arrive before handling of the previous click
        // has finished, so a double tap does not run expand() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.expand();
            }
        });
        target.mLogRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_log, "field 'mLogRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_charge, "method 'charge'");
        view7f090082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.charge();
            }
        });
    }

    @Override
    public void unbind() {
        TaskDetailFeeView target = this.target;
        // Clearing target first makes any later unbind() throw here instead of touching the views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleText = null;
        target.mRecyclerView = null;
        target.mDealMoneyText = null;
        target.mPaidMoneyText = null;
        target.mDueInMoneyText = null;
        target.mExpandButton = null;
        target.mLogRecyclerView = null;

        // Removing the listeners drops the anonymous handlers, which hold a reference to the
        // target.
        view7f0900a4.setOnClickListener(null);
        view7f0900a4 = null;
        view7f090082.setOnClickListener(null);
        view7f090082 = null;
    }
}
