/*
 * Screen for creating or editing a manager role: an incoming Role extra turns on edit mode and
 * starts a detail request, otherwise a default Role with preset rights and "all" scopes is built
 * locally. A presenter supplies the section rows and performs the detail, create, edit and delete
 * requests, answering through the IEditRoleView callbacks. The activity and its adapter work on
 * the same Role object: the adapter writes name, note and module rights into it, while subtitle
 * rows open picker screens whose results are written back in onActivityResult before the list
 * redraws. Commit checks the name after a short delay and then sends create or edit depending on
 * the mode.
 */
package com.zalnovia.com.main.person.role.edit.manager;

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

import com.kaopiz.kprogresshud.KProgressHUD;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.Role;
import com.zalnovia.com.main.person.role.edit.manager.bean.EditRoleSection;
import com.zalnovia.com.main.person.role.edit.manager.presenter.EditRolePresenter;
import com.zalnovia.com.main.person.role.edit.manager.presenter.IEditRolePresenter;
import com.zalnovia.com.main.person.role.edit.manager.view.IEditRoleView;
import com.zalnovia.com.main.person.role.edit.picker.EditRolePickerActivity;
import com.zalnovia.com.main.person.role.edit.picker.bean.EditRolePickerItem;
import com.zalnovia.com.main.person.role.edit.taskhandleright.TaskHandleRightActivity;
import com.zalnovia.com.main.person.role.edit.template.EditRoleTemplateActivity;
import com.zalnovia.com.utils.KeyboardUtil;

import java.util.Arrays;
import java.util.List;

public class EditManagerRoleActivity extends NavigationBackActivity implements IEditRoleView {

    /**
     * Request codes tell onActivityResult which picker screen is returning, so each result updates
     * the matching Role field.
     */
    private static final int REQUEST_CODE_SELECT_TEMPLATE           = 1;
    private static final int REQUEST_CODE_SELECT_TASK_SCOPE         = 2;
    private static final int REQUEST_CODE_SELECT_CLIENT_SCOPE       = 3;
    private static final int REQUEST_CODE_SELECT_ADDRESS_BOOK_SCOPE = 4;
    private static final int REQUEST_CODE_SELECT_TASK_HANDLE_RIGHT  = 5;

    /**
     * Filled in by ButterKnife during bindView through the generated binding class, which looks
     * the view up by this id.
     */
    @BindView(R.id.recycler_view)
    RecyclerView        mRecyclerView;

    IEditRolePresenter        mPresenter;
    /**
     * The Role being built or edited; the adapter reads and changes this same instance, and picker
     * results are written into it.
     */
    Role                      mRole;
    /**
     * True only when a Role extra was passed; it picks the title, whether the delete button shows,
     * and editRole versus createRole on commit.
     */
    boolean                   mIsEdit;
    /**
     * Section rows from the presenter, loaded once in both modes and never rebuilt afterwards.
     */
    List<EditRoleSection>     mItems;
    EditManagerRoleAdapter    mAdapter;

    /********************************** 生命周期方法 **********************************/

    @Override
    protected int getLayoutResId() { return R.layout.activity_edit_manager_role; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView uses mRecyclerView, and initData must run before
        // initView so the adapter receives mItems and mRole.
        bindView();
        initData();
        initView();
    }

    private void bindView() { ButterKnife.bind(this); }

    private void initData() {
        mPresenter = new EditRolePresenter(this);

        mRole   = getIntent().getParcelableExtra("INTENT_KEY_ROLE");
        mIsEdit = (mRole != null);

        if (mRole == null) {    // 创建角色，创建默认 Role 对象
            // Default rights are kept as a single comma-separated string, which Arrays.asList
            // wraps as a list with one entry.
            final String rights =  "1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,22,23,26,101,102,103,104,105,106,107,108,109";

            mRole           = new Role();
            mRole.setRoleType(Role.ROLE_TYPE_MANAGER);
            mRole.setRights(Arrays.asList(rights));
            mRole.setTaskScope(Role.MANAGE_TASK_SCOPE_ALL);
            mRole.setClientScope(Role.MANAGE_CLIENT_SCOPE_ALL);
            mRole.setAddressBookScope(Role.ADDRESS_BOOK_SCOPE_ALL);
            mRole.setAreaType(Role.MANAGE_AREA_TYPE_ALL);
            mRole.setDistanceType(Role.TAKE_ORDER_DISTANCE_TYPE_ALL);
            mRole.setAllowShowClientInfo(true);
            mRole.setOrderMaxNumber(10);
        } else {    // 编辑角色，调用接口获取角色详情
            // The reply arrives later through onGetRoleDetail, which replaces mRole; until then
            // the rows show the Role passed in the intent.
            mPresenter.requestRoleDetail(mRole);
        }

        mItems = mPresenter.loadManagerItems();
    }

