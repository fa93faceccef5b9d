/*
 * Lists tag strings as chips, marking a chip selected when its text is in the selected list. A tap
 * reports the chip's position through the listener.
 */
package com.zalnovia.com.main.home.evaluate.edit.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;

import java.util.List;

public class EvaluateTaskTagAdapter extends RecyclerView.Adapter {
    private List<String> mTags;
    private List<String> mSelectedTags;

    private EvaluateTaskTagAdapterListener mListener;

    public void setListener(EvaluateTaskTagAdapterListener listener) {
        mListener = listener;
    }


    /**
     * Keeps the given lists rather than copying them, and redraws every chip.
     */
    public void update(List<String> tags, List<String> selectedTags) {
        mTags = tags;
        mSelectedTags = selectedTags;
        notifyDataSetChanged();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView tagText;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tagText = itemView.findViewById(R.id.tv_tag);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout parameters from the root of the item layout are not
        // applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evaluate_task_tag, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only reached when mTags is set, since getItemCount is 0 while it is null.
        String tag = mTags.get(position);

        ViewHolder viewHolder = (ViewHolder)holder;
        viewHolder.tagText.setText(tag);
        // With no selected list the chip's selected state is left untouched; otherwise a tag is
        // selected when it matches by equals.
        if (mSelectedTags != null) {
            viewHolder.tagText.setSelected(mSelectedTags.contains(tag));
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reports the position captured when the chip was bound.
                    mListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mTags != null) {
            return mTags.size();
        }
        return 0;
    }

    public interface EvaluateTaskTagAdapterListener {
        void onClick(int position);
    }
}
