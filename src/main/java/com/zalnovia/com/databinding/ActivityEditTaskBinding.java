/*
 * Wraps the activity_edit_task layout in a binding with its ConstraintLayout root, a recycler_view
 * child and a rootLayout field. rootLayout is not looked up as a child; bind assigns it the root
 * itself, so rootLayout and getRoot() always return the same object. inflate creates the tree and
 * hands it to bind, which throws a NullPointerException naming recycler_view if that child is
 * absent.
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

public final class ActivityEditTaskBinding implements ViewBinding {

	private final ConstraintLayout rootView;

	public final RecyclerView recyclerView;

	/**
	 * Same instance as rootView, so changes made through either reference affect the one view.
	 */
	public final ConstraintLayout rootLayout;

	private ActivityEditTaskBinding(final ConstraintLayout rootView,
	                                final RecyclerView recyclerView, final ConstraintLayout rootLayout) {
		this.rootView = rootView;
		this.recyclerView = recyclerView;
		this.rootLayout = rootLayout;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	public static ActivityEditTaskBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityEditTaskBinding inflate(final LayoutInflater inflater,
	                                              final ViewGroup parent,
	                                              final boolean attachToParent) {
		// The parent only shapes the root's layout params here; attaching is left to addView, so a
		// null parent with attachToParent true fails there.
		final View root = inflater.inflate(R.layout.activity_edit_task, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ActivityEditTaskBinding bind(final View rootView) {
		int id;
		missingId:
		{
			id = R.id.recycler_view;
			// Searched among descendants only; no lookup is done for rootLayout because the root
			// cannot be found this way.
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			// The root view doubles as the root_layout view
			final ConstraintLayout rootLayout = (ConstraintLayout) rootView;

			// Both ConstraintLayout arguments are the same cast of rootView; a root of another
			// class throws ClassCastException.
			return new ActivityEditTaskBinding((ConstraintLayout) rootView, recyclerView, rootLayout);
		}
		final String missingId =
				rootView.getResources().getResourceName(id);
		// Only recycler_view can be reported here, since it is the one lookup that can break out.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
