/*
 * Maps the activity_edit_taker_role layout onto a binding holding its ConstraintLayout root and a
 * single RecyclerView found under the ID recycler_view. Callers go through inflate, which creates
 * the tree, or straight to bind with an existing root. Either way the result is complete, or a
 * NullPointerException naming the absent ID is thrown.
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

public final class ActivityEditTakerRoleBinding implements ViewBinding {

	private final ConstraintLayout rootView;

	public final RecyclerView recyclerView;

	/**
	 * Only bind calls this, after checking that recyclerView is non-null.
	 */
	private ActivityEditTakerRoleBinding(final ConstraintLayout rootView,
	                                     final RecyclerView recyclerView) {
		this.rootView = rootView;
		this.recyclerView = recyclerView;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Convenience form with no parent: the root gets no XML layout params and is not attached
	 * anywhere.
	 */
	public static ActivityEditTakerRoleBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityEditTakerRoleBinding inflate(final LayoutInflater inflater,
	                                                   final ViewGroup parent,
	                                                   final boolean attachToParent) {
		// Inflating with attach false and adding the view by hand keeps the returned root equal to
		// the layout's own root; parent must not be null if attachToParent is true.
		final View root = inflater.inflate(R.layout.activity_edit_taker_role, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ActivityEditTakerRoleBinding bind(final View rootView) {
		int id;
		missingId:
		{
			id = R.id.recycler_view;
			// The search covers descendants of rootView only; a result of another class than
			// RecyclerView raises ClassCastException at this assignment.
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			// A root that is not a ConstraintLayout makes this cast throw ClassCastException.
			return new ActivityEditTakerRoleBinding((ConstraintLayout) rootView, recyclerView);
		}
		final String missingId =
				rootView.getResources().getResourceName(id);
		// The message carries the full resource name, e.g. ending in id/recycler_view.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