    private void initView() {
        // Toolbar
        final String title = mIsEdit ? "编辑管理角色" : "新建管理角色";
        configureToolbar(title);

        // 列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the same mRole reference, so edits made in rows change the object
        // that commit submits.
        mAdapter    = new EditManagerRoleAdapter(R.layout.item_space, mItems, mRole);

        // Footer
        View footerView             = LayoutInflater.from(this).inflate(R.layout.view_commit_delete_footer, mRecyclerView, false);
        footerView.findViewById(R.id.btn_commit).setOnClickListener(v -> commit());
        Button deleteButton         = footerView.findViewById(R.id.btn_delete);
        deleteButton.setText("删除角色");
        // INVISIBLE rather than GONE keeps the footer the same height in create mode while hiding
        // the delete action.
        deleteButton.setVisibility(mIsEdit ? View.VISIBLE : View.INVISIBLE);
        deleteButton.setOnClickListener(v -> delete());
        mAdapter.addFooterView(footerView);

        // Only subtitle rows react to taps; the int carried by the row selects the picker, using
        // the same 0 to 4 mapping as the adapter's subtitle rendering.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            EditRoleSection item = (EditRoleSection) adapter.getItem(position);
            if (item.getItemType() == EditRoleSection.ITEM_TYPE_SUBTITLE) {   // 子标题
                int viewType = (int) item.getObject();
                if (viewType == 0) {
                    selectTaskHandleRight();
                } else if (viewType == 1) {
                    selectTemplate();
                } else if (viewType == 2) {
                    selectTaskScope();
                } else if (viewType == 3) {
                    selectClientScope();
                } else if (viewType == 4) {
                    selectAddressBookScope();
                }
            }
        });

        mRecyclerView.setAdapter(mAdapter);
    }

    /********************************** Action Methods **********************************/

    private void commit() {
        hideKeyboard();
        // Hiding the keyboard and waiting 100 ms lets the adapter's layout listener clear focus
        // from the field being typed in; its focus listener then copies the text into mRole before
        // isValidInfo reads the name.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isValidInfo()) { return; }
                showHUD("正在提交...", KProgressHUD.Style.SPIN_INDETERMINATE);
                if (mIsEdit) {
                    mPresenter.editRole(mRole);
                } else {
                    mPresenter.createRole(mRole);
                }
            }
        }, 100);
    }

    private void hideKeyboard() { KeyboardUtil.hideKeyboard(this); }

    /** 校验角色信息 */
    private boolean isValidInfo() {
        // The name is the only field checked; null or empty text stops the submit before the
        // progress HUD appears.
        if (TextUtils.isEmpty(mRole.getName())) {
            showToast("角色名称不能为空", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    private void delete() {
        // Deletion happens only after confirmation; the result comes back through
        // onDeleteRoleSuccess or onDeleteRoleFailure.
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("确认删除该角色？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.deleteRole(mRole);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();

        dialog.show();
    }

    /** 任务操作权限 */
    private void selectTaskHandleRight() {
        Intent intent = new Intent(this, TaskHandleRightActivity.class);
        // The whole Role is passed, but only the rights of the returned Role are copied back in
        // onActivityResult.
        intent.putExtra("INTENT_KEY_ROLE", mRole);
        startActivityForResult(intent, REQUEST_CODE_SELECT_TASK_HANDLE_RIGHT);
    }

    private void selectTemplate() {
        // The current templates are passed so the picker opens with them already selected.
        Intent intent = new EditRoleTemplateActivity.IntentBuilder(this)
                .title("新建和派单任务类型")
                .selectedTemplates(mRole.getTemplates())
                .build();

        startActivityForResult(intent, REQUEST_CODE_SELECT_TEMPLATE);
    }

    private void selectTaskScope() {
        // The presenter supplies the options and the current scope is preselected; the chosen type
        // comes back through getSelectedType, as with the client and address-book pickers below.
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

    /********************************** Interface Methods **********************************/

    @Override
    public void onGetRoleDetail(Role role) {
        // Work is posted to the UI thread before touching the adapter, and both references are
        // replaced so the activity and the adapter keep sharing one Role.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRole = role;
                mAdapter.setRole(role);
            }
        });
    }

    @Override
    public void onGetRoleDetailFailure(int responseCode, String msg) { showToast(msg, Toast.LENGTH_SHORT); }

    @Override
    public void onCreateRoleSuccess() {
        // On success the screen closes, and the same happens for edit and delete.
        showToast("提交成功", Toast.LENGTH_SHORT);
        finish();
    }

    @Override
    public void onCreateRoleFailure(int responseCode, String msg) { showToast(msg, Toast.LENGTH_SHORT); }

    @Override
    public void onEditRoleSuccess() {
        showToast("提交成功", Toast.LENGTH_SHORT);
        finish();
    }

    @Override
    public void onEditRoleFailure(int responseCode, String msg) { showToast(msg, Toast.LENGTH_SHORT); }

    @Override
    public void onDeleteRoleSuccess() {
        showToast("已删除", Toast.LENGTH_SHORT);
        finish();
    }

    @Override
    public void onDeleteRoleFailure(int responseCode, String msg) { showToast(msg, Toast.LENGTH_SHORT); }

    /********************************** Callback **********************************/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code, so the Role stays unchanged and the list
        // is not refreshed.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_TEMPLATE) {
                List<String> templates = EditRoleTemplateActivity.getSelectedTemplates(data);
                if (templates.size() > 0) {
                    // The chosen templates are stored as one comma-joined entry, for example
                    // ["a","b"] becomes ["a,b"].
                    String[] arr = {String.join(",", templates)};
                    mRole.setTemplates(Arrays.asList(arr));
                } else {
                    // The list is cleared in place rather than replaced; an empty list is what the
                    // adapter shows as all task types.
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
            } else if (requestCode == REQUEST_CODE_SELECT_TASK_HANDLE_RIGHT) {
                Role role       = data.getParcelableExtra("INTENT_KEY_ROLE");
                // Rights from the returned Role are joined into one comma-separated entry, the
                // same form as the default rights.
                String[] arr    = {String.join(",", role.getRights())};
                mRole.setRights(Arrays.asList(arr));
            }

            // A full redraw makes subtitle rows reread the counts and scope descriptions from the
            // updated Role.
            mAdapter.notifyDataSetChanged();
        }
    }
}
