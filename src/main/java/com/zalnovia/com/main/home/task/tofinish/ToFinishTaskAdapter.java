/*
 * Feeds a grid of status cells headed by one section row. Position 0 is the header, and every
 * later position is a data cell backed by the shared status list, shifted by one. The item count
 * pads the list to a multiple of three so the last row is full, and the padding cells are bound
 * blank. Taps on real cells report their index into the status list to the listener.
 */
package com.zalnovia.com.main.home.task.tofinish;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.main.home.task.tofinish.bean.TaskStatus;

import java.util.List;

public class ToFinishTaskAdapter extends RecyclerView.Adapter {

    // 常量
    private static final int VIEW_SECTION_HEADER = 1;

    private static final int VIEW_DATA = 2;

    // 数据
    private GridLayoutManager mLayoutManager;

    /**
     * This is the same list the activity fills. The adapter holds the reference without copying
     * it, so changes appear after a notify call.
     */
    private List<TaskStatus> mStatusList;

    // 事件
    private ToFinishTaskAdapterListener mListener;

    public void setListener(ToFinishTaskAdapterListener listener) {
        this.mListener = listener;
    }

    public ToFinishTaskAdapter(GridLayoutManager mLayoutManager, List<TaskStatus> statusList) {
        this.mLayoutManager = mLayoutManager;
        this.mStatusList = statusList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_SECTION_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_to_finish_task_section, parent, false);
            // The header needs no binding, so an anonymous holder is enough.
            return new RecyclerView.ViewHolder(view) {
            };
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_to_finish_task_data_item, parent, false);
            return new ToFinishTaskAdapter.DataMenuHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == VIEW_DATA) {
            DataMenuHolder itemHolder = (DataMenuHolder) holder;

            ViewGroup.LayoutParams layoutParams = itemHolder.layout.getLayoutParams();
            // Each cell's height is set to one column's width, which makes cells square; a
            // 1080-pixel wide grid with 3 spans gives 360-pixel tall cells.
            layoutParams.height = mLayoutManager.getWidth() / mLayoutManager.getSpanCount();

            final int staticPosition = position - 1; // 排除掉组头
            // Padding cells are left blank and get no click listener, clearing any recycled text
            // and listener.
            if (staticPosition < mStatusList.size()) {
                TaskStatus status = mStatusList.get(staticPosition);

                // 数据
                itemHolder.titleText.setText(status.getTitle());
                itemHolder.numberText.setText(status.getNumber() + "");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onClickItem(staticPosition);
                        }
                    }
                });
            } else {
                itemHolder.titleText.setText("");
                itemHolder.numberText.setText("");
                holder.itemView.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // With 4 statuses the remainder is 1, so 2 blank cells are added to reach 6, plus the
        // header for 7. An empty list gives only the header, so the count is 1.
        int count = mStatusList.size();
        int more = count % 3;
        if (more != 0) {
            count += (3 - more);
        }
        count++; // 加上组头

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; the span lookup set by the activity must agree with this.
        return position == 0 ? VIEW_SECTION_HEADER : VIEW_DATA;
    }

    private class DataMenuHolder extends RecyclerView.ViewHolder {

        // 视图
        private ConstraintLayout layout;

        private TextView titleText;

        private TextView numberText;

        public DataMenuHolder(View itemView) {
            super(itemView);

            layout = itemView.findViewById(R.id.layout);
            titleText = itemView.findViewById(R.id.tv_title);
            numberText = itemView.findViewById(R.id.tv_number);
        }
    }

    public interface ToFinishTaskAdapterListener {

        void onClickItem(int position);
    }
}
