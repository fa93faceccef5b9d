/*
 * Shows one notice: it reads the Notice passed in the intent, asks the presenter for its full
 * detail, and renders it through NoticeDetailAdapter. When the detail arrives, the activity's
 * field and the adapter's notice are both replaced, so later actions such as opening receivers or
 * files use the new data. Admins and the notice's creator get a toolbar menu whose only entry
 * deletes the notice, and a successful delete closes the screen.
 */
package com.zalnovia.com.main.message.notice.detail.detail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.activity.filepreview.FilePreviewActivity;
import com.zalnovia.com.common.bean.File;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.widget.ActionSheet;
import com.zalnovia.com.main.message.notice.detail.detail.presenter.INoticeDetailPresenter;
import com.zalnovia.com.main.message.notice.detail.detail.presenter.NoticeDetailPresenter;
import com.zalnovia.com.main.message.notice.detail.detail.view.INoticeDetailView;
import com.zalnovia.com.main.message.notice.detail.receiver.NoticeReceiverActivity;
import com.zalnovia.com.main.message.notice.list.bean.Notice;

public class NoticeDetailActivity extends NavigationBackActivity implements INoticeDetailView {

    INoticeDetailPresenter mPresenter;
    NoticeDetailAdapter mAdapter;
    Notice mNotice;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound first, and initData runs before initView because the toolbar check and
        // the adapter both read mNotice.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_notice_detail;
    }

    private void initData() {
        // Precondition: the intent carries a Notice under this key, since getNoticeId is called on
        // it straight away.
        mNotice = getIntent().getParcelableExtra("INTENT_KEY_NOTICE");

        mPresenter = new NoticeDetailPresenter(this);
        mPresenter.requestNoticeDetail(mNotice.getNoticeId());
    }

    private void initView() {
        // 设置导航栏
        User user = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
        // The menu button is shown only for admins or when the creator equals the logged-in user;
        // everyone else gets a plain toolbar.
        if (user.isAdmin() || mNotice.getCreator().equals(user)) {
            // 管理员或本人，显示设置按钮
            configureToolbar("", Color.parseColor("#ffffff"), true, R.drawable.btn_nav_menu);
        } else {
            // 其他
            configureToolbar("", Color.parseColor("#ffffff"), true);
        }


        // 设置列表
        mAdapter = new NoticeDetailAdapter(this, mNotice);
        // Adapter events are routed to activity methods; the file index the adapter passes is
        // already relative to the notice's file list.
        mAdapter.setListener(new NoticeDetailAdapter.NoticeDetailAdapterListener() {
            @Override
            public void onLookForReceivers() {
                lookForReceiver();
            }

            @Override
            public void onClickFile(int i) {
                clickFile(i);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * 查看通知阅读状态
     */
    private void lookForReceiver() {
        Intent intent = new Intent(this, NoticeReceiverActivity.class);
        intent.putExtra("INTENT_KEY_NOTICE", mNotice);
        startActivity(intent);
    }

    /**
     * 点击文件
     */
    private void clickFile(int position) {
        // position indexes getFiles() directly, matching the offset the adapter removed before
        // calling back.
        File file = mNotice.getFiles().get(position);
        Intent intent = new Intent(getContext(), FilePreviewActivity.class);
        intent.putExtra("INTENT_KEY_FILE", file);
        startActivity(intent);
    }

    /**
     * 展开菜单
     */
    @OnClick(R.id.img_btn_right)
    void showMenu() {
        ActionSheet actionSheet = new ActionSheet(getContext(), R.style.BottomSheetDialog);
        actionSheet.addItems("删除通知");
        // The sheet holds a single item, so any click deletes the current notice without checking
        // which item was chosen.
        actionSheet.setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onClick(int i, String item) {
                mPresenter.deleteNotice(mNotice.getNoticeId());
            }

            @Override
            public void dismiss() {

            }
        });
        actionSheet.show();
    }

    @Override
    public void onGetNoticeDetail(final Notice notice) {
        // Both the field and the adapter are updated together on the UI thread, because the
        // adapter's refresh touches views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mNotice = notice;
                mAdapter.update(notice);
            }
        });
    }

    @Override
    public void onGetNoticeDetailFailure(int errorCode, String errorMessage) {
        showToast(errorMessage, Toast.LENGTH_SHORT);
    }

    @Override
    public void onDeleteNoticeSuccess() {
        showToast("删除成功", Toast.LENGTH_SHORT);
        // Closes the screen once the success toast has been shown.
        finish();
    }

    @Override
    public void onDeleteNoticeFailure(int errorCode, String errorMessage) {
        showToast(errorMessage, Toast.LENGTH_SHORT);
    }
}
