/*
 * Shows the device's images in a three-column grid and returns the chosen file paths as a string
 * list extra in the result intent. It accepts up to a maximum count, or a single image. On create
 * it reads options from the launch intent and builds the adapter over a shared path list. It then
 * asks for storage permission and, once that is granted, fills the list from the media store. The
 * first grid cell opens the camera screen and other taps open a preview screen. Both report back
 * through onActivityResult, which updates mSelectImagePaths, the selection list shared with the
 * adapter and the preview.
 */
package com.zalnovia.com.common.activity.photopicker;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalnovia.com.R;
import com.zalnovia.com.common.activity.photopicker.preview.PhotoPickerPreviewActivity;
import com.zalnovia.com.common.activity.photopicker.takephoto.TakePhotoActivity;
import com.zalnovia.com.helper.PermissionHelper;
import com.zalnovia.com.utils.PhotoUtil;
import com.zalnovia.com.utils.StatusBarUtil;
import com.zyq.easypermission.EasyPermissionHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;

/**
 * 选择图片页面
 */
public class PhotoPickerActivity extends AppCompatActivity implements PhotoPickerAdapter.PhotoPickerAdapterListener {

    /**
     * These request codes let onActivityResult tell the camera result from the preview result.
     */
    private static final int REQUEST_CODE_TAKE_PHOTO = 1;
    private static final int REQUEST_CODE_PREVIEW = 2;

    /**
     * IntentBuilder, initData and the result intent share these keys, and getSelectedPhotos reads
     * EXTRA_SELECTED_PHOTOS.
     */
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final String EXTRA_SINGLE_CHOICE = "EXTRA_SINGLE_CHOICE";
    private static final String EXTRA_SHOW_WATER_MARK = "EXTRA_SHOW_WATER_MARK";
    private static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";

