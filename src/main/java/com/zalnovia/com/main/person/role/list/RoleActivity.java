/*
 * Lists the team's roles and routes taps: manager and taker roles open their editors with the Role
 * under "INTENT_KEY_ROLE", and the create button opens RoleTypeActivity. mRoles holds a copy of
 * DataHandler's team roles and is the list the adapter displays; onGetRoles refills it and
 * notifies the adapter. A local broadcast receiver for "GET_ROLE_BROADCAST" is registered in
 * onCreate with this activity as its IRoleView and removed in onDestroy.
 */
package com.zalnovia.com.main.person.role.list;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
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
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.person.role.edit.manager.EditManagerRoleActivity;
import com.zalnovia.com.main.person.role.edit.taker.EditTakerRoleActivity;
import com.zalnovia.com.main.person.role.edit.type.RoleTypeActivity;
import com.zalnovia.com.main.person.role.list.receiver.RoleReceiver;
import com.zalnovia.com.main.person.role.list.view.IRoleView;
import com.zalnovia.com.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class RoleActivity extends NavigationBackActivity implements IRoleView {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * The adapter is built on mRoles itself, so changes to mRoles show once the adapter is
     * notified.
     */
    RoleAdapter mAdapter;
    List<Role> mRoles;

    RoleReceiver mReceiver;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_role;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // initData runs first so mRoles exists when initView hands it to the adapter, and the
        // receiver is registered last, after mAdapter exists, since onGetRoles calls it.
        initData();
        initView();
        registerReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
    }

    private void initData() {
        // Copying into a new list means clearing mRoles in onGetRoles never empties DataHandler's
        // own list.
        mRoles =  new ArrayList<>();
        mRoles.addAll(DataHandler.getInstance().getTeamDataHandler().getRoles());
    }

    private void initView() {
        StatusBarUtil.setStatusBarColor(this, Color.parseColor("#129cff"));
        StatusBarUtil.setStatusBarMode(this, false);
        configureToolbar("角色管理",Color.parseColor("#129cff"), true);
        getTitleText().setTextColor(Color.parseColor("#ffffff"));
        getBackButton().setImageResource(R.drawable.btn_nav_back_w);

        mAdapter = new RoleAdapter(R.layout.item_role, mRoles);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Role role = (Role) adapter.getItem(position);
                // Roles of any other type, such as admin, fall through both branches and a tap
                // does nothing.
                if (role.getRoleType() == Role.ROLE_TYPE_MANAGER) {
                    editManagerRole(role);
                } else if (role.getRoleType() == Role.ROLE_TYPE_TAKER){
                    editTakerRole(role);
                }
            }});

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void editManagerRole(Role role) {
        Intent intent = new Intent(this, EditManagerRoleActivity.class);
        // Both editor paths use the same "INTENT_KEY_ROLE" key for the Role.
        intent.putExtra("INTENT_KEY_ROLE", role);
        startActivity(intent);
    }

    private void editTakerRole(Role role) {
        Intent intent = new Intent(this, EditTakerRoleActivity.class);
        intent.putExtra("INTENT_KEY_ROLE", role);
        startActivity(intent);
    }

    @OnClick(R.id.btn_create)
    void createRole() {
        Intent intent = new Intent(this, RoleTypeActivity.class);
        startActivity(intent);
    }

    private void registerReceiver() {
        mReceiver = new RoleReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        // Only intents with this action, sent through LocalBroadcastManager, reach mReceiver.
        intentFilter.addAction("GET_ROLE_BROADCAST");
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        localBroadcastManager.registerReceiver(mReceiver, intentFilter);
    }

    public void unregisterReceiver() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getContext());
        localBroadcastManager.unregisterReceiver(mReceiver);
    }

    @Override
    public void onGetRoles() {
        // Re-reads roles from DataHandler into the shared list; notifyDataSetChanged is needed
        // because the adapter holds this list.
        mRoles.clear();
        mRoles.addAll(DataHandler.getInstance().getTeamDataHandler().getRoles());
        mAdapter.notifyDataSetChanged();
    }
}
