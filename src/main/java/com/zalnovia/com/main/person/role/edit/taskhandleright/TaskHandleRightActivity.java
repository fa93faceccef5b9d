package com.zalnovia.com.main.person.role.edit.taskhandleright;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnovia.com.R;
import com.zalnovia.com.base.activity.NavigationBackActivity;
import com.zalnovia.com.common.bean.Role;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Ticks the task handling rights (101 to 109) of a role; the role comes in and goes back under
 * INTENT_KEY_ROLE with its rights changed.
 */
public class TaskHandleRightActivity extends NavigationBackActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    Role mRole;
    List<String> mRights;
    TaskHandleRightAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_task_handle_right;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The role extra is required; getRights() is called on it at once.
        mRole = getIntent().getParcelableExtra("INTENT_KEY_ROLE");
        // The rights are copied, so the role is unchanged unless the user taps done.
        mRights = new ArrayList<>();
        if (mRole.getRights() != null) {
            mRights.addAll(mRole.getRights());
        }

        configureToolbar("任务操作权限", true, "完成");

        // This order sets the row order, and a tapped position is looked up in it.
        List<String> rightIds = Arrays.asList(Role.RIGHT_TYPE_MODIFY_TASK, Role.RIGHT_TYPE_REASSIGN_TASK,
                Role.RIGHT_TYPE_RETURN_TASK_POOL, Role.RIGHT_TYPE_CANCEL_TASK, Role.RIGHT_TYPE_FAILED_TASK,
                Role.RIGHT_TYPE_COMPLETE_TASK, Role.RIGHT_TYPE_REOPEN_TASK, Role.RIGHT_TYPE_TASK_CHARGE,
                Role.RIGHT_TYPE_COPY_TASK_TEXT);
        // The adapter shares mRights, so toggles here show up when the row rebinds.
        mAdapter = new TaskHandleRightAdapter(R.layout.item_task_handle_right, rightIds, mRights);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap toggles the right. A newly ticked right is added at the end, and only that
                // row is redrawn.
                String right = rightIds.get(position);
                if (mRights.contains(right)) {
                    mRights.remove(right);
                } else {
                    mRights.add(right);
                }
                mAdapter.notifyItemChanged(position);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.btn_right)
    void complete() {
        // The ticked rights go back as one string joined by commas, inside a one-element list.
        // Rights A then B become ["A,B"], in tick order.
        mRole.setRights(Arrays.asList(String.join(",", mRights)));
        Intent data = new Intent();
        data.putExtra("INTENT_KEY_ROLE", mRole);
        setResult(RESULT_OK, data);
        finish();
    }
}
