/*
 * Runs the screen that creates a new taker role or edits an existing one, keeping every choice in
 * a single Role object. A role passed in the intent means edit mode, and its full detail is then
 * fetched through the presenter; otherwise a Role is built with defaults. The adapter shows that
 * same Role and writes names, notes and module rights straight into it, while the subtitle rows
 * open picker screens whose results come back in onActivityResult and are copied into the Role.
 * Commit validates the name and then asks the presenter to create or edit, delete asks for
 * confirmation first, and each presenter callback shows a toast and closes the screen on success.
 */
package com.zalnovia.com.main.person.role.edit.taker;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.Role;
import com.zalnovia.com.main.person.role.edit.manager.bean.EditRoleSection;
import com.zalnovia.com.main.person.role.edit.manager.presenter.EditRolePresenter;
import com.zalnovia.com.main.person.role.edit.manager.presenter.IEditRolePresenter;
import com.zalnovia.com.main.person.role.edit.manager.view.IEditRoleView;
import com.zalnovia.com.main.person.role.edit.maxnumber.EditRoleMaxNumberActivity;
import com.zalnovia.com.main.person.role.edit.picker.EditRolePickerActivity;
import com.zalnovia.com.main.person.role.edit.picker.bean.EditRolePickerItem;
import com.zalnovia.com.main.person.role.edit.taskhandleright.TaskHandleRightActivity;
import com.zalnovia.com.main.person.role.edit.template.EditRoleTemplateActivity;
import com.zalnovia.com.utils.KeyboardUtil;

import java.util.Arrays;
import java.util.List;

public class EditTakerRoleActivity extends NavigationBackActivity implements IEditRoleView {

    /**
     * Request codes tell onActivityResult which sub-screen returned, so each value must stay
     * distinct.
     */
    private static final int REQUEST_CODE_SELECT_TEMPLATE = 1;
    private static final int REQUEST_CODE_SELECT_TASK_SCOPE = 2;
    private static final int REQUEST_CODE_SELECT_CLIENT_SCOPE = 3;
    private static final int REQUEST_CODE_SELECT_ADDRESS_BOOK_SCOPE = 4;
    private static final int REQUEST_CODE_SELECT_AREA_TYPE = 5;
    private static final int REQUEST_CODE_SELECT_DISTANCE_TYPE = 6;
    private static final int REQUEST_CODE_SELECT_ALLOW_CLIENT = 7;
    private static final int REQUEST_CODE_SELECT_MAX_NUMBER = 8;
    private static final int REQUEST_CODE_SELECT_TASK_HANDLE_RIGHT = 9;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Loads row definitions and picker options and runs the detail, create, edit and delete
     * requests, reporting back through the IEditRoleView callbacks below.
     */
    IEditRolePresenter mPresenter;
    EditTakerRoleAdapter mAdapter;

    /**
     * Row list built by the presenter and handed as-is to the adapter.
     */
    List<EditRoleSection> mItems;

