/*
 * Shows an order's goods, charges, remark, proceeds logs and related tasks in a vertical list
 * backed by TaskOrderAdapter, and turns row taps into navigation. The fragment starts with an
 * empty Order and replaces it through updateOrderDetail, which stores the order first and
 * refreshes the adapter on the UI thread only once onViewCreated has built it. Taps on logs and
 * tasks open their detail screens for the chosen item, and the goods header arrow opens the
 * outbound logs. A photo tap opens an image browser whose long press offers to save the image.
 */
package com.zalnovia.com.main.home.task.detail.detail.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.listeners.OnLongClickListener;
import com.zalnovia.com.R;
import com.zalnovia.com.base.fragment.BaseFragment;
import com.zalnovia.com.common.bean.Photo;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.helper.GlideImageEngine;
import com.zalnovia.com.main.home.task.detail.detail.TaskDetailActivity;
import com.zalnovia.com.main.home.task.detail.detail.bean.Order;
import com.zalnovia.com.main.home.task.detail.outbound.list.OutboundLogActivity;
import com.zalnovia.com.main.person.proceeds.detail.ProceedsDetailActivity;
import com.zalnovia.com.main.person.proceeds.list.bean.ProceedsLog;
import com.zalnovia.com.utils.FileUtil;
import com.zalnovia.com.utils.PhotoUtil;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class TaskOrderFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Built in onViewCreated and null before then, which updateOrderDetail checks.
     */
    TaskOrderAdapter mOrderAdapter;

    /**
     * Current order. It is shared with the adapter and read again by every tap handler and by the
     * spacing decoration, so indexes from the adapter refer to this object.
     */
    Order mOrder;

    /**
     * Starts with an empty order so the field is non-null before any data arrives.
     */
    public TaskOrderFragment() {
        mOrder= new Order();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_task_order, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The adapter is built from whatever order is stored by now, so an update that arrived
        // before the view existed is shown here.
        mOrderAdapter = new TaskOrderAdapter(mOrder);
        // Routes each adapter callback to the navigation method for that kind of row.
        mOrderAdapter.setListener(new TaskOrderAdapter.TaskOrderAdapterListener() {
            @Override
            public void onClickProceedsLog(int index) {
                lookForProceedsDetail(index);
            }

            @Override
            public void onClickTask(int index) {
                lookForTaskDetail(index);
            }

            @Override
            public void onTapPhoto(int index) {
                tapPhoto(index);
            }

            @Override
            public void onLookForOutboundLogs() {
                lookForOutboundLogs();
            }
        });

        mRecyclerView.setAdapter(mOrderAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration());
    }

    /** ----业务---- */
    public void updateOrderDetail(Order order) {
        // Stored before the activity check, so the order is kept while detached and onViewCreated
        // picks it up if the adapter is not built yet.
        mOrder = order;
        if(getActivity() == null) return;
        // runOnUiThread runs the refresh on the main thread, right away if already on it; without
        // an adapter only the stored order changes.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mOrderAdapter != null) {
                    mOrderAdapter.updateOrder(mOrder);
                }
            }
        });
    }

    //查看收款详情
    private void lookForProceedsDetail(int index) {
        // index is a position in the order's proceeds-log list, as reported by the adapter.
        // Besides the log, the order's goods, refund, deal and paid totals go along under fixed
        // extra keys.
        ProceedsLog proceedsLog = mOrder.getProceedsLogs().get(index);
        Intent intent = new Intent(getActivity(), ProceedsDetailActivity.class);
        intent.putExtra("INTENT_KEY_LOG", proceedsLog);
        intent.putExtra("INTENT_KEY_GOODS_MONEY", mOrder.getGoodsMoney());
        intent.putExtra("INTENT_KEY_REFUND_MONEY", mOrder.getRefundMoney());
        intent.putExtra("INTENT_KEY_DEAL_MONEY", mOrder.getDealMoney());
        intent.putExtra("INTENT_KEY_PAID_MONEY", mOrder.getPaidMoney());
        startActivity(intent);
    }

    //查看任务详情
    private void lookForTaskDetail(int index) {
        // index is a position in the order's task list; the task itself travels in the intent.
        Task task = mOrder.getTasks().get(index);
        Intent intent = new Intent(getActivity(), TaskDetailActivity.class);
        intent.putExtra("INTENT_KEY_TASK", task);
        startActivity(intent);
    }

    //点击图片
    private void tapPhoto(int index) {
        //index 图片角标

        List<Photo> photoList = mOrder.getPhotos();
        // Collects each photo's full image URL in list order, so index lines up with the tapped
        // grid cell.
        ArrayList<String> list = new ArrayList<>();
        for(int i = 0; i < photoList.size(); i ++) {
            list.add(photoList.get(i).getFullImageUrl());
        }

        //图片预览
        GlideImageEngine imageEngine = new GlideImageEngine();
        // Opens the image browser at the tapped photo, loading through GlideImageEngine with a
        // custom progress layout and anchored to this fragment's root view.
        MNImageBrowser.with(getContext())
                .setCurrentPosition(index)
                .setImageEngine(imageEngine)
                .setImageList(list)
                .setCustomProgressViewLayoutID(R.layout.layout_custom_progress_view)
                .setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public void onLongClick(FragmentActivity activity, View view, int position, String url) {
                        //弹出是否保存的对话框,点击确定之后保存图片
                        AlertDialog alertDialog = new AlertDialog.Builder(activity).setTitle("提示").setMessage("是否保存该图片").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The image is saved only after the user confirms in this dialog;
                                // the negative button just dismisses it.
                                savePhoto(url);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).create();
                        alertDialog.show();

                    }
                })
                .show(getView());
    }

    //保存图片到本地
    private void savePhoto(String imagePath) {
        // Loads the URL as a bitmap with preload, so Glide fetches it without a target view. The
        // file is written and the toast shown in onResourceReady; a failed load shows nothing.
        Glide.with(getContext()).asBitmap().load(imagePath)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false leaves Glide's default failure handling in place.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Writes the bitmap under a fresh name from FileUtil.getImageTempName,
                        // then confirms with a short toast.
                        PhotoUtil.saveBitmap(getContext(), resource, FileUtil.getImageTempName());
                        showToast("已保存至相册", Toast.LENGTH_SHORT);
                        return false;
                    }
                }).preload();
    }

    //查看出库记录
    private void lookForOutboundLogs() {
        // The outbound log screen receives only the order id.
        Intent intent = new Intent(getActivity(), OutboundLogActivity.class);
        intent.putExtra("INTENT_KEY_EXT_ID", mOrder.getOrderId());
        startActivity(intent);
    }

    /** ----业务：辅助---- */
    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Positions from the goods count up to goods plus charge items minus one get a 10dp
            // top offset, converted to pixels for this context. The last of those positions also
            // gets an equal bottom offset; other positions keep zero offsets.
            int position = parent.getChildAdapterPosition(view);
            // 商品和费用内部间隔10dp, 费用和备注中间间隔10dp
            if(position >= mOrder.getGoodsList().size() && position < mOrder.getGoodsList().size() + mOrder.getChargeItems().size()) {
                outRect.top = ScreenUtil.dip2px(getContext(), 10);
                if(position == mOrder.getGoodsList().size() + mOrder.getChargeItems().size() - 1) {
                    outRect.bottom = outRect.top;
                }
            }
        }
    }
}
