/*
 * Ties the activity_edit_role_template layout to typed view references. inflate builds the view
 * tree and hands its root to bind. bind looks up the recycler_view descendant and wraps it with
 * the root in an instance whose fields never change afterwards. If the child is absent, bind
 * throws a NullPointerException that names the ID instead of returning a partial binding.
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

public final class ActivityEditRoleTemplateBinding implements ViewBinding {

	/**
	 * Exposed only through getRoot(); it is the very view given to bind, cast to ConstraintLayout.
	 */
	private final ConstraintLayout rootView;

	public final RecyclerView recyclerView;

	private ActivityEditRoleTemplateBinding(final ConstraintLayout rootView,
	                                        final RecyclerView recyclerView) {
		this.rootView = rootView;
		this.recyclerView = recyclerView;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates with no parent, so no layout params are built for the root from the XML and the
	 * view stays unattached.
	 */
	public static ActivityEditRoleTemplateBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityEditRoleTemplateBinding inflate(final LayoutInflater inflater,
	                                                      final ViewGroup parent,
	                                                      final boolean attachToParent) {
		// The inflater is never asked to attach; attaching is done by addView below, so parent
		// must be non-null whenever attachToParent is true.
		final View root = inflater.inflate(R.layout.activity_edit_role_template, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ActivityEditRoleTemplateBinding bind(final View rootView) {
		int id;
		missingId:
		{
			id = R.id.recycler_view;
			// findChildViewById searches the root's descendants, so an ID placed on the root view
			// itself would not be found here.
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			// Throws ClassCastException if the layout's root element is not a ConstraintLayout.
			return new ActivityEditRoleTemplateBinding((ConstraintLayout) rootView, recyclerView);
		}
		final String missingId =
				rootView.getResources().getResourceName(id);
		// getResourceName turns the int ID into package:type/name form, so the message ends in
		// id/recycler_view when that child is missing.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
