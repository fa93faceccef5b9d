/*
 * Builds a Goods from JSON: binds matching fields, resolves the first and second category ids
 * against the cached team data, then picks the quantity from whichever count key is present.
 */
package com.zalnovia.com.helper.beanparser;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.home.goods.list.bean.GoodsCategory;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

public class GoodsParser {

    public static Goods parse(JSONObject jsonObject) {
        Goods goods = JSONObject.toJavaObject(jsonObject, Goods.class);
        String categoryId = jsonObject.getString("first_cid");
        String secondCategoryId = jsonObject.getString("second_cid");
        GoodsCategory category = DataHandler.getInstance().getTeamDataHandler().getGoodsCategory(categoryId);
        GoodsCategory secondCategory = DataHandler.getInstance().getTeamDataHandler().getGoodsCategory(secondCategoryId);
        goods.setCategory(category);
        goods.setSecondCategory(secondCategory);

        // When both plus and minus are present, the number is plus alone and minus is not read.
        if (jsonObject.containsKey("plus") && jsonObject.containsKey("minus")) {
            goods.setNumber(jsonObject.getIntValue("plus"));
            return goods;
        }

        int count = 0;
        // Otherwise num wins over stock, and the number is 0 when neither key exists.
        if (jsonObject.containsKey("num")) {
            count = jsonObject.getIntValue("num");
        } else if (jsonObject.containsKey("stock")) {
            count = jsonObject.getIntValue("stock");
        }
        goods.setNumber(count);

        return goods;
    }

}
