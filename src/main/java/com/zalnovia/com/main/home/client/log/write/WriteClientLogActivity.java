/*
 * Screen for writing a follow-up log on a client, with text, up to nine photos, an address, a
 * status and the client itself. initData builds one ClientLog and hands the same object to the
 * presenter, and its photo list to the grid adapter. UI edits change that object directly. Picker
 * screens return through onActivityResult, which is routed by request code either to the presenter
 * or to local handling. The presenter reports back through the view callbacks, which drive the
 * progress HUD, refresh the photo grid and close the screen once a commit succeeds.
 */
package com.zalnovia.com.main.home.client.log.write;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.zalnovia.com.common.activity.locationpicker.LocationPickerActivity;
import com.zalnovia.com.common.activity.photopicker.PhotoPickerActivity;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.helper.GlideImageEngine;
import com.zalnovia.com.main.home.client.detail.bean.ClientLog;
import com.zalnovia.com.main.home.client.list.bean.ClientStatus;
import com.zalnovia.com.main.home.client.log.write.presenter.IWriteClientLogPresenter;
import com.zalnovia.com.main.home.client.log.write.presenter.WriteClientLogPresenter;
import com.zalnovia.com.main.home.client.log.write.view.IWriteClientLogView;
import com.zalnovia.com.main.home.client.picker.ClientPickerActivity;
import com.zalnovia.com.main.home.task.detail.log.WriteTaskLogPhotoAdapter;
import com.zalnovia.com.utils.FileUtil;
import com.zalnovia.com.utils.KeyboardUtil;
import com.zalnovia.com.utils.PhotoUtil;

import java.util.ArrayList;
import java.util.List;

public class WriteClientLogActivity extends NavigationBackActivity implements IWriteClientLogView {
    /**
     * Request codes tell apart the three picker results that onActivityResult receives.
     */
    private static final int REQUEST_CODE_SELECT_LOCATION = 1;
    private static final int REQUEST_CODE_SELECT_PHOTO    = 2;
    private static final int REQUEST_CODE_SELECT_CLIENT   = 3;

    @BindView(R.id.tv_address)    TextView     mAddressText;
    @BindView(R.id.tv_status)     TextView     mStatusText;
    @BindView(R.id.et_content)    EditText     mEditText;
    @BindView(R.id.rv_photo)      RecyclerView mRecyclerView;

    /**
     * The same instance is read by the presenter and backs the adapter's photo list, so every edit
     * here is what gets committed.
     */
    private ClientLog mLog;

    private WriteTaskLogPhotoAdapter mAdapter;
    private IWriteClientLogPresenter mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_write_client_log;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView touches them.
        ButterKnife.bind(this);

