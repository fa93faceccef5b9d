package com.zalnovia.com.main.home.task.template.manager.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.base.fragment.BaseFragment;
import com.zalnovia.com.common.bean.TaskTemplate;
import com.zalnovia.com.main.home.task.template.manager.model.ITemplateManager;
import com.zalnovia.com.main.home.task.template.manager.model.TemplateManagerService;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的模板: the team's templates, each switched on or off for creating tasks.
 */
public class MyTemplateFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private final List<TaskTemplate> mTemplates = new ArrayList<>();
    private MyTemplateAdapter mAdapter;
    private ITemplateManager mService = new TemplateManagerService();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_template, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new MyTemplateAdapter(mTemplates);
        mAdapter.setListener(new MyTemplateAdapter.MyTemplateAdapterListener() {
            @Override
            public void onSwitch(int position, boolean isCheck) {
                switchTemplate(mTemplates.get(position), isCheck);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    public void reload() {
        mService.requestMyTemplates(new ITemplateManager.Callback<List<TaskTemplate>>() {
            @Override
            public void onSuccess(final List<TaskTemplate> result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTemplates.clear();
                        mTemplates.addAll(result);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onFailure(int code, String message) {
                showToast(message, Toast.LENGTH_SHORT);
            }
        });
    }

    private void switchTemplate(final TaskTemplate template, final boolean enabled) {
        mService.enableTemplate(template.getTemplateId(), enabled, new ITemplateManager.Callback<Object>() {
            @Override
            public void onSuccess(Object result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        template.setEnabled(enabled);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onFailure(int code, String message) {
                showToast(message, Toast.LENGTH_SHORT);
                // The switch shows the tapped state; the rebind puts it back.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    private void runOnUiThread(Runnable runnable) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(runnable);
        }
    }
}
