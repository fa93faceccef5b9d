/*
 * Shows request items as rows with a title and a check mark, and marks the row whose item equals
 * the one passed at construction. Taps on a row are passed to a listener set through setListener
 * as the bound position. The adapter never changes the selection itself.
 */
package com.zalnovia.com.main.home.task.taskpool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.main.home.task.taskpool.bean.TaskPoolRequestItem;

import java.util.List;

public class TaskPoolMenuAdapter extends RecyclerView.Adapter {

    public interface TaskPoolMenuAdapterListener {
        void onClick(int position);
    }

    private List<TaskPoolRequestItem> mItems;
    /**
     * Each row's item is compared to this with equals. When it is null every check mark stays
     * hidden, because equals(null) is false.
     */
    private TaskPoolRequestItem mSelectedItem;
    private TaskPoolMenuAdapterListener mListener;

    public void setListener(TaskPoolMenuAdapterListener listener) {
        mListener = listener;
    }

    public TaskPoolMenuAdapter(Context context, List<TaskPoolRequestItem> items,
                               TaskPoolRequestItem selectedItem) {
        mItems = items;
        mSelectedItem = selectedItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false so RecyclerView can add it itself. An empty
        // anonymous subclass is used because RecyclerView.ViewHolder is abstract.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_category, parent, false);
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskPoolRequestItem item = mItems.get(position);

        TextView textView = (TextView) holder.itemView.findViewById(R.id.tv_title);
        textView.setText(item.getTitle() + " " + item.getNumber());

        ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.iv_checked);
        // INVISIBLE rather than GONE keeps the icon's space in the row layout.
        int visibility = item.equals(mSelectedItem) ? View.VISIBLE : View.INVISIBLE;
        imageView.setVisibility(visibility);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before setListener is called are ignored. The position passed is the
                // one captured when the row was bound.
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }
}
