/*
 * Shows a list of file-picker entries in a RecyclerView, one row per FileBean, with the file name,
 * size text, an icon for folder or file, and a check mark that reflects the bean's selection flag.
 * Rows are inflated in onCreateViewHolder and filled in onBindViewHolder. A tap is reported as the
 * bound position to an optional listener set through setListener. Selection itself lives in the
 * beans, so the check mark only changes when the caller updates a bean and has that row rebound.
 */
package com.zalnovia.com.common.activity.filepicker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.activity.filepicker.bean.FileBean;

import java.io.File;
import java.util.List;

public class FileAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is stored as given, so later changes to it appear only after the caller
     * notifies the adapter.
     */
    private List<FileBean> mFiles;
    /**
     * May stay null; the click handler checks for null before calling it.
     */
    private FileAdapterListener mListener;

    public void setListener(FileAdapterListener listener) {
        mListener = listener;
    }

    /**
     * Receives the position the tapped row was bound with, so the caller can look that entry up in
     * its own list.
     */
    public interface FileAdapterListener {
        void onClick(int position);
    }

    public FileAdapter(List<FileBean> files) {
        mFiles = files;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_picker, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        FileBean fileBean = mFiles.get(position);
        File file = fileBean.getFile();
        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.titleText.setText(file.getName());
        viewHolder.sizeText.setText(fileBean.getFileSize());
        // INVISIBLE rather than GONE keeps the check icon's space, so folder and file rows stay
        // aligned.
        viewHolder.checkIcon.setVisibility(file.isDirectory() ? View.INVISIBLE : View.VISIBLE);
        viewHolder.checkIcon.setSelected(fileBean.isSelected());
        // Both branches set the icon and the size visibility, because a recycled row still carries
        // the values from its previous item.
        if (file.isDirectory()) {
            viewHolder.fileIcon.setImageResource(R.drawable.ic_directory);
            viewHolder.sizeText.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.fileIcon.setImageResource(R.drawable.ic_file_preview_unknown);
            viewHolder.sizeText.setVisibility(View.VISIBLE);
        }
        // A new listener is attached on every bind, and it captures the position this row was
        // bound with.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFiles.size();
    }

    /**
     * Looks up the four child views once per inflated row so that binds can reuse them.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        ImageView fileIcon;
        TextView titleText;
        TextView sizeText;
        ImageView checkIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            fileIcon = itemView.findViewById(R.id.iv_icon);
            titleText = itemView.findViewById(R.id.tv_title);
            sizeText = itemView.findViewById(R.id.tv_size);
            checkIcon = itemView.findViewById(R.id.iv_check);
        }
    }
}
