/*
 * Draws the role-editing rows by item type (section titles, name and note inputs, permission
 * modules, and subtitle rows summarizing picker choices) while reading and writing a shared Role.
 * Input rows copy their text into the Role when they lose focus, and a layout listener clears that
 * focus once the soft keyboard appears closed. Module rows add or remove their type's id string in
 * the Role's rights list. setRole swaps in a new Role after a detail load and redraws every row.
 */
package com.zalnovia.com.main.person.role.edit.manager;

import android.graphics.Rect;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Role;
import com.zalnovia.com.main.person.role.edit.manager.bean.EditRoleModule;
import com.zalnovia.com.main.person.role.edit.manager.bean.EditRoleSection;

import java.util.List;

public class EditManagerRoleAdapter extends BaseSectionQuickAdapter<EditRoleSection, BaseViewHolder> {

    /**
     * The same instance the activity submits, so changes made here are what get created or edited.
     */
    private Role mRole;

    public EditManagerRoleAdapter(int layoutResId, List<EditRoleSection> data, Role role) {
        super(layoutResId, data);
        mRole = role;

        // Each item type is tied to its own layout; convert below branches on the same types.
        addItemType(EditRoleSection.ITEM_TYPE_SECTION_TITLE, R.layout.item_edit_role_section_title);
        addItemType(EditRoleSection.ITEM_TYPE_INPUT, R.layout.item_edit_role_input);
        addItemType(EditRoleSection.ITEM_TYPE_MODULE, R.layout.item_edit_role_module);
        addItemType(EditRoleSection.ITEM_TYPE_SUBTITLE, R.layout.item_edit_role_subtitle);
    }

    public void setRole(Role role) {
        mRole = role;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, EditRoleSection item) {
        if (item.getItemType() == EditRoleSection.ITEM_TYPE_SECTION_TITLE) {       // 标题
            helper.setText(R.id.tv_title, (String) item.getObject());
        } else if (item.getItemType() == EditRoleSection.ITEM_TYPE_INPUT) { // 输入
            configureInputView(helper, item);
        } else if (item.getItemType() == EditRoleSection.ITEM_TYPE_MODULE) { // 选择权限
            configureModuleView(helper, item);
        } else if (item.getItemType() == EditRoleSection.ITEM_TYPE_SUBTITLE) { // 子标题
            configureSubtitleView(helper, item);
        }
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, EditRoleSection item) { }

    private void configureInputView(BaseViewHolder helper, EditRoleSection item) {
        helper.setText(R.id.tv_title, (String) item.getObject());
        EditText editText = helper.getView(R.id.et_content);

        // Gives the row's index within the list, e.g. item position 1 with header position 0
        // yields 0, the name field; position 2 yields 1, which takes the note branch.
        int sectionPosition = getItemPosition(item) - getHeaderViewPosition() - 1;
        if (sectionPosition == 0) { // 角色名称
            editText.setHint("输入角色名称");
            // The name is limited to 10 characters and the note to 30.
            editText.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(10) });
            editText.setText(mRole.getName());
        } else {
            editText.setHint("输入角色说明");
            editText.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(30) });
            editText.setText(mRole.getNote());
        }

        // 失去焦点时保存输入内容
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Text is saved only when focus leaves the field, so typing that is still in focus
                // has not reached the Role yet.
                if (!hasFocus) {
                    String content = editText.getText().toString();
                    if (sectionPosition == 0) {
                        mRole.setName(content);
                    } else {
                        mRole.setNote(content);
                    }
                }
            }
        });

        // 计算软键盘高度，隐藏键盘时清除 EditText 焦点
        int minKeyboardHeight = 200;
        // Keyboard height is the root height minus the bottom of the visible frame: root 2000 and
        // bottom 1950 give 50, which is at most 200, so the keyboard counts as closed and focus is
        // cleared; bottom 1200 gives 800 and focus stays.
        editText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                editText.getWindowVisibleDisplayFrame(r); // 获取当前界面可视部分
                int screenHeight = editText.getRootView().getHeight();
                int keyboardHeight = screenHeight - r.bottom; // 计算键盘高度
                if (keyboardHeight <= minKeyboardHeight) {
                    editText.clearFocus();
                }
            }
        });
    }

    private void configureModuleView(BaseViewHolder helper, EditRoleSection item) {
        EditRoleModule module   = (EditRoleModule) item.getObject();
        int type                = module.getType();
        // The icon is found by name, e.g. type 3 looks up drawable ic_role_module_3.
        String resourceName     = "ic_role_module_" + type;
        int resId               = getContext().getResources().getIdentifier(resourceName, "drawable", getContext().getPackageName());
        helper.setText(R.id.tv_title, module.getTitle());
        helper.setText(R.id.tv_subtitle, module.getSubtitle());
        helper.setImageResource(R.id.iv_icon, resId);

        ImageView pickerButton = helper.getView(R.id.btn_picker);
        // The button shows as selected when the rights list holds the type as a decimal string.
        pickerButton.setSelected(mRole.getRights().contains(Integer.toString(type)));

        helper.getView(R.id.module_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rights list returned by the Role is changed in place, so the choice lives in
                // the Role and survives row recycling.
                if (mRole.getRights().contains(Integer.toString(type))) {
                    (mRole.getRights()).remove(Integer.toString(type));
                    pickerButton.setSelected(false);
                } else {
                    (mRole.getRights()).add(Integer.toString(type));
                    pickerButton.setSelected(true);
                }
            }
        });
    }

    private void configureSubtitleView(BaseViewHolder helper, EditRoleSection item) {
        // The int stored on the row uses the same 0 to 4 mapping that the activity's click handler
        // uses to open pickers.
        int viewType = (int) item.getObject();

        if (viewType == 0) {
            helper.setText(R.id.tv_title, "任务操作权限");
            helper.setText(R.id.tv_subtitle, "已勾选" + mRole.taskHandleRightCount() + "项");
        } else if (viewType == 1) {
            helper.setText(R.id.tv_title, "新建和派单任务类型");

            // An empty template list is labelled as all task types, and any entries mean specific
            // types were chosen.
            String subtitle = (mRole.getTemplates().size() == 0) ? "全部任务类型" : "指定任务类型";
            helper.setText(R.id.tv_subtitle, subtitle);

        } else if (viewType == 2) {
            helper.setText(R.id.tv_title, "任务管理范围");
            helper.setText(R.id.tv_subtitle, mRole.getTaskScopeDesc());
        } else if (viewType == 3) {
            helper.setText(R.id.tv_title, "客户管理范围");
            helper.setText(R.id.tv_subtitle, mRole.getClientScopeDesc());
        } else if (viewType == 4) {
            helper.setText(R.id.tv_title, "通讯录查看范围");
            helper.setText(R.id.tv_subtitle, mRole.getAddressBookScopeDesc());
        }
    }
}
