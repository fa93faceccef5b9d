/*
 * Shows a date-ranged, filterable list of client follow-up logs and lets the user open each log's
 * photos, files, location and client. onCreate runs initData, which builds the shared mLogs list,
 * the query parameters and the presenter, then initView, which hands that same list to
 * ClientLogAdapter, and then loadNewData. Each reload copies the start and end dates into mParam
 * as "yyyy-MM-dd HH:mm:ss" strings before asking the presenter. Pull-to-refresh, the filter popup
 * and a successful return from the write screen all take this path. The presenter answers through
 * onGetLogs or onGetLogsFailure, which post their work to the UI thread before touching the list
 * and adapter.
 */
package com.zalnovia.com.main.home.client.log.list;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.DateBarPickerActivity;
import com.zalnovia.com.common.activity.filepreview.FilePreviewActivity;
import com.zalnovia.com.common.activity.location.LocationActivity;
import com.zalnovia.com.common.bean.File;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.helper.GlideImageEngine;
import com.zalnovia.com.main.home.client.detail.ClientDetailActivity;
import com.zalnovia.com.main.home.client.detail.bean.ClientLog;
import com.zalnovia.com.main.home.client.list.ClientRadioFilterAdapter;
import com.zalnovia.com.main.home.client.log.list.bean.ClientLogQueryParam;
import com.zalnovia.com.main.home.client.log.list.presenter.ClientLogPresenter;
import com.zalnovia.com.main.home.client.log.list.presenter.IClientLogPresenter;
import com.zalnovia.com.main.home.client.log.list.view.IClientLogView;
import com.zalnovia.com.main.home.client.log.write.WriteClientLogActivity;
import com.zalnovia.com.utils.DateUtil;
import com.zalnovia.com.utils.FileUtil;
import com.zalnovia.com.utils.PhotoUtil;
import com.zalnovia.com.utils.ScreenUtil;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ClientLogActivity extends DateBarPickerActivity implements IClientLogView {

    /**
     * Request code for the write-log screen; onActivityResult reloads only when a result carries
     * both this code and RESULT_OK.
     */
    private static final int REQUEST_CODE_LOG = 1;
    /**
     * Forwards taps from adapter rows to the tap methods below. Here row is the index into mLogs,
     * and position indexes that log's photos or files.
     */
    private ClientLogAdapter.ClientLogAdapterListener mAdapterListener = new ClientLogAdapter.ClientLogAdapterListener() {
        @Override
        public void onTapPhoto(int row, int position) {
            tapPhoto(row, position);
        }

        @Override
        public void onTapFile(int row, int position) {
            tapFile(row, position);
        }

        @Override
        public void onTapLocation(int row) {
            tapLocation(row);
        }

        @Override
        public void onTapClient(int row) {
            tapClient(row);
        }
    };
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    /**
     * Built in initView from mLogs, so it reads the same list object that onGetLogs refills.
     */
    ClientLogAdapter mAdapter;
    /**
     * A single list owned here and shared by reference with mAdapter, so it is refilled in place
     * and never replaced.
     */
    List<ClientLog> mLogs;
    /**
     * Query state kept across reloads and load-more calls: the filter index and the time range.
     */
    ClientLogQueryParam mParam;
    IClientLogPresenter mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_client_log;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        // Order matters: the adapter is built from mLogs, and loadNewData needs mParam and
        // mPresenter, so initData must run before both.
        loadNewData();
    }

    @Override
    public void loadNewData() {
        // The dates are rewritten on every reload, so a changed date range is picked up by the
        // next refresh.
        mParam.setStartTime(DateUtil.formatDate(mStartDate, "yyyy-MM-dd HH:mm:ss"));
        mParam.setEndTime(DateUtil.formatDate(mEndDate, "yyyy-MM-dd HH:mm:ss"));
        mPresenter.reloadLogs(mParam);
    }

    /**
     * Reuses mParam unchanged, so paging keeps the filter and time range set by the last
     * loadNewData.
     */
    private void loadMore() {
        mPresenter.loadMoreLogs(mParam);
    }

    private void initView() {
        StatusBarUtil.setStatusBarMode(ClientLogActivity.this, false);
        configureToolbar("全部跟进", Color.parseColor("#129cff"), true, R.drawable.btn_nav_add_w);
        getTitleText().setTextColor(Color.parseColor("#ffffff"));

        Drawable rightDrawable = getContext().getResources().getDrawable(R.drawable.ic_title_arrow_w);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set first;
        // without them the arrow would have zero size.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        getTitleText().setCompoundDrawables(null, null, rightDrawable, null);
        getTitleText().setCompoundDrawablePadding(ScreenUtil.dip2px(this, 5));
        getBackButton().setImageResource(R.drawable.btn_nav_back_w);

        mAdapter = new ClientLogAdapter(mLogs);
        mAdapter.setListener(mAdapterListener);
        // Starts in loading mode, so the adapter shows its single loading row until onGetLogs or
        // onGetLogsFailure turns loading off.
        mAdapter.setLoading(true);
        mRefreshLayout.setAdapter(mAdapter);
        mRefreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {
                loadNewData();
            }

            @Override
            public void loadMore() {
                ClientLogActivity.this.loadMore();
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        // The extra picks the default date range type passed to configureDefaultDateType, falling
        // back to 4 when the caller sends none.
        int type = intent.getIntExtra("INTENT_KEY_EXTRA", 4);
        configureDefaultDateType(type);
        mLogs = new ArrayList<>();
        mParam = new ClientLogQueryParam();
        mPresenter = new ClientLogPresenter(this);
    }

    @OnClick(R.id.tv_navigation_title)
    void filter() {
        // An index into this array is the filter type stored in mParam: 0 picks the first title
        // and 1 the second. The picked title also replaces the toolbar title.
        final String[] options = new String[]{"全部跟进", "我创建的"};
        showRadioFilterView(options, mParam.getFilterType(), findViewById(R.id.tool_bar), new ClientRadioFilterAdapter.ClientRadioFilterAdapterListener() {
            @Override
            public void onClick(int index) {
                // The filter is stored before the reload so that the new request carries it.
                mParam.setFilterType(index);
                loadNewData();
                String filterType = options[index];
                TextView navigationTitle = findViewById(R.id.tv_navigation_title);
                navigationTitle.setText(filterType);
            }
        });
    }

    /**
     * Pops a single-choice list under menuView, passing selectRow to the adapter, then calls
     * listener with the picked index and closes. view_menu_background is shown while the popup is
     * open and hidden by the dismiss listener.
     */
    private void showRadioFilterView(final String[] titles, int selectRow, ViewGroup menuView, final ClientRadioFilterAdapter.ClientRadioFilterAdapterListener listener) {
        View pickerView = LayoutInflater.from(this).inflate(R.layout.view_goods_picker_category, null);
        final RecyclerView recyclerView = pickerView.findViewById(R.id.recycler_view);
        // The popup is focusable and, below, touchable outside, so an outside tap or the back key
        // also closes it. That close fires the same dismiss listener.
        final PopupWindow popupWindow = new PopupWindow(pickerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ClientRadioFilterAdapter adapter = new ClientRadioFilterAdapter(ClientLogActivity.this, titles, selectRow);
        adapter.setListener(new ClientRadioFilterAdapter.ClientRadioFilterAdapterListener() {
            @Override
            public void onClick(int row) {
                if (listener != null) {
                    listener.onClick(row);
                }
                // Closing here also triggers the dismiss listener, which hides the background
                // overlay again.
                popupWindow.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.notifyDataSetChanged();
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(menuView);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                findViewById(R.id.view_menu_background).setVisibility(View.GONE);
            }
        });
        // The overlay is shown only after the popup opens, and the dismiss listener is what hides
        // it.
        findViewById(R.id.view_menu_background).setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.img_btn_right)
    void create() {
        Intent intent = new Intent(this, WriteClientLogActivity.class);
        startActivityForResult(intent, REQUEST_CODE_LOG);
    }

    /**
     * Builds the full-size URL list for the tapped log and opens the image browser at position.
     * This is only reachable from a visible photo grid, which the adapter hides when the photo
     * list is null or empty.
     */
    private void tapPhoto(int row, final int position) {
        ClientLog log = mLogs.get(row);
        List<Photo> photos = log.getPhotos();
        ArrayList<String> photoUrls = new ArrayList<>();
        for (int i = 0; i < photos.size(); i++) {
            Photo photo = photos.get(i);
            photoUrls.add(photo.getFullImageUrl());
        }

        GlideImageEngine imageEngine = new GlideImageEngine();
        MNImageBrowser.with(getContext())
                .setCurrentPosition(position)
                .setImageEngine(imageEngine)
                .setImageList(photoUrls)
                .setCustomProgressViewLayoutID(R.layout.layout_custom_progress_view)
                .setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public void onLongClick(FragmentActivity activity, View clickView, final int position, final String url) {
                        // A long press asks before saving; only the positive button calls
                        // savePhoto with the URL of the image that was pressed.
                        AlertDialog alertDialog = new AlertDialog.Builder(activity)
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
                        alertDialog.show();
                    }
                })
                .show(getWindow().getDecorView());
    }

    /**
     * The argument is a URL from the image browser. Glide loads it as a bitmap with preload,
     * without a target view, and the bitmap is saved in onResourceReady. On failure nothing is
     * saved and no message appears. Returning false in both callbacks leaves Glide's normal
     * handling in place.
     */
    private void savePhoto(String filePath) {
        Glide.with(getContext()).asBitmap().load(filePath).listener(new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // Each save uses a fresh temporary name from FileUtil.
                PhotoUtil.saveBitmap(getContext(), resource, FileUtil.getImageTempName());
                showToast("已保存至相册", Toast.LENGTH_SHORT);
                return false;
            }
        }).preload();
    }

    /**
     * position indexes the log's file list in the same order that the row's file adapter shows it.
     * The chosen File goes to the preview screen as an extra.
     */
    private void tapFile(int row, int position) {
        ClientLog log = mLogs.get(row);
        List<File> files = log.getFiles();
        File selected = files.get(position);

        Intent intent = new Intent(getContext(), FilePreviewActivity.class);
        intent.putExtra("INTENT_KEY_FILE", selected);
        startActivity(intent);
    }

    /**
     * Passes both the log's location and its address text, so the location screen gets the point
     * and its label.
     */
    private void tapLocation(int row) {
        ClientLog log = mLogs.get(row);
        Intent intent = new Intent(ClientLogActivity.this, LocationActivity.class);
        intent.putExtra("INTENT_KEY_EMPLOYEE_LOCATION", log.getLocation());
        intent.putExtra("INTENT_KEY_EXTRA", log.getAddress());
        startActivity(intent);
    }

    /**
     * Opens the detail screen for the log's client. The adapter only attaches this tap when the
     * log has a client.
     */
    private void tapClient(int row) {
        ClientLog log = mLogs.get(row);
        Intent intent = new Intent(ClientLogActivity.this, ClientDetailActivity.class);
        intent.putExtra("INTENT_KEY_CLIENT", log.getClient());
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, and results for other request codes, leave the list as it is.
        if (resultCode == RESULT_OK && REQUEST_CODE_LOG == requestCode) {
            loadNewData();
        }
    }

    @Override
    public void onGetLogs(final List<ClientLog> logs, final int page, final boolean finished) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing and then adding in place keeps the adapter's reference to mLogs
                // pointing at the data it shows.
                mLogs.clear();
                mLogs.addAll(logs);
                mAdapter.notifyDataSetChanged();
                mAdapter.setLoading(false);
                mRefreshLayout.complete(page, finished);
            }
        });
    }

    /**
     * Keeps the current logs on failure, leaves loading mode and ends the refresh. With no logs,
     * the blank row then appears.
     */
    @Override
    public void onGetLogsFailure(int resultCode, final String errorMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(errorMsg, Toast.LENGTH_SHORT);
                mAdapter.notifyDataSetChanged();
                mAdapter.setLoading(false);
                // Reports page 1 as finished to the refresh layout, whatever page was requested.
                mRefreshLayout.complete(1, true);
            }
        });
    }
}
