/*
 * Shows a list of files in a RecyclerView, one row per file with its name and an icon chosen by
 * file type, and reports taps to a listener by row position. It reads the list passed to the
 * constructor on every bind. To change the rows, the caller edits that list and then notifies the
 * adapter.
 */
package com.zalnovia.com.main.home.task.detail.detail.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.File;

import java.util.List;

public class TaskDetailFileAdapter extends RecyclerView.Adapter {

    /**
     * This is the caller's list itself, not a copy. It must not be null, since getItemCount()
     * reads its size.
     */
    List<File> mFiles;
    /**
     * Optional; taps are dropped while it is null.
     */
    TaskDetailFileAdapterListener mListener;

    public interface TaskDetailFileAdapterListener {
        public void onTapFile(int position);
    }

    public TaskDetailFileAdapter(List<File> files) {
        mFiles = files;
    }

    public void setListener(TaskDetailFileAdapterListener listener) {
        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final File file = mFiles.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.titleText.setText(file.getName());
        // 1 = word, 2 = excel, 4 = pdf, 3 = ppt
        if (file.getFileType() == File.FILE_TYPE_WORD) {
            viewHolder.typeIcon.setImageResource(R.drawable.ic_message_word);
        } else if (file.getFileType() == File.FILE_TYPE_EXCEL) {
            viewHolder.typeIcon.setImageResource(R.drawable.ic_message_xls);
        } else if (file.getFileType() == File.FILE_TYPE_PDF) {
            viewHolder.typeIcon.setImageResource(R.drawable.ic_message_pdf);
        } else if (file.getFileType() == File.FILE_TYPE_PPT) {
            viewHolder.typeIcon.setImageResource(R.drawable.ic_message_ppt);
        } else {
            viewHolder.typeIcon.setImageResource(R.drawable.ic_file_unknown);
        }
        // Each bind sets a new listener, replacing the one from the row's earlier use. It reads
        // mListener at tap time, so a listener set after binding still receives the tap with this
        // bind's position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onTapFile(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFiles.size();
    }

    /**
     * Caches the icon and title views so a bind does not search the row again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        ImageView typeIcon;
        TextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);
            typeIcon = itemView.findViewById(R.id.iv_type);
            titleText = itemView.findViewById(R.id.tv_title);
        }
    }
}
