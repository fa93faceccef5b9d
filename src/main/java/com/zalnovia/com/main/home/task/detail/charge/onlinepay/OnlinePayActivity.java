/*
 * Shows a WeChat payment QR code for an order's charges. onCreate binds views first, because
 * initData writes into them. It then reads the logged-in team and the order, charge items, remark
 * and total passed in the intent, and has the presenter request the code. The presenter answers
 * through the view callbacks: a bitmap and URL on success, a toast on failure, and on payment the
 * screen closes with RESULT_OK. The share button sends the team's short name, the remark line and
 * the stored URL.
 */
package com.zalnovia.com.main.home.task.detail.charge.onlinepay;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.Team;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.helper.WeChatHelper;
import com.zalnovia.com.main.home.task.detail.charge.onlinepay.presenter.IOnlinePayPresenter;
import com.zalnovia.com.main.home.task.detail.charge.onlinepay.presenter.OnlinePayPresenter;
import com.zalnovia.com.main.home.task.detail.charge.onlinepay.view.IOnlinePayView;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;

public class OnlinePayActivity extends NavigationBackActivity implements IOnlinePayView {

	@BindView(R.id.tv_team_name)
	TextView mTeamNameText;

	@BindView(R.id.tv_money)
	TextView mMoneyText;

	@BindView(R.id.tv_remark)
	TextView mRemarkText;

	@BindView(R.id.iv_qrcode)
	ImageView mQRCodeImage;

	/**
	 * Holds a reference to this activity, so it is created only after the views are bound.
	 */
	IOnlinePayPresenter mPresenter;

	/**
	 * Stays null until onGetQRCode runs, so sharing before then passes null as the link.
	 */
	String mUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ButterKnife.bind(this);

		initData();
		initView();
	}

	private void initData() {
		Team team = DataHandler.getInstance().getUserDataHandler().getLoginUser().getTeam();
		mTeamNameText.setText(team.getFullName());

		String orderId = getIntent().getStringExtra("INTENT_KEY_ORDER");
		boolean material = getIntent().getBooleanExtra("INTENT_KEY_SUPPLEMENT_MONEY", false);
		ArrayList<ChargeItem> items = getIntent().getParcelableArrayListExtra("INTENT_KEY_CHARGE_ITEMS");
		String remark = getIntent().getStringExtra("INTENT_KEY_DESC");
		double totalMoney = getIntent().getDoubleExtra("INTENT_KEY_TOTAL_MONEY", 0.0);

		// The total is shown with two decimals after the yuan sign, so 12.5 displays as ¥12.50.
		mMoneyText.setText("\u00a5" + String.format("%.2f", totalMoney));

		String remarkText;
		// A null or empty remark shows "--" after the label. The raw remark, not this label text,
		// is what is sent in the request.
		if (TextUtils.isEmpty(remark)) {
			remarkText = "备注说明:--";
		} else {
			remarkText = "备注说明:" + remark;
		}
		mRemarkText.setText(remarkText);

		mPresenter = new OnlinePayPresenter(this, this);
		mPresenter.requestQRCode(orderId, material, items, totalMoney, remark);
	}

	private void initView() {
		StatusBarUtil.setStatusBarMode(this, false);
		configureToolbar("微信在线支付", Color.parseColor("#ff9900"), true);
		getTitleText().setTextColor(Color.parseColor("#ffffff"));
		getBackButton().setImageResource(R.drawable.btn_nav_back_w);
	}

	@OnClick(R.id.btn_share)
	void shareToWeChat() {
		Team team = DataHandler.getInstance().getUserDataHandler().getLoginUser().getTeam();
		WeChatHelper.getInstance().share(team.getShortName(), mRemarkText.getText().toString(), mUrl);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_online_pay;
	}

	@Override
	public void onGetQRCode(final Bitmap image, String url) {
		mUrl = url;
		// The callback may arrive off the main thread, so only the image update is posted to the
		// UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mQRCodeImage.setImageBitmap(image);
			}
		});
	}

	@Override
	public void onGetQRCodeFailure(int code, String message) {
		showToast(message, Toast.LENGTH_SHORT);
	}

	@Override
	public void onClientDidPay(String money) {
		showToast("收款成功", Toast.LENGTH_SHORT);
		// Tells the caller that the payment went through before this screen closes.
		setResult(RESULT_OK);
		finish();
	}
}
