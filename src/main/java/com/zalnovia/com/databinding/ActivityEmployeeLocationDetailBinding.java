/*
 * Connects the activity_employee_location_detail layout to a binding with a NumberTabBar under
 * tab_bar and a ViewPager2 under view_pager, beneath a ConstraintLayout root. inflate builds the
 * tree and delegates to bind. bind checks tab_bar first and view_pager second, throwing a
 * NullPointerException with the first missing name, or returns a binding whose fields stay fixed.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.numbertabbar.NumberTabBar;

public final class ActivityEmployeeLocationDetailBinding implements ViewBinding {

	private final ConstraintLayout rootView;

	public final NumberTabBar tabBar;

	public final ViewPager2 viewPager;

	/**
	 * Private, reached only from bind once both children are known to be non-null.
	 */
	private ActivityEmployeeLocationDetailBinding(final ConstraintLayout rootView,
	                                              final NumberTabBar tabBar, final ViewPager2 viewPager) {
		this.rootView = rootView;
		this.tabBar = tabBar;
		this.viewPager = viewPager;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * With no parent, the root has no XML layout params applied and is not attached.
	 */
	public static ActivityEmployeeLocationDetailBinding inflate(
			final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityEmployeeLocationDetailBinding inflate(
			final LayoutInflater inflater, final ViewGroup parent,
			final boolean attachToParent) {
		// The inflater does not attach; the addView below does, so parent must be non-null
		// whenever attachToParent is true.
		final View root = inflater.inflate(R.layout.activity_employee_location_detail, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ActivityEmployeeLocationDetailBinding bind(final View rootView) {
		int id;
		// The labelled block gives one shared exit for every missing view; the exception code runs
		// only after a break, since the block ends in a return.
		missingId:
		{
			id = R.id.tab_bar;
			// Lookup covers descendants only; a view of the wrong class under tab_bar throws
			// ClassCastException on this assignment.
			NumberTabBar tabBar = ViewBindings.findChildViewById(rootView, id);
			if (tabBar == null) {
				break missingId;
			}

			id = R.id.view_pager;
			ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
			if (viewPager == null) {
				break missingId;
			}

			// Throws ClassCastException if the layout's root is not a ConstraintLayout.
			return new ActivityEmployeeLocationDetailBinding((ConstraintLayout) rootView, tabBar,
					viewPager);
		}
		final String missingId =
				rootView.getResources().getResourceName(id);
		// Reports the first missing ID in lookup order, e.g. id/tab_bar if both children are
		// absent.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