    /**
     * True only when a role arrived in the intent; it picks the toolbar title, whether the delete
     * button shows, and whether commit edits or creates.
     */
    boolean mIsEdit;
    /**
     * The role being edited; the adapter holds the same reference, so rows and onActivityResult
     * both mutate this one object.
     */
    Role mRole;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_taker_role;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initData();
        initView();
    }

    /**
     * Must run before initView, because the adapter is built from mItems and mRole.
     */
    private void initData() {
        mPresenter = new EditRolePresenter(this);

        // Same extra key used when handing the role to TaskHandleRightActivity and reading it
        // back.
        mRole = getIntent().getParcelableExtra("INTENT_KEY_ROLE");
        mIsEdit = mRole != null;
        if (mRole == null) {
            // Default rights for a newly created taker role
            String[] rights = {"1,2,12,15,16,17,22,23,26"};

            mRole = new Role();
            mRole.setRoleType(Role.ROLE_TYPE_TAKER);
            // The rights list gets one element, the whole comma-joined string, not one element per
            // right.
            mRole.setRights(Arrays.asList(rights));
            mRole.setTaskScope(Role.MANAGE_TASK_SCOPE_SELF);
            mRole.setClientScope(Role.MANAGE_CLIENT_SCOPE_SELF);
            mRole.setAddressBookScope(Role.ADDRESS_BOOK_SCOPE_DEPARTMENT);
            mRole.setAreaType(Role.MANAGE_AREA_TYPE_ALL);
            mRole.setDistanceType(Role.TAKE_ORDER_DISTANCE_TYPE_ALL);
            mRole.setAllowShowClientInfo(true);
            mRole.setOrderMaxNumber(10);
        } else {
            // The detail arrives later through onGetRoleDetail; until then the list shows the role
            // exactly as it came in the intent.
            mPresenter.requestRoleDetail(mRole);
        }

        mItems = mPresenter.loadTakerItems();
    }

    private void initView() {
        String title = mIsEdit ? "编辑接单角色" : "新建接单角色";
        configureToolbar(title);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Receives mRole by reference, which is why edits made in the rows are seen by commit
        // without copying.
        mAdapter = new EditTakerRoleAdapter(R.layout.item_space, mItems, mRole);

        // Inflated with the RecyclerView as parent for layout params but not attached, since
        // addFooterView attaches it.
        View footer = LayoutInflater.from(this).inflate(R.layout.view_commit_delete_footer,
                mRecyclerView, false);
        footer.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        Button deleteButton = footer.findViewById(R.id.btn_delete);
        deleteButton.setText("删除角色");
        // INVISIBLE rather than GONE keeps the footer layout the same size in create mode.
        deleteButton.setVisibility(mIsEdit ? View.VISIBLE : View.INVISIBLE);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete();
            }
        });
        mAdapter.addFooterView(footer);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EditRoleSection section = (EditRoleSection) adapter.getItem(position);
                // Only subtitle rows open sub-screens here; module and input rows handle their own
                // interaction inside the adapter.
                if (section.getItemType() == EditRoleSection.ITEM_TYPE_SUBTITLE) {
                    // The subtitle's object is an int 0 to 8, numbered exactly as in the adapter's
                    // configureSubtitleView; a changed number there must change here too.
                    int type = (int) section.getObject();
                    if (type == 0) {
                        selectTaskHandleRight();
                    } else if (type == 1) {
                        selectTemplate();
                    } else if (type == 2) {
                        selectTaskScope();
                    } else if (type == 3) {
                        selectClientScope();
                    } else if (type == 4) {
                        selectAddressBookScope();
                    } else if (type == 5) {
                        selectAreaType();
                    } else if (type == 6) {
                        selectDistanceType();
                    } else if (type == 7) {
                        setMaxTaskNumber();
                    } else if (type == 8) {
                        setAllowShowClientInfo();
                    }
                }
            }
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Hiding the keyboard makes the adapter clear focus from the text fields, and their focus
     * listeners then write name and note into mRole.
     */
    private void commit() {
        hideKeyboard();

        // Delay so the input fields lose focus and store their text first
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isValidInfo()) {
                    // The HUD stays up until a presenter callback; the shown callbacks do not hide
                    // it themselves.
                    showHUD("正在提交...", KProgressHUD.Style.SPIN_INDETERMINATE);

                    if (mIsEdit) {
                        mPresenter.editRole(mRole);
                    } else {
                        mPresenter.createRole(mRole);
                    }
                }
            }
        }, 100);
    }

    private void hideKeyboard() {
        KeyboardUtil.hideKeyboard(this);
    }

    /**
     * Only the name is checked; an empty or null name blocks submission with a toast.
     */
    private boolean isValidInfo() {
        if (TextUtils.isEmpty(mRole.getName())) {
            showToast("角色名称不能为空", Toast.LENGTH_SHORT);
            return false;
        }

        return true;
    }

    private void delete() {
        // Deletion runs only after the positive button; cancel just dismisses the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("确认删除该角色？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.deleteRole(mRole);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    private void selectTaskHandleRight() {
        Intent intent = new Intent(this, TaskHandleRightActivity.class);
        // The whole role is passed, and the screen returns a role whose rights are read back under
        // REQUEST_CODE_SELECT_TASK_HANDLE_RIGHT.
        intent.putExtra("INTENT_KEY_ROLE", mRole);
        startActivityForResult(intent, REQUEST_CODE_SELECT_TASK_HANDLE_RIGHT);
    }

    private void selectTemplate() {
        Intent intent = new EditRoleTemplateActivity.IntentBuilder(EditTakerRoleActivity.this)
                .title("新建和派单任务类型")
                .selectedTemplates(mRole.getTemplates())
                .build();
        startActivityForResult(intent, REQUEST_CODE_SELECT_TEMPLATE);
    }

    private void selectTaskScope() {
        // Every picker below follows one pattern: presenter-supplied options, the role's current
        // value as the preselected type, and a distinct request code.
        List<EditRolePickerItem> items = mPresenter.loadTaskScopeItems();
        Intent intent = new EditRolePickerActivity.IntentBuilder(this)
                .title("任务管理范围")
                .items(items)
                .selectedType(mRole.getTaskScope())
                .build();
        startActivityForResult(intent, REQUEST_CODE_SELECT_TASK_SCOPE);
    }

    private void selectClientScope() {
        List<EditRolePickerItem> items = mPresenter.loadClientScopeItems();
        Intent intent = new EditRolePickerActivity.IntentBuilder(this)
                .title("客户管理范围")
                .items(items)
                .selectedType(mRole.getClientScope())
                .build();
        startActivityForResult(intent, REQUEST_CODE_SELECT_CLIENT_SCOPE);
    }

    private void selectAddressBookScope() {
        List<EditRolePickerItem> items = mPresenter.loadAddressScopeItems();
        Intent intent = new EditRolePickerActivity.IntentBuilder(this)
                .title("通讯录查看范围")
                .items(items)
                .selectedType(mRole.getAddressBookScope())
                .build();
        startActivityForResult(intent, REQUEST_CODE_SELECT_ADDRESS_BOOK_SCOPE);
    }

    private void selectAreaType() {
        List<EditRolePickerItem> items = mPresenter.loadServiceAreaItems();
        Intent intent = new EditRolePickerActivity.IntentBuilder(this)
                .title("抢单区域")
                .items(items)
                .selectedType(mRole.getAreaType())
                .build();
        startActivityForResult(intent, REQUEST_CODE_SELECT_AREA_TYPE);
    }

    private void selectDistanceType() {
        List<EditRolePickerItem> items = mPresenter.loadServiceDistanceItems();
        Intent intent = new EditRolePickerActivity.IntentBuilder(this)
                .title("最大抢单距离")
                .items(items)
                .selectedType(mRole.getDistanceType())
                .build();
        startActivityForResult(intent, REQUEST_CODE_SELECT_DISTANCE_TYPE);
    }

    private void setAllowShowClientInfo() {
        List<EditRolePickerItem> items = mPresenter.loadClientInfoItems();
        Intent intent = new EditRolePickerActivity.IntentBuilder(this)
                .title("已完成任务客户信息")
                .items(items)
                .selectedType(mRole.isAllowShowClientInfo() ? 1 : 0)
                .build();
        startActivityForResult(intent, REQUEST_CODE_SELECT_ALLOW_CLIENT);
    }

    private void setMaxTaskNumber() {
        Intent intent = new Intent(this, EditRoleMaxNumberActivity.class);
        // The max-number screen returns its value under this same key.
        intent.putExtra("INTENT_KEY_NUMBER", mRole.getOrderMaxNumber());
        startActivityForResult(intent, REQUEST_CODE_SELECT_MAX_NUMBER);
    }

    @Override
    public void onGetRoleDetail(final Role role) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRole = role;
                mAdapter.setRole(role);
            }
        });
    }

    @Override
    public void onGetRoleDetailFailure(int code, String info) {
        showToast(info, Toast.LENGTH_SHORT);
    }

    @Override
    public void onCreateRoleSuccess() {
        showToast("提交成功", Toast.LENGTH_SHORT);
        finish();
    }

    @Override
    public void onCreateRoleFailure(int code, String info) {
        showToast(info, Toast.LENGTH_SHORT);
    }

    @Override
    public void onEditRoleSuccess() {
        showToast("提交成功", Toast.LENGTH_SHORT);
        finish();
    }

    @Override
    public void onEditRoleFailure(int code, String info) {
        showToast(info, Toast.LENGTH_SHORT);
    }

    @Override
    public void onDeleteRoleSuccess() {
        showToast("已删除", Toast.LENGTH_SHORT);
        finish();
    }

    @Override
    public void onDeleteRoleFailure(int code, String info) {
        showToast(info, Toast.LENGTH_SHORT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_TEMPLATE) {
                List<String> items = EditRoleTemplateActivity.getSelectedTemplates(data);
                // A non-empty selection is stored as one comma-joined element, e.g. ["a","b"]
                // becomes a one-element list holding "a,b"; an empty selection clears the existing
                // list in place.
                if (items.size() > 0) {
                    String[] templates = {String.join(",", items)};
                    mRole.setTemplates(Arrays.asList(templates));
                } else {
                    mRole.getTemplates().clear();
                }
            } else if (requestCode == REQUEST_CODE_SELECT_TASK_SCOPE) {
                int type = EditRolePickerActivity.getSelectedType(data);
                mRole.setTaskScope(type);
            } else if (requestCode == REQUEST_CODE_SELECT_CLIENT_SCOPE) {
                int type = EditRolePickerActivity.getSelectedType(data);
                mRole.setClientScope(type);
            } else if (requestCode == REQUEST_CODE_SELECT_ADDRESS_BOOK_SCOPE) {
                int type = EditRolePickerActivity.getSelectedType(data);
                mRole.setAddressBookScope(type);
            } else if (requestCode == REQUEST_CODE_SELECT_AREA_TYPE) {
                int type = EditRolePickerActivity.getSelectedType(data);
                mRole.setAreaType(type);
            } else if (requestCode == REQUEST_CODE_SELECT_DISTANCE_TYPE) {
                int type = EditRolePickerActivity.getSelectedType(data);
                mRole.setDistanceType(type);
            } else if (requestCode == REQUEST_CODE_SELECT_ALLOW_CLIENT) {
                int type = EditRolePickerActivity.getSelectedType(data);
                mRole.setAllowShowClientInfo(type == 1);
            } else if (requestCode == REQUEST_CODE_SELECT_MAX_NUMBER) {
                // A missing extra yields 0.
                int number = data.getIntExtra("INTENT_KEY_NUMBER", 0);
                mRole.setOrderMaxNumber(number);
            } else if (requestCode == REQUEST_CODE_SELECT_TASK_HANDLE_RIGHT) {
                Role role = data.getParcelableExtra("INTENT_KEY_ROLE");
                // The returned rights are collapsed into one element, e.g. ["1","2"] becomes a
                // one-element list holding "1,2".
                String[] rights = {String.join(",", role.getRights())};
                mRole.setRights(Arrays.asList(rights));
            }

            // A full refresh makes every subtitle row re-read its summary from mRole.
            mAdapter.notifyDataSetChanged();
        }
    }

}
