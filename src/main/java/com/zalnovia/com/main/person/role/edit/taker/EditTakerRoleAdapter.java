/*
 * Renders the role-editing list in four row types, section titles, text inputs, modules and
 * subtitles, all reading from and writing into the Role the activity shares with it. Inputs save
 * their text into the role only when they lose focus, and they drop focus once the soft keyboard
 * closes. Module rows toggle their type's string in the role's rights list. Subtitle rows show a
 * one-line summary of each setting and rely on the activity to open the matching picker and call
 * notifyDataSetChanged.
 */
package com.zalnovia.com.main.person.role.edit.taker;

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

public class EditTakerRoleAdapter extends BaseSectionQuickAdapter<EditRoleSection, BaseViewHolder> {

    /**
     * Same object the activity holds; click and focus handlers here mutate it directly.
     */
    private Role mRole;

    public EditTakerRoleAdapter(int layoutResId, List<EditRoleSection> data, Role role) {
        super(layoutResId, data);

        mRole = role;

        // Each row type maps to its own layout; a type without an entry here has no layout to
        // inflate.
        addItemType(EditRoleSection.ITEM_TYPE_SECTION_TITLE, R.layout.item_edit_role_section_title);
        addItemType(EditRoleSection.ITEM_TYPE_INPUT, R.layout.item_edit_role_input);
        addItemType(EditRoleSection.ITEM_TYPE_MODULE, R.layout.item_edit_role_module);
        addItemType(EditRoleSection.ITEM_TYPE_SUBTITLE, R.layout.item_edit_role_subtitle);
    }

    /**
     * Used after the detail load; redraws every row so inputs, module toggles and subtitles show
     * the new role.
     */
    public void setRole(Role role) {
        mRole = role;

        notifyDataSetChanged();
    }

    @Override
    protected void convertHeader(BaseViewHolder baseViewHolder, EditRoleSection editRoleSection) {
    }

    @Override
    protected void convert(BaseViewHolder helper, EditRoleSection item) {
        if (item.getItemType() == EditRoleSection.ITEM_TYPE_SECTION_TITLE) {
            String title = (String) item.getObject();
            helper.setText(R.id.tv_title, title);
        } else if (item.getItemType() == EditRoleSection.ITEM_TYPE_INPUT) {
            configureInputView(helper, item);
        } else if (item.getItemType() == EditRoleSection.ITEM_TYPE_MODULE) {
            configureModuleView(helper, item);
        } else if (item.getItemType() == EditRoleSection.ITEM_TYPE_SUBTITLE) {
            configureSubtitleView(helper, item);
        }
    }

    private void configureInputView(BaseViewHolder helper, EditRoleSection item) {
        String title = (String) item.getObject();
        helper.setText(R.id.tv_title, title);

        final EditText editText = helper.getView(R.id.et_content);
        // First input row is the role name, the other one the role note
        int type = getItemPosition(item) - getHeaderViewPosition() - 1;
        if (type == 0) {
            editText.setHint("输入角色名称");
            // Name is capped at 10 characters, the note at 30.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
            editText.setText(mRole.getName());
        } else {
            editText.setHint("输入角色说明");
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            editText.setText(mRole.getNote());
        }
        // Text reaches mRole only on focus loss, not while typing; the activity's delayed commit
        // depends on this.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    String content = editText.getText().toString();
                    if (type == 0) {
                        mRole.setName(content);
                    } else {
                        mRole.setNote(content);
                    }
                }
            }
        });
        // Drop focus once the soft keyboard is hidden so the text gets stored
        editText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                editText.getWindowVisibleDisplayFrame(r);

                int screenHeight = editText.getRootView().getHeight();
                int keyboardHeight = screenHeight - r.bottom;
                if (keyboardHeight <= 200) {
                    editText.clearFocus();
                }
            }
        });
    }

    private void configureModuleView(BaseViewHolder helper, EditRoleSection item) {
        EditRoleModule moduleItem = (EditRoleModule) item.getObject();

        int type = moduleItem.getType();
        String iconName = "ic_role_module_" + type;
        // The icon is found by name, e.g. type 3 gives ic_role_module_3; getIdentifier returns 0
        // when no such drawable exists.
        int icon = getContext().getResources().getIdentifier(iconName, "drawable", getContext().getPackageName());
        helper.setText(R.id.tv_title, moduleItem.getTitle());
        helper.setText(R.id.tv_subtitle, moduleItem.getSubtitle());
        helper.setImageResource(R.id.iv_icon, icon);

        final ImageView pickerButton = helper.getView(R.id.btn_picker);
        // A module counts as granted when the rights list holds its type as a string element, e.g.
        // "3".
        pickerButton.setSelected(mRole.getRights().contains(Integer.toString(type)));

        View layout = helper.getView(R.id.module_layout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle edits the role's rights list in place and flips only this row's
                // checkbox, without a list refresh.
                if (mRole.getRights().contains(Integer.toString(type))) {
                    mRole.getRights().remove(Integer.toString(type));
                    pickerButton.setSelected(false);
                } else {
                    mRole.getRights().add(Integer.toString(type));
                    pickerButton.setSelected(true);
                }
            }
        });
    }

    private void configureSubtitleView(BaseViewHolder helper, EditRoleSection item) {
        // The int type here uses the same 0 to 8 numbering as the activity's click dispatch.
        int type = (int) item.getObject();

        if (type == 0) {
            helper.setText(R.id.tv_title, "任务操作权限");
            helper.setText(R.id.tv_subtitle, "已勾选" + mRole.taskHandleRightCount() + "项");
        } else if (type == 1) {
            helper.setText(R.id.tv_title, "新建和派单任务类型");
            // An empty template list shows the all-task-types label, any entry shows the
            // specified-types label.
            helper.setText(R.id.tv_subtitle, (mRole.getTemplates().size() == 0) ? "全部任务类型" : "指定任务类型");
        } else if (type == 2) {
            helper.setText(R.id.tv_title, "任务管理范围");
            helper.setText(R.id.tv_subtitle, mRole.getTaskScopeDesc());
        } else if (type == 3) {
            helper.setText(R.id.tv_title, "客户管理范围");
            helper.setText(R.id.tv_subtitle, mRole.getClientScopeDesc());
        } else if (type == 4) {
            helper.setText(R.id.tv_title, "通讯录查看范围");
            helper.setText(R.id.tv_subtitle, mRole.getAddressBookScopeDesc());
        } else if (type == 5) {
            helper.setText(R.id.tv_title, "抢单区域");
            helper.setText(R.id.tv_subtitle, mRole.getAreaTypeDesc());
        } else if (type == 6) {
            helper.setText(R.id.tv_title, "最大抢单距离");
            helper.setText(R.id.tv_subtitle, mRole.getDistanceTypeDesc());
        } else if (type == 7) {
            helper.setText(R.id.tv_title, "最大抢单数");
            // The number is turned into text before setText, so it is shown as a string.
            helper.setText(R.id.tv_subtitle, mRole.getOrderMaxNumber() + "");
        } else if (type == 8) {
            helper.setText(R.id.tv_title, "已完成任务客户信息");
            helper.setText(R.id.tv_subtitle,
                    mRole.isAllowShowClientInfo() ? "允许查看" : "隐藏客户信息");
        }
    }

}
