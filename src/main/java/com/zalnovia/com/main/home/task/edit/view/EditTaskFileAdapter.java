/*
 * Lists attached files, each row showing a type icon, a name and a delete button. setFiles swaps
 * the list reference and redraws. Taps on a row and on its delete button are reported by position
 * to EditTaskFileAdapterListener, and are ignored when no listener is set. mFiles starts null and
 * getItemCount reads it directly, so setFiles must receive a list before the RecyclerView asks for
 * the count.
 */
package com.zalnovia.com.main.home.task.edit.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.File;

import java.util.List;

public class EditTaskFileAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference; setFiles does not copy the list.
     */
    List<File> mFiles;
    public void setFiles(List<File> files) {
        mFiles = files;
        notifyDataSetChanged();
    }

    EditTaskFileAdapterListener mListener;
    public void setListener(EditTaskFileAdapterListener listener) {
        mListener = listener;
    }

    public interface EditTaskFileAdapterListener {
        void onRemoveFile(int position);
        void onTapFile(int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int ViewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_file, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        File file = mFiles.get(position);
        ViewHolder holder = (ViewHolder)viewHolder;

        holder.titleText.setText(file.getName());
        holder.deleteButton.setImageResource(R.drawable.btn_file_delete);

        // Four known file types have their own icons; any other type value falls through to the
        // unknown-file icon.
        if (file.getFileType() == File.FILE_TYPE_WORD) {
            holder.typeIcon.setImageResource(R.drawable.ic_message_word);
        } else if (file.getFileType() == File.FILE_TYPE_EXCEL) {
            holder.typeIcon.setImageResource(R.drawable.ic_message_xls);
        } else if (file.getFileType() == File.FILE_TYPE_PDF) {
            holder.typeIcon.setImageResource(R.drawable.ic_message_pdf);
        } else if (file.getFileType() == File.FILE_TYPE_PPT) {
            holder.typeIcon.setImageResource(R.drawable.ic_message_ppt);
        } else {
            holder.typeIcon.setImageResource(R.drawable.ic_file_unknown);
        }

        // The position is captured when the row is bound. The notifyDataSetChanged call in
        // setFiles rebinds every row, which refreshes these positions.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onTapFile(position);
                }
            }
        });

        // The delete tap reports the same bound position to onRemoveFile.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onRemoveFile(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFiles.size();
    }

    /**
     * Caches the three child lookups so binding does not search the row again.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        ImageView typeIcon;
        TextView titleText;
        ImageView deleteButton;

        public ViewHolder(View view) {
            super(view);

            typeIcon = (ImageView)view.findViewById(R.id.iv_type);
            titleText = (TextView)view.findViewById(R.id.tv_title);
            // In item_file the delete control is the view with id iv_download.
            deleteButton = (ImageView)view.findViewById(R.id.iv_download);
        }
    }
}
