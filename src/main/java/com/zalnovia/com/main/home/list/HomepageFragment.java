package com.zalnovia.com.main.home.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.zalnovia.com.R;
import com.zalnovia.com.base.fragment.BaseFragment;
import com.zalnovia.com.common.bean.Team;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.home.client.main.ClientMainActivity;
import com.zalnovia.com.main.home.device.list.DeviceActivity;
import com.zalnovia.com.main.home.employeelocation.list.EmployeeLocationActivity;
import com.zalnovia.com.main.home.evaluate.list.EvaluateTasksActivity;
import com.zalnovia.com.main.home.goods.list.GoodsActivity;
import com.zalnovia.com.main.home.knowledge.list.KnowledgeActivity;
import com.zalnovia.com.main.home.list.bean.HomepageModule;
import com.zalnovia.com.main.home.list.presenter.HomepagePresenter;
import com.zalnovia.com.main.home.list.presenter.IHomepagePresenter;
import com.zalnovia.com.main.home.list.view.IHomepageView;
import com.zalnovia.com.main.home.mygoods.manager.MyGoodsManagerActivity;
import com.zalnovia.com.main.home.reminder.list.ReminderActivity;
import com.zalnovia.com.main.home.reportform.list.ReportFormActivity;
import com.zalnovia.com.main.home.schedule.ScheduleActivity;
import com.zalnovia.com.main.home.stock.manager.StockManagerActivity;
import com.zalnovia.com.main.home.task.alltask.AllTaskActivity;
import com.zalnovia.com.main.home.task.overtime.OvertimeTasksActivity;
import com.zalnovia.com.main.home.task.suspend.SuspendTasksActivity;
import com.zalnovia.com.main.home.task.taskpool.TaskPoolActivity;
import com.zalnovia.com.main.home.task.template.picker.TemplatePickerActivity;
import com.zalnovia.com.main.home.task.toaccept.ToAcceptTasksActivity;
import com.zalnovia.com.main.home.task.todo.ToDoTasksActivity;
import com.zalnovia.com.main.home.task.tofinish.ToFinishTaskActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: the task counts in the header tiles, the create-task button and the grid of modules the
 * user's rights and the team's active modules allow; each tile opens its module's screen.
 */
