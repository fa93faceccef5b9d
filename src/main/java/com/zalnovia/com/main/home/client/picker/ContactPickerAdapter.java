/*
 * Lists contacts on top of LoadingAdapter, which supplies the loading and blank rows. getItemCount
 * and getItemViewType together choose the mode: one loading row while loading, one blank row when
 * the list is empty, and otherwise one contact row per entry. The list is the caller's own
 * instance, so changes to it appear after notifyDataSetChanged. Taps are forwarded to the listener
 * by position.
 */
package com.zalnovia.com.main.home.client.picker;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.widget.LoadingAdapter;

import java.util.List;

/**
 * 联系人选择列表适配器
 */
public class ContactPickerAdapter extends LoadingAdapter {

    /**
     * Must differ from -1 and -2, the types returned for the loading and blank rows.
     */
    private static final int VIEW_TYPE_CONTACT = 1;

    /**
     * Held by reference from the constructor and not copied.
     */
    private List<Contact> mContacts;
    private ContactPickerAdapterListener mListener;

    public void setListener(ContactPickerAdapterListener mListener) {
        this.mListener = mListener;
    }

    public ContactPickerAdapter(List<Contact> mContacts) {
        this.mContacts = mContacts;

        setBlankNotice("暂无联系人");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_CONTACT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact_picker, parent, false);
            return new ViewHolder(view);
        }

        // Every other view type is created by LoadingAdapter.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base bind runs for every row; only contact rows are filled in after it.
        super.onBindViewHolder(holder, position);

        if (getItemViewType(position) == VIEW_TYPE_CONTACT) {
            configureContact(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Loading takes precedence over data. For example, 3 contacts while loading gives 1, the
        // same 3 contacts after loading gives 3, and 0 contacts after loading gives 1 blank row.
        if (isLoading()) {
            return 1;
        } else {
            if (mContacts.size() == 0) {
                return 1;
            } else {
                return mContacts.size();
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // -1: loading, -2: blank
        if (isLoading()) return -1;
        // The position is ignored here, because every row in a given mode has the same type.
        if (mContacts.size() == 0) return -2;

        return VIEW_TYPE_CONTACT;
    }

    private void configureContact(RecyclerView.ViewHolder holder, final int position) {
        Contact contact = mContacts.get(position);

        ViewHolder contactHolder = (ViewHolder) holder;
        contactHolder.nameText.setText(contact.getName());
        contactHolder.phoneText.setText(contact.getPhoneNumber());
        contactHolder.addressText.setText(contact.getFullAddress());

        // 设置首字符
        if (!TextUtils.isEmpty(contact.getName())) {
            // Shows the name's first character; when the name is null or empty, this text is not
            // set here.
            contactHolder.firstWordText.setText(contact.getName().substring(0, 1));
        }

        // The listener is read at click time, so a listener set after binding still applies; the
        // position is the one captured at bind time.
        contactHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickContact(position);
                }
            }
        });
    }

    /**
     * Holds the item_contact_picker views, which are looked up once for each inflated row.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView firstWordText;
        TextView nameText;
        TextView phoneText;
        TextView addressText;
        ImageView pickerButton;

        public ViewHolder(View itemView) {
            super(itemView);

            firstWordText = itemView.findViewById(R.id.tv_first_word);
            nameText = itemView.findViewById(R.id.tv_name);
            phoneText = itemView.findViewById(R.id.tv_phone_number);
            addressText = itemView.findViewById(R.id.tv_address);
            pickerButton = itemView.findViewById(R.id.btn_picker);
        }
    }

    /**
     * Receives the contact-list index of the tapped row.
     */
    public interface ContactPickerAdapterListener {
        void onClickContact(int position);
    }
}
