package com.zalnovia.com.helper.cityparser;

import com.zalnovia.com.common.fragment.multilevel.bean.MultiLevelOption;

/**
 * A region of the district tree (province, city, district): a multi-level option with the
 * region's code; its children are the regions under it.
 */
public class AreaItem extends MultiLevelOption {

    /**
     * Stays null until setCode is called.
     */
    private String mCode;

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }
}
