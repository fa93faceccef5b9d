/*
 * Pairs the activity_edit_user layout with a binding holding its ConstraintLayout root and the
 * RecyclerView under recycler_view. inflate builds the tree and passes the root to bind. bind
 * either returns a complete, immutable binding or throws a NullPointerException naming the missing
 * ID.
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

public final class ActivityEditUserBinding implements ViewBinding {

	private final ConstraintLayout rootView;

	public final RecyclerView recyclerView;

	private ActivityEditUserBinding(final ConstraintLayout rootView,
	                                final RecyclerView recyclerView) {
		this.rootView = rootView;
		this.recyclerView = recyclerView;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * With no parent, the root gets no layout params from the XML and is not attached.
	 */
	public static ActivityEditUserBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityEditUserBinding inflate(final LayoutInflater inflater,
	                                              final ViewGroup parent,
	                                              final boolean attachToParent) {
		// The inflater never attaches; addView does it afterwards, so parent must be non-null when
		// attachToParent is true.
		final View root = inflater.inflate(R.layout.activity_edit_user, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ActivityEditUserBinding bind(final View rootView) {
		int id;
		missingId:
		{
			id = R.id.recycler_view;
			// Only the root's descendants are searched; a non-RecyclerView with this ID throws
			// ClassCastException on assignment.
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			// Throws ClassCastException if the root element is not a ConstraintLayout.
			return new ActivityEditUserBinding((ConstraintLayout) rootView, recyclerView);
		}
		final String missingId =
				rootView.getResources().getResourceName(id);
		// Message text ends with the resource name, for example id/recycler_view.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
