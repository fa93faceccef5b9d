/*
 * Attaches the activity's bound fields and its share-button click to views found under the given
 * root. Each lookup is required, so a missing id fails at bind time and the error names the field
 * or method. unbind reverses all of this once; a second call throws.
 */
package com.zalnovia.com.main.home.task.detail.charge.onlinepay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity_ViewBinding;

public class OnlinePayActivity_ViewBinding extends NavigationBackActivity_ViewBinding {
	private OnlinePayActivity target;

	private View shareButton;

	public OnlinePayActivity_ViewBinding(OnlinePayActivity activity) {
		// Looks views up from the window's decor view, so the content view must already be set.
		this(activity, activity.getWindow().getDecorView());
	}

	public OnlinePayActivity_ViewBinding(final OnlinePayActivity target, View finder) {
		super(target, finder);

		this.target = target;

		target.mTeamNameText = Utils.findRequiredViewAsType(finder,
			R.id.tv_team_name, "field 'mTeamNameText'", TextView.class);
		target.mMoneyText = Utils.findRequiredViewAsType(finder,
			R.id.tv_money, "field 'mMoneyText'", TextView.class);
		target.mRemarkText = Utils.findRequiredViewAsType(finder,
			R.id.tv_remark, "field 'mRemarkText'", TextView.class);
		target.mQRCodeImage = Utils.findRequiredViewAsType(finder,
			R.id.iv_qrcode, "field 'mQRCodeImage'", ImageView.class);

		View view;
		view = Utils.findRequiredView(finder, R.id.btn_share, "method 'shareToWeChat'");
		shareButton = view;
		// The debouncing listener drops rapid repeat taps, so only one share call runs for a burst
		// of clicks.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.shareToWeChat();
			}
		});
	}

	@Override
	public void unbind() {
		OnlinePayActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}

		this.target = null;

		target.mTeamNameText = null;
		target.mMoneyText = null;
		target.mRemarkText = null;
		target.mQRCodeImage = null;

		// The share button is kept in a field only so its click listener can be detached here.
		shareButton.setOnClickListener(null);
		shareButton = null;

		super.unbind();
	}
}
