/*
 * Shows one filtered list of reminders in a pull-to-refresh list and sends every data request to a
 * host through ReminderFragmentListener. The list type comes from the fragment arguments and is
 * handed unchanged to ReminderAdapter. The fragment never fetches data itself: refresh and
 * load-more gestures, and a confirmed close, go to the listener. The host pushes results back
 * through loadReminders or loadReminderFailure. Those two methods refill the mReminders list that
 * the adapter shares, then notify it on the UI thread. The refresh and load-more callbacks call
 * mListener directly, so setListener is expected to run before the view is created.
 */
package com.zalnovia.com.main.home.reminder.list;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovia.com.R;
import com.zalnovia.com.base.fragment.BaseFragment;
import com.zalnovia.com.common.bean.TaskSpaceItemDecoration;
import com.zalnovia.com.common.widget.loadmore.RefreshLayout;
import com.zalnovia.com.main.home.reminder.detail.detail.ReminderDetailActivity;
import com.zalnovia.com.main.home.reminder.list.bean.Reminder;
import com.zalnovia.com.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ReminderFragment extends BaseFragment {

    /**
     * These values are stored in the arguments by newInstance and passed straight to
     * ReminderAdapter; this class never branches on them.
     */
    public static final int REMINDER_LIST_TYPE_TO_DO = 1;
    public static final int REMINDER_LIST_TYPE_WEEK = 2;
    public static final int REMINDER_LIST_TYPE_CLOSED = 3;
    public static final int REMINDER_LIST_TYPE_ALL = 4;

    private static final String LIST_TYPE_KEY = "LIST_TYPE_KEY";

    /**
     * Both load callbacks set this to true, and onViewCreated uses its negation as the adapter's
     * first loading state, so a view built after data arrived does not show loading.
     */
    boolean mGetData;
    int mListType;

    ReminderAdapter mAdapter;
    /**
     * This list is shared with the adapter by reference, and this class only changes it in place
     * with clear and addAll, so the adapter always sees the current contents.
     */
    List<Reminder> mReminders = new ArrayList<>();

    @BindView(R.id.refresh_layout) RefreshLayout mRefreshLayout;

    ReminderFragmentListener mListener;

    public interface ReminderFragmentListener {
        void reloadReminders();
        void loadMoreReminders();
        void closeReminder(Reminder reminder);
    }

    public void setListener(ReminderFragmentListener listener) {
        mListener = listener;
    }

    /**
     * The list type goes into the arguments Bundle rather than a field so that it survives when
     * the system recreates the fragment and restores its arguments.
     */
    public static ReminderFragment newInstance(int listType) {

        Bundle args = new Bundle();
        args.putInt(LIST_TYPE_KEY, listType);

        ReminderFragment fragment = new ReminderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, mListType stays 0, which matches none of the list type constants.
        if (getArguments() != null) {
            mListType = getArguments().getInt(LIST_TYPE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reminder, container, false);
        // Binding fills mRefreshLayout through ReminderFragment_ViewBinding, and the inflated
        // layout must contain refresh_layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new adapter is built over the same mReminders each time the view is created, so
        // reminders loaded while the view was gone still appear.
        mAdapter = new ReminderAdapter(mReminders, mListType);
        mAdapter.setFootLayoutId(R.layout.view_load_more);
        mAdapter.setListener(new ReminderAdapter.ReminderAdapterListener() {

            @Override
            public void onClick(int position) {
                lookForReminderDetail(position);
            }

            @Override
            public void onClose(int position) {
                closeReminder(position);
            }
        });
        // Example: if loadReminders ran before the view existed, mGetData is true and the adapter
        // starts with loading set to false.
        mAdapter.setLoading(!mGetData);
        mRefreshLayout.setAdapter(mAdapter);
        mRefreshLayout.addItemDecoration(new TaskSpaceItemDecoration(ScreenUtil.dip2px(getContext(), 20)));
        mRefreshLayout.setListener(new RefreshLayout.RefreshLayoutListener() {
            @Override
            public void refresh() {
                mListener.reloadReminders();
            }

            @Override
            public void loadMore() {
                mListener.loadMoreReminders();
            }
        });
        // A refresh is started as soon as the view exists instead of waiting for a pull gesture.
        mRefreshLayout.onRefresh();

    }

    /**
     * May be called from a background thread; the list is replaced and the adapter is notified
     * on the UI thread.
     */
    public void loadReminders(final List<Reminder> reminders, final int page, final boolean finished) {
        // The flag is set before the UI work is posted, so a view created in the meantime starts
        // without the loading state.
        mGetData = true;

        // When the fragment has no activity, only the data list is updated; onViewCreated later
        // builds an adapter over it.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The contents are replaced, not appended, whatever the page is, so a
                    // load-more result must contain the whole list collected so far.
                    mReminders.clear();
                    mReminders.addAll(reminders);
                    mAdapter.setLoading(false);
                    mAdapter.notifyDataSetChanged();
                    mRefreshLayout.complete(page, finished);
                }
            });
        } else {
            mReminders.clear();
            mReminders.addAll(reminders);
        }
    }

    /**
     * On failure the items already shown are kept, loading is cleared, and the layout is completed
     * as page 1 and finished; with no activity, only the flag changes.
     */
    public void loadReminderFailure() {
        mGetData = true;

        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.setLoading(false);
                    mAdapter.notifyDataSetChanged();
                    mRefreshLayout.complete(1, true);
                }
            });
        }
    }

    private void lookForReminderDetail(int position) {
        // The position is used as a direct index into mReminders, so it must be below its size.
        Reminder reminder = mReminders.get(position);

        Intent intent = new Intent(getActivity(), ReminderDetailActivity.class);
        // The reminder is sent as a Parcelable, and the detail screen must read it under this same
        // key.
        intent.putExtra("INTENT_KEY_REMINDER", reminder);
        startActivity(intent);
    }

    private void closeReminder(int position) {
        // The reminder is captured when the dialog opens, so a confirm acts on the item that was
        // tapped even if the list reloads while the dialog is showing.
        final Reminder reminder = mReminders.get(position);
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("确认关闭该提醒?")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without a listener, confirming does nothing. Even with one, this list is
                        // not changed here; the change must come back through loadReminders.
                        if (mListener != null) {
                            mListener.closeReminder(reminder);
                        }
                    }
                })
                .create();
        dialog.show();
    }

}
