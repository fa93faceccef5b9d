/*
 * Shows task handlers by name in a grid and appends one add tile after them, which calls the
 * listener's addPrincipal when tapped. The user list is held by reference, so the owner changes
 * that list in place and then notifies the adapter.
 */
package com.zalnovia.com.main.home.task.edit.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.User;

import java.util.List;

public class EditTaskPrincipalAdapter extends RecyclerView.Adapter {

    private List<User> mUsers;

    private EditTaskPrincipalAdapterListener mListener;

    /**
     * The view type picks both the layout to inflate and whether onBindViewHolder has anything to
     * fill.
     */
    private static final int VIEW_TYPE_USER = 1;
    private static final int VIEW_TYPE_ADD = 2;

    public interface EditTaskPrincipalAdapterListener {

        void addPrincipal();
    }

    public EditTaskPrincipalAdapter(List<User> users) {
        mUsers = users;
    }

    public void setListener(EditTaskPrincipalAdapterListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if(viewType == VIEW_TYPE_ADD) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_edit_task_add_principal, viewGroup, false);
            // The click handler is set once when the add tile is created, since that tile has no
            // per-position data to rebind.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(mListener != null) {
                        mListener.addPrincipal();
                    }
                }
            });
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(view) {};
        }
        else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_edit_task_principal, viewGroup, false);

            EditTaskPrincipalAdapter.ViewHolder viewHolder = new EditTaskPrincipalAdapter.ViewHolder(view);

            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        int viewType = getItemViewType(position);
        // The add tile shows fixed content and needs no binding.
        if(viewType == VIEW_TYPE_USER) {
            User user = mUsers.get(position);
            ViewHolder holder = (ViewHolder)viewHolder;
            TextView textView = holder.nameText;
            textView.setText(user.getName());
        }
    }

    @Override
    public int getItemCount() {
        // Always one more than the users, e.g. 2 users give 3 items with the add tile at position
        // 2; an empty list still shows the add tile.
        return mUsers.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        // Only the position just past the last user is the add tile.
        if(position == mUsers.size()) {
            return VIEW_TYPE_ADD;
        }
        return VIEW_TYPE_USER;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = (TextView)itemView.findViewById(R.id.tv_name);
        }
    }

}
