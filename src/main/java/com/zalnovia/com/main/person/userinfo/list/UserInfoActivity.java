/*
 * Shows the signed-in user's profile as a list and lets the user change the avatar, name, email,
 * WeChat and QQ. Rows come from the presenter and are drawn by UserInfoAdapter from the logged-in
 * User. A tap starts the photo picker or the update screen for a result, and onActivityResult then
 * uploads a chosen photo through the presenter, whose callbacks drive the HUD, or refreshes the
 * list after an edit.
 */
package com.zalnovia.com.main.person.userinfo.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.activity.photopicker.PhotoPickerActivity;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.person.addressbook.user.edit.bean.EditUserItem;
import com.zalnovia.com.main.person.userinfo.list.presenter.IUserInfoPresenter;
import com.zalnovia.com.main.person.userinfo.list.presenter.UserInfoPresenter;
import com.zalnovia.com.main.person.userinfo.list.view.IUserInfoView;
import com.zalnovia.com.main.person.userinfo.update.UpdateMyInfoActivity;
import com.zalnovia.com.utils.FileUtil;
import com.zalnovia.com.utils.ImageUtil;

import java.io.IOException;
import java.util.List;

public class UserInfoActivity extends NavigationBackActivity implements IUserInfoView {

    /**
     * Request codes that onActivityResult uses to tell a returning photo pick from a returning
     * field edit.
     */
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int RC_UPDATE_INFO = 2;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    UserInfoAdapter mAdapter;
    IUserInfoPresenter mPresenter;
    List<EditUserItem> mItems;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView uses mRecyclerView, and initData must fill mItems
        // before the adapter is built from it.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        mPresenter = new UserInfoPresenter(this);
        mItems = mPresenter.loadItems();
    }

    private void initView() {
        configureToolbar("个人信息");
        // The adapter keeps this User object and reads the displayed values from it on each bind.
        User user = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
        mAdapter = new UserInfoAdapter(R.layout.item_space, mItems, user);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Position indexes mItems, the same list the adapter was given; rows of other
                // types do nothing on tap.
                EditUserItem item = mItems.get(position);
                // item types: 16 avatar, 1 name, 12 email, 13 wechat, 14 QQ
                if (item.getType() == 16) {
                    selectAvatar();
                } else if (item.getType() == 1) {
                    updateName();
                } else if (item.getType() == 12) {
                    updateEmail();
                } else if (item.getType() == 13) {
                    updateWechat();
                } else if (item.getType() == 14) {
                    updateQQ();
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Each update method opens the same screen with a different code under this key: 1 name, 2
     * email, 3 WeChat, 4 QQ.
     */
    private static final String INTENT_KEY_DESC = "INTENT_KEY_DESC";

    private void selectAvatar() {
        // Single choice keeps the picker to one photo, which is why the result handler reads only
        // the first path.
        Intent intent = new PhotoPickerActivity.IntentBuilder(this)
                .showWaterMark(false)
                .singleChoice(true)
                .build();
        startActivityForResult(intent, RC_CHOOSE_PHOTO);
    }

    private void updateName() {
        Intent intent = new Intent(this, UpdateMyInfoActivity.class);
        intent.putExtra(INTENT_KEY_DESC, 1);
        startActivityForResult(intent, RC_UPDATE_INFO);
    }

    private void updateEmail() {
        Intent intent = new Intent(this, UpdateMyInfoActivity.class);
        intent.putExtra(INTENT_KEY_DESC, 2);
        startActivityForResult(intent, RC_UPDATE_INFO);
    }

    private void updateWechat() {
        Intent intent = new Intent(this, UpdateMyInfoActivity.class);
        intent.putExtra(INTENT_KEY_DESC, 3);
        startActivityForResult(intent, RC_UPDATE_INFO);
    }

    private void updateQQ() {
        Intent intent = new Intent(this, UpdateMyInfoActivity.class);
        intent.putExtra(INTENT_KEY_DESC, 4);
        startActivityForResult(intent, RC_UPDATE_INFO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == RC_CHOOSE_PHOTO) {
                List<String> paths = PhotoPickerActivity.getSelectedPhotos(data);
                String path = paths.get(0);
                // The photo is compressed into a temporary file and that file is uploaded; if
                // compression throws, no HUD has been shown yet, so only the toast appears.
                String fileName = FileUtil.getImageTempPath(this);
                try {
                    ImageUtil.compress(path, fileName, 512f, 512f, 50);
                    showHUD("正在上传...", KProgressHUD.Style.ANNULAR_DETERMINATE);
                    mPresenter.updateAvatar(fileName);
                } catch (IOException e) {
                    e.printStackTrace();
                    showToast("上传失败，请重试", Toast.LENGTH_SHORT);
                }
            } else {
                // Any other successful request here is an edit from the update screen, so the list
                // is rebound to show the new value.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onUploadAvatarProgress(float progress) {
        // Progress is a fraction scaled to a whole percent, e.g. 0.425 becomes 42 after
        // truncation.
        updateHUDProgress((int) (progress * 100), "");
    }

    @Override
    public void onUploadAvatarSuccess() {
        // The upload step is done, so the determinate progress HUD is swapped for a spinner while
        // the avatar change is submitted.
        dismissHUD();
        showHUD("正在提交...", KProgressHUD.Style.SPIN_INDETERMINATE);
    }

    @Override
    public void onUpdateAvatarSuccess() {
        dismissHUD();
        showToast("修改成功", Toast.LENGTH_SHORT);
        // Reports success to whichever activity started this screen.
        setResult(RESULT_OK);
        // The rebind is posted to the UI thread because adapter notifications must run there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onUpdateAvatarFailure(int code, String message) {
        // Clears whichever HUD is showing and shows the failure message as given.
        dismissHUD();
        showToast(message, Toast.LENGTH_SHORT);
    }
}
