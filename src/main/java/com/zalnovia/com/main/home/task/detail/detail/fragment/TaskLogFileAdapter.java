/*
 * Lists one log's files, with each row showing the file name and an icon chosen by file type. A
 * tap on a row is reported through TaskLogFileAdapterListener with that row's index. The list is
 * kept as passed in, not copied, and its size is the item count.
 */
package com.zalnovia.com.main.home.task.detail.detail.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.File;

import java.util.List;

public class TaskLogFileAdapter extends RecyclerView.Adapter {

    public interface TaskLogFileAdapterListener {
        void onTapFile(int position);
    }

    List<File> mFiles;
    TaskLogFileAdapterListener mListener;

    public TaskLogFileAdapter(List<File> files) {
        mFiles = files;
    }

    public void setListener(TaskLogFileAdapterListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_log_file, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // position indexes mFiles directly, the same list that getItemCount measures.
        File file = mFiles.get(position);
        ViewHolder vh = (ViewHolder) holder;

        vh.titleText.setText(file.getName());
        // Types 1 to 4 map to word, spreadsheet, presentation and pdf icons. Any other value shows
        // the unknown-file icon.
        if (file.getFileType() == File.FILE_TYPE_WORD) {
            vh.typeIcon.setImageResource(R.drawable.ic_message_word);
        } else if (file.getFileType() == File.FILE_TYPE_EXCEL) {
            vh.typeIcon.setImageResource(R.drawable.ic_message_xls);
        } else if (file.getFileType() == File.FILE_TYPE_PDF) {
            vh.typeIcon.setImageResource(R.drawable.ic_message_pdf);
        } else if (file.getFileType() == File.FILE_TYPE_PPT) {
            vh.typeIcon.setImageResource(R.drawable.ic_message_ppt);
        } else {
            vh.typeIcon.setImageResource(R.drawable.ic_file_unknown);
        }

        // Captures the bind-time position; TaskLogAdapter pairs it with the log's position to make
        // a (log, file) pair.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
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
     * Looks up the icon and title views once per created row, so each bind reuses them without
     * searching the view hierarchy again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        ImageView typeIcon;
        TextView titleText;

        public ViewHolder(View itemView) {
            super(itemView);

            typeIcon = (ImageView) itemView.findViewById(R.id.iv_type);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
