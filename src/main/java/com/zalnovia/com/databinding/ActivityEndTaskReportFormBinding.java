/*
 * Binds the activity_end_task_report_form layout, which holds an included date bar and a
 * RecyclerView under a ConstraintLayout root. bind finds the include's root by date_bar_type_view
 * and hands it to IncludeDateBarTypeViewBinding.bind, so the nested binding is built before
 * recycler_view is checked. The nested binding is stored as a field instead of a raw view, so
 * callers reach the include's children through it.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ActivityEndTaskReportFormBinding implements ViewBinding {

	private final ConstraintLayout rootView;

	/**
	 * A binding for the included layout rather than a view; it is created in bind from the view
	 * carrying date_bar_type_view.
	 */
	public final IncludeDateBarTypeViewBinding dateBarTypeView;

	public final RecyclerView recyclerView;

	private ActivityEndTaskReportFormBinding(final ConstraintLayout rootView,
	                                         final IncludeDateBarTypeViewBinding dateBarTypeView,
	                                         final RecyclerView recyclerView) {
		this.rootView = rootView;
		this.dateBarTypeView = dateBarTypeView;
		this.recyclerView = recyclerView;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Passes no parent: the root's XML layout params are not applied and the view is not attached.
	 */
	public static ActivityEndTaskReportFormBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityEndTaskReportFormBinding inflate(final LayoutInflater inflater,
	                                                        final ViewGroup parent,
	                                                        final boolean attachToParent) {
		// The inflater never attaches here; addView below does, so parent must be non-null when
		// attachToParent is true.
		final View root = inflater.inflate(R.layout.activity_end_task_report_form, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ActivityEndTaskReportFormBinding bind(final View rootView) {
		int id;
		missingId:
		{
			id = R.id.date_bar_type_view;
			// Kept as a plain View because only the included binding's bind needs it; this lookup
			// only checks that the include is present.
			final View dateBarTypeView = ViewBindings.findChildViewById(rootView, id);
			if (dateBarTypeView == null) {
				break missingId;
			}

			// Runs before recycler_view is looked up, so any exception this nested bind throws
			// propagates first and takes precedence over a missing recycler_view.
			final IncludeDateBarTypeViewBinding binding = IncludeDateBarTypeViewBinding.bind(dateBarTypeView);

			id = R.id.recycler_view;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			// The cast throws ClassCastException when the root is not a ConstraintLayout.
			return new ActivityEndTaskReportFormBinding((ConstraintLayout) rootView, binding,
					recyclerView);
		}
		final String missingId =
				rootView.getResources().getResourceName(id);
		// Only date_bar_type_view or recycler_view can be named here; failures inside the include
		// come from the nested bind instead.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
