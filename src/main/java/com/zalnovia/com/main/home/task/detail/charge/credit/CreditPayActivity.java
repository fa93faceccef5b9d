/*
 * Runs the credit-payment screen for one order. It reads the order, fee items, total, remark and
 * channel from the launching Intent, shows the total and the client's available credit, and lets
 * the user attach receipt photos in a four-column grid. Payment is refused while the available
 * credit is below the total. Otherwise the presenter uploads local photos and submits the charge,
 * and this activity, acting as IChargeView, shows each stage in a progress HUD. mPhotos is one
 * list shared by the adapter and the presenter, so the grid shows whatever the presenter appends.
 * On success the screen returns RESULT_OK and closes.
 */
package com.zalnovia.com.main.home.task.detail.charge.credit;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.activity.photopicker.PhotoPickerActivity;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.common.bean.PhotoSpaceItemDecoration;
import com.zalnovia.com.common.bean.Team;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.helper.GlideImageEngine;
import com.zalnovia.com.main.home.client.detail.model.GetClientDetailService;
import com.zalnovia.com.main.home.client.detail.model.IGetClientDetail;
import com.zalnovia.com.main.home.task.detail.charge.chargecode.ChargePhotoAdapter;
import com.zalnovia.com.main.home.task.detail.charge.chargecode.presenter.ChargeCodePayPresenter;
import com.zalnovia.com.main.home.task.detail.charge.chargecode.presenter.IChargeCodePayPresenter;
import com.zalnovia.com.main.home.task.detail.charge.chargecode.view.IChargeView;
import com.zalnovia.com.main.home.task.detail.charge.list.bean.ChargeChannel;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;
import com.zalnovia.com.utils.FileUtil;
import com.zalnovia.com.utils.PhotoUtil;
import com.zalnovia.com.utils.StatusBarUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class CreditPayActivity extends NavigationBackActivity implements IChargeView {

    /**
     * Both codes are 1 but belong to different channels. PRC_PHOTO_PICKER links a permission grant
     * to onAddPhoto through EasyPermissions, and REQUEST_CODE_SELECT_PHOTO matches the picker's
     * activity result.
     */
    private static final int PRC_PHOTO_PICKER = 1;
    private static final int REQUEST_CODE_SELECT_PHOTO = 1;

    @BindView(R.id.tv_team_name) TextView mTeamNameText;
    @BindView(R.id.tv_money) TextView mMoneyText;
    @BindView(R.id.tv_credit) TextView mCreditText;
    @BindView(R.id.tv_remark) TextView mRemarkText;
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;

    ChargePhotoAdapter mAdapter;
    List<Photo> mPhotos;

    double mTotalMoney;
    /**
     * Stays 0 until the client detail request returns, and stays 0 when there is no client or the
     * request fails, so until then confirm refuses any positive total.
     */
    double mCreditMoney;

    IGetClientDetail mClientDetailService;
    IChargeCodePayPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must be bound before initData, which writes into the text fields.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_credit_pay;
    }

    private void initData() {
        // Requires a logged-in user with a team; the team's full name fills the header.
        Team team = DataHandler.getInstance().getUserDataHandler().getLoginUser().getTeam();
        mTeamNameText.setText(team.getFullName());

        Client client = getIntent().getParcelableExtra("INTENT_KEY_CLIENT");
        String orderId = getIntent().getStringExtra("INTENT_KEY_ORDER");
        boolean addSupplementMoney = getIntent().getBooleanExtra("INTENT_KEY_SUPPLEMENT_MONEY", false);
        List<ChargeItem> chargeItems = getIntent().getParcelableArrayListExtra("INTENT_KEY_CHARGE_ITEMS");
        String remark = getIntent().getStringExtra("INTENT_KEY_DESC");
        // The total is 0 when the extra is missing.
        double totalMoney = getIntent().getDoubleExtra("INTENT_KEY_TOTAL_MONEY", 0);
        ChargeChannel channel = getIntent().getParcelableExtra("INTENT_KEY_CHANNEL");

        mTotalMoney = totalMoney;

        DecimalFormat df=new DecimalFormat("0.00");
        // Two decimals, so a total of 12.5 shows as ¥12.50.
        mMoneyText.setText("¥" + String.format("%.2f", totalMoney));

        // A null or empty remark shows a dash after the label. The raw remark, not this display
        // text, is what goes to the presenter.
        String remarkText = "备注说明:";
        if (!TextUtils.isEmpty(remark)) {
            remarkText += remark;
        }
        else {
            remarkText += "--";
        }
        mRemarkText.setText(remarkText);

        // channel is used here and below without a null check, so the launching Intent must supply
        // INTENT_KEY_CHANNEL.
        configureToolbar(channel.getTitle(), Color.parseColor("#ff9900"), true);

        mPhotos = new ArrayList<>();
        // The same mPhotos list goes to the presenter and, in initView, to the adapter. The
        // presenter appends to it and rewrites its entries after upload.
        mPresenter = new ChargeCodePayPresenter(this, this, orderId, addSupplementMoney, chargeItems, totalMoney, remark, channel.getChannel(), mPhotos);
        mClientDetailService = new GetClientDetailService();
        if (client != null) {
            mClientDetailService.requestClientDetail(client.getClientId(), new IGetClientDetail.Callback() {
                @Override
                public void onGetClientDetail(Client client) {
                    // A credit of 1500 shows as 1500.00 in the label, and confirm then accepts any
                    // total up to 1500.
                    mCreditMoney = client.getAvailableCredit();
                    mCreditText.setText("可用额度" + String.format("%.2f", mCreditMoney) + "元");
                }

                @Override
                public void onGetClientDetailFailure(int errorCode, String errorMsg) {
                }
            });
        }
    }

    private void initView() {
        StatusBarUtil.setStatusBarMode(this, false);
        getTitleText().setTextColor(Color.parseColor("#ffffff"));
        getBackButton().setImageResource(R.drawable.btn_nav_back_w);

        // Four columns; the span count is passed on to the item decoration together with spacing
        // of 30 on each axis.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);

        mAdapter = new ChargePhotoAdapter(mPhotos, layoutManager);
        mAdapter.setListener(mListener);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new PhotoSpaceItemDecoration(layoutManager.getSpanCount(), 30, 30));
    }

    @OnClick(R.id.btn_pay)
    void confirm() {
        // Equal amounts pass: a credit of 100.00 against a total of 100.00 goes on to confirmPay,
        // while 99.99 against 100.00 shows the insufficient-credit toast.
        if (mCreditMoney < mTotalMoney) {
            showToast("可用额度不足", Toast.LENGTH_SHORT);
            return;
        }

        mPresenter.confirmPay();
    }

    @Override
    public void onShowPhotos() {
        // runOnUiThread runs the block at once when already on the main thread, as it is when the
        // presenter calls in. The HUD closed here is the one opened by onSelectPhotos.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissHUD();
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onStartUploadingFiles(int fileCount) {
        // The label starts at file 1 of fileCount; later text comes from onUploadFilesProgress.
        showProgressHUD("正在上传图片(1/" + fileCount + ")...");
    }

    @Override
    public void onUploadFilesProgress(float rate, int fileCount, int currentFileIndex) {
        // currentFileIndex is zero-based and rate is treated as a fraction, so rate 0.42 on index
        // 1 of 3 shows 42 with file 2/3.
        updateHUDProgress((int)(rate * 100), "正在上传图片(" + (currentFileIndex + 1) + "/" + fileCount + ")...");
    }

    @Override
    public void onUploadFilesFinished() {
        // Replaces the upload progress HUD with an indeterminate spinner while the charge request
        // runs.
        showHUD("正在提交...", KProgressHUD.Style.SPIN_INDETERMINATE);
    }

    @Override
    public void onCommitLogSuccess() {
        dismissHUD();
        showToast("收款成功", Toast.LENGTH_SHORT);

        // RESULT_OK tells the launching screen that the charge went through, before this screen
        // closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCommitLogFailure(int code, String errMsg) {
        dismissHUD();
        showToast(errMsg, Toast.LENGTH_SHORT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful pick is handled; cancelling the picker leaves the photo list
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_PHOTO) {
                onSelectPhotos(data);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void onSelectPhotos(Intent data) {
        // The HUD stays up until onShowPhotos. That runs after the presenter has tried to compress
        // every picked image.
        showHUD("正在处理图片", KProgressHUD.Style.SPIN_INDETERMINATE);
        mPresenter.selectPhotos(data);
    }

    /**
     * EasyPermissions invokes this method when the permission request with code PRC_PHOTO_PICKER
     * is granted.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void onAddPhoto() {
        Bundle bundle = new Bundle();
        // With 3 photos attached the picker is told to allow 6 more, keeping the requested total
        // at nine.
        int maxChooseCount = 9 - mPhotos.size();
        Intent intent = new PhotoPickerActivity.IntentBuilder(this)
                .maxChooseCount(maxChooseCount)
                .build();
        intent.putExtras(bundle);

        startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
    }

    private void onRemovePhoto(int position) {
        // Removes the photo from the shared list, so the presenter no longer uploads or submits it
        // either.
        mPhotos.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    private void onTapPhoto(int position) {
        // Each URL is whatever getFullImageUrl holds: the compressed local file path before
        // upload, the uploaded address after it.
        List<Photo> photos = mPhotos;
        ArrayList<String> urls = new ArrayList<>();
        for (int i=0; i<photos.size(); i++) {
            urls.add(photos.get(i).getFullImageUrl());
        }
        GlideImageEngine imageEngine = new GlideImageEngine();
        MNImageBrowser.with(getContext())
                .setCurrentPosition(position)
                .setImageEngine(imageEngine)
                .setImageList(urls)
                .setCustomProgressViewLayoutID(R.layout.layout_custom_progress_view)
                .setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public void onLongClick(FragmentActivity fragmentActivity, View view, int position, final String url) {
                        // A long press asks before saving; only the confirm button calls savePhoto
                        // with that image's URL.
                        new AlertDialog.Builder(fragmentActivity)
                                .setTitle("提示")
                                .setMessage("是否保存该图片")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        savePhoto(url);
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .create()
                                .show();
                    }
                })
                .show(getWindow().getDecorView());
    }

    private void savePhoto(String url) {
        // preload fetches the bitmap without any view target; the save happens in onResourceReady.
        Glide.with(getContext())
                .asBitmap()
                .load(url)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false keeps Glide's normal handling. A failed load saves
                        // nothing and shows no message.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Saved under a fresh temporary name from FileUtil, then a toast reports
                        // the save.
                        PhotoUtil.saveBitmap(getContext(), resource, FileUtil.getImageTempName());
                        showToast("已保存至相册", Toast.LENGTH_SHORT);
                        return false;
                    }
                })
                .preload();
    }

    /**
     * Routes adapter events to the private handlers. The explicit CreditPayActivity.this is needed
     * because this anonymous class has methods with the same names.
     */
    private ChargePhotoAdapter.AdapterListener mListener = new ChargePhotoAdapter.AdapterListener() {
        @Override
        public void onAddPhoto() {
            CreditPayActivity.this.onAddPhoto();
        }

        @Override
        public void onRemovePhoto(int position) {
            CreditPayActivity.this.onRemovePhoto(position);
        }

        @Override
        public void onTapPhoto(int position) {
            CreditPayActivity.this.onTapPhoto(position);
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results to EasyPermissions, so that a grant for PRC_PHOTO_PICKER leads into
        // onAddPhoto.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
