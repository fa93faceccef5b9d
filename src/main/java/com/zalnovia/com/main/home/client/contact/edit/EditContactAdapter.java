/*
 * Lays out the contact form as a fixed list of four rows: name and phone inputs at positions 0 and
 * 1, the address editor at 2 and the commit button at 3. Every row reads its values from the
 * shared Contact at bind time, so a full refresh shows whatever the contact currently holds. User
 * actions in a row go out through the listener, tagged with that row's position. Each forwarding
 * is skipped while no listener is set.
 */
package com.zalnovia.com.main.home.client.contact.edit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.main.home.task.edit.view.EditTaskAddressView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskSingleLineTextView;

public class EditContactAdapter extends RecyclerView.Adapter {

    /**
     * The footer type is negative so it cannot clash with the positive content types.
     */
    private static final int VIEW_TYPE_FOOTER = -1;
    private static final int VIEW_TYPE_INPUT = 1;
    private static final int VIEW_TYPE_ADDRESS = 2;

    private EditContactAdapterListener mListener;
    private Contact mContact;

    /**
     * The hosting screen implements these callbacks; position is the adapter row that raised the
     * event.
     */
    public interface EditContactAdapterListener {
        public void commit();
        public void onInputContent(int position, String content);
        public void onSelectArea(int position);
        public void onLocate(int position);
        public void onInputAddress(int position, String address);
    }

    public void setListener(EditContactAdapterListener listener) {
        mListener = listener;
    }
    /**
     * The activity hands this same Contact to the presenter, and the adapter keeps only the
     * reference, so binding always shows the contact's current fields.
     */
    public EditContactAdapter(Contact contact) {
        mContact = contact;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_FOOTER) {
            // Only the footer comes from a layout file; its click listener is set once here
            // because it does not depend on position.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commit_button, parent, false);
            View commitButton = itemView.findViewById(R.id.btn_commit);
            commitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.commit();
                    }
                }
            });
            return new ViewHolder(itemView);
        } else if (viewType == VIEW_TYPE_INPUT) {
            EditTaskSingleLineTextView itemView = new EditTaskSingleLineTextView(parent.getContext());
            return new ViewHolder(itemView);
        } else {
            EditTaskAddressView itemView = new EditTaskAddressView(parent.getContext());
            return new ViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        switch (viewType) {
            // The footer has nothing to refresh on bind.
            case VIEW_TYPE_FOOTER:
                break;
            case VIEW_TYPE_INPUT:
                EditTaskSingleLineTextView inputView = (EditTaskSingleLineTextView) holder.itemView;
                configureSingleLineTextView(inputView, position);
                break;
            case VIEW_TYPE_ADDRESS:
                EditTaskAddressView addressView = (EditTaskAddressView) holder.itemView;
                configureAddressView(addressView, position);
                break;
        }
    }

    /**
     * Positions 0 and 1 choose the name or the phone; any other position would leave the label,
     * value and hint empty.
     */
    private void configureSingleLineTextView(EditTaskSingleLineTextView singleLineTextView, final int position) {
        String content = "";
        String original = "";
        String hint = "";
        if (position == 0) {
            original = mContact.getName();
            content = "联系人";
            hint = "请填写联系人姓名";
        } else if (position == 1) {
            original = mContact.getPhoneNumber();
            content = "电话";
            hint = "请填写联系人电话";
        }

        singleLineTextView.update(true, content, original, hint);
        // The listener is replaced on every bind so that a recycled view reports the position it
        // now shows, not the one it was created for.
        singleLineTextView.setListener(new EditTaskSingleLineTextView.EditTaskSingleLineTextViewListener() {
            @Override
            public void onInputContent(String content) {
                if (mListener != null) {
                    mListener.onInputContent(position, content);
                }
            }
        });
    }

    private void configureAddressView(EditTaskAddressView addressView, final int position) {
        // The area and the detailed address come straight from the contact, so they change once
        // the presenter fills them and the list refreshes.
        addressView.update(true, "地址", mContact.getArea(), mContact.getAddress());
        addressView.setListener(new EditTaskAddressView.EditTaskAddressViewListener() {
            @Override
            public void onSelectArea() {
                if (mListener != null) {
                    mListener.onSelectArea(position);
                }
            }

            @Override
            public void onLocate() {
                if (mListener != null) {
                    mListener.onLocate(position);
                }

            }

            @Override
            public void onInputAddress(String address) {
                if (mListener != null) {
                    mListener.onInputAddress(position, address);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is fixed: the form always has these four rows, whatever the contact holds.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions map to types: 0 and 1 are inputs, 2 is the address, and 3 or anything higher
        // is the footer.
        if (position == 0 || position == 1) {
            return VIEW_TYPE_INPUT;
        } else if (position == 2) {
            return VIEW_TYPE_ADDRESS;
        } else {
            return VIEW_TYPE_FOOTER;
        }
    }

    /**
     * One holder class serves all three row types; onBindViewHolder casts itemView according to
     * the type.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Rows fill the list's width (a row built in code would otherwise wrap its content).
            if (itemView.getLayoutParams() == null) {
                itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
