package com.zalnovia.com.main.home.task.template.picker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.BaseActivity;
import com.zalnovia.com.common.bean.TaskTemplate;
import com.zalnovia.com.databinding.ActivityTemplatePickerBinding;
import com.zalnovia.com.databinding.ItemCustomTemplateBinding;
import com.zalnovia.com.databinding.ItemTaskTemplateBinding;
import com.zalnovia.com.main.home.task.create.CreateTaskActivity;
import com.zalnovia.com.main.home.task.template.manager.TemplateManagerActivity;
import com.zalnovia.com.main.home.task.template.picker.presenter.ITemplatePickerPresenter;
import com.zalnovia.com.main.home.task.template.picker.presenter.TemplatePickerPresenter;
import com.zalnovia.com.main.home.task.template.picker.view.ITemplatePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 新建工单: the templates the user may create tasks from, over a picture of the screen it was
 * opened from (the PNG bytes under "key"). A template opens CreateTaskActivity with it under
 * INTENT_KEY_TEMPLATE; the last cell and the manager button open the template manager.
 */
public class TemplatePickerActivity extends BaseActivity implements ITemplatePickerView {

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private ActivityTemplatePickerBinding mBinding;
    private ITemplatePickerPresenter mPresenter;
    private final List<TaskTemplate> mTemplates = new ArrayList<>();
    private TemplateAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_template_picker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityTemplatePickerBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        mPresenter = new TemplatePickerPresenter(this);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so templates switched on in the manager show at once.
        mBinding.loadingView.setVisibility(View.VISIBLE);
        mPresenter.requestTemplates();
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    private void initView() {
        byte[] screenShot = getIntent().getByteArrayExtra("key");
        if (screenShot != null) {
            Bitmap background = BitmapFactory.decodeByteArray(screenShot, 0, screenShot.length);
            mBinding.ivBackground.setImageBitmap(background);
        }

        Calendar calendar = Calendar.getInstance();
        mBinding.tvDay.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        mBinding.tvMonth.setText((calendar.get(Calendar.MONTH) + 1) + "月");
        mBinding.tvWeek.setText(WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1]);

        mAdapter = new TemplateAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mBinding.indicator.setPageSize(1);

        mBinding.btnDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(0, 0);
            }
        });
        mBinding.btnTemplateManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTemplateManager();
            }
        });
    }

    private void openTemplateManager() {
        startActivity(new Intent(this, TemplateManagerActivity.class));
    }

    private void createTask(TaskTemplate template) {
        Intent intent = new Intent(this, CreateTaskActivity.class);
        intent.putExtra("INTENT_KEY_TEMPLATE", template);
        startActivity(intent);
        finish();
    }

    @Override
    public void onGetTemplates(final List<TaskTemplate> templates) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBinding.loadingView.setVisibility(View.GONE);
                mTemplates.clear();
                mTemplates.addAll(templates);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onGetTemplatesFailure(int code, final String errMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mBinding.loadingView.setVisibility(View.GONE);
            }
        });
        showToast(errMsg, Toast.LENGTH_SHORT);
    }

    /**
     * One cell per template (its first character as the icon), then an "add" cell.
     */
    private class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int VIEW_TYPE_TEMPLATE = 1;
        private static final int VIEW_TYPE_ADD = 2;

        @Override
        public int getItemViewType(int position) {
            return position < mTemplates.size() ? VIEW_TYPE_TEMPLATE : VIEW_TYPE_ADD;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == VIEW_TYPE_ADD) {
                ItemCustomTemplateBinding binding = ItemCustomTemplateBinding.inflate(inflater, parent, false);
                binding.tvTitle.setText("添加模板");
                return new RecyclerView.ViewHolder(binding.getRoot()) {
                };
            }
            return new TemplateViewHolder(ItemTaskTemplateBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (getItemViewType(position) == VIEW_TYPE_ADD) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openTemplateManager();
                    }
                });
                return;
            }
            final TaskTemplate template = mTemplates.get(position);
            TemplateViewHolder templateHolder = (TemplateViewHolder) holder;
            String title = template.getTitle() == null ? "" : template.getTitle();
            templateHolder.binding.tvIcon.setText(title.isEmpty() ? "" : title.substring(0, 1));
            templateHolder.binding.tvTitle.setText(title);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createTask(template);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mTemplates.size() + 1;
        }
    }

    private static class TemplateViewHolder extends RecyclerView.ViewHolder {
        final ItemTaskTemplateBinding binding;

        TemplateViewHolder(ItemTaskTemplateBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
