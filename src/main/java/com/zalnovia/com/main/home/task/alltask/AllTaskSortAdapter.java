/*
 * Lists sort options by title and shows a check mark on the option equal to the selected item
 * given at construction. A tap reports the row position to one listener. The adapter never changes
 * its own selection, so showing a new choice needs a new adapter.
 */
package com.zalnovia.com.main.home.task.alltask;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.main.home.task.alltask.bean.AllTaskSortItem;

import java.util.List;

public class AllTaskSortAdapter extends RecyclerView.Adapter {

    public interface AllTaskSortAdapterListener {
        void onClick(int position);
    }

    private List<AllTaskSortItem> mSortItems;
    private AllTaskSortItem mSelectedItem;
    private AllTaskSortAdapterListener mListener;

    public void setListener(AllTaskSortAdapterListener listener) {
        mListener = listener;
    }

    public AllTaskSortAdapter(Context context, List<AllTaskSortItem> sortItems, AllTaskSortItem selectedItem) {
        mSortItems = sortItems;
        mSelectedItem = selectedItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_category, parent, false);
        // A plain anonymous holder is enough, because the child views are looked up by id on each
        // bind.
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AllTaskSortItem sortItem = mSortItems.get(position);
        TextView nameView = holder.itemView.findViewById(R.id.tv_title);
        nameView.setText(sortItem.getTitle());
        ImageView imageView = holder.itemView.findViewById(R.id.iv_checked);
        // Uses AllTaskSortItem.equals, so the check mark only matches if that class defines
        // equality. A null selection marks no row.
        imageView.setVisibility(sortItem.equals(mSelectedItem) ? View.VISIBLE : View.INVISIBLE);
        // A new listener is set on each bind, so the reported position is the one this view was
        // last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSortItems.size();
    }
}
