package com.zalnovia.com.main.home.reminder.detail.detail.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.base.fragment.BaseFragment;
import com.zalnovia.com.main.home.client.detail.ClientDetailActivity;
import com.zalnovia.com.main.home.reminder.list.bean.Reminder;

/**
 * 提醒内容: one row per reminder field (ReminderDetailAdapter); the client row opens the client.
 */
public class ReminderDetailFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    ReminderDetailAdapter mAdapter;
    Reminder mReminder;

    /**
     * The reminder travels as a Parcelable argument, so it is there again when the fragment is
     * recreated.
     */
    public static ReminderDetailFragment newInstance(Reminder reminder) {
        Bundle args = new Bundle();
        args.putParcelable("INTENT_KEY_REMINDER", reminder);
        ReminderDetailFragment fragment = new ReminderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A reminder handed in through update before this keeps precedence over the argument.
        if (getArguments() != null && mReminder == null) {
            mReminder = getArguments().getParcelable("INTENT_KEY_REMINDER");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reminder_detail_data, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built with whatever mReminder holds now: the argument, or a reminder passed to update
        // before the view existed.
        mAdapter = new ReminderDetailAdapter(getContext(), mReminder);
        mAdapter.setListener(new ReminderDetailAdapter.ReminderDetailAdapterListener() {
            @Override
            public void onLookForClientDetail() {
                Intent intent = new Intent(getActivity(), ClientDetailActivity.class);
                // mReminder is read at click time, so after an update the newest reminder's client
                // opens.
                intent.putExtra("INTENT_KEY_CLIENT", mReminder.getClient());
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Must be called on the UI thread; before the view exists only the reminder is kept.
     */
    public void update(Reminder reminder) {
        mReminder = reminder;
        if (mAdapter != null) {
            mAdapter.update(reminder);
        }
    }
}
