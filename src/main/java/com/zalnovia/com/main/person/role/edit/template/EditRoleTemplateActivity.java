package com.zalnovia.com.main.person.role.edit.template;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.TaskTemplate;
import com.zalnovia.com.databinding.ActivityEditRoleTemplateBinding;
import com.zalnovia.com.main.person.role.edit.manager.bean.EditRoleSection;
import com.zalnovia.com.main.person.role.edit.template.presenter.EditRoleTemplatePresenter;
import com.zalnovia.com.main.person.role.edit.template.presenter.IEditRoleTemplatePresenter;
import com.zalnovia.com.main.person.role.edit.template.view.IEditRoleTemplateView;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the task types a role may create and dispatch: all types, or the ticked templates. An
 * empty selection going back means all types.
 */
public class EditRoleTemplateActivity extends NavigationBackActivity implements IEditRoleTemplateView {

    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_SELECTED_TEMPLATES = "EXTRA_SELECTED_TEMPLATES";

    private ActivityEditRoleTemplateBinding mBinding;
    private IEditRoleTemplatePresenter mPresenter;
    private EditRoleTemplateAdapter mAdapter;
    /**
     * The adapter shares this list, mTemplates and mSelectedTemplates. They are changed in place
     * and never reassigned.
     */
    private List<EditRoleSection> mItems;
    private List<TaskTemplate> mTemplates;
    private ArrayList<String> mSelectedTemplates;
    private boolean mShowTasks;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_role_template;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityEditRoleTemplateBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));

        // A missing extra is treated as an empty selection, meaning all types.
        mSelectedTemplates = getIntent().getStringArrayListExtra(EXTRA_SELECTED_TEMPLATES);
        if (mSelectedTemplates == null) {
            mSelectedTemplates = new ArrayList<>();
        }
        // 已指定任务类型时显示任务类型列表
        mShowTasks = mSelectedTemplates.size() > 0;
        mTemplates = new ArrayList<>();
        mPresenter = new EditRoleTemplatePresenter(this);
        // The section rows depend on whether the template list is shown. They are rebuilt by
        // reloadItems() whenever that or the templates change.
        mItems = new ArrayList<>(mPresenter.loadItems(mShowTasks));

        configureToolbar(getIntent().getStringExtra(EXTRA_TITLE), true, "完成");
        // The done button is wired by hand because this screen uses data binding, not ButterKnife.
        getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complete();
            }
        });

        mAdapter = new EditRoleTemplateAdapter(R.layout.item_edit_role_section_title, mItems, mTemplates, mSelectedTemplates);
        mAdapter.setShowTasks(mShowTasks);
        mAdapter.setListener(new EditRoleTemplateAdapter.EditRoleTemplateAdapterListener() {
            @Override
            public void onSelectType(boolean showTasks) {
                mShowTasks = showTasks;
                reloadItems();
            }

            @Override
            public void onSelectTemplate(TaskTemplate template) {
                if (mSelectedTemplates.contains(template.getTemplateId())) {
                    mSelectedTemplates.remove(template.getTemplateId());
                } else {
                    mSelectedTemplates.add(template.getTemplateId());
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);

        // The HUD stays up until onGetTemplates dismisses it.
        showHUD("加载中");
        mPresenter.requestTemplates();
    }

    private void reloadItems() {
        mItems.clear();
        mItems.addAll(mPresenter.loadItems(mShowTasks));
        mAdapter.setShowTasks(mShowTasks);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * With all types chosen, an empty list goes back even if templates were ticked. Choosing
     * templates but ticking none also sends an empty list, which means all types.
     */
    private void complete() {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_SELECTED_TEMPLATES, mShowTasks ? mSelectedTemplates : new ArrayList<>());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onGetTemplates(List<TaskTemplate> templates) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissHUD();
                mTemplates.clear();
                mTemplates.addAll(templates);
                reloadItems();
            }
        });
    }

    @Override
    public void onGetTemplatesFailure(int statusCode, String reason) {
        showToast(reason, Toast.LENGTH_SHORT);
    }

    /**
     * A result with no list gives an empty one, meaning all types.
     */
    public static List<String> getSelectedTemplates(Intent data) {
        List<String> templates = data.getStringArrayListExtra(EXTRA_SELECTED_TEMPLATES);
        return templates == null ? new ArrayList<>() : templates;
    }

    public static class IntentBuilder {

        private Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, EditRoleTemplateActivity.class);
        }

        public IntentBuilder title(String title) {
            mIntent.putExtra(EXTRA_TITLE, title);
            return this;
        }

        /**
         * The list is copied into an ArrayList because the string list extra requires one.
         */
        public IntentBuilder selectedTemplates(List<String> templates) {
            mIntent.putStringArrayListExtra(EXTRA_SELECTED_TEMPLATES, new ArrayList<>(templates));
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }
}
