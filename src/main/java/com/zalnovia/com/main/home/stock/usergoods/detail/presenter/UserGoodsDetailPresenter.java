/*
 * Connects the detail view to the fetch service. requestUsers forwards the goods to
 * GetGoodsRelatedUserService and relays the outcome to the view. On success it copies the result
 * into its own mUsers list and passes that list on. On failure it passes the code and description
 * through unchanged.
 */
package com.zalnovia.com.main.home.stock.usergoods.detail.presenter;

import com.zalnovia.com.main.home.stock.usergoods.detail.bean.GoodsRelatedUser;
import com.zalnovia.com.main.home.stock.usergoods.detail.model.GetGoodsRelatedUserService;
import com.zalnovia.com.main.home.stock.usergoods.detail.model.IGetGoodsRelatedUser;
import com.zalnovia.com.main.home.stock.usergoods.detail.view.IUserGoodsDetailView;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;

import java.util.ArrayList;
import java.util.List;

public class UserGoodsDetailPresenter implements IUserGoodsDetailPresenter {

    private IGetGoodsRelatedUser mGoodsRelatedUserService;
    private IUserGoodsDetailView mView;

    /**
     * The same list object goes to the view on every success, and the view copies its contents
     * into a list of its own.
     */
    private List<GoodsRelatedUser> mUsers;

    public UserGoodsDetailPresenter(IUserGoodsDetailView view) {
        mView = view;

        mGoodsRelatedUserService = new GetGoodsRelatedUserService();

        mUsers = new ArrayList<>();
    }

    @Override
    public void requestUsers(Goods goods) {
        mGoodsRelatedUserService.requestUsers(goods, new IGetGoodsRelatedUser.Callback() {
            @Override
            public void onGetUsers(List<GoodsRelatedUser> users) {
                // Clearing before adding replaces the rows rather than appending them when
                // requestUsers runs more than once.
                mUsers.clear();
                mUsers.addAll(users);

                // The view here is the activity, which posts to the UI thread itself before
                // touching the adapter.
                mView.onGetUsers(mUsers);
            }

            @Override
            public void onGetUsersFailure(int code, String desc) {
                mView.onGetUsersFailure(code, desc);
            }
        });
    }
}
