/*
 * Renders the create-knowledge form rows and keeps the shared KnowledgeDoc in step with them. Each
 * row's field type picks its layout and how the row is filled. Text rows load from the doc and
 * save back when they lose focus, and the category subtitle and cover image are read from the doc.
 * The switch writes straight into the doc. A layout listener on each text field clears focus once
 * the keyboard is gone, and that triggers the save. The activity redraws the whole list after it
 * changes the doc itself.
 */
package com.zalnovia.com.main.home.knowledge.create;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnovia.com.R;
import com.zalnovia.com.main.home.knowledge.create.bean.EditKnowledgeItem;
import com.zalnovia.com.main.home.knowledge.list.bean.KnowledgeDoc;

import java.util.List;

public class CreateKnowledgeAdapter extends BaseSectionQuickAdapter<EditKnowledgeItem, BaseViewHolder> {

    private KnowledgeDoc mDoc;

    public CreateKnowledgeAdapter(int layoutResId, List<EditKnowledgeItem> data, KnowledgeDoc doc) {
        super(layoutResId, data);
        mDoc = doc;
        // field types: 1 text field, 2 text view, 3 image, 4 subtitle, 5 switch
        addItemType(EditKnowledgeItem.EDIT_KNOWLEDGE_FIELD_TYPE_SINGLE_LINE, R.layout.item_edit_notice_text_field);
        addItemType(EditKnowledgeItem.EDIT_KNOWLEDGE_FIELD_TYPE_MULTI_LINE, R.layout.item_edit_notice_text_view);
        addItemType(EditKnowledgeItem.EDIT_KNOWLEDGE_FIELD_TYPE_SUBTITLE, R.layout.item_edit_notice_subtitle);
        addItemType(EditKnowledgeItem.EDIT_KNOWLEDGE_FIELD_TYPE_IMAGE, R.layout.item_edit_notice_image);
        addItemType(EditKnowledgeItem.EDIT_KNOWLEDGE_FIELD_TYPE_SWITCH, R.layout.item_edit_knowledge_switch);

        // Taps on the cover image go to the activity's child-click listener, not its item-click
        // listener.
        addChildClickViewIds(R.id.btn_cover);
    }

    /**
     * Section header rows get no data bound; their layout is shown as inflated.
     */
    @Override
    protected void convertHeader(BaseViewHolder baseViewHolder, EditKnowledgeItem item) {

    }

    @Override
    protected void convert(BaseViewHolder helper, final EditKnowledgeItem item) {
        // Multi-line rows are left out of this check, so their title is never set here.
        if (item.getFieldType() == EditKnowledgeItem.EDIT_KNOWLEDGE_FIELD_TYPE_SINGLE_LINE
                || item.getFieldType() == EditKnowledgeItem.EDIT_KNOWLEDGE_FIELD_TYPE_IMAGE
                || item.getFieldType() == EditKnowledgeItem.EDIT_KNOWLEDGE_FIELD_TYPE_SUBTITLE
                || item.getFieldType() == EditKnowledgeItem.EDIT_KNOWLEDGE_FIELD_TYPE_SWITCH) {
            helper.setText(R.id.tv_title, item.getTitle());
        }

        if (item.getFieldType() == EditKnowledgeItem.EDIT_KNOWLEDGE_FIELD_TYPE_SUBTITLE) {
            // type 4: category
            if (item.getType() == EditKnowledgeItem.EDIT_KNOWLEDGE_ITEM_TYPE_CATEGORY) {
                // With no category chosen, the text stays unset and the hint set below is what
                // shows.
                if (mDoc.getCategory() != null) {
                    helper.setText(R.id.tv_subtitle, mDoc.getCategory().getName());
                }
                ((TextView) helper.getView(R.id.tv_subtitle)).setHint(item.getHint());
            }
        } else if (item.getFieldType() == EditKnowledgeItem.EDIT_KNOWLEDGE_FIELD_TYPE_IMAGE) {
            ImageView imageView = helper.getView(R.id.btn_cover);
            // Loads the cover path stored in the doc; until one is picked, the add-photo drawable
            // is shown.
            Glide.with(imageView)
                    .load(mDoc.getCover())
                    .placeholder(R.drawable.btn_add_photo)
                    .into(imageView);
        } else if (item.getFieldType() == EditKnowledgeItem.EDIT_KNOWLEDGE_FIELD_TYPE_SWITCH) {
            Switch btnSwitch = helper.getView(R.id.btn_switch);
            // Each toggle is written straight to the doc, so the switch needs no save step at
            // commit time.
            btnSwitch.setChecked(mDoc.isAllowShare());
            btnSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mDoc.setAllowShare(isChecked);
                }
            });
        }

        if (item.getFieldType() == EditKnowledgeItem.EDIT_KNOWLEDGE_FIELD_TYPE_SINGLE_LINE
                || item.getFieldType() == EditKnowledgeItem.EDIT_KNOWLEDGE_FIELD_TYPE_MULTI_LINE) {
            final EditText editText = helper.getView(R.id.et_content);
            editText.setHint(item.getHint());
            // type 1: title, type 2: content
            if (item.getType() == EditKnowledgeItem.EDIT_KNOWLEDGE_ITEM_TYPE_TITLE) {
                editText.setText(mDoc.getTitle());
            } else if (item.getType() == EditKnowledgeItem.EDIT_KNOWLEDGE_ITEM_TYPE_CONTENT) {
                editText.setText(mDoc.getContent());
            }
            // Typed text reaches the doc only when the field loses focus; while the field keeps
            // focus, the doc still holds the older text.
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String inputText = editText.getText().toString();
                        if (item.getType() == EditKnowledgeItem.EDIT_KNOWLEDGE_ITEM_TYPE_TITLE) {
                            mDoc.setTitle(inputText);
                        } else if (item.getType() == EditKnowledgeItem.EDIT_KNOWLEDGE_ITEM_TYPE_CONTENT) {
                            mDoc.setContent(inputText);
                        }
                    }
                }
            });

            editText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect r = new Rect();
                    editText.getWindowVisibleDisplayFrame(r);
                    // The height the visible frame leaves out at the bottom of the root view. For
                    // example, a root height of 1920 with a visible bottom of 1920 gives 0, so
                    // focus is cleared. With the keyboard up and the bottom at 1100, the gap is
                    // 820 and focus stays.
                    int height = editText.getRootView().getHeight() - r.bottom;
                    // keyboard hidden: drop focus so the text is saved
                    if (height <= 200) {
                        editText.clearFocus();
                    }
                }
            });
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Positions at or past the data count get a fixed view type, so the superclass lookup is
        // only asked about data rows.
        if (position >= getDefItemCount()) {
            return 0x10000333;
        }
        return super.getDefItemViewType(position);
    }
}
