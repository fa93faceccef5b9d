/*
 * Binds the activity_edit_smsremind layout to sixteen typed child views plus its ConstraintLayout
 * root. inflate builds the tree and delegates to bind. bind looks each child up in a fixed order
 * and either returns a fully populated instance or throws a NullPointerException naming the first
 * ID it could not find. All fields are final and set once in the private constructor, so a binding
 * keeps pointing at the views found at bind time even if the tree is later changed.
 */
package com.zalnovia.com.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnovia.com.R;

public final class ActivityEditSmsremindBinding implements ViewBinding {

	/**
	 * Kept private and exposed through getRoot(); it is the same object passed to bind, cast to
	 * ConstraintLayout.
	 */
	private final ConstraintLayout rootView;

	public final Button btnCommit;

	public final ImageButton btnNoSend;

	public final ImageButton btnSend;

	public final ImageView ivArrow;

	public final ImageView ivArrow2;

	public final ConstraintLayout layoutNoSend;

	public final ConstraintLayout layoutSend;

	public final ConstraintLayout layoutSms;

	public final ConstraintLayout layoutTemplate;

	public final ConstraintLayout layoutTime;

	public final TextView tvNoSendTitle;

	public final TextView tvSendTitle;

	public final TextView tvTemplateSubtitle;

	public final TextView tvTemplateTitle;

	public final TextView tvTimeSubtitle;

	public final TextView tvTimeTitle;

	/**
	 * Private, so instances come only from bind, which has already rejected a null for every child
	 * argument; argument order must match the field list exactly since many share a type.
	 */
	private ActivityEditSmsremindBinding(final ConstraintLayout rootView, final Button btnCommit,
	                                     final ImageButton btnNoSend, final ImageButton btnSend,
	                                     final ImageView ivArrow, final ImageView ivArrow2, final ConstraintLayout layoutNoSend,
	                                     final ConstraintLayout layoutSend, final ConstraintLayout layoutSms,
	                                     final ConstraintLayout layoutTemplate, final ConstraintLayout layoutTime,
	                                     final TextView tvNoSendTitle, final TextView tvSendTitle,
	                                     final TextView tvTemplateSubtitle, final TextView tvTemplateTitle,
	                                     final TextView tvTimeSubtitle, final TextView tvTimeTitle) {
		this.rootView = rootView;
		this.btnCommit = btnCommit;
		this.btnNoSend = btnNoSend;
		this.btnSend = btnSend;
		this.ivArrow = ivArrow;
		this.ivArrow2 = ivArrow2;
		this.layoutNoSend = layoutNoSend;
		this.layoutSend = layoutSend;
		this.layoutSms = layoutSms;
		this.layoutTemplate = layoutTemplate;
		this.layoutTime = layoutTime;
		this.tvNoSendTitle = tvNoSendTitle;
		this.tvSendTitle = tvSendTitle;
		this.tvTemplateSubtitle = tvTemplateSubtitle;
		this.tvTemplateTitle = tvTemplateTitle;
		this.tvTimeSubtitle = tvTimeSubtitle;
		this.tvTimeTitle = tvTimeTitle;
	}

	@Override
	public ConstraintLayout getRoot() {
		return rootView;
	}

	/**
	 * Passing a null parent means the root gets no layout params from the XML and is returned
	 * unattached; callers such as setContentView supply the parent later.
	 */
	public static ActivityEditSmsremindBinding inflate(final LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	public static ActivityEditSmsremindBinding inflate(final LayoutInflater inflater,
	                                                   final ViewGroup parent,
	                                                   final boolean attachToParent) {
		// Attaching is done by addView rather than by the inflater so the same bind path runs
		// either way; attachToParent true with a null parent fails on addView.
		final View root = inflater.inflate(R.layout.activity_edit_smsremind, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static ActivityEditSmsremindBinding bind(final View rootView) {
		// id is reassigned just before each lookup so that, after a break, it still holds the ID
		// that failed, which is what the error message reports.
		int id;
		// Breaking out of this block is the only way to reach the exception below, because the
		// block otherwise ends in a return.
		missingId:
		{
			// Lookups run in this order, so if both btn_commit and tv_time_title are missing, only
			// btn_commit is named. Each lookup searches the root's descendants, not the root
			// itself.
			id = R.id.btn_commit;
			// The generic lookup casts at assignment, so a view with this ID but another class
			// raises ClassCastException here rather than the missing-view error.
			Button btnCommit = ViewBindings.findChildViewById(rootView, id);
			if (btnCommit == null) {
				break missingId;
			}

			id = R.id.btn_no_send;
			ImageButton btnNoSend = ViewBindings.findChildViewById(rootView, id);
			if (btnNoSend == null) {
				break missingId;
			}

			id = R.id.btn_send;
			ImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
			if (btnSend == null) {
				break missingId;
			}

			id = R.id.iv_arrow;
			ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
			if (ivArrow == null) {
				break missingId;
			}

			id = R.id.iv_arrow_2;
			ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
			if (ivArrow2 == null) {
				break missingId;
			}

			id = R.id.layout_no_send;
			ConstraintLayout layoutNoSend = ViewBindings.findChildViewById(rootView, id);
			if (layoutNoSend == null) {
				break missingId;
			}

			id = R.id.layout_send;
			ConstraintLayout layoutSend = ViewBindings.findChildViewById(rootView, id);
			if (layoutSend == null) {
				break missingId;
			}

			id = R.id.layout_sms;
			ConstraintLayout layoutSms = ViewBindings.findChildViewById(rootView, id);
			if (layoutSms == null) {
				break missingId;
			}

			id = R.id.layout_template;
			ConstraintLayout layoutTemplate = ViewBindings.findChildViewById(rootView, id);
			if (layoutTemplate == null) {
				break missingId;
			}

			id = R.id.layout_time;
			ConstraintLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
			if (layoutTime == null) {
				break missingId;
			}

			id = R.id.tv_no_send_title;
			TextView tvNoSendTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvNoSendTitle == null) {
				break missingId;
			}

			id = R.id.tv_send_title;
			TextView tvSendTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvSendTitle == null) {
				break missingId;
			}

			id = R.id.tv_template_subtitle;
			TextView tvTemplateSubtitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTemplateSubtitle == null) {
				break missingId;
			}

			id = R.id.tv_template_title;
			TextView tvTemplateTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTemplateTitle == null) {
				break missingId;
			}

			id = R.id.tv_time_subtitle;
			TextView tvTimeSubtitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTimeSubtitle == null) {
				break missingId;
			}

			id = R.id.tv_time_title;
			TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTimeTitle == null) {
				break missingId;
			}

			// The cast throws ClassCastException if the inflated root is not a ConstraintLayout,
			// even when every child was found.
			return new ActivityEditSmsremindBinding((ConstraintLayout) rootView, btnCommit, btnNoSend,
					btnSend, ivArrow, ivArrow2, layoutNoSend, layoutSend, layoutSms, layoutTemplate,
					layoutTime, tvNoSendTitle, tvSendTitle, tvTemplateSubtitle, tvTemplateTitle,
					tvTimeSubtitle, tvTimeTitle);
		}
		// getResourceName yields package:type/name, so a missing tv_time_title produces a message
		// ending in id/tv_time_title.
		final String missingId =
				rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

}
