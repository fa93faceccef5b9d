/*
 * Screen for composing and publishing a notice. One Notice object is created here and handed to
 * both the presenter and the adapter, so form edits, picker results and the final submit all work
 * on the same instance. The presenter supplies the form rows. Row and child clicks open a user
 * picker or a photo picker, and their results are written into the Notice before the list is
 * redrawn. Submitting shows a progress HUD and asks the presenter to create the notice, which
 * answers through the success and failure callbacks.
 */
package com.zalnovia.com.main.message.notice.create;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.activity.photopicker.PhotoPickerActivity;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.main.message.notice.create.bean.EditNoticeItem;
import com.zalnovia.com.main.message.notice.create.presenter.CreateNoticePresenter;
import com.zalnovia.com.main.message.notice.create.presenter.ICreateNoticePresenter;
import com.zalnovia.com.main.message.notice.create.view.ICreateNoticeView;
import com.zalnovia.com.main.message.notice.list.bean.Notice;
import com.zalnovia.com.main.person.addressbook.user.picker.UserPickerActivity;
import com.zalnovia.com.utils.FileUtil;
import com.zalnovia.com.utils.ImageUtil;
import com.zalnovia.com.utils.KeyboardUtil;

import java.io.IOException;
import java.util.List;

public class CreateNoticeActivity extends NavigationBackActivity implements ICreateNoticeView {

    /**
     * The request codes tell onActivityResult which picker has returned.
     */
    private static final int REQUEST_CODE_COVER_PICKER = 2;
    private static final int REQUEST_CODE_USER_PICKER = 1;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    ICreateNoticePresenter mPresenter;
    CreateNoticeAdapter mAdapter;

    List<EditNoticeItem> mItems;
    /**
     * The same instance goes to the presenter and the adapter; replacing it in only one place
     * would split the form from what gets submitted.
     */
    Notice mNotice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // initData must run first, because initView builds the adapter from mItems and mNotice.
        initData();
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_create_notice;
    }

    private void initData() {
        mNotice = new Notice();
        mPresenter = new CreateNoticePresenter(this, mNotice);
        mItems = mPresenter.loadItems();
    }

    private void initView() {
        configureToolbar("新建通知", true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter receives the same list the presenter returned, so a click position indexes
        // mItems directly.
        mAdapter = new CreateNoticeAdapter(R.layout.item_space, mItems, mNotice);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the receiver row reacts to a whole-row click.
                if (mItems.get(position).getType() == EditNoticeItem.EDIT_NOTICE_ITEM_TYPE_RECEIVER) {
                    selectReceivers();
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The adapter registers btn_cover as a child click view, so this fires only from
                // the cover button.
                if (mItems.get(position).getType() == EditNoticeItem.EDIT_NOTICE_ITEM_TYPE_COVER) {
                    selectCover();
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // The footer is inflated against the RecyclerView for its layout params but not attached
        // to it; addFooterView attaches it.
        View view = LayoutInflater.from(this).inflate(R.layout.item_commit_button, mRecyclerView, false);
        view.findViewById(R.id.btn_commit).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        mAdapter.addFooterView(view);
    }

    private void selectCover() {
        Intent coverIntent = new PhotoPickerActivity.IntentBuilder(this)
                .showWaterMark(false)
                .singleChoice(true)
                .build();
        startActivityForResult(coverIntent, REQUEST_CODE_COVER_PICKER);
    }

    private void selectReceivers() {
        Intent receiverIntent = new UserPickerActivity.IntentBuilder(this)
                .selectedUsers(mNotice.getReceivers())
                .build();
        startActivityForResult(receiverIntent, REQUEST_CODE_USER_PICKER);
    }

    private void commit() {
        KeyboardUtil.hideKeyboard(this);
        showHUD("正在发布...");
        // The Handler is created on the main thread, so createNotice runs there 100 ms after the
        // HUD is requested, not inside the click.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.createNotice();
            }
        }, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picker results leave the Notice unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_USER_PICKER) {
                List<User> users = UserPickerActivity.getSelectedUsers(data);
                mNotice.setReceivers(users);
                mAdapter.notifyDataSetChanged();
            } else if (requestCode == REQUEST_CODE_COVER_PICKER) {
                List<String> photos = PhotoPickerActivity.getSelectedPhotos(data);
                // The cover picker is single-choice, so only the first path is used.
                String sourcePath = photos.get(0);
                String targetPath = FileUtil.getImageTempPath(this);
                try {
                    // The Notice stores the path of the compressed copy, not the picked file; 512,
                    // 512 and 50 go straight to ImageUtil.
                    ImageUtil.compress(sourcePath, targetPath, 512, 512, 50);
                    mNotice.setCover(targetPath);
                    mAdapter.notifyDataSetChanged();
                } catch (IOException e) {
                    e.printStackTrace();
                    showToast("图片处理失败，请重试", Toast.LENGTH_SHORT);
                }
            }
        }

        // Runs for every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateNoticeSuccess() {
        showToast("发布成功", Toast.LENGTH_SHORT);
        // The screen closes only on success; after a failure it stays open so the user can
        // resubmit.
        finish();
    }

    @Override
    public void onCreateNoticeFailure(int code, String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }
}
