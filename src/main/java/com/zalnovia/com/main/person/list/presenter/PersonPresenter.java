/*
 * Builds the personal menu from the cached login user and team, and changes work status through
 * UpdateWorkStatusService. Each call to loadItems or hasRight reads the user and team again from
 * DataHandler, so results follow the current login. Menu entries are PersonSection rows: a true
 * flag with an empty title acts as a group separator, and a false flag wraps a PersonItem.
 * Work-status results go back to the IPersonView given to the constructor.
 */
package com.zalnovia.com.main.person.list.presenter;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.LoginUser;
import com.zalnovia.com.common.bean.Role;
import com.zalnovia.com.common.bean.Team;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.bean.WorkStatus;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.person.list.bean.PersonItem;
import com.zalnovia.com.main.person.list.bean.PersonSection;
import com.zalnovia.com.main.person.list.model.IUpdateWorkStatus;
import com.zalnovia.com.main.person.list.model.UpdateWorkStatusService;
import com.zalnovia.com.main.person.list.view.IPersonView;

import java.util.ArrayList;
import java.util.List;

public class PersonPresenter implements IPersonPresenter {

    private IPersonView mView;
    private UpdateWorkStatusService mStatusService;

    public PersonPresenter(IPersonView personView) {
        mView = personView;
        mStatusService = new UpdateWorkStatusService();
    }

    @Override
    public List<PersonSection> loadItems() {
        List<PersonSection> items = new ArrayList<>();
        // The list always starts with a separator, so a user with missing data still gets a
        // one-row list instead of an empty one.
        PersonSection section = new PersonSection(true, "");
        items.add(section);
        LoginUser loginUser = DataHandler.getInstance().getUserDataHandler().getLoginUser();
        User user = loginUser.getUser();
        Team team = loginUser.getTeam();
        // Missing user, team or role data stops the build after the leading separator, so the menu
        // has no entries.
        if (user == null || team == null || user.getRole() == null) {
            return items;
        }

        // The wallet entry and the separator after it appear only with right "22". This keeps it
        // in its own group above the other entries.
        if (hasRight("22")) {
            // 钱包
            PersonItem walletItem = new PersonItem(R.drawable.ic_personal_wallet, "钱包",
                    PersonItem.PERSON_ITEM_WALLET);
            items.add(new PersonSection(false, walletItem));
            section = new PersonSection(true, "");
            items.add(section);
        }
        // Example: an admin with rights "22" and "23" gets nine rows: separator, wallet,
        // separator, address book, role management, commission, form sharing, separator, settings.
        return loadItems(user, items);
    }

    /**
     * Appends the main group and the settings group to the list it is given, and returns that same
     * list.
     */
    private List<PersonSection> loadItems(User user, List<PersonSection> items) {
        // 通讯录
        PersonItem personItem = new PersonItem(R.drawable.ic_personal_addressbook, "通讯录",
                PersonItem.PERSON_ITEM_ADDRESSBOOK);
        items.add(new PersonSection(false, personItem));
        // Role management depends only on the admin flag, not on hasRight.
        if (user.isAdmin()) {
            // 角色管理
            personItem = new PersonItem(R.drawable.ic_personal_role, "角色管理", 
                    PersonItem.PERSON_ITEM_ROLE);
            items.add(new PersonSection(false, personItem));
        }
        if (hasRight("23")) {
            // 我的提成
            personItem = new PersonItem(R.drawable.ic_personal_percentage, "我的提成", 
                    PersonItem.PERSON_ITEM_PERCENTAGE);
            items.add(new PersonSection(false, personItem));
        }
        // 分享
        personItem = new PersonItem(R.drawable.ic_personal_addressbook, "表单分享",
                PersonItem.PERSON_ITEM_SHARE);
        items.add(new PersonSection(false, personItem));
        // A separator puts settings in a group of its own at the end of the list.
        PersonSection section = new PersonSection(true, "");
        items.add(section);
        // 设置
        personItem = new PersonItem(R.drawable.ic_personal_setting, "设置",
                PersonItem.PERSON_ITEM_SETTING);
        items.add(new PersonSection(false, personItem));
        return items;
    }

    @Override
    public boolean hasRight(String rightId) {
        // Reads the login user again on each call, so it can be called before or after loadItems.
        LoginUser loginUser = DataHandler.getInstance().getUserDataHandler().getLoginUser();
        User user = loginUser.getUser();
        Team team = loginUser.getTeam();
        if (user == null || team == null) {
            return false;
        }
        Role role = user.getRole();
        if (role == null) {
            return false;
        }
        // The right id must be numeric, because Integer.parseInt throws on any other text. The
        // matching module must be active for the team, even for admins. Example: "23" with
        // activeModules lacking 23 returns false for everyone.
        if (team.getActiveModules() == null ||
            !team.getActiveModules().contains(Integer.parseInt(rightId))) {
                return false;
        }
        // Once the module is active, admins pass without a role check. Other users need the right
        // on their role.
        return user.isAdmin() || role.hasRight(rightId);
    }

    @Override
    public void updateWorkStatus(WorkStatus workStatus) {
        // The view is told only after the server call finishes. Nothing local changes before that.
        mStatusService.updateWorkStatus(workStatus, new IUpdateWorkStatus.Callback() {
            @Override
            public void onUpdateWorkStatusSuccess() {
                // Writes the new status into the cached user before the view refreshes, so the
                // refresh reads the updated value.
                DataHandler.getInstance().getUserDataHandler()
                    .getLoginUser().getUser().setWorkStatus(workStatus);
                mView.onRefreshUserInfo();
            }

            @Override
            public void onUpdateWorkStatusFailure(int i, String s) {
                mView.onUpdateWorkStatusFailed(i, s);
            }
        });
    }
}