    @BindView(R.id.rv_photos)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_confirm)
    Button mConfirmButton;

    PhotoPickerAdapter mAdapter;
    /**
     * The adapter holds mImagePaths by reference, so the list is cleared and refilled in place
     * rather than replaced. mSelectImagePaths keeps chosen paths in tap order.
     */
    List<String> mImagePaths;
    List<String> mSelectImagePaths;
    Uri mTakePhotoUri;
    int mMaxChooseCount = 1;
    boolean mSingleChoice = false;
    boolean mShowWaterMark = true;

    /**
     * 从Intent获取从图库中选择的图片的路径列表
     * @param intent 数据
     * @return 图片路径数组
     */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        // Expects the intent that confirm passed to setResult; an intent with no extras makes
        // getExtras return null.
        Bundle args = intent.getExtras();
        return args.getStringArrayList(EXTRA_SELECTED_PHOTOS);
    }

    protected KProgressHUD hud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker);
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#129cff"));
        ButterKnife.bind(this);

        // initData must run before initView because the adapter is built over the lists initData
        // creates. Both must run before checkPermissions, whose grant callback fills mImagePaths.
        initData();
        initView();

        checkPermissions();
    }

    private void initData() {
        // When the extras are absent the defaults are one image, multi-choice mode and the
        // watermark shown.
        mMaxChooseCount = getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1);
        mSingleChoice = getIntent().getBooleanExtra(EXTRA_SINGLE_CHOICE, false);
        mShowWaterMark = getIntent().getBooleanExtra(EXTRA_SHOW_WATER_MARK, true);
        mImagePaths = new ArrayList<>();
        mSelectImagePaths = new ArrayList<>();
    }

    private void initView() {
        // In single-choice mode the confirm button is hidden but keeps its space, since tapping an
        // image confirms at once.
        mConfirmButton.setVisibility(mSingleChoice ? View.INVISIBLE : View.VISIBLE);
        mAdapter = new PhotoPickerAdapter(mImagePaths, mSingleChoice);
        mAdapter.setListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The annotation ties this method to request code 1002, the same code onActivityResult
     * forwards to the permission helper.
     */
    @AfterPermissionGranted(1002)
    private void checkPermissions() {
        PermissionHelper.checkExternalStoragePermissions(true, new PermissionHelper.Callback() {
            @Override
            public void onPermissionAccess() {
                // Images load only after storage access is granted. On denial the grid keeps just
                // the camera cell.
                loadImages();
            }

            @Override
            public void onPermissionDeny() {
            }
        });
    }

    @OnClick(R.id.btn_back)
    void back() {
        finish();
    }

    @OnClick(R.id.btn_confirm)
    void confirm() {
        // The launch intent's extras are reused as the result bundle, so the options passed in
        // travel back with the selection. The cast holds because initData creates the list as an
        // ArrayList.
        Bundle args = getIntent().getExtras();
        args.putStringArrayList(EXTRA_SELECTED_PHOTOS, (ArrayList<String>) mSelectImagePaths);
        Intent intent = new Intent();
        intent.putExtras(args);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 从媒体库读取图片
     */
    private void loadImages() {
        try {
            // Loader id 100 is used both here and in destroyLoader, so each call reads the cursor
            // once and a later call starts a fresh query.
            LoaderManager.getInstance(this).initLoader(100, null, new LoaderManager.LoaderCallbacks<Cursor>() {
                // Only the first column, the file path, is read. Rows arrive newest first by
                // modification date.
                private final String[] IMAGE_PROJECTION = {"_data", "_display_name", "date_added",
                        "_id"};

                @Override
                public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                    // The HUD stays up while the query runs and is dismissed in onLoadFinished.
                    PhotoPickerActivity.this.showHUD("正在加载图片...");
                    return new CursorLoader(PhotoPickerActivity.this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            IMAGE_PROJECTION, null, null, "date_modified DESC");
                }

                @Override
                public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
                    if (data != null) {
                        mImagePaths.clear();
                        while (data.moveToNext()) {
                            String imagePath = data.getString(data.getColumnIndex(IMAGE_PROJECTION[0]));
                            mImagePaths.add(imagePath);
                        }
                        mAdapter.notifyDataSetChanged();
                        PhotoPickerActivity.this.dismissHUD();
                    }
                    LoaderManager.getInstance(PhotoPickerActivity.this).destroyLoader(100);
                }

                @Override
                public void onLoaderReset(Loader<Cursor> loader) {
                    // Do nothing.
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isNotImageFile(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            return true;
        }
        File file = new File(imagePath);
        return !file.exists() || file.length() == 0;
    }

    /**
     * Toggles one path. A selected path is removed, and a new one is added only while fewer than
     * mMaxChooseCount are selected; otherwise a toast is shown and nothing changes. For example,
     * with a max of 3 and 3 selected, a fourth pick is refused. Tapping a selected path drops the
     * count to 2 and the label ends in (2/3).
     */
    @Override
    public void onCheckImage(int position) {
        String imagePath = mImagePaths.get(position);
        if (mSelectImagePaths.contains(imagePath)) {
            mSelectImagePaths.remove(imagePath);
        } else if (mSelectImagePaths.size() >= mMaxChooseCount) {
            Toast.makeText(this, "已达到最大数量", Toast.LENGTH_SHORT).show();
        } else {
            mSelectImagePaths.add(imagePath);
        }

        if (mSelectImagePaths.size() == 0) {
            mConfirmButton.setText("确定");
        } else {
            mConfirmButton.setText("确定(" + mSelectImagePaths.size() + "/" + mMaxChooseCount + ")");
        }
        // Passing the list again makes the adapter redraw, so the check marks match the selection.
        mAdapter.setSelectImagePaths(mSelectImagePaths);
    }

    @Override
    public void onTapImage(int position) {
        // Single choice skips the preview: the tapped path is added and returned at once.
        if (mSingleChoice) {
            String imagePath = mImagePaths.get(position);
            mSelectImagePaths.add(imagePath);
            confirm();
            return;
        }

        // The lists go through a singleton holder instead of the intent; the preview reads these
        // same instances.
        PhotoPickerPreviewParam param = new PhotoPickerPreviewParam(mSelectImagePaths, mImagePaths);
        PhotoPickerPreviewParamManager.getInstance().saveParam(param);

        Intent intent = new PhotoPickerPreviewActivity.IntentBuilder(this)
                .maxChooseCount(mMaxChooseCount)
                .currentIndex(position)
                .build();
        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

    @Override
    public void onTakePhoto() {
        // The cap is checked before camera permission is requested, so a full selection never
        // opens the camera.
        if (mSelectImagePaths.size() >= mMaxChooseCount) {
            Toast.makeText(this, "已达到最大数量", Toast.LENGTH_SHORT).show();
            return;
        }

        PermissionHelper.checkCameraPermissions(true, new PermissionHelper.Callback() {
            @Override
            public void onPermissionAccess() {
                takePhoto();
            }

            @Override
            public void onPermissionDeny() {

            }
        });
    }

    private void takePhoto() {
        Intent intent = new TakePhotoActivity.IntentBuilder(this)
                .showWaterMark(mShowWaterMark)
                .build();
        startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful preview replaces the selection with the preview's list and finishes. A
        // cancelled preview still copies its selection back and refreshes the grid without
        // finishing.
        if (resultCode == RESULT_OK) {
            if (requestCode ==REQUEST_CODE_TAKE_PHOTO) {
                onTakePhotoResult(data);
            } else if (requestCode ==REQUEST_CODE_PREVIEW) {
                ArrayList<String> imagePaths = PhotoPickerPreviewActivity.getSelectedPhotos(data);
                mSelectImagePaths.clear();
                mSelectImagePaths.addAll(imagePaths);
                confirm();
            }
        } else if (resultCode == RESULT_CANCELED && requestCode == REQUEST_CODE_PREVIEW) {
            ArrayList<String> imagePaths = PhotoPickerPreviewActivity.getSelectedPhotos(data);
            mSelectImagePaths.clear();
            mSelectImagePaths.addAll(imagePaths);
            mAdapter.setSelectImagePaths(mSelectImagePaths);
        }

        // 权限设置页面返回
        if (requestCode == 1001 || requestCode == 1002) {
            // These codes reach the permission helper whatever the result code, independent of the
            // branches above.
            EasyPermissionHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The camera result carries a URI string under this key. The path PhotoUtil derives from it is
     * appended, and the picker finishes at once even in multi-choice mode.
     */
    private void onTakePhotoResult(Intent data) {
        String intentPath = data.getStringExtra("INTENT_KEY_FILE_PATH");
        String filePath = PhotoUtil.getRealFilePath(this, Uri.parse(intentPath));
        mSelectImagePaths.add(filePath);
        confirm();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Dismisses any HUD already shown before creating a new one, and skips creation once the
     * activity is finishing. Both steps run on the UI thread, so callers on any thread can use it.
     */
    protected void showHUD(String content) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissHUD();
                if (!isFinishing()) {
                    hud = KProgressHUD.create(PhotoPickerActivity.this)
                            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                            .setLabel(content)
                            .show();
                }
            }
        });
    }

    /**
     * Posts to the UI thread, so a dismiss requested right after showHUD runs after it. Nothing
     * happens while the activity is finishing or before any HUD exists.
     */
    protected void dismissHUD() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!PhotoPickerActivity.this.isFinishing() && PhotoPickerActivity.this.hud != null) {
                    PhotoPickerActivity.this.hud.dismiss();
                }
            }
        });
    }

    /**
     * Builds the launch intent; options left unset fall back to the defaults in initData.
     */
    public static class IntentBuilder {

        private Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, PhotoPickerActivity.class);
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            mIntent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder singleChoice(boolean singleChoice) {
            mIntent.putExtra(EXTRA_SINGLE_CHOICE, singleChoice);
            return this;
        }

        public IntentBuilder showWaterMark(boolean showWaterMark) {
            mIntent.putExtra(EXTRA_SHOW_WATER_MARK, showWaterMark);
            return this;
        }

        /**
         * Each call returns the same Intent object, so setter calls made later change intents
         * built earlier.
         */
        public Intent build() {
            return mIntent;
        }
    }
}
