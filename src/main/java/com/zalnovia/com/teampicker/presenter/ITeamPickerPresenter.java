package com.zalnovia.com.teampicker.presenter;

import com.zalnovia.com.base.presenter.IBasePresenter;
import com.zalnovia.com.common.bean.Team;

public interface ITeamPickerPresenter extends IBasePresenter {

    void selectTeam(Team team, String account, String password);
}
