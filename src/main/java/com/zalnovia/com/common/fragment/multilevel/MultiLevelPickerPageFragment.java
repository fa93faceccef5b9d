package com.zalnovia.com.common.fragment.multilevel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnovia.com.R;
import com.zalnovia.com.common.fragment.multilevel.bean.MultiLevelOption;

import java.util.List;

/**
 * One page (level) of MultiLevelPickerFragment: lists the options of that level, checks the one
 * whose title is the page's selected title and reports a tap as (page index, option index).
 */
public class MultiLevelPickerPageFragment extends Fragment {

    private int mPageIndex;
    private List<MultiLevelOption> mOptions;
    private String mSelectedTitle;

    private MultiLevelPickerPageFragmentListener mListener;

    public void setListener(MultiLevelPickerPageFragmentListener listener) {
        mListener = listener;
    }

    // Used by the fragment manager when the screen is recreated; BaseActivity then restarts the
    // app from the splash screen, so the restored page is never shown.
    public MultiLevelPickerPageFragment() {
    }

    public MultiLevelPickerPageFragment(int pageIndex, List<MultiLevelOption> options, String selectedTitle) {
        mPageIndex = pageIndex;
        mOptions = options;
        mSelectedTitle = selectedTitle;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_multi_level_picker_page, container, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);

        MultiLevelPickerAdapter adapter = new MultiLevelPickerAdapter(R.layout.item_multi_level_picker, mOptions);
        adapter.setSelectedTitle(mSelectedTitle);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (mListener != null) {
                    mListener.onSelectOption(mPageIndex, position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return rootView;
    }

    public interface MultiLevelPickerPageFragmentListener {
        void onSelectOption(int pageIndex, int optionIndex);
    }
}
