package com.zalnovia.com.main.home.task.detail.detail.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.base.fragment.BaseFragment;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskHandleNode;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskHandleSite;

import java.util.ArrayList;
import java.util.List;

/**
 * The task's flow (流程): every handle node in order with its handler, state, time taken and the
 * place it was handled at.
 */
public class TaskNodeFragment extends BaseFragment {

    /**
     * The task travels in the arguments so the node list can be rebuilt when the fragment is
     * recreated.
     */
    public static TaskNodeFragment newInstance(Task task) {
        Bundle args = new Bundle();
        args.putParcelable("INTENT_KEY_TASK", task);
        TaskNodeFragment fragment = new TaskNodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private RecyclerView mRecyclerView;
    private NodeAdapter mAdapter;
    /** Shared with the adapter; refilled by updateTask. */
    private final List<TaskHandleNode> mNodes = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills from the arguments only while the list is empty, so nodes set by updateTask before
        // onCreate are kept.
        if (getArguments() != null && mNodes.isEmpty()) {
            Task task = getArguments().getParcelable("INTENT_KEY_TASK");
            if (task != null && task.getHandleNodes() != null) {
                mNodes.addAll(task.getHandleNodes());
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_task_node, container, false);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new NodeAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * task must not be null. The list is refilled on the caller's thread, and only the redraw is
     * posted to the UI thread. A task without nodes empties the list.
     */
    public void updateTask(final Task task) {
        mNodes.clear();
        if (task.getHandleNodes() != null) {
            mNodes.addAll(task.getHandleNodes());
        }
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The adapter is null until the view exists. onViewCreated then shows the
                    // current list.
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    private class NodeAdapter extends RecyclerView.Adapter<NodeViewHolder> {

        @NonNull
        @Override
        public NodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_node, parent, false);
            return new NodeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull NodeViewHolder holder, int position) {
            TaskHandleNode node = mNodes.get(position);
            holder.nameText.setText(node.getName());
            holder.handlerText.setText(node.getHandlerName());
            // The hint shows while the node has no handler.
            holder.handlerText.setHint("--");

            String status;
            // Any status other than handled or handling reads as pending.
            if (node.getHandleStatus() == TaskHandleNode.HANDLE_NODE_STATUS_HANDLED) {
                status = "已处理";
            } else if (node.getHandleStatus() == TaskHandleNode.HANDLE_NODE_STATUS_HANDLING) {
                status = "处理中";
            } else {
                status = "待处理";
            }
            holder.statusText.setText(status);

            // Time and cost only mean something once the node is handled
            String time = "";
            if (node.getHandleStatus() == TaskHandleNode.HANDLE_NODE_STATUS_HANDLED) {
                // Example: time "10:00" with cost "2小时" shows "10:00 2小时". Cost alone shows just
                // "2小时" after the trim. If both are empty, the row is hidden.
                time = TextUtils.isEmpty(node.getHandleTime()) ? "" : node.getHandleTime();
                if (!TextUtils.isEmpty(node.getCostTime())) {
                    time += " " + node.getCostTime();
                }
            }
            holder.timeText.setText(time.trim());
            holder.timeText.setVisibility(time.trim().isEmpty() ? View.GONE : View.VISIBLE);

            TaskHandleSite site = node.getHandleSite();
            String siteText = "";
            // Tips are never shown without an address. With no address, the row is hidden.
            if (site != null && !TextUtils.isEmpty(site.getAddress())) {
                siteText = site.getAddress();
                if (!TextUtils.isEmpty(site.getTips())) {
                    siteText += "（" + site.getTips() + "）";
                }
            }
            holder.siteText.setText(siteText);
            holder.siteText.setVisibility(siteText.isEmpty() ? View.GONE : View.VISIBLE);
            // A place out of the node's valid range is shown in red
            holder.siteText.setTextColor(site != null && site.isExcp() ? 0xffff3e73 : 0xff666666);
        }

        @Override
        public int getItemCount() {
            return mNodes.size();
        }
    }

    private static class NodeViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView statusText;
        TextView handlerText;
        TextView timeText;
        TextView siteText;

        NodeViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            statusText = itemView.findViewById(R.id.tv_status);
            handlerText = itemView.findViewById(R.id.tv_handler);
            timeText = itemView.findViewById(R.id.tv_time);
            siteText = itemView.findViewById(R.id.tv_address);
        }
    }
}
