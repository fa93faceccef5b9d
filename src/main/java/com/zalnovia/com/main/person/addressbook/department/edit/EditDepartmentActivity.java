/*
 * Screen that creates or renames a department through one text field. It takes an existing
 * department from the intent, or builds a new one under the parent id given in the intent. Whether
 * it creates or edits depends on whether the department id is nonzero. On commit it hides the
 * keyboard, reads the name after a short delay, rejects an empty name, shows a progress HUD and
 * hands the department to the presenter. Success sets RESULT_OK and closes the screen, and a
 * failure shows the message from the server.
 */
package com.zalnovia.com.main.person.addressbook.department.edit;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.Department;
import com.zalnovia.com.main.person.addressbook.department.edit.presenter.EditDepartmentPresenter;
import com.zalnovia.com.main.person.addressbook.department.edit.presenter.IEditDepartmentPresenter;
import com.zalnovia.com.main.person.addressbook.department.edit.view.IEditDepartmentView;
import com.zalnovia.com.utils.KeyboardUtil;

public class EditDepartmentActivity extends NavigationBackActivity implements IEditDepartmentView {
    IEditDepartmentPresenter mPresenter;
    Department mDepartment;
    @BindView(R.id.et_department) EditText mEditText;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_department;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initData, which writes the current name into mEditText.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    private void initData() {
        mDepartment = getIntent().getParcelableExtra("INTENT_KEY_DEPARTMENT");
        // Defaults to 0 when the extra is missing, and is used only when a new department is built
        // below.
        int parentDepartmentId = getIntent().getIntExtra("INTENT_KEY_PARENT_DEPARTMENT", 0);
        if (mDepartment == null) {
            mDepartment = new Department();
            mDepartment.setParentId(parentDepartmentId);
        }
        mEditText.setText(mDepartment.getName());
        mPresenter = new EditDepartmentPresenter(this);
    }

    private void initView() {
        // An id of 0 marks a department not created yet; commit makes the same test to choose
        // between create and edit.
        if (mDepartment.getDepartmentId() != 0) {
            configureToolbar("编辑部门");
        } else {
            configureToolbar("新建部门");
        }
    }

    @OnClick(R.id.btn_commit)
    void commit() {
        hideKeyboard();
        // short delay so the keyboard is hidden before the input is read
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The name is read when the delayed task runs, not at click time, and it is stored
                // on the department even if validation then fails.
                mDepartment.setName(mEditText.getText().toString());
                if (isValid()) {
                    showHUD("正在提交...", KProgressHUD.Style.SPIN_INDETERMINATE);
                    if (mDepartment.getDepartmentId() != 0) {
                        mPresenter.editDepartment(mDepartment);
                    } else {
                        mPresenter.createDepartment(mDepartment);
                    }
                }
            }
        }, 100);
    }

    private boolean isValid() {
        // TextUtils.isEmpty treats null and the empty string as empty, so a name of only spaces
        // still passes.
        if (TextUtils.isEmpty(mDepartment.getName())) {
            showToast("部门名称不能为空", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    private void hideKeyboard() {
        KeyboardUtil.hideKeyboard(this);
        mEditText.clearFocus();
    }

    @Override
    public void onCreateDepartmentSuccess() {
        showToast("新建部门成功", Toast.LENGTH_SHORT);
        // Tells the activity that started this screen that the change succeeded before the screen
        // closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onCreateDepartmentFailure(int code, String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onEditDepartmentSuccess() {
        showToast("编辑成功", Toast.LENGTH_SHORT);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onEditDepartmentFailure(int code, String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }
}
