package com.zalnovia.com.main.home.client.detail.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.base.fragment.BaseFragment;
import com.zalnovia.com.common.bean.TaskSpaceItemDecoration;
import com.zalnovia.com.common.widget.LoadingAdapter;
import com.zalnovia.com.databinding.ItemClientReminderBinding;
import com.zalnovia.com.main.home.reminder.detail.detail.ReminderDetailActivity;
import com.zalnovia.com.main.home.reminder.list.bean.Reminder;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The client's reminders tab: category, remind time, remark and, once closed, when it was handled.
 * A tapped reminder opens its detail.
 */
public class ClientReminderFragment extends BaseFragment {

    /**
     * Found by id in onCreateView; it is the only view of the shared layout this tab uses.
     */
    private RecyclerView mRecyclerView;
    private ReminderAdapter mAdapter;
    /**
     * Kept even before the view exists. update refills this same list in place, and the adapter
     * reads it by position.
     */
    private List<Reminder> mReminders = new ArrayList<>();
    /**
     * Whether update has run. An adapter made after that starts out of the loading state.
     */
    private boolean mGetData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reuses the device detail layout, which holds the recycler_view.
        View view = inflater.inflate(R.layout.fragment_device_detail, container, false);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new ReminderAdapter();
        // If update came before the view, the reminders show at once instead of a loading row.
        mAdapter.setLoading(!mGetData);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // 20dp of space between reminder cards.
        mRecyclerView.addItemDecoration(new TaskSpaceItemDecoration(ScreenUtil.dip2px(getContext(), 20)));
    }

    /**
     * Called on the UI thread; before the view exists the reminders are kept for it.
     */
    public void update(List<Reminder> reminders) {
        // Clears before copying, so passing mReminders itself would leave the list empty.
        mReminders.clear();
        mReminders.addAll(reminders);
        mGetData = true;
        if (mAdapter != null) {
            mAdapter.setLoading(false);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void lookForReminderDetail(int position) {
        Intent intent = new Intent(getActivity(), ReminderDetailActivity.class);
        // The Reminder goes into the intent as an extra, so it must be Parcelable or Serializable.
        intent.putExtra("INTENT_KEY_REMINDER", mReminders.get(position));
        startActivity(intent);
    }

    /**
     * While loading it shows one loading row. Once loaded with no reminders it shows one blank row
     * with the notice. Otherwise there is one row per reminder.
     */
    private class ReminderAdapter extends LoadingAdapter {

        /**
         * Must differ from VIEW_TYPE_LOADING and VIEW_TYPE_BLANK. Otherwise onCreateViewHolder
         * would treat those rows as reminders.
         */
        private static final int VIEW_TYPE_REMINDER = 1;

        ReminderAdapter() {
            setBlankNotice("暂无提醒");
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_REMINDER) {
                ItemClientReminderBinding binding = ItemClientReminderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ReminderViewHolder(binding);
            }
            return super.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // Loading and blank rows are left to LoadingAdapter.
            if (getItemViewType(position) != VIEW_TYPE_REMINDER) {
                return;
            }
            // Reminder rows exist only when no loading or blank row does, so position indexes
            // mReminders directly.
            Reminder reminder = mReminders.get(position);
            ItemClientReminderBinding binding = ((ReminderViewHolder) holder).mBinding;
            binding.tvCategory.setText(reminder.getCategory() == null ? "--" : reminder.getCategory().getName());
            binding.tvTime.setText(reminder.getRemindTime());
            binding.tvRemark.setText(TextUtils.isEmpty(reminder.getRemark()) ? "--" : reminder.getRemark());
            // Only a closed reminder has a handle time.
            boolean closed = !TextUtils.isEmpty(reminder.getCloseTime());
            // Set on every bind, so a recycled row never shows another reminder's close time.
            binding.tvHandleTime.setText(reminder.getCloseTime());
            binding.tvHandleTimeTitle.setVisibility(closed ? View.VISIBLE : View.GONE);
            binding.tvHandleTime.setVisibility(closed ? View.VISIBLE : View.GONE);
            // Captures this bind's position. notifyDataSetChanged rebinds rows, which refreshes
            // it.
            binding.getRoot().setOnClickListener(v -> lookForReminderDetail(position));
        }

        @Override
        public int getItemCount() {
            // The single loading or blank row.
            if (isLoading() || mReminders.size() == 0) {
                return 1;
            }
            return mReminders.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Loading comes before empty, so an empty list still shows the loading row until
            // update runs.
            if (isLoading()) {
                return VIEW_TYPE_LOADING;
            }
            if (mReminders.size() == 0) {
                return VIEW_TYPE_BLANK;
            }
            return VIEW_TYPE_REMINDER;
        }
    }

    private static class ReminderViewHolder extends RecyclerView.ViewHolder {
        final ItemClientReminderBinding mBinding;

        ReminderViewHolder(ItemClientReminderBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
