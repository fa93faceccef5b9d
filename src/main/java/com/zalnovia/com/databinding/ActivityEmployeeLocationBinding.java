/*
 * Binds the activity_employee_location layout to a map view, a SearchMenuBar, a NumberTabBar, a
 * plain background view and a ViewPager2 under a ConstraintLayout root. inflate creates the tree
 * and passes it to bind. bind resolves the five children in a fixed order and stops at the first
 * one missing, throwing a NullPointerException with its resource name. The fields are final, so
 * the binding only holds references; it starts no map, tab or pager behaviour of its own.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.huawei.hms.maps.MapView;
import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.SearchMenuBar;
import com.zalnovia.com.common.widget.numbertabbar.NumberTabBar;

public final class ActivityEmployeeLocationBinding implements ViewBinding {

	private final ConstraintLayout rootView;

	public final MapView mapView;

	public final SearchMenuBar searchBar;

	public final NumberTabBar tabBar;

	/**
	 * Typed as plain View, so any view class carrying view_menu_background satisfies the lookup.
	 */
	public final View viewMenuBackground;

	public final ViewPager2 viewPager;

	private ActivityEmployeeLocationBinding(final ConstraintLayout rootView,
	                                        final MapView mapView, final SearchMenuBar searchBar,
	                                        final NumberTabBar tabBar, final View viewMenuBackground,
	                                        final ViewPager2 viewPager) {
		this.rootView = rootView;
		this.mapView = mapView;
		this.searchBar = searchBar;
		this.tabBar = tabBar;
		this.viewMenuBackground = viewMenuBackground;
		this.viewPager = viewPager;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * No parent is given, so the root's XML layout params are not applied and the tree is returned
	 * unattached.
	 */
	public static ActivityEmployeeLocationBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityEmployeeLocationBinding inflate(final LayoutInflater inflater,
	                                                      final ViewGroup parent,
	                                                      final boolean attachToParent) {
		// Attaching is done by addView below instead of the inflater; a null parent with
		// attachToParent true fails at that call.
		final View root = inflater.inflate(R.layout.activity_employee_location, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ActivityEmployeeLocationBinding bind(final View rootView) {
		// Holds the ID of the lookup in progress, so after a break it names the view that was not
		// found.
		int id;
		missingId:
		{
			id = R.id.map_view;
			// The lookup's generic cast applies on assignment: a view with this ID of another
			// class causes ClassCastException, not the missing-view error.
			MapView mapView = ViewBindings.findChildViewById(rootView, id);
			if (mapView == null) {
				break missingId;
			}

			// Order matters for the error: if map_view and search_bar are both absent, only
			// map_view is reported.
			id = R.id.search_bar;
			SearchMenuBar searchBar = ViewBindings.findChildViewById(rootView, id);
			if (searchBar == null) {
				break missingId;
			}

			id = R.id.tab_bar;
			NumberTabBar tabBar = ViewBindings.findChildViewById(rootView, id);
			if (tabBar == null) {
				break missingId;
			}

			id = R.id.view_menu_background;
			View viewMenuBackground = ViewBindings.findChildViewById(rootView, id);
			if (viewMenuBackground == null) {
				break missingId;
			}

			id = R.id.view_pager;
			ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
			if (viewPager == null) {
				break missingId;
			}

			// A root of any class other than ConstraintLayout makes this cast throw
			// ClassCastException.
			return new ActivityEmployeeLocationBinding((ConstraintLayout) rootView, mapView, searchBar,
					tabBar, viewMenuBackground, viewPager);
		}
		final String missingId =
				rootView.getResources().getResourceName(id);
		// getResourceName gives package:type/name, e.g. a message ending in id/view_pager.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
