/*
 * A screen for adding a user that reuses the edit-user screen. Before the parent's onCreate, it
 * seeds a new User with the department passed in the intent, installs a create presenter and
 * switches on create mode. After that, it adds a footer with a commit button and an expand toggle.
 * On commit it hides the keyboard and, 100 ms later, asks the presenter to create the user.
 * Success returns RESULT_OK and closes the screen, while failure only shows the error text.
 */
package com.zalnovia.com.main.person.addressbook.user.create;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Department;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.main.person.addressbook.user.create.presenter.CreateUserPresenter;
import com.zalnovia.com.main.person.addressbook.user.create.view.ICreateUserView;
import com.zalnovia.com.main.person.addressbook.user.edit.EditUserActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加成员
 */
public class CreateUserActivity extends EditUserActivity implements ICreateUserView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData has to run before super.onCreate so that mUser, mPresenter and mCreate are
        // already set when the parent's setup runs.
        initData();

        super.onCreate(savedInstanceState);

        // This runs after super.onCreate because it inflates into mRecyclerView and adds the
        // footer to mAdapter.
        initView();
    }

    private void initData() {
        // If the extra is absent this is null, and the department list then holds one null
        // element.
        Department department = getIntent().getParcelableExtra("INTENT_KEY_DEPARTMENT");
        List<Department> departments = new ArrayList<>();
        departments.add(department);

        mUser = new User();
        mUser.setDepartments(departments);
        mPresenter = new CreateUserPresenter(this);
        mCreate = true;
    }

    private void initView() {
        configureToolbar("添加成员");

        // footer
        View footer = LayoutInflater.from(this)
                .inflate(R.layout.view_edit_user_footer, mRecyclerView, false);
        footer.findViewById(R.id.btn_commit)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commit();
                    }
                });
        final ImageButton expandButton = footer.findViewById(R.id.btn_expand);
        expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon shows the opposite action, shrink while expanded and expand while
                // collapsed, and the adapter receives the new state.
                mExpand = !mExpand;

                if (mExpand) {
                    expandButton.setImageResource(R.drawable.btn_shrink);
                } else {
                    expandButton.setImageResource(R.drawable.btn_expand);
                }

                mAdapter.expand(mExpand);
            }
        });

        mAdapter.addFooterView(footer);
    }

    @Override
    protected int getSectionHeader() {
        return R.layout.view_edit_user_section;
    }

    private void commit() {
        hideKeyboard();

        // The Handler posts to the current thread's looper, so creation starts 100 ms after the
        // keyboard is asked to hide.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((CreateUserPresenter) mPresenter).createUser(mUser);
            }
        }, 100);
    }

    @Override
    public void onCreateUserSuccess() {
        showToast("添加成功", 0);
        // RESULT_OK tells the calling screen that a user was added.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onCreateUserFailure(int code, String error) {
        showToast(error, 0);
    }

}
