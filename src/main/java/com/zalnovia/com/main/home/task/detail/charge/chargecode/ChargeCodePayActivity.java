/*
 * Shows a code-payment screen for recording a charge. It fills in the team name, amount, remark
 * and the channel's QR code from the logged-in user and the launching intent, lets the user attach
 * up to nine proof photos, and passes payment to a presenter. The activity, the ChargePhotoAdapter
 * grid and the presenter all hold one shared List of Photo, so a change made through any of them
 * appears after notifyDataSetChanged. The presenter reports back through the IChargeView
 * callbacks. These drive a progress HUD through photo processing, per-file upload and commit, and
 * on success return RESULT_OK and close the screen.
 */
package com.zalnovia.com.main.home.task.detail.charge.chargecode;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.common.bean.PhotoSpaceItemDecoration;
import com.zalnovia.com.common.bean.Team;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.helper.GlideImageEngine;
import com.zalnovia.com.main.home.task.detail.charge.chargecode.presenter.ChargeCodePayPresenter;
import com.zalnovia.com.main.home.task.detail.charge.chargecode.presenter.IChargeCodePayPresenter;
import com.zalnovia.com.main.home.task.detail.charge.chargecode.view.IChargeView;
import com.zalnovia.com.main.home.task.detail.charge.list.bean.ChargeChannel;
import com.zalnovia.com.utils.FileUtil;
import com.zalnovia.com.utils.PhotoUtil;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 码支付入账(微信和支付宝码)的Activity(NOTE:字符串大多数是硬编码的!)
 */
public class ChargeCodePayActivity extends NavigationBackActivity implements IChargeView {
    
    /**
     * Request code for the photo picker result. It shares the value 1 with PRC_PHOTO_PICKER
     * without clashing, because one arrives in onActivityResult and the other in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_SELECT_PHOTO = 1;
    private static final int PRC_PHOTO_PICKER = 1;
    
    @BindView(R.id.tv_team_name)
    TextView mTeamNameText;
    @BindView(R.id.tv_code)
    TextView mCodeText;
    @BindView(R.id.tv_money)
    TextView mMoneyText;
    @BindView(R.id.tv_remark)
    TextView mRemarkText;
    @BindView(R.id.iv_qrcode)
    ImageView mQRCodeImage;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    
    IChargeCodePayPresenter mPresenter;
    /**
     * Selected photos. This same instance is passed to the presenter and the adapter, so it must
     * be created before either of them and never replaced.
     */
    List<Photo> mPhotos;

    ChargePhotoAdapter mAdapter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initData writes text into them.
        ButterKnife.bind(this);

