/*
 * Adapts a list of person sections for a RecyclerView. Header sections use the section-head layout
 * and have nothing bound into it. All other sections show an icon and a title taken from their
 * PersonItem.
 */
package com.zalnovia.com.main.person.list;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnovia.com.R;
import com.zalnovia.com.main.person.list.bean.PersonItem;
import com.zalnovia.com.main.person.list.bean.PersonSection;

import java.util.List;

public class PersonAdapter extends BaseSectionQuickAdapter<PersonSection, BaseViewHolder> {

    public PersonAdapter(int sectionHeadResId, int layoutResId, List<PersonSection> data) {
        super(sectionHeadResId, layoutResId, data);
        // Registers the item layout for non-header rows.
        setNormalLayout(layoutResId);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, PersonSection item) {

    }

    @Override
    protected void convert(BaseViewHolder helper, PersonSection item) {
        // Every non-header section must carry a PersonItem, or this cast throws
        // ClassCastException.
        PersonItem personItem = (PersonItem) item.getObject();
        helper.setImageResource(R.id.iv_icon, personItem.getIcon());
        helper.setText(R.id.tv_title, personItem.getTitle());
    }
}
