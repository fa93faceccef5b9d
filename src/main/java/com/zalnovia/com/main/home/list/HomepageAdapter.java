package com.zalnovia.com.main.home.list;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalnovia.com.R;
import com.zalnovia.com.main.home.list.bean.HomepageModule;

import java.util.List;

/**
 * Module grid of the home tab: icon, title and, when above zero, the module's count.
 */
public class HomepageAdapter extends BaseQuickAdapter<HomepageModule, BaseViewHolder> {

    public HomepageAdapter(List<HomepageModule> modules) {
        super(R.layout.item_homepage_module, modules);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomepageModule module) {
        helper.setImageResource(R.id.iv_icon, module.getIcon());
        helper.setText(R.id.tv_title, module.getTitle());
        // 数量超过99显示99+
        int number = module.getNumber();
        // Counts above 99 show as "99+". For example, 100 shows "99+" and 5 shows "5".
        helper.setText(R.id.tv_number, number > 99 ? "99+" : "" + number);
        // A zero or negative count hides the badge, although its text is still set.
        helper.setGone(R.id.tv_number, number <= 0);
    }
}
