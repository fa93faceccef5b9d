/*
 * Reuses the inherited user-edit screen to change an existing member: it reads the user from the
 * launching intent, installs an UpdateUserPresenter and adds a footer with commit, expand and
 * delete buttons. Commit and a confirmed delete go to the presenter, which reports back through
 * the onEditUser and onDeleteUser methods below. A success shows a toast, sets a result code and
 * finishes; a failure only shows the server message. initData must run before the inherited
 * onCreate and initView after it.
 */
package com.zalnovia.com.main.person.addressbook.user.update;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.person.addressbook.user.edit.EditUserActivity;
import com.zalnovia.com.main.person.addressbook.user.update.presenter.UpdateUserPresenter;
import com.zalnovia.com.main.person.addressbook.user.update.view.IUpdateUserView;

public class UpdateUserActivity extends EditUserActivity implements IUpdateUserView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fields are filled before the inherited onCreate runs; initView, which uses
        // mRecyclerView and mAdapter, is placed after it.
        initData();
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initData() {
        // Both commit and delete send this same object, so edits made on screen must land in mUser
        // to be saved.
        mUser = getIntent().getParcelableExtra("INTENT_KEY_USER");
        mPresenter = new UpdateUserPresenter(this);

        mCreate = false;
    }

    private void initView() {
        configureToolbar("编辑成员");

        // The footer is inflated against the list with attachToRoot false; the adapter attaches it
        // later through addFooterView.
        View footer = LayoutInflater.from(this).inflate(R.layout.view_edit_user_footer, mRecyclerView, false);
        View btnCommit = footer.findViewById(R.id.btn_commit);
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });

        ImageButton btnExpand = footer.findViewById(R.id.btn_expand);
        btnExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon shows the next action: when expanded it shows shrink, when collapsed it
                // shows expand.
                mExpand = !mExpand;
                if (mExpand) {
                    btnExpand.setImageResource(R.drawable.btn_shrink);
                } else {
                    btnExpand.setImageResource(R.drawable.btn_expand);
                }

                mAdapter.expand(mExpand);
            }
        });

        Button btnDelete = footer.findViewById(R.id.btn_delete);
        // The delete button is made visible on this screen.
        btnDelete.setVisibility(View.VISIBLE);
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteUser();
            }
        });

        mAdapter.addFooterView(footer);
    }

    void commit() {
        hideKeyboard();
        // The keyboard hide is requested first, and the update is sent 100 ms later through a
        // Handler on the calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((UpdateUserPresenter) mPresenter).updateUser(mUser);
            }
        }, 100);
    }

    void deleteUser() {
        // Deleting the logged-in user or the system admin is refused with a toast before any
        // dialog is shown.
        User user = DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser();
        if (mUser.equals(user)) {
            showToast("不能删除本人", Toast.LENGTH_SHORT);
            return;
        }

        if (mUser.isSystemAdmin()) {
            showToast("不能删除系统创建人", Toast.LENGTH_SHORT);
            return;
        }

        // Only the positive button reaches the presenter; the negative button just closes the
        // dialog.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否删除该员工？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((UpdateUserPresenter) mPresenter).deleteUser(mUser);
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onEditUserSuccess() {
        showToast("编辑成功", Toast.LENGTH_SHORT);
        // RESULT_OK tells the caller that the member was edited.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onEditUserFailure(int code, String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onDeleteUserSuccess() {
        showToast("删除成功", Toast.LENGTH_SHORT);
        // A successful delete finishes with RESULT_FIRST_USER, so a caller tells it apart from
        // backing out (RESULT_CANCELED).
        setResult(Activity.RESULT_FIRST_USER);
        finish();
    }

    @Override
    public void onDeleteUserFailure(int code, String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    protected int getSectionHeader() {
        // An item_space layout serves as the section header on this screen.
        return R.layout.item_space;
    }
}