        // initData has to run first because initView reads mLog and its client.
        initData();
        initView();
    }

    private void initData() {
        Client client = getIntent().getParcelableExtra("INTENT_KEY_CLIENT");
        // A missing extra yields an empty Client, so the later getClient() calls still have an
        // object to work on.
        if (client == null) {
            client = new Client();
        }

        mLog = new ClientLog();
        mLog.setClient(client);
        mLog.setType(ClientLog.LOG_TYPE_FOLLOW_UP);

        // The presenter receives the same mLog, so changes made by the screen and by the presenter
        // land on one object.
        mPresenter = new WriteClientLogPresenter(this, this, mLog);
    }

    private void initView() {
        configureToolbar("写跟进", Color.parseColor("#ffffff"), true);

        // A client may have no status yet; the label then keeps its layout default.
        if (mLog.getClient().getStatus() != null) {
            mStatusText.setText(mLog.getClient().getStatus().getName());
        }

        mEditText.addTextChangedListener(mTextWatcher);

        // Four columns; SpaceItemDecoration divides the adapter position by the same 4 to find the
        // row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        mAdapter = new WriteTaskLogPhotoAdapter(mLog.getPhotos(), layoutManager);
        mAdapter.setListener(mListener);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration());

        // A client that already has an id cannot be changed here, so its picker row is hidden.
        if (!TextUtils.isEmpty(mLog.getClient().getClientId())) {
            findViewById(R.id.client_layout).setVisibility(View.GONE);
        }
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }
        @Override
        public void onTextChanged(CharSequence text, int i, int i1, int i2) { }
        @Override
        public void afterTextChanged(Editable editable) {
            // Copies the text on every edit, so a commit always sees the latest content.
            mLog.setTextContent(mEditText.getText().toString());
        }
    };

    /**
     * Forwards adapter events to the activity's private handlers.
     */
    private WriteTaskLogPhotoAdapter.AdapterListener mListener = new WriteTaskLogPhotoAdapter.AdapterListener() {
        @Override
        public void onAddPhoto() {
            WriteClientLogActivity.this.onAddPhoto();
        }
        @Override
        public void onRemovePhoto(int position) {
            WriteClientLogActivity.this.onRemovePhoto(position);
        }
        @Override
        public void onTapPhoto(int position) {
            WriteClientLogActivity.this.onTapPhoto(position);
        }
    };

    @OnClick(R.id.client_layout)
    void selectClient() {
        KeyboardUtil.hideKeyboard(this);

        Intent intent = new Intent(this, ClientPickerActivity.class);
        // Passes the current client so the picker starts from it.
        intent.putExtra("INTENT_KEY_CLIENT", mLog.getClient());
        intent.putExtra("INTENT_KEY_EXTRA", false);
        startActivityForResult(intent, REQUEST_CODE_SELECT_CLIENT);
    }

    @OnClick(R.id.status_layout)
    void selectStatus() {
        final List<String> options = new ArrayList<>();
        // Options are built in the order of statusList, so the picker's index maps straight back
        // to a status.
        final List<ClientStatus> statusList = DataHandler.getInstance().getClientDataHandler().getStatusList();
        for (int i = 0; i < statusList.size(); i++) {
            options.add(statusList.get(i).getName());
        }

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Ignores an index outside the option list.
                if (options1 >= options.size()) {
                    return;
                }

                ClientStatus status = statusList.get(options1);

                // The status is set on the log's client, so it is submitted together with the log.
                mLog.getClient().setStatus(status);

                TextView tvStatus = findViewById(R.id.tv_status);
                tvStatus.setText(status.getName());
            }
        }).build();

        pvOptions.setPicker(options);
        pvOptions.show();
    }

    @OnClick(R.id.tv_address)
    void selectAddress() {
        LocationPickerActivity.IntentBuilder builder = new LocationPickerActivity.IntentBuilder(this);

        startActivityForResult(builder.build(), REQUEST_CODE_SELECT_LOCATION);
    }

    @OnClick(R.id.btn_commit)
    void commitLog() {
        // The presenter performs the commit and answers through the upload and commit callbacks
        // below.
        mPresenter.commitLog();
    }

    /**
     * IWriteClientLogView callback
     */
    @Override
    public void onShowPhotos() {
        // Posted to the UI thread so the presenter can call this from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Closes the HUD opened in onSelectPhotos before the grid shows the new photos.
                dismissHUD();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onShowAddress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAddressText.setText(mLog.getAddress());
            }
        });
    }

    @Override
    public void onStartUploadingFiles(int total) {
        // The first file is shown as 1 of total before any progress arrives.
        showProgressHUD("正在上传图片(1/" + total + ")...");
    }

    @Override
    public void onUploadFilesProgress(float progress, int total, int index) {
        // Progress is scaled to a percent and the zero-based index is shown one-based: progress
        // 0.5, index 0, total 3 gives 50 and "(1/3)".
        updateHUDProgress((int) (progress * 100), "正在上传图片(" + (index + 1) + "/" + total + ")...");
    }

    @Override
    public void onUploadFilesFinished() {
        // After all uploads, an indeterminate spinner covers the commit request.
        showHUD("正在提交...", KProgressHUD.Style.SPIN_INDETERMINATE);
    }

    @Override
    public void onCommitLogSuccess() {
        showToast("提交成功", Toast.LENGTH_SHORT);
        // RESULT_OK tells the calling screen that a log was added.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCommitLogFailure(int errCode, String errMsg) {
        showToast(errMsg, Toast.LENGTH_SHORT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed pickers are ignored, but super still receives every result.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT_PHOTO: // 上传图片
                    onSelectPhotos(data);
                    break;
                case REQUEST_CODE_SELECT_LOCATION: // 选择位置
                    onSelectAddress(data);
                    break;
                case REQUEST_CODE_SELECT_CLIENT:
                    onSelectClient(data);
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void onSelectAddress(Intent data) {
        mPresenter.onSelectAddress(data);
    }

    private void onSelectPhotos(Intent data) {
        // The HUD stays up until the presenter calls onShowPhotos.
        showHUD("正在处理图片", KProgressHUD.Style.SPIN_INDETERMINATE);
        mPresenter.onSelectPhotos(data);
    }

    private void onSelectClient(Intent data) {
        Client client = data.getParcelableExtra("INTENT_KEY_CLIENT");

        // The new client replaces the old one; if it has no status, the status label keeps showing
        // the previous text.
        mLog.setClient(client);
        ((TextView) findViewById(R.id.tv_client)).setText(client.getName());
        if (client.getStatus() != null) {
            ((TextView) findViewById(R.id.tv_status)).setText(client.getStatus().getName());
        }
    }

    private void onAddPhoto() {
        Bundle extra = new Bundle();

        // Caps the log at nine photos: with 3 already added, the picker allows 6 more.
        int photoLeft = 9 - mLog.getPhotos().size();
        PhotoPickerActivity.IntentBuilder builder = new PhotoPickerActivity.IntentBuilder(this).maxChooseCount(photoLeft);
        Intent intent = builder.build();
        intent.putExtras(extra);

        startActivityForResult(intent, REQUEST_CODE_SELECT_PHOTO);
    }

    private void onRemovePhoto(int position) {
        // Removes from the shared list by grid position, then redraws the whole grid.
        mLog.getPhotos().remove(position);
        mAdapter.notifyDataSetChanged();
    }

    private void onTapPhoto(final int position) {
        List<Photo>  photos   = mLog.getPhotos();
        ArrayList<String> urlList     = new ArrayList<>();

        // URLs follow the photo order, so the tapped position opens the same image in the browser.
        for (int i = 0; i < photos.size(); i++) {
            urlList.add(photos.get(i).getFullImageUrl());
        }

        GlideImageEngine imageEngine = new GlideImageEngine();

        MNImageBrowser.with(getContext())
                .setCurrentPosition(position)
                .setImageEngine(imageEngine)
                .setImageList(urlList)
                .setCustomProgressViewLayoutID(R.layout.layout_custom_progress_view)
                .setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public void onLongClick(FragmentActivity fragmentActivity, View view, int position, final String url) {
                        new AlertDialog.Builder(fragmentActivity)
                                .setTitle("提示")
                                .setMessage("是否保存该图片")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        savePhoto(url);
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                })
                                .create()
                                .show();
                    }
                })
                .show(getWindow().getDecorView());
    }

    private void savePhoto(String url) {
        // Loads the image as a bitmap without a view target; onResourceReady writes it to a
        // temp-named file and toasts. Returning false leaves Glide's normal handling in place, and
        // a failed load does nothing.
        Glide.with(getContext())
                .asBitmap()
                .load(url)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        PhotoUtil.saveBitmap(getContext(), resource, FileUtil.getImageTempName());
                        showToast("已保存至相册", Toast.LENGTH_SHORT);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .preload();


    }

    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            // Each cell gets 10 px on the right, and rows after the first get 10 px on top:
            // position 5 gives 5/4=1, so a gap; position 3 gives 0, so none.
            outRect.right = 10;
            if (parent.getChildAdapterPosition(view) / 4 > 0) {
                outRect.top = 10;
            }
        }
    }
}
