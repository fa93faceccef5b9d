package com.zalnovia.com.main.person.role.edit.template;

import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.TaskTemplate;
import com.zalnovia.com.main.person.role.edit.manager.bean.EditRoleSection;

import java.util.List;

/**
 * Rows of the task type screen: the two choices all / specified (type 14, object 0 or 1), then a
 * header and rows of two templates (type 15, object = row index).
 */
public class EditRoleTemplateAdapter extends BaseSectionQuickAdapter<EditRoleSection, BaseViewHolder> {

    /**
     * Kept by reference, not copied, so the caller's later changes show up at the next bind.
     */
    private List<TaskTemplate> mTemplates;
    private List<String> mSelectedTemplates;
    private boolean mShowTasks;
    private EditRoleTemplateAdapterListener mListener;

    public interface EditRoleTemplateAdapterListener {
        void onSelectType(boolean showTasks);

        void onSelectTemplate(TaskTemplate template);
    }

    /**
     * Header objects must be Strings and item objects Integers, since the header and item binds
     * cast them.
     */
    public EditRoleTemplateAdapter(int sectionHeadResId, List<EditRoleSection> data, List<TaskTemplate> templates, List<String> selectedTemplates) {
        super(sectionHeadResId, data);
        mTemplates = templates;
        mSelectedTemplates = selectedTemplates;
        addItemType(EditRoleSection.ITEM_TYPE_TEMPLATE_TYPE, R.layout.item_edit_role_template_type);
        addItemType(EditRoleSection.ITEM_TYPE_TEMPLATE, R.layout.item_edit_role_template);
    }

    public void setListener(EditRoleTemplateAdapterListener listener) {
        mListener = listener;
    }

    /**
     * Only stores the flag; rows show it once the adapter is refreshed.
     */
    public void setShowTasks(boolean showTasks) {
        mShowTasks = showTasks;
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, EditRoleSection item) {
        helper.setText(R.id.tv_title, (String) item.getObject());
    }

    @Override
    protected void convert(BaseViewHolder helper, EditRoleSection item) {
        // Row 2 of type 15 shows templates 4 and 5.
        int index = (int) item.getObject();
        if (item.getItemType() == EditRoleSection.ITEM_TYPE_TEMPLATE_TYPE) {
            final boolean showTasks = index == 1;
            helper.setText(R.id.tv_title, showTasks ? "指定任务类型" : "全部任务类型");
            // Checked when this row's choice matches the current one, so exactly one of the two
            // rows is checked.
            helper.getView(R.id.iv_check).setSelected(showTasks == mShowTasks);
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onSelectType(showTasks);
                    }
                }
            });
        } else {
            configureTemplate(helper, index * 2, R.id.left_layout, R.id.tv_left, R.id.iv_left);
            configureTemplate(helper, index * 2 + 1, R.id.right_layout, R.id.tv_right, R.id.iv_right);
        }
    }

    private void configureTemplate(BaseViewHolder helper, int position, int layoutId, int titleId, int checkId) {
        View layout = helper.getView(layoutId);
        // An odd template count leaves the last right half empty. INVISIBLE keeps the row's
        // two-column spacing. The listener is cleared because a recycled holder may still carry an
        // older one.
        if (position >= mTemplates.size()) {
            layout.setVisibility(View.INVISIBLE);
            layout.setOnClickListener(null);
            return;
        }
        final TaskTemplate template = mTemplates.get(position);
        layout.setVisibility(View.VISIBLE);
        helper.setText(titleId, template.getTitle());
        // Selection is matched by template id, not by the object.
        helper.getView(checkId).setSelected(mSelectedTemplates.contains(template.getTemplateId()));
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onSelectTemplate(template);
                }
            }
        });
    }
}
