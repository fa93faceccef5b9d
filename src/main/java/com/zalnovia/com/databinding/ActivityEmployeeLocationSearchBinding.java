/*
 * Binds the activity_employee_location_search layout to a cancel Button, an EditText, a
 * RecyclerView and a ConstraintLayout under search_bar, all beneath a ConstraintLayout root.
 * inflate builds the view tree and passes it to bind. bind fetches the four children in order and
 * throws a NullPointerException naming the first one that is absent. Here search_bar is typed as
 * ConstraintLayout, while the activity_employee_location binding types the same ID name as
 * SearchMenuBar; each binding matches only its own layout.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ActivityEmployeeLocationSearchBinding implements ViewBinding {

	private final ConstraintLayout rootView;

	public final Button btnCancel;

	public final EditText etSearch;

	public final RecyclerView recyclerView;

	/**
	 * A nested ConstraintLayout found by ID, distinct from rootView, which is the layout's top
	 * element.
	 */
	public final ConstraintLayout searchBar;

	/**
	 * Private; bind is its only caller and passes the four children already checked for null.
	 */
	private ActivityEmployeeLocationSearchBinding(final ConstraintLayout rootView,
	                                              final Button btnCancel, final EditText etSearch,
	                                              final RecyclerView recyclerView,
	                                              final ConstraintLayout searchBar) {
		this.rootView = rootView;
		this.btnCancel = btnCancel;
		this.etSearch = etSearch;
		this.recyclerView = recyclerView;
		this.searchBar = searchBar;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Without a parent, the root gets no layout params from the XML and stays unattached.
	 */
	public static ActivityEmployeeLocationSearchBinding inflate(
			final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityEmployeeLocationSearchBinding inflate(
			final LayoutInflater inflater, final ViewGroup parent,
			final boolean attachToParent) {
		// Attaching happens through addView so the inflater always returns the layout's own root;
		// a null parent with attachToParent true fails there.
		final View root = inflater.inflate(R.layout.activity_employee_location_search, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ActivityEmployeeLocationSearchBinding bind(final View rootView) {
		// Reassigned before every lookup so that after a break it holds the failing ID for the
		// message.
		int id;
		missingId:
		{
			// Lookups run in this order; with btn_cancel and search_bar both missing, only
			// btn_cancel is named.
			id = R.id.btn_cancel;
			Button btnCancel = ViewBindings.findChildViewById(rootView, id);
			if (btnCancel == null) {
				break missingId;
			}

			id = R.id.et_search;
			EditText etSearch = ViewBindings.findChildViewById(rootView, id);
			if (etSearch == null) {
				break missingId;
			}

			id = R.id.recycler_view;
			RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
			if (recyclerView == null) {
				break missingId;
			}

			id = R.id.search_bar;
			// The generic result is cast on assignment, so a search_bar of a class other than
			// ConstraintLayout throws ClassCastException here.
			ConstraintLayout searchBar = ViewBindings.findChildViewById(rootView, id);
			if (searchBar == null) {
				break missingId;
			}

			// The root cast throws ClassCastException if the layout's top element is not a
			// ConstraintLayout.
			return new ActivityEmployeeLocationSearchBinding((ConstraintLayout) rootView, btnCancel,
					etSearch, recyclerView, searchBar);
		}
		final String missingId =
				rootView.getResources().getResourceName(id);
		// Message ends with the resource name, for example id/et_search.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
