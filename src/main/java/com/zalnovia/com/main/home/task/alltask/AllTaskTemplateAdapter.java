/*
 * Lists task templates by title in the same row layout as the sort list, and marks the one whose
 * template id matches the selected template. Row taps report the position to one listener. The
 * selected template is fixed at construction, so the check mark does not move when a row is
 * tapped.
 */
package com.zalnovia.com.main.home.task.alltask;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.TaskTemplate;

import java.util.List;

public class AllTaskTemplateAdapter extends RecyclerView.Adapter {

    public interface AllTaskTemplateAdapterListener {
        void onClick(int position);
    }

    private List<TaskTemplate> mTemplates;
    private TaskTemplate mSelectedTemplate;
    private AllTaskTemplateAdapterListener mListener;

    public void setListener(AllTaskTemplateAdapterListener listener) {
        mListener = listener;
    }

    public AllTaskTemplateAdapter(Context context, List<TaskTemplate> templates, TaskTemplate selectedTemplate) {
        mTemplates = templates;
        mSelectedTemplate = selectedTemplate;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the category row layout, which has the tv_title and iv_checked views used below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_category, parent, false);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TaskTemplate template = mTemplates.get(position);
        TextView nameView = holder.itemView.findViewById(R.id.tv_title);
        nameView.setText(template.getTitle());
        ImageView imageView = holder.itemView.findViewById(R.id.iv_checked);
        // Matches by template id, not by object. A null selection, or a template with a null or
        // empty id, is never marked. For example, two different objects that both have an id of
        // "7" count as a match.
        boolean selected = mSelectedTemplate != null && !TextUtils.isEmpty(template.getTemplateId()) && template.getTemplateId().equals(mSelectedTemplate.getTemplateId());
        imageView.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        // Each bind replaces the click listener, so a recycled view reports its current position.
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
        return mTemplates.size();
    }
}
