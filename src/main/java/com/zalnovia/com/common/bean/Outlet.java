/*
 * Holds an outlet's id and name, which fastjson fills from the JSON keys "net_id" and "net_name"
 * through the annotated setters.
 */
package com.zalnovia.com.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class Outlet {
    private String mOutletId;
    private String mName;

    public String getOutletId() {
        return mOutletId;
    }

    @JSONField(name = "net_id")
    public void setOutletId(String outletId) {
        mOutletId = outletId;
    }

    public String getName() {
        return mName;
    }

    @JSONField(name = "net_name")
    public void setName(String name) {
        mName = name;
    }
}
