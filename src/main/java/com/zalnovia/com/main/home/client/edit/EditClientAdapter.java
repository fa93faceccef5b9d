/*
 * Renders an editable client form in a RecyclerView: one row per entry in the field list, followed
 * by a single commit-button footer. getItemViewType maps each position to its field's type code,
 * or to the footer code, and onCreateViewHolder builds the matching row view for that code.
 * onBindViewHolder repeats the same mapping to pick a configure method that fills the row.
 * Built-in client fields take their initial text from the Client passed to the constructor, while
 * custom fields take it from the field object. Rows never write back to the client; each edit,
 * click or commit is forwarded with its position to the optional listener.
 */
package com.zalnovia.com.main.home.client.edit;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.main.home.client.edit.bean.ClientDetailBaseField;
import com.zalnovia.com.main.home.client.edit.bean.ClientDetailTextField;
import com.zalnovia.com.main.home.task.edit.view.EditTaskAddressView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskMultilineTextView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskNumberView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskSingleLineTextView;
import com.zalnovia.com.main.home.task.edit.view.EditTaskSubtitleView;

import java.util.List;

public class EditClientAdapter extends RecyclerView.Adapter {

    /**
     * Callbacks through which rows report user actions, where every position is an index into the
     * field list given to the constructor. onInputContent comes from single-line, multi-line and
     * number rows. onSelectArea, onLocate and onInputAddress come from the address row,
     * onClickItem from the subtitle rows, and commit from the footer button.
     */
    public interface EditClientAdapterListener {
        void onSelectArea(int position);
        void onLocate(int position);
        void onClickItem(int position);
        void commit();
        void onInputContent(int postion, String content);
        void onInputAddress(int position, String address);
    }

    /**
     * View-type code for the footer row. It must differ from every field type code, which run from
     * -18 to 5, so that it cannot collide with a field.
     */
    private static final int FOOTER_VIEW = -1001;

    /**
     * Client whose built-in values (name, phone, group, address and so on) prefill the rows; this
     * class only reads it.
     */
    private Client mClient;
    /**
     * Row order of the form; the footer sits at index size(), just past the last field.
     */
    private List<ClientDetailBaseField> mFields;
    /**
     * May stay null; every callback checks it first, so actions that happen before setListener are
     * ignored.
     */
    private EditClientAdapterListener mListener;

    public void setListener(EditClientAdapterListener listener) {
        mListener = listener;
    }

    public EditClientAdapter(Client client, List<ClientDetailBaseField> fields) {
        mClient = client;
        mFields = fields;
    }

