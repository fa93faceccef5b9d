/*
 * Edits one text field of the signed-in user: name, email, WeChat or QQ. The field is chosen by an
 * int intent extra that must equal one of the UPDATE_INFO_TYPE constants. onCreate reads the type
 * and the cached user, titles the screen and fills the editor with the current value. Submitting
 * writes the new value into the cached user at once and sends the whole user through
 * UpdateUserPresenter. The presenter calls back onEditUserSuccess, which closes with RESULT_OK, or
 * onEditUserFailure, which puts the saved old value back. mUpdateType and mOldValue are state
 * shared between commit and that failure callback.
 */
package com.zalnovia.com.main.person.userinfo.update;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.person.addressbook.user.update.presenter.IUpdateUserPresenter;
import com.zalnovia.com.main.person.addressbook.user.update.presenter.UpdateUserPresenter;
import com.zalnovia.com.main.person.addressbook.user.update.view.IUpdateUserView;
import com.zalnovia.com.utils.KeyboardUtil;

public class UpdateMyInfoActivity extends NavigationBackActivity implements IUpdateUserView {
    IUpdateUserPresenter mPresenter;

    @BindView(R.id.tv_input_title)
    TextView mInputTitleText;
    @BindView(R.id.et_content)
    EditText mEditText;

    User mUser;

    // 更新类型
    public final static int UPDATE_INFO_TYPE_NAME = 1;
    /**
     * Each value must match the extra a caller puts under INTENT_KEY_DESC. The same if-chains in
     * initView, commit and onEditUserFailure branch on them.
     */
    public final static int UPDATE_INFO_TYPE_EMAIL = 2;
    public final static int UPDATE_INFO_TYPE_WECHAT = 3;
    public final static int UPDATE_INFO_TYPE_QQ = 4;

    int mUpdateType;
    /**
     * Set only in commit and read in onEditUserFailure to undo the optimistic change.
     */
    String mOldValue;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_update_my_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must come first, because initView writes to mEditText and mInputTitleText.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        // The default 0 matches no type, so the toolbar is not configured, the editor starts empty
        // and commit sends the user unchanged.
        mUpdateType = getIntent().getIntExtra("INTENT_KEY_DESC", 0);
        // commit edits this object directly, so its changes are made to the object the data
        // handler returned.
        mUser = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
        mPresenter = new UpdateUserPresenter(this);
    }

    private void initView() {
        if (mUpdateType == UPDATE_INFO_TYPE_NAME) {
            configureToolbar("姓名");
            mEditText.setText(mUser.getName());
        } else if (mUpdateType == UPDATE_INFO_TYPE_EMAIL) {
            configureToolbar("邮箱");
            mEditText.setText(mUser.getEmail());
        } else if (mUpdateType == UPDATE_INFO_TYPE_WECHAT) {
            configureToolbar("微信");
            mEditText.setText(mUser.getWechat());
        } else if (mUpdateType == UPDATE_INFO_TYPE_QQ) {
            configureToolbar("QQ");
            mEditText.setText(mUser.getQQ());
        }
        mInputTitleText.setText(mTitleText.getText());
        // The hint is built from the label, so for type 1 it reads 请填写 followed by the label text.
        mEditText.setHint("请填写" + mInputTitleText.getText());
        mEditText.requestFocus();

        // The keyboard request runs 100 ms later on the current thread's looper, after onCreate
        // has returned.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                KeyboardUtil.showKeyboard(mEditText);
            }
        }, 100);
    }

    @OnClick(R.id.btn_commit)
    void commit() {
        KeyboardUtil.hideKeyboard(this);
        String content = mEditText.getText().toString();
        // Only the name must be non-empty. Email, WeChat and QQ may be cleared to an empty string.
        if (mUpdateType == UPDATE_INFO_TYPE_NAME && TextUtils.isEmpty(content)) {
            showToast("姓名不能为空", Toast.LENGTH_SHORT);
            return;
        }

        // The cached user is changed before the server replies; a failed update restores the
        // old value.
        if (mUpdateType == UPDATE_INFO_TYPE_NAME) {
            mOldValue = mUser.getName();
            mUser.setName(content);
        } else if (mUpdateType == UPDATE_INFO_TYPE_EMAIL) {
            mOldValue = mUser.getEmail();
            mUser.setEmail(content);
        } else if (mUpdateType == UPDATE_INFO_TYPE_WECHAT) {
            mOldValue = mUser.getWechat();
            mUser.setWechat(content);
        } else if (mUpdateType == UPDATE_INFO_TYPE_QQ) {
            mOldValue = mUser.getQQ();
            mUser.setQQ(content);
        }
        // The whole user object is sent, not just the changed field.
        mPresenter.updateUser(mUser);
    }

    /**
     * This screen only calls updateUser, so the delete callbacks have nothing to do.
     */
    @Override
    public void onDeleteUserSuccess() {

    }

    @Override
    public void onDeleteUserFailure(int code, String message) {

    }

    @Override
    public void onEditUserSuccess() {
        showToast("提交成功",Toast.LENGTH_SHORT);
        // RESULT_OK is set before finish so the starting activity receives it.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onEditUserFailure(int code, String message) {
        // mOldValue holds the value from before the last commit, so the cached user reverts to
        // what it held before this attempt.
        if (mUpdateType == UPDATE_INFO_TYPE_NAME) {
            mUser.setName(mOldValue);
        } else if (mUpdateType == UPDATE_INFO_TYPE_EMAIL) {
            mUser.setEmail(mOldValue);
        } else if (mUpdateType == UPDATE_INFO_TYPE_WECHAT) {
            mUser.setWechat(mOldValue);
        } else if (mUpdateType == UPDATE_INFO_TYPE_QQ) {
            mUser.setQQ(mOldValue);
        }
        showToast(message,Toast.LENGTH_SHORT);
    }
}
