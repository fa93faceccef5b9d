package com.zalnovia.com.main.home.task.template.manager.fragment;

import android.content.Intent;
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
import com.zalnovia.com.main.home.task.template.manager.bean.PublicTemplate;
import com.zalnovia.com.main.home.task.template.manager.model.ITemplateManager;
import com.zalnovia.com.main.home.task.template.manager.model.TemplateManagerService;
import com.zalnovia.com.main.home.task.template.manager.preview.TemplatePreviewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 模板库: public templates by trade; preview opens one, from where it can be used.
 */
public class TemplateLibraryFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private final List<PublicTemplate> mTemplates = new ArrayList<>();
    private TemplateLibraryAdapter mAdapter;
    private ITemplateManager mService = new TemplateManagerService();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_template_library, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new TemplateLibraryAdapter(mTemplates);
        mAdapter.setListener(new TemplateLibraryAdapter.TemplateLibraryAdapterListener() {
            @Override
            public void onPreview(int position) {
                Intent intent = new Intent(getContext(), TemplatePreviewActivity.class);
                intent.putExtra("INTENT_KEY_TEMPLATE", mTemplates.get(position));
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mService.requestLibraryTemplates(new ITemplateManager.Callback<List<PublicTemplate>>() {
            @Override
            public void onSuccess(final List<PublicTemplate> result) {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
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
}
