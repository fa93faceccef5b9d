/*
 * Connects the user detail view to the HTTP-backed service. The constructor keeps the view and
 * creates a GetUserDetailService. requestUserDetail passes each success or failure from the
 * service straight to the view's matching method. No state is kept between requests apart from
 * these two references.
 */
package com.zalnovia.com.main.person.addressbook.user.detail.presenter;

import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.main.person.addressbook.user.detail.model.GetUserDetailService;
import com.zalnovia.com.main.person.addressbook.user.detail.model.IGetUserDetail;
import com.zalnovia.com.main.person.addressbook.user.detail.view.IUserDetailView;

public class UserDetailPresenter implements IUserDetailPresenter {

    private IGetUserDetail mDetailService;

    private IUserDetailView mView;

    public UserDetailPresenter(IUserDetailView view) {
        mView = view;
        mDetailService = new GetUserDetailService();
    }

    @Override
    public void requestUserDetail(int userId) {
        mDetailService.requestUserDetail(userId, new IGetUserDetail.Callback() {
            @Override
            public void onGetUserDetail(User user) {
                // The view is called without a null check, so the view given to the constructor
                // must be non-null.
                mView.onGetUserDetail(user);
            }

            @Override
            public void onGetUserDetailFailure(int errorCode, String errorMessage) {
                mView.onGetUserDetailFailure(errorCode, errorMessage);
            }
        });
    }
}
