/*
 * Renders the notice form rows, choosing a layout by each row's field type. Rows read their values
 * from the shared Notice and write them back. Text typed into a row reaches the Notice only when
 * that field loses focus. A global layout listener clears the focus once the keyboard looks
 * hidden, so dismissing the keyboard also saves the text. The cover button click is passed on to
 * the activity as a child click.
 */
package com.zalnovia.com.main.message.notice.create;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnovia.com.R;
import com.zalnovia.com.main.message.notice.create.bean.EditNoticeItem;
import com.zalnovia.com.main.message.notice.list.bean.Notice;

import java.util.List;

public class CreateNoticeAdapter extends BaseSectionQuickAdapter<EditNoticeItem, BaseViewHolder> {

    private Notice mNotice;

    public CreateNoticeAdapter(int layoutResId, List<EditNoticeItem> data, Notice notice) {
        // The base section adapter uses this layout for header rows; the other layouts are
        // registered by field type below.
        super(layoutResId, data);
        mNotice = notice;
        // Keys match EditNoticeItem.getItemType, which returns the field type for rows that are
        // not headers.
        addItemType(EditNoticeItem.EDIT_NOTICE_FIELD_TYPE_SINGLE_LINE, R.layout.item_edit_notice_text_field);
        addItemType(EditNoticeItem.EDIT_NOTICE_FIELD_TYPE_MULTI_LINE, R.layout.item_edit_notice_text_view);
        addItemType(EditNoticeItem.EDIT_NOTICE_FIELD_TYPE_SUBTITLE, R.layout.item_edit_notice_subtitle);
        addItemType(EditNoticeItem.EDIT_NOTICE_FIELD_TYPE_IMAGE, R.layout.item_edit_notice_image);

        addChildClickViewIds(R.id.btn_cover);
    }

    @Override
    protected void convert(BaseViewHolder helper, EditNoticeItem item) {
        if (item.getFieldType() == EditNoticeItem.EDIT_NOTICE_FIELD_TYPE_SINGLE_LINE
                || item.getFieldType() == EditNoticeItem.EDIT_NOTICE_FIELD_TYPE_IMAGE
                || item.getFieldType() == EditNoticeItem.EDIT_NOTICE_FIELD_TYPE_SUBTITLE) {
            // Multi-line rows are not in this block, so they get no tv_title text.
            helper.setText(R.id.tv_title, item.getTitle());
            if (item.getFieldType() == EditNoticeItem.EDIT_NOTICE_FIELD_TYPE_SUBTITLE) {
                if (item.getType() == EditNoticeItem.EDIT_NOTICE_ITEM_TYPE_RECEIVER) {
                    // A null or empty receiver list shows the fallback label instead of names.
                    String text = mNotice.getReceivers() != null
                            && mNotice.getReceivers().size() > 0
                            ? mNotice.getReceiverNames() : "全体成员";
                    helper.setText(R.id.tv_subtitle, text);
                }
            } else if (item.getFieldType() == EditNoticeItem.EDIT_NOTICE_FIELD_TYPE_IMAGE) {
                ImageView coverButton = helper.getView(R.id.btn_cover);
                // The placeholder stands in until a cover path is set.
                Glide.with(coverButton).load(mNotice.getCover())
                        .placeholder(R.drawable.btn_add_photo)
                        .into(coverButton);
            }
        }

        // Single-line rows pass through both blocks: the title above and the edit text here.
        if (item.getFieldType() == EditNoticeItem.EDIT_NOTICE_FIELD_TYPE_MULTI_LINE
                || item.getFieldType() == EditNoticeItem.EDIT_NOTICE_FIELD_TYPE_SINGLE_LINE) {
            final EditText editText = helper.getView(R.id.et_content);
            editText.setHint(item.getHint());
            if (item.getType() == EditNoticeItem.EDIT_NOTICE_ITEM_TYPE_TITLE) {
                editText.setText(mNotice.getTitle());
            } else if (item.getType() == EditNoticeItem.EDIT_NOTICE_ITEM_TYPE_CONTENT) {
                editText.setText(mNotice.getContent());
            }
            // Setting the listener on each bind replaces the previous one, so a recycled EditText
            // writes to the row it is bound to now.
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String text = editText.getText().toString();
                        if (item.getType() == EditNoticeItem.EDIT_NOTICE_ITEM_TYPE_TITLE) {
                            mNotice.setTitle(text);
                        } else if (item.getType() == EditNoticeItem.EDIT_NOTICE_ITEM_TYPE_CONTENT) {
                            mNotice.setContent(text);
                        }
                    }
                }
            });
            editText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    Rect rect = new Rect();
                    editText.getWindowVisibleDisplayFrame(rect);
                    int screenHeight = editText.getRootView().getHeight();
                    // Root height minus the bottom of the visible frame; for example, 2000 and
                    // 2000 give 0, which is at or below 200, so focus is cleared and the focus
                    // listener saves the text.
                    int keyBoardHeight = screenHeight - rect.bottom;
                    if (keyBoardHeight <= 200) {
                        editText.clearFocus();
                    }
                }
            });
        }
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, EditNoticeItem item) { }

    @Override
    protected int getDefItemViewType(int position) {
        if (position >= getDefItemCount()) {
            // positions past the data belong to the footer view type
            return 268436275;
        }

        return super.getDefItemViewType(position);
    }
}
