/*
 * Cash payment screen for an order. It reads the order, charge items, total, remark and channel
 * from the launching intent, shows them, and hands them with a photo list to a
 * ChargeCodePayPresenter. The same list reference is given to the photo grid's adapter. Picked
 * photos return through onActivityResult to the presenter, which reports back through
 * onShowPhotos. The pay button calls confirmPay, and the IChargeView callbacks then drive a
 * progress HUD through upload and submit; on success the screen finishes with RESULT_OK.
 */
package com.zalnovia.com.main.home.task.detail.charge.cash;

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
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.common.bean.PhotoSpaceItemDecoration;
import com.zalnovia.com.common.bean.Team;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.helper.GlideImageEngine;
import com.zalnovia.com.main.home.task.detail.charge.chargecode.ChargePhotoAdapter;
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

public class CashPayActivity extends NavigationBackActivity implements IChargeView {

    /**
     * Request code for the picker launched in onAddPhoto; onActivityResult handles only results
     * with this code and RESULT_OK.
     */
    private static final int REQUEST_CODE_SELECT_PHOTO = 0x001;
    private static final int PRC_PHOTO_PICKER = 0x001;

    /**
     * Created in initData and passed as the same reference to the presenter and the grid adapter.
     * onAddPhoto measures each pick against a limit of nine.
     */
    List<Photo> mPhotos;

    @BindView(R.id.tv_team_name)
    TextView mTeamNameText;

    @BindView(R.id.tv_money)
    TextView mMoneyText;

    @BindView(R.id.tv_remark)
    TextView mRemarkText;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    ChargePhotoAdapter mAdapter;

    IChargeCodePayPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        initData();
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cash_pay;
    }

    /**
     * Must run before initView, because initView hands mPhotos to the adapter and mPhotos is only
     * created here.
     */
    private void initData() {
        // The team name comes from the logged-in user held by DataHandler, not from the intent.
        Team team = DataHandler.getInstance().getUserDataHandler().getLoginUser().getTeam();
        mTeamNameText.setText(team.getFullName());

        // Order data arrives as extras from the launching screen; a missing supplement flag
        // defaults to false and a missing total to 0.
        String orderId = getIntent().getStringExtra("INTENT_KEY_ORDER");
        boolean hasSupplyMoney = getIntent().getBooleanExtra("INTENT_KEY_SUPPLEMENT_MONEY", false);
        ArrayList chargeItems = getIntent().getParcelableArrayListExtra("INTENT_KEY_CHARGE_ITEMS");
        String desc = getIntent().getStringExtra("INTENT_KEY_DESC");
        double totalMoney = getIntent().getDoubleExtra("INTENT_KEY_TOTAL_MONEY", 0);
        ChargeChannel mChannel = getIntent().getParcelableExtra("INTENT_KEY_CHANNEL");

        // Always two decimals, so 12.5 becomes "¥12.50" and a missing total shows "¥0.00".
        mMoneyText.setText("¥" + String.format("%.2f", totalMoney));

        String remark;
        // TextUtils.isEmpty covers both a null and a zero-length description, so either case shows
        // the "--" placeholder after the label.
        if (!TextUtils.isEmpty(desc)) {
            remark = "备注说明:" + desc;
        } else {
            remark = "备注说明:--";
        }
        mRemarkText.setText(remark);

        configureToolbar(mChannel.getTitle(), Color.parseColor("#ff9900"), true);

        mPhotos = new ArrayList<>();

        // The presenter receives every intent value plus mPhotos, so the upload and commit it
        // performs later use the values as they were read here.
        mPresenter = new ChargeCodePayPresenter(this,
                this,
                orderId,
                hasSupplyMoney,
                chargeItems,
                totalMoney,
                desc,
                mChannel.getChannel(),
                mPhotos);
    }

    private void initView() {
        StatusBarUtil.setStatusBarMode(this, false);
        getTitleText().setTextColor(Color.parseColor("#ffffff"));
        getBackButton().setImageResource(R.drawable.btn_nav_back_w);

        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setOrientation(RecyclerView.VERTICAL);

        mAdapter = new ChargePhotoAdapter(mPhotos, manager);
        mAdapter.setListener(mListener);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(manager);
        // The spacing uses the manager's own span count, so it stays in step if the column count
        // above changes.
        mRecyclerView.addItemDecoration(new PhotoSpaceItemDecoration(manager.getSpanCount(), 30, 30));
    }

    /**
     * Initialized at declaration, so it already exists when initView attaches it. Each callback
     * forwards the adapter position to the matching private method.
     */
    private ChargePhotoAdapter.AdapterListener mListener = new ChargePhotoAdapter.AdapterListener() {
        @Override
        public void onAddPhoto() {
            CashPayActivity.this.onAddPhoto();
        }

        @Override
        public void onRemovePhoto(int index) {
            CashPayActivity.this.onRemovePhoto(index);
        }

        @Override
        public void onTapPhoto(int index) {
            CashPayActivity.this.onTapPhoto(index);
        }
    };

    @OnClick(R.id.btn_pay)
    void confirm() {
        // The presenter runs the whole payment, and progress and outcome come back only through
        // the IChargeView callbacks below.
        mPresenter.confirmPay();
    }

    // IChargeView
    @Override
    public void onShowPhotos() {
        // Posted to the UI thread because the presenter may call this from another thread. It
        // closes the processing HUD that onSelectPhotos opened and redraws the grid.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissHUD();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onStartUploadingFiles(int total) {
        showProgressHUD("正在上传图片(1/" + total + ")...");
    }

    @Override
    public void onUploadFilesProgress(float progress, int total, int index) {
        // Progress is treated as a fraction and the index as zero-based: progress 0.456 with index
        // 1 of 3 shows 45 percent and "(2/3)".
        updateHUDProgress((int)(progress * 100), "正在上传图片(" + (index + 1) + "/" + total + ")...");
    }

    @Override
    public void onUploadFilesFinished() {
        // Uploads are done, so the progress bar is replaced by an indeterminate spinner while the
        // record is submitted.
        showHUD("正在提交...", KProgressHUD.Style.SPIN_INDETERMINATE);
    }

    @Override
    public void onCommitLogSuccess() {
        dismissHUD();
        showToast("收款成功", Toast.LENGTH_SHORT);
        // RESULT_OK tells the launching screen that the cash payment was recorded.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCommitLogFailure(int code, String msg) {
        // The screen stays open with its photos, so the user can press pay again.
        dismissHUD();
        showToast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pickers are ignored, and super is still called for every result.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_PHOTO:
                    onSelectPhotos(data);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void onSelectPhotos(Intent data) {
        showHUD("正在处理图片", KProgressHUD.Style.SPIN_INDETERMINATE);
        // The presenter processes the picker result; the HUD shown first is closed in
        // onShowPhotos.
        mPresenter.selectPhotos(data);
    }

    /**
     * EasyPermissions calls this method again when the request with PRC_PHOTO_PICKER is granted,
     * through the forwarding in onRequestPermissionsResult.
     */
    @AfterPermissionGranted(PRC_PHOTO_PICKER)
    private void onAddPhoto() {
        Bundle bundle = new Bundle();
        // Remaining slots out of nine: with 3 photos already chosen, the picker allows 6 more.
        int num = 9 - mPhotos.size();
        Intent intent = new PhotoPickerActivity.IntentBuilder(this)
                .maxChooseCount(num)
                .build();
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
    }

    private void onRemovePhoto(final int index) {
        // Removes by position from the same list the adapter shows, then redraws the whole grid.
        mPhotos.remove(index);
        mAdapter.notifyDataSetChanged();
    }

    private void onTapPhoto(final int index) {
        List<Photo> mPhotos = this.mPhotos;

        // 图片地址集合
        ArrayList<String> mUrls = new ArrayList<>();
        // URLs keep list order, so the tapped index opens the matching image in the browser.
        for (int i = 0; i < mPhotos.size(); i++) {
            mUrls.add(mPhotos.get(i).getFullImageUrl());
        }

        // 使用glide进行图片加载
        GlideImageEngine mImageEngine = new GlideImageEngine();

        MNImageBrowser.with(getContext())
                //要显示的图片的位置
                .setCurrentPosition(index)
                //设置图片加载引擎
                .setImageEngine(mImageEngine)
                //设置要显示的图片地址集合
                .setImageList(mUrls)
                .setCustomProgressViewLayoutID(R.layout.layout_custom_progress_view)
                .setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public void onLongClick(FragmentActivity context, View view, int imagePosition, String imageURL) {
                        // Long-pressing an image in the browser asks whether to save it;
                        // confirming downloads and saves that image's URL.
                        new AlertDialog.Builder(context)
                                .setTitle("提示")
                                .setMessage("是否保存该图片")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        savePhoto(imageURL);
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
                //开始显示
                .show(getWindow().getDecorView());
    }

    private void savePhoto(String imageURL) {
        // preload runs the load without a target view. The bitmap is saved in onResourceReady, and
        // a failed load shows no message. Returning false from both callbacks lets Glide continue
        // its normal handling.
        Glide.with(getContext()).asBitmap().load(imageURL).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // Saved under a file name from FileUtil; the toast then reports that the image was
                // saved to the gallery.
                PhotoUtil.saveBitmap(getContext(), resource, FileUtil.getImageTempName());
                showToast("已保存至相册", Toast.LENGTH_SHORT);
                return false;
            }
        }).preload();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults);
        // Forwarding to EasyPermissions is what triggers the @AfterPermissionGranted method above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permission, grantResults, this);
    }
}
