package com.zalnovia.com.main.home.stock.usergoods.detail.view;

import com.zalnovia.com.main.home.stock.usergoods.detail.bean.GoodsRelatedUser;

import java.util.List;

/**
 * 商品的员工分布
 */
public interface IUserGoodsDetailView {
    void onGetUsers(List<GoodsRelatedUser> users);

    /**
     * code and desc describe a failed fetch of the users.
     */
    void onGetUsersFailure(int code, String desc);
}
