/*
 * Checks the name and password, sends the completion request through the register service, and on
 * success tells the view, waits two seconds, then logs in through the team picker service using
 * the phone as the account. Both services are created in the constructor and kept for the
 * presenter's lifetime. Validation failures, service failures and login results all reach the view
 * through its callback methods.
 */
package com.zalnovia.com.register.perfect.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.zalnovia.com.common.bean.Team;
import com.zalnovia.com.register.perfect.model.IPerfectRegister;
import com.zalnovia.com.register.perfect.model.PerfectRegisterService;
import com.zalnovia.com.register.perfect.view.IPerfectRegisterView;
import com.zalnovia.com.teampicker.model.ITeamPicker;
import com.zalnovia.com.teampicker.model.TeamPickerService;

public class PerfectRegisterPresenter implements IPerfectRegisterPresenter {

    private static final String TAG = "PerfectRegisterPresente";

    private IPerfectRegister mPerfectService;

    private IPerfectRegisterView mView;
    private ITeamPicker mLoginService;

    public PerfectRegisterPresenter(IPerfectRegisterView view) {
        mView = view;
        mPerfectService = new PerfectRegisterService();
        mLoginService = new TeamPickerService();
    }

    @Override
    public void detachView() {

    }

    @Override
    public void perfectRegister(int teamId, int userId, String name, String password, String phone) {
        Log.e(TAG, "perfectRegister: " + teamId + "," + userId + "," + name + "," + phone );
        if ( !isValidInfo(name, password) ) {
            return;
        }

        // The phone is not part of this request; the callback captures it only so the later login
        // can use it as the account.
        mPerfectService.perfectRegister(teamId, userId, name, password, new IPerfectRegister.Callback() {
            @Override
            public void onPerfectRegisterSuccess() {
                mView.onPrefectRegisterSuccess();
                try {
                    // This blocks whichever thread delivers the callback for 2000 ms. If
                    // interrupted, the trace is printed and the login still proceeds.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                login(teamId, phone, password);
            }

            @Override
            public void onPerfectRegisterFailure(int errorCode, String message) {
                mView.onPerfectRegisterFailure(errorCode, message);
            }
        });
    }

    /**
     * Runs three checks in order: empty name, empty password, then a password shorter than six
     * characters. The first failure goes to the view with error code 0 and ends the checks, so a
     * five-character password reaches the third check and gets the length message.
     */
    private boolean isValidInfo(String name, String password) {
        if ( TextUtils.isEmpty(name) ) {
            mView.onPerfectRegisterFailure(0, "姓名不能为空");
            return false;
        }

        if ( TextUtils.isEmpty(password) ) {
            mView.onPerfectRegisterFailure(0, "密码不能为空");
            return false;
        }
        if ( password.length() < 6 ) {
            mView.onPerfectRegisterFailure(0, "密码不能少于6位");
            return false;
        }

        return true;
    }

    @Override
    public void login(int teamId, String account, String password) {
        // Only the team id is set on this Team; the picker service gets it together with the
        // account and password.
        Team team = new Team();
        team.setTeamId(teamId);

        Log.e(TAG, "login: " + teamId + "," + account );
        mLoginService.selectTeam(team, account, password, new ITeamPicker.TeamPickerCallback() {
            @Override
            public void onSuccess() {
                mView.onLoginSuccess();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                mView.onLoginFailed(errorCode, message);
            }
        });
    }
}