    /**
     * Builds a row view for a type code. The grouping here must match onBindViewHolder exactly,
     * because that method casts holder.itemView to the view class chosen here and a mismatch would
     * throw ClassCastException.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FOOTER_VIEW) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commit_button, parent, false);
            // The footer's click listener is set once at creation because it needs no per-position
            // data.
            itemView.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mListener) {
                        mListener.commit();
                    }
                }
            });
            return new ViewHolder(itemView);
        } else if (viewType == ClientDetailBaseField.CLIENT_FIELD_TYPE_NAME ||
                viewType == ClientDetailBaseField.CLIENT_FIELD_TYPE_PHONE ||
                viewType == ClientDetailBaseField.CLIENT_FIELD_TYPE_CONTACT ||
                viewType == ClientDetailBaseField.CLIENT_FIELD_TYPE_EMAIL ||
                viewType == ClientDetailBaseField.CLIENT_FIELD_TYPE_WECHAT ||
                viewType == ClientDetailBaseField.CLIENT_FIELD_TYPE_QQ ||
                viewType == ClientDetailBaseField.CLIENT_FIELD_TYPE_WEBSITE ||
                viewType == ClientDetailBaseField.CLIENT_FIELD_TYPE_SINGLE_LINE) {
            // Built-in text fields and custom single-line fields share one view class; their
            // length limit and keyboard differ only at bind time.
            EditTaskSingleLineTextView singleLineTextView = new EditTaskSingleLineTextView(parent.getContext());
            return new ViewHolder(singleLineTextView);
        } else if (viewType == ClientDetailBaseField.CLIENT_FIELD_TYPE_REMARK ||
                viewType == ClientDetailBaseField.CLIENT_FIELD_TYPE_MULTI_LINE) {
            EditTaskMultilineTextView multilineTextView = new EditTaskMultilineTextView(parent.getContext());
            return new ViewHolder(multilineTextView);
        } else if (viewType == ClientDetailBaseField.CLIENT_FIELD_TYPE_ADDRESS) {
            EditTaskAddressView addressView = new EditTaskAddressView(parent.getContext());
            return new ViewHolder(addressView);
        } else if (viewType == ClientDetailBaseField.CLIENT_FIELD_TYPE_NUMBER) {
            EditTaskNumberView numberView = new EditTaskNumberView(parent.getContext());
            return new ViewHolder(numberView);
        } else {
            // Fallback for every other code, including group, principal, tag, birthday, helper,
            // status, source, scale, industry, radio and check box: a row that shows a value and
            // reports taps through onClickItem.
            EditTaskSubtitleView subtitleView = new EditTaskSubtitleView(parent.getContext());
            return new ViewHolder(subtitleView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, so binding always follows the current field
        // list.
        int type = getItemViewType(position);

        if (type == FOOTER_VIEW) {
            // The commit footer has nothing to bind
        } else {
            // Only reached for positions below mFields.size(), so get() stays in range.
            ClientDetailBaseField field = mFields.get(position);
            if (type == ClientDetailBaseField.CLIENT_FIELD_TYPE_NAME ||
                    type == ClientDetailBaseField.CLIENT_FIELD_TYPE_PHONE ||
                    type == ClientDetailBaseField.CLIENT_FIELD_TYPE_CONTACT ||
                    type == ClientDetailBaseField.CLIENT_FIELD_TYPE_EMAIL ||
                    type == ClientDetailBaseField.CLIENT_FIELD_TYPE_WECHAT ||
                    type == ClientDetailBaseField.CLIENT_FIELD_TYPE_QQ ||
                    type == ClientDetailBaseField.CLIENT_FIELD_TYPE_WEBSITE ||
                    type == ClientDetailBaseField.CLIENT_FIELD_TYPE_SINGLE_LINE) {
                // Every field is cast to ClientDetailTextField; option fields pass the cast too
                // because ClientDetailOptionField extends it.
                configureSingleLineTextView((EditTaskSingleLineTextView)holder.itemView, (ClientDetailTextField)field, position);
            } else if (type == ClientDetailBaseField.CLIENT_FIELD_TYPE_REMARK ||
                    type == ClientDetailBaseField.CLIENT_FIELD_TYPE_MULTI_LINE) {
                configureMultiLineTextView((EditTaskMultilineTextView)holder.itemView, (ClientDetailTextField)field, position);
            } else if (type == ClientDetailBaseField.CLIENT_FIELD_TYPE_ADDRESS) {
                configureAddressView((EditTaskAddressView)holder.itemView, (ClientDetailTextField)field, position);
            } else if (type == ClientDetailBaseField.CLIENT_FIELD_TYPE_NUMBER) {
                configureNumberView((EditTaskNumberView)holder.itemView, (ClientDetailTextField)field, position);
            } else {
                configureSubtitleView((EditTaskSubtitleView)holder.itemView, (ClientDetailTextField)field, position);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra item for the footer: 3 fields give 4 items, positions 0 to 2 for fields and 3
        // for the button.
        return mFields.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The position one past the last field is the footer; an empty field list yields just the
        // footer at position 0.
        if (position == mFields.size()) {
            return FOOTER_VIEW;
        } else {
            return mFields.get(position).getType();
        }
    }

    /**
     * Built-in fields read their value from the client and get a fixed length limit (20 for name,
     * phone and contact, 100 for email, WeChat, QQ and website). The custom single-line field uses
     * its own content with a 500 limit.
     */
    private void configureSingleLineTextView(EditTaskSingleLineTextView textView, ClientDetailTextField field, int position) {
        // Text keyboard is the default; only phone and QQ switch to a numeric keyboard below.
        textView.setInputType(InputType.TYPE_CLASS_TEXT);
        String content = "";
        if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_NAME) {
            content = mClient.getName();
            textView.setLimitLength(20);
        } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_PHONE) {
            content = mClient.getPhoneNumber();
            textView.setLimitLength(20);
            textView.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_CONTACT) {
            content = mClient.getContactName();
            textView.setLimitLength(20);
        } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_EMAIL) {
            content = mClient.getEmail();
            textView.setLimitLength(100);
        } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_WECHAT) {
            content = mClient.getWeChat();
            textView.setLimitLength(100);
        } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_QQ) {
            content = mClient.getQQ();
            textView.setLimitLength(100);
            textView.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_WEBSITE) {
            content = mClient.getWebsite();
            textView.setLimitLength(100);
        } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_SINGLE_LINE) {
            content = field.getContent();
            textView.setLimitLength(500);
        }

        textView.update(field.isRequired(), field.getTitle(), content, field.getPlaceholder());
        // The listener captures the bind-time position, so edits are reported against the field
        // index this row was bound to.
        textView.setListener(new EditTaskSingleLineTextView.EditTaskSingleLineTextViewListener() {
            @Override
            public void onInputContent(String content) {
                if (null != mListener) {
                    mListener.onInputContent(position, content);
                }
            }
        });
    }

    /**
     * Remark reads the client's remark, while a custom multi-line field shows its own stored
     * content; no length limit is set here.
     */
    private void configureMultiLineTextView(EditTaskMultilineTextView textView, ClientDetailTextField field, int position) {
        String content = "";
        if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_REMARK) {
            content = mClient.getRemark();
        } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_MULTI_LINE) {
            content = field.getContent();
        }

        textView.update(field.isRequired(), field.getTitle(), content, field.getPlaceholder());
        textView.setListener(new EditTaskMultilineTextView.EditTaskMultiLineTextViewListener() {
            @Override
            public void onInputContent(String content) {
                if (null != mListener) {
                    mListener.onInputContent(position, content);
                }
            }
        });
    }

    /**
     * Subtitle rows only display a value and leave choosing a new one to the listener via
     * onClickItem. Group, principal and status are objects, so a null object shows as empty text
     * instead of failing on getName(). Codes without a branch here, such as radio and check box,
     * fall back to the field's own content.
     */
    private void configureSubtitleView(EditTaskSubtitleView view, ClientDetailTextField field, int position) {
        String content = "";
        if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_GROUP) {
            if (null != mClient.getGroup()) {
                content = mClient.getGroup().getName();
            } else {
                content = "";
            }
        } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_PRINCIPAL) {
            if (null != mClient.getPrincipal()) {
                content = mClient.getPrincipal().getName();
            } else {
                content = "";
            }
        } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_TAG) {
            content = mClient.getTagsString();
        } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_BIRTHDAY) {
            content = mClient.getBirthday();
        } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_HELPER) {
            content = mClient.getHelperNames();
        } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_STATUS) {
            if (null != mClient.getStatus()) {
                content = mClient.getStatus().getName();
            } else {
                content = "";
            }
        } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_SOURCE) {
            content = mClient.getSource();
        } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_SCALE) {
            content = mClient.getScale();
        } else if (field.getType() == ClientDetailBaseField.CLIENT_FIELD_TYPE_INDUSTRY) {
            content = mClient.getIndustry();
        } else {
            content = field.getContent();
        }

        view.update(field.isRequired(), field.getTitle(), content, field.getPlaceholder());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onClickItem(position);
                }
            }
        });
    }

    /**
     * The address row shows the client's area and address in the slots other rows use for content
     * and placeholder. It forwards three actions with the row's position: area selection, location
     * and free-text address input.
     */
    private void configureAddressView(EditTaskAddressView view, ClientDetailTextField field, int position) {
        view.update(field.isRequired(), field.getTitle(), mClient.getArea(), mClient.getAddress());
        view.setListener(new EditTaskAddressView.EditTaskAddressViewListener() {
            @Override
            public void onSelectArea() {
                if (null != mListener) {
                    mListener.onSelectArea(position);
                }
            }

            @Override
            public void onLocate() {
                if (null != mListener) {
                    mListener.onLocate(position);
                }
            }

            @Override
            public void onInputAddress(String content) {
                if (null != mListener) {
                    mListener.onInputAddress(position, content);
                }
            }
        });
    }

    /**
     * Number rows come only from custom number fields, so their value is the field's content, not
     * a client attribute.
     */
    private void configureNumberView(EditTaskNumberView view, ClientDetailTextField field, int position) {
        view.update(field.isRequired(), field.getTitle(), field.getContent(), field.getPlaceholder());
        view.setListener(new EditTaskNumberView.EditTaskNumberViewListener() {
            @Override
            public void onInputContent(String content) {
                if (null != mListener) {
                    mListener.onInputContent(position, content);
                }
            }
        });
    }

    /**
     * One holder class serves all rows; per-type behaviour lives in the row view, which is reached
     * through holder.itemView casts.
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