        // initData must run before initView, because it creates mPhotos, which the adapter built
        // in initView wraps.
        initData();
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_charge_code_pay;
    }

    private void initData() {
        // Team name comes from the logged-in user held by DataHandler, not from the intent.
        Team team = DataHandler.getInstance().getUserDataHandler().getLoginUser().getTeam();
        
        mTeamNameText.setText(team.getFullName());
        
        String orderId = getIntent().getStringExtra("INTENT_KEY_ORDER");
        boolean supplementMoney = getIntent().getBooleanExtra("INTENT_KEY_SUPPLEMENT_MONEY", false);
        ArrayList chargeItems = getIntent().getParcelableArrayListExtra("INTENT_KEY_CHARGE_ITEMS");
        String desc = getIntent().getStringExtra("INTENT_KEY_DESC");
        double totalMoney = getIntent().getDoubleExtra("INTENT_KEY_TOTAL_MONEY", 0);
        ChargeChannel chargeChannel = getIntent().getParcelableExtra("INTENT_KEY_CHANNEL");
        
        // Two decimals: for example 12.5 becomes ¥12.50, and a missing extra falls back to 0 and
        // shows ¥0.00.
        mMoneyText.setText("¥" + String.format("%.2f", totalMoney)); // NOTE:格式化金额
        
        String remark;
        // A null or empty description falls back to the placeholder "--" after the same label.
        if (!TextUtils.isEmpty(desc)) {
            remark = "备注说明:" + desc;
        } else {
            remark = "备注说明:--";
        }
        
        mRemarkText.setText(remark);
        
        configureToolbar(chargeChannel.getTitle(), Color.parseColor("#ff9900"), true);
        
        // An empty QR code takes priority over the channel checks and shows a hint to add a code
        // on the desktop side. A non-empty code on any channel other than the two code channels
        // keeps the label text from the layout.
        if (TextUtils.isEmpty(chargeChannel.getQRCode())) {
            mCodeText.setText("请前往电脑端>设置>通用设置>添加收款码");
        } else if (chargeChannel.getChannel() == ChargeChannel.CHARGE_CHANNEL_ALIPAY_CODE) {
            mCodeText.setText("支付宝收款码");
        } else if (chargeChannel.getChannel() == ChargeChannel.CHARGE_CHANNEL_WECHAT_CODE) {
            mCodeText.setText("微信收款码");
        }
        
        // The placeholder drawable stands in while the QR image loads.
        Glide.with(mQRCodeImage)
                .load(chargeChannel.getQRCode())
                .placeholder(R.drawable.ic_none_qrcode)
                .into(mQRCodeImage);
        
        mPhotos = new ArrayList<>();
        
        // The presenter gets the intent extras, the channel id and a reference to the shared
        // mPhotos list.
        mPresenter = new ChargeCodePayPresenter(this, this, orderId, supplementMoney, chargeItems,
                totalMoney, desc, chargeChannel.getChannel(), mPhotos);
    }
    
    private void initView() {
        StatusBarUtil.setStatusBarMode(this, false);
        getTitleText().setTextColor(Color.parseColor("#ffffff"));

        getBackButton().setImageResource(R.drawable.btn_nav_back_w);
        
        // Four columns. The adapter reads this manager's width and span count to size its square
        // tiles.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        
        mAdapter = new ChargePhotoAdapter(mPhotos, layoutManager);
        mAdapter.setListener(mListener);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new PhotoSpaceItemDecoration(layoutManager.getSpanCount(), 30, 30));
    }

    @OnClick(R.id.btn_pay)
    void confirm() {
        // Upload and commit run in the presenter, and their outcome comes back through the
        // onUpload and onCommit callbacks below.
        mPresenter.confirmPay();
    }

    @Override
    public void onShowPhotos() {
        // Posted to the UI thread so the presenter can call this from a background thread. It
        // closes the processing HUD opened in onSelectPhotos and redraws the grid from the shared
        // list.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissHUD();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onStartUploadingFiles(int photoCount) {
        // Shows 1 of N before any progress event arrives.
        showProgressHUD("正在上传图片(1/" + photoCount + ")...");
    }

    @Override
    public void onUploadFilesProgress(float progress, int fileCount, int fileIndex) {
        // fileIndex is zero-based and progress is a 0–1 fraction: progress 0.42 with fileIndex 1
        // and fileCount 3 shows 42 and (2/3).
        updateHUDProgress((int) (progress * 100), "正在上传图片(" + (fileIndex + 1) + "/" + fileCount + ")...");
    }

    @Override
    public void onUploadFilesFinished() {
        // After uploads, the HUD switches to an indeterminate spinner while the record is
        // committed.
        showHUD("正在提交...", KProgressHUD.Style.SPIN_INDETERMINATE);
    }

    @Override
    public void onCommitLogSuccess() {
        showToast("收款成功", Toast.LENGTH_SHORT);
        // RESULT_OK tells the launching screen that the charge was recorded.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCommitLogFailure(int code, String message) {
        // The screen stays open on failure, so the user can press pay again.
        showToast(message, Toast.LENGTH_SHORT);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and other request codes are ignored here, but super still receives every
        // result.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT_PHOTO) {
            onSelectPhotos(data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void onSelectPhotos(Intent data) {
        // This HUD stays up until onShowPhotos dismisses it.
        showHUD("正在处理图片", KProgressHUD.Style.SPIN_INDETERMINATE);
        
        mPresenter.selectPhotos(data);
    }

    /**
     * EasyPermissions calls this again once the permission for PRC_PHOTO_PICKER is granted, which
     * relies on onRequestPermissionsResult forwarding the result.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void onAddPhoto() {
        Bundle bundle = new Bundle();
        // 最多9张图片
        int count = 9 - mPhotos.size();
        Intent intent = new PhotoPickerActivity.IntentBuilder(this)
                .maxChooseCount(count)
                .build();
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
    }
    
    private void onRemovePhoto(int position) {
        // notifyDataSetChanged rebinds every tile, which refreshes the positions captured in the
        // adapter's click listeners after the removal shifts them.
        mPhotos.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    private void onTapPhoto(int position) {
        List<Photo> photos = mPhotos;
        ArrayList<String> urls = new ArrayList<>();
        
        // URLs keep list order, so position points the browser at the tapped photo.
        for (int i = 0; i < photos.size(); i++) {
            Photo photo = photos.get(i);
            urls.add(photo.getFullImageUrl());
        }
        
        GlideImageEngine imageEngine = new GlideImageEngine();
        
        MNImageBrowser.with(getContext())
                .setCurrentPosition(position)
                .setImageEngine(imageEngine)
                .setImageList(urls)
                .setCustomProgressViewLayoutID(R.layout.layout_custom_progress_view)
                .setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public void onLongClick(FragmentActivity activity, View view, int position, final String url){
                        // A long press asks for confirmation before saving the full-size image at
                        // that URL.
                        AlertDialog dialog = new AlertDialog.Builder(activity)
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
                                .create();
                        dialog.show();
                    }
                })
                .show(getWindow().getDecorView());
    }
    
    private void savePhoto(final String url) {
        // Loads as a bitmap with preload, so no view target is needed; saving happens inside the
        // listener.
        Glide.with(getContext())
                .asBitmap()
                .load(url)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // The bitmap is written under a temporary file name supplied by FileUtil.
                        PhotoUtil.saveBitmap(getContext(), resource, FileUtil.getImageTempName());
                        
                        showToast("已保存至相册", Toast.LENGTH_SHORT);
                        
                        // Returning false lets Glide finish its normal handling of the loaded
                        // bitmap.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // A failed load is dropped silently, with no toast.
                        return false;
                    }
                })
                .preload();
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forwarding is what lets EasyPermissions trigger the @AfterPermissionGranted method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, ChargeCodePayActivity.this);
    }

    /**
     * Bridges adapter events to this activity's private handlers. The adapter only receives it
     * through setListener in initView.
     */
    private ChargePhotoAdapter.AdapterListener mListener = new ChargePhotoAdapter.AdapterListener() {

        @Override
        public void onAddPhoto() {
            ChargeCodePayActivity.this.onAddPhoto();
        }

        @Override
        public void onRemovePhoto(int index) {
            ChargeCodePayActivity.this.onRemovePhoto(index);
        }
        
        @Override
        public void onTapPhoto(int position) {
            ChargeCodePayActivity.this.onTapPhoto(position);
        }
    };
}