public class HomepageFragment extends BaseFragment implements IHomepageView {

    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.rv_module)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_create)
    ImageButton mCreateButton;

    HomepageAdapter mAdapter;
    List<HomepageModule> mModules;

    View mHeaderView;
    View mBlankView;

    IHomepagePresenter mPresenter;

    // 待完成数量，进入"进行中"页面时带过去
    int mPendingCompleteNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_homepage, container, false);
        // Views must be bound before initView touches them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter comes first: onRefreshUserInfo calls hasRight and requestTaskSummary on
        // it.
        mPresenter = new HomepagePresenter(getContext(), this);
        initView();
        onRefreshUserInfo();
        // Modules load after initView, because onGetModules uses mBlankView and mAdapter.
        mPresenter.loadModules();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view destroyed before onViewCreated set the presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // 切回首页时刷新任务数量
        if (!hidden) {
            mPresenter.requestTaskSummary();
        }
    }

    private void initView() {
        // 头部视图以列表为父布局创建，需先设置LayoutManager
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mModules = new ArrayList<>();
        // The adapter shares mModules, so onGetModules refills this same list instead of replacing
        // it.
        mAdapter = new HomepageAdapter(mModules);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The index points into mModules, the list the adapter was given.
                openModule(mModules.get(position));
            }
        });

        mHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.view_homepage_header, mRecyclerView, false);
        mHeaderView.findViewById(R.id.to_accept_layout).setOnClickListener(mOnClickListener);
        mHeaderView.findViewById(R.id.to_finish_layout).setOnClickListener(mOnClickListener);
        mHeaderView.findViewById(R.id.suspend_layout).setOnClickListener(mOnClickListener);
        mHeaderView.findViewById(R.id.overtime_layout).setOnClickListener(mOnClickListener);
        mAdapter.addHeaderView(mHeaderView);
        mAdapter.addFooterView(LayoutInflater.from(getContext()).inflate(R.layout.view_homepage_footer, mRecyclerView, false));

        // 没有可用模块时显示（用户信息加载完成后）
        mBlankView = LayoutInflater.from(getContext()).inflate(R.layout.view_homepage_blank_placeholder, mRecyclerView, false);
        ((TextView) mBlankView.findViewById(R.id.tv_blank)).setText("团队暂未开通可用的功能模块");
        mBlankView.findViewById(R.id.btn_grab).setVisibility(View.GONE);
        // The blank view stays hidden until onGetModules, which shows it only once user details
        // have loaded.
        mBlankView.setVisibility(View.GONE);
        mAdapter.setEmptyView(mBlankView);
        // The header stays on screen while the empty view is shown.
        mAdapter.setHeaderWithEmptyEnable(true);

        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onGetTaskSummary(final int pendingCompleteNumber, final int pendingReceiveNumber, final int suspendedNumber, final int overdueNumber, int toDoNumber) {
        // When the fragment is detached there is no activity, and the counts are dropped.
        if (getActivity() == null) {
            return;
        }
        // The callback may arrive off the main thread, so the views are updated on the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The to-finish tile passes this count on to its screen.
                mPendingCompleteNumber = pendingCompleteNumber;
                ((TextView) mHeaderView.findViewById(R.id.tv_accept_number)).setText("" + pendingReceiveNumber);
                ((TextView) mHeaderView.findViewById(R.id.tv_finish_number)).setText("" + pendingCompleteNumber);
                ((TextView) mHeaderView.findViewById(R.id.tv_suspend_number)).setText("" + suspendedNumber);
                ((TextView) mHeaderView.findViewById(R.id.tv_overtime_number)).setText("" + overdueNumber);
                // 模块上的待办、抢单、提醒数量已由presenter更新
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onRefreshUserInfo() {
        Team team = DataHandler.getInstance().getUserDataHandler().getLoginUser().getTeam();
        // The title falls back to "工作台" when there is no team or no short name.
        mTitleText.setText(team == null || team.getShortName() == null ? "工作台" : team.getShortName());
        mCreateButton.setVisibility(mPresenter.hasRight("11") ? View.VISIBLE : View.GONE);
        // 自动登录时首页先于登录完成打开，用户信息到达（登录完成）后再取任务数量
        mPresenter.requestTaskSummary();
    }

    @Override
    public void onGetModules(List<HomepageModule> modules) {
        mModules.clear();
        mModules.addAll(modules);
        // Before user details load, the empty view stays hidden, so an empty grid is not shown as
        // "no modules".
        mBlankView.setVisibility(DataHandler.getInstance().getUserDataHandler().getLoginUser().isGetUserDetail() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.to_accept_layout:
                    startActivity(new Intent(getActivity(), ToAcceptTasksActivity.class));
                    break;

                case R.id.to_finish_layout:
                    Intent intent = new Intent(getActivity(), ToFinishTaskActivity.class);
                    // The pending-complete count travels under INTENT_KEY_TASK.
                    intent.putExtra("INTENT_KEY_TASK", mPendingCompleteNumber);
                    startActivity(intent);
                    break;

                case R.id.suspend_layout:
                    startActivity(new Intent(getActivity(), SuspendTasksActivity.class));
                    break;

                case R.id.overtime_layout:
                    startActivity(new Intent(getActivity(), OvertimeTasksActivity.class));
                    break;
            }
        }
    };

    @OnClick(R.id.btn_create)
    void createTask() {
        startActivity(new Intent(getActivity(), TemplatePickerActivity.class));
    }

    /**
     * 模块类型与HomepagePresenter.loadModules中设置的类型一致
     */
    private void openModule(HomepageModule module) {
        Class<?> target = null;
        // Types 1 to 14 each open one screen; any other type opens nothing.
        switch (module.getType()) {
            case 1:
                target = ToDoTasksActivity.class;
                break;
            case 2:
                target = TaskPoolActivity.class;
                break;
            case 3:
                target = AllTaskActivity.class;
                break;
            case 4:
                target = ScheduleActivity.class;
                break;
            case 5:
                target = DeviceActivity.class;
                break;
            case 6:
                target = ClientMainActivity.class;
                break;
            case 7:
                target = EmployeeLocationActivity.class;
                break;
            case 8:
                target = EvaluateTasksActivity.class;
                break;
            case 9:
                target = StockManagerActivity.class;
                break;
            case 10:
                target = MyGoodsManagerActivity.class;
                break;
            case 11:
                target = ReminderActivity.class;
                break;
            case 12:
                target = KnowledgeActivity.class;
                break;
            case 13:
                target = GoodsActivity.class;
                break;
            case 14:
                target = ReportFormActivity.class;
                break;
        }
        if (target != null) {
            startActivity(new Intent(getActivity(), target));
        }
    }
}
