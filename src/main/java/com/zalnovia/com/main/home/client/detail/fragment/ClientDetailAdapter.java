/*
 * Lists a client's details in a RecyclerView. Row 0 is a contact view fed the whole Client, and
 * row n shows field n-1 as a title and value, read from the matching Client getter. The field type
 * doubles as the view type, so every non-contact row gets a TaskDetailTextView. Contact taps
 * travel from the contact view to the adapter's listener. update swaps the client and rebinds
 * every row, while the field list stays the one passed in at construction.
 */
package com.zalnovia.com.main.home.client.detail.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.main.home.client.detail.view.ClientDetailContactView;
import com.zalnovia.com.main.home.client.edit.bean.ClientDetailBaseField;
import com.zalnovia.com.main.home.task.detail.detail.view.TaskDetailTextView;

import java.util.List;

public class ClientDetailAdapter extends RecyclerView.Adapter {

    /**
     * Marks row 0; any other value from getItemViewType is a field's own type, and
     * onCreateViewHolder turns it into a text row.
     */
    private final int VIEW_TYPE_CONTACT = -1001;

    private List<ClientDetailBaseField> mFields;
    private Client mClient;
    private ClientDetailAdapterListener mListener;

    public interface ClientDetailAdapterListener {
        void onClickContact(int index);
    }

    public ClientDetailAdapter(List<ClientDetailBaseField> fields, Client client) {
        mFields = fields;
        mClient = client;
    }

    public void setListener(ClientDetailAdapterListener listener) {
        mListener = listener;
    }

    /**
     * Replaces only the client and rebinds all rows; the field list and its order are unchanged.
     */
    public void update(Client client){
        mClient = client;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_CONTACT) {
            ClientDetailContactView contactView = new ClientDetailContactView(parent.getContext());
            return new ViewHolder(contactView);
        } else {
            TaskDetailTextView taskDetailTextView = new TaskDetailTextView(parent.getContext());
            return new ViewHolder(taskDetailTextView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_CONTACT) {
            ClientDetailContactView contactView = (ClientDetailContactView) holder.itemView;
            contactView.update(mClient);
            // A new listener is attached on each bind, and it checks mListener at click time, so a
            // listener set after binding still receives the contact index.
            contactView.setListener(new ClientDetailContactView.ClientDetailContactViewListener() {
                @Override
                public void onClick(int index) {
                    if (mListener != null) {
                        mListener.onClickContact(index);
                    }
                }
            });
        } else {
            TaskDetailTextView taskDetailTextView = (TaskDetailTextView) holder.itemView;
            // 0 为 联系人
            ClientDetailBaseField field = mFields.get(position - 1);
            // Each known field type reads one Client getter; group, principal and status fall back
            // to an empty string when the related object is null, and the other getters' results
            // are passed on as they are.
            String content;
            if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_NAME) {
                content = mClient.getName();
            } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_PHONE) {
                content = mClient.getPhoneNumber();
            } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_ADDRESS) {
                content = mClient.getFullAddress();
            } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_GROUP) {
                content = mClient.getGroup() != null ? mClient.getGroup().getName() : "";
            } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_TAG) {
                content = mClient.getTagsString();
            } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_PRINCIPAL) {
                content = mClient.getPrincipal() != null ? mClient.getPrincipal().getName() : "";
            } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_BIRTHDAY) {
                content = mClient.getBirthday();
            } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_EMAIL) {
                content = mClient.getEmail();
            } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_WECHAT) {
                content = mClient.getWeChat();
            } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_QQ) {
                content = mClient.getQQ();
            } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_REMARK) {
                content = mClient.getRemark();
            } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_STATUS) {
                content = mClient.getStatus() != null ? mClient.getStatus().getName() : "";
            } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_HELPER) {
                content = mClient.getHelperNames();
            } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_SOURCE) {
                content = mClient.getSource();
            } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_INDUSTRY) {
                content = mClient.getIndustry();
            } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_SCALE) {
                content = mClient.getScale();
            } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_WEBSITE) {
                content = mClient.getWebsite();
            }else {
                // Any type not matched above is looked up by the field's key, so extra text fields
                // need no branch of their own.
                content = mClient.getTextFieldContent(field.getKey());
            }
            taskDetailTextView.updateContent(field.getTitle(), content);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the contact view; with an empty field list the adapter still shows
        // that single row.
        return mFields.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_CONTACT;
        } else {
            // For example, position 1 returns mFields.get(0).getType(), which onCreateViewHolder
            // maps to a text row.
            return mFields.get(position - 1).getType();
        }
    }

    /**
     * Holds only the item view; onBindViewHolder casts itemView to the concrete view type chosen
     * by getItemViewType.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
