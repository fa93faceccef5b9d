/*
 * Contract for fetching the users linked to a goods item. Results arrive through Callback rather
 * than a return value, as either a user list or an error code with a description.
 */
package com.zalnovia.com.main.home.stock.usergoods.detail.model;

import com.zalnovia.com.main.home.stock.usergoods.detail.bean.GoodsRelatedUser;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.List;

public interface IGetGoodsRelatedUser {

    void requestUsers(Goods goods, Callback callback);

    interface Callback {
        void onGetUsers(List<GoodsRelatedUser> users);
        void onGetUsersFailure(int code, String desc);
    }
}
