/*
 * Builds the row lists and picker options for a role editing screen, and forwards create, edit,
 * delete and detail requests for a Role to four service objects. Each load method takes no input
 * and builds a new list on every call from fixed parallel arrays, so callers get their own list
 * each time. The four request methods return nothing. Each one hands its service an anonymous
 * callback, and the outcome reaches the screen only through the matching success or failure method
 * on the view passed to the constructor.
 */
package com.zalnovia.com.main.person.role.edit.manager.presenter;

import com.zalnovia.com.common.bean.Role;
import com.zalnovia.com.main.person.role.edit.manager.bean.EditRoleModule;
import com.zalnovia.com.main.person.role.edit.manager.bean.EditRoleSection;
import com.zalnovia.com.main.person.role.edit.manager.model.CreateRoleService;
import com.zalnovia.com.main.person.role.edit.manager.model.DeleteRoleService;
import com.zalnovia.com.main.person.role.edit.manager.model.EditRoleService;
import com.zalnovia.com.main.person.role.edit.manager.model.GetRoleDetailService;
import com.zalnovia.com.main.person.role.edit.manager.model.ICreateRole;
import com.zalnovia.com.main.person.role.edit.manager.model.IDeleteRole;
import com.zalnovia.com.main.person.role.edit.manager.model.IEditRole;
import com.zalnovia.com.main.person.role.edit.manager.model.IGetRoleDetail;
import com.zalnovia.com.main.person.role.edit.manager.view.IEditRoleView;
import com.zalnovia.com.main.person.role.edit.picker.bean.EditRolePickerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one view and one instance of each service for its whole life; no field is reassigned after
 * the constructor runs.
 */
public class EditRolePresenter implements IEditRolePresenter {

    /**
     * Receives every service outcome. If it were null, any callback that fires would throw
     * NullPointerException.
     */
    private IEditRoleView mView;

    private ICreateRole mCreateService;
    private IEditRole mEditService;
    private IDeleteRole mDeleteService;
    private IGetRoleDetail mDetailService;

    /**
     * Creates the concrete services itself, so this constructor cannot be given other
     * implementations. The view is stored as passed.
     */
    public EditRolePresenter(IEditRoleView view) {
        this.mView = view;
        this.mCreateService = new CreateRoleService();
        this.mEditService = new EditRoleService();
        this.mDeleteService = new DeleteRoleService();
        this.mDetailService = new GetRoleDetailService();
    }

    /**
     * Builds the manager layout in a fixed order: a title, two input rows, a row made with true
     * and null content, a second title, 22 module rows, then five subtitle rows. That makes 1 + 2
     * + 1 + 1 + 22 + 5 = 32 rows.
     */
    @Override
    public List<EditRoleSection> loadManagerItems() {
        List<EditRoleSection> data = new ArrayList<>();
        EditRoleSection sectionA = new EditRoleSection(false, "基础设置");
        sectionA.setType(EditRoleSection.ITEM_TYPE_SECTION_TITLE);
        data.add(sectionA);

        EditRoleSection sectionA1 = new EditRoleSection(false, "角色名称");
        sectionA1.setType(EditRoleSection.ITEM_TYPE_INPUT);
        data.add(sectionA1);

        EditRoleSection sectionA2 = new EditRoleSection(false, "角色说明");
        sectionA2.setType(EditRoleSection.ITEM_TYPE_INPUT);
        data.add(sectionA2);

        // This is the only row built with the flag true and no content. It sits between the
        // basic-settings group and the permissions group.
        data.add(new EditRoleSection(true, null));
        EditRoleSection sectionB = new EditRoleSection(false, "角色权限");
        sectionB.setType(EditRoleSection.ITEM_TYPE_SECTION_TITLE);
        data.add(sectionB);

        // The three arrays are read with the same index, so an entry added to one must go in the
        // same position in the others. The loop length comes from titles, so a shorter subtitles
        // or ids array throws ArrayIndexOutOfBoundsException.
        String[] titles = {"新建任务", "任务派单", "客户管理", "客户公海", "商品管理", "库存管理", "设备管理", "财务管理", "应用管理", "通讯录管理", "提醒", "回访", "报表统计", "员工位置", "位置上传", "我的备件", "知识库", "知识库管理", "工作日程", "钱包", "我的提成", "电脑端登录"};
        String[] subtitles = {"首页显示红色加号按钮", "给待指派任务分派负责人", "首页显示客户管理功能", "客户管理中显示公海功能", "首页显示商品管理功能", "首页显示库存管理功能", "首页显示设备档案功能", "电脑端显示财务管理功能", "电脑端显示应用管理功能", "管理通讯录部门和成员账号", "首页显示客户提醒功能", "首页显示客户回访功能", "首页显示报表功能", "首页显示员工位置功能", "上传APP使用期间的位置信息", "首页显示我的备件功能", "首页显示知识库功能", "管理知识库", "首页显示工作日程功能", "我界面显示钱包功能", "我界面显示我的提成功能", "允许登录电脑端管理后台"};
        // Ids are kept as strings and parsed one row at a time. They are not in ascending order,
        // so a module's type does not follow from its position: row 0 gets type 11 and row 2 gets
        // type 3. A non-numeric entry would throw NumberFormatException.
        String[] ids = {"11", "12", "3", "29", "4", "9", "10", "6", "8", "7", "19", "13", "5", "14", "15", "16", "27", "28", "17", "22", "23", "18"};

        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            String subtitle = subtitles[i];
            int id = Integer.parseInt(ids[i]);

            EditRoleModule m = new EditRoleModule();
            m.setTitle(title);
            m.setSubtitle(subtitle);
            m.setType(id);

            // Each module is wrapped in its own row tagged ITEM_TYPE_MODULE, giving exactly one
            // row per array index.
            EditRoleSection section = new EditRoleSection(false, m);
            section.setType(EditRoleSection.ITEM_TYPE_MODULE);
            data.add(section);
        }

        // Subtitle rows carry only their loop index, 0 to 4, as content. No text is attached to
        // them here.
        for (int i = 0; i < 5; i++) {
            EditRoleSection section = new EditRoleSection(false, i);
            section.setType(EditRoleSection.ITEM_TYPE_SUBTITLE);
            data.add(section);
        }

        return data;
    }

    /**
     * Matches the manager layout row for row, except for the second module's title and subtitle.
     * It then appends a second spacer row, a third title and subtitle rows 5 to 8, for 32 + 1 + 1
     * + 4 = 38 rows.
     */
    @Override
    public List<EditRoleSection> loadTakerItems() {
        List<EditRoleSection> data = new ArrayList<>();
        EditRoleSection sectionA = new EditRoleSection(false, "基础设置");
        sectionA.setType(EditRoleSection.ITEM_TYPE_SECTION_TITLE);
        data.add(sectionA);

        EditRoleSection sectionA1 = new EditRoleSection(false, "角色名称");
        sectionA1.setType(EditRoleSection.ITEM_TYPE_INPUT);
        data.add(sectionA1);

        EditRoleSection sectionA2 = new EditRoleSection(false, "角色说明");
        sectionA2.setType(EditRoleSection.ITEM_TYPE_INPUT);
        data.add(sectionA2);

        data.add(new EditRoleSection(true, null));
        EditRoleSection sectionB = new EditRoleSection(false, "角色权限");
        sectionB.setType(EditRoleSection.ITEM_TYPE_SECTION_TITLE);
        data.add(sectionB);

        String[] titles = {"新建任务", "抢单", "客户管理", "客户公海", "商品管理", "库存管理", "设备管理", "财务管理", "应用管理", "通讯录管理", "提醒", "回访", "报表统计", "员工位置", "位置上传", "我的备件", "知识库", "知识库管理", "工作日程", "钱包", "我的提成", "电脑端登录"};
        String[] subtitles = {"首页显示红色加号按钮", "首页显示抢单功能", "首页显示客户管理功能", "客户管理中显示公海功能", "首页显示商品管理功能", "首页显示库存管理功能", "首页显示设备档案功能", "电脑端显示财务管理功能", "电脑端显示应用管理功能", "管理通讯录部门和成员账号", "首页显示客户提醒功能", "首页显示客户回访功能", "首页显示报表功能", "首页显示员工位置功能", "上传APP使用期间的位置信息", "首页显示我的备件功能", "首页显示知识库功能", "管理知识库", "首页显示工作日程功能", "我界面显示钱包功能", "我界面显示我的提成功能", "允许登录电脑端管理后台"};
        // These are the same ids as in the manager list, so the second module keeps type 12 even
        // though its title differs.
        String[] ids = {"11", "12", "3", "29", "4", "9", "10", "6", "8", "7", "19", "13", "5", "14", "15", "16", "27", "28", "17", "22", "23", "18"};

        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            String subtitle = subtitles[i];
            int id = Integer.parseInt(ids[i]);

            EditRoleModule m = new EditRoleModule();
            m.setTitle(title);
            m.setSubtitle(subtitle);
            m.setType(id);

            EditRoleSection section = new EditRoleSection(false, m);
            section.setType(EditRoleSection.ITEM_TYPE_MODULE);
            data.add(section);
        }

        for (int i = 0; i < 5; i++) {
            EditRoleSection section = new EditRoleSection(false, i);
            section.setType(EditRoleSection.ITEM_TYPE_SUBTITLE);
            data.add(section);
        }

        // A second spacer of the same form as the first, placed before the taker-only group.
        data.add(new EditRoleSection(true, null));
        EditRoleSection sectionC = new EditRoleSection(false, "其他设置");
        sectionC.setType(EditRoleSection.ITEM_TYPE_SECTION_TITLE);
        data.add(sectionC);

        // Taker-only settings continue the numbering after the five shared ones
        for (int i = 5; i < 9; i++) {
            EditRoleSection section = new EditRoleSection(false, i);
            section.setType(EditRoleSection.ITEM_TYPE_SUBTITLE);
            data.add(section);
        }

        return data;
    }

    /**
     * Three task-scope options, in the same shape as the other picker builders.
     */
    @Override
    public List<EditRolePickerItem> loadTaskScopeItems() {
        List<EditRolePickerItem> data = new ArrayList<>();
        String[] titles = {"全公司任务", "本网点任务", "本人任务"};
        String[] subtitles = {"管理全公司全部任务", "管理本网点及子级网点任务", "管理本人任务"};
        // Here the type is not the position. Values run 0, 2, 1, so the second option carries type
        // 2 and the third carries type 1. Looking up a selection by list index would therefore
        // give a different result than looking it up by type.
        int[] values = {0, 2, 1};

        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            String subtitle = subtitles[i];
            int type = values[i];

            EditRolePickerItem item = new EditRolePickerItem();
            item.setTitle(title);
            item.setSubtitle(subtitle);
            item.setType(type);

            data.add(item);
        }

        return data;
    }

    /**
     * Client-scope options whose types match their positions: 0, 1, 2.
     */
    @Override
    public List<EditRolePickerItem> loadClientScopeItems() {
        List<EditRolePickerItem> data = new ArrayList<>();
        String[] titles = {"全公司客户", "本网点客户", "本人负责的客户"};
        String[] subtitles = {"管理全公司全部客户", "管理本网点及子级网点客户", "管理本人负责和协作的客户"};
        int[] values = {0, 1, 2};

        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            String subtitle = subtitles[i];
            int type = values[i];

            EditRolePickerItem item = new EditRolePickerItem();
            item.setTitle(title);
            item.setSubtitle(subtitle);
            item.setType(type);

            data.add(item);
        }

        return data;
    }

    @Override
    public List<EditRolePickerItem> loadAddressScopeItems() {
        List<EditRolePickerItem> data = new ArrayList<>();
        String[] titles = {"全公司成员", "本网点成员", "本部门成员", "本人"};
        String[] subtitles = {"查看全公司全部成员", "查看本网点及子级网点成员", "查看本部门及子级部门成员", "只看本人通讯录"};
        // The types run 0, 2, 1, 3, so only the first and last options match their positions.
        int[] values = {0, 2, 1, 3};

        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            String subtitle = subtitles[i];
            int type = values[i];

            EditRolePickerItem item = new EditRolePickerItem();
            item.setTitle(title);
            item.setSubtitle(subtitle);
            item.setType(type);

            data.add(item);
        }

        return data;
    }

    /**
     * Two area options with types 0 and 1, in list order.
     */
    @Override
    public List<EditRolePickerItem> loadServiceAreaItems() {
        List<EditRolePickerItem> data = new ArrayList<>();
        String[] titles = {"全部区域", "所在城市"};
        String[] subtitles = {"抢单功能可抢全部区域的单子", "抢单功能只能抢所在城市的单子"};
        int[] values = {0, 1};

        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            String subtitle = subtitles[i];
            int type = values[i];

            EditRolePickerItem item = new EditRolePickerItem();
            item.setTitle(title);
            item.setSubtitle(subtitle);
            item.setType(type);

            data.add(item);
        }

        return data;
    }

    @Override
    public List<EditRolePickerItem> loadServiceDistanceItems() {
        List<EditRolePickerItem> data = new ArrayList<>();
        String[] titles = {"不限距离", "1km", "2km", "3km", "4km", "5km", "10km"};
        String[] subtitles = {"不限制抢单距离", "只能抢单距离本人1km的单子", "只能抢单距离本人2km的单子", "只能抢单距离本人3km的单子", "只能抢单距离本人4km的单子", "只能抢单距离本人5km的单子", "只能抢单距离本人10km的单子"};
        // The types skip 1: the first option is 0 and the kilometre options run 2 to 7. So 5km has
        // type 6 and 10km has type 7, and the type is not the distance.
        int[] values = {0, 2, 3, 4, 5, 6, 7};

        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            String subtitle = subtitles[i];
            int type = values[i];

            EditRolePickerItem item = new EditRolePickerItem();
            item.setTitle(title);
            item.setSubtitle(subtitle);
            item.setType(type);

            data.add(item);
        }

        return data;
    }

    @Override
    public List<EditRolePickerItem> loadClientInfoItems() {
        List<EditRolePickerItem> data = new ArrayList<>();
        String[] titles = {"允许查看", "隐藏客户信息"};
        String[] subtitles = {"接单员查看已完成任务时显示客户联系信息", "接单员查看已完成任务时隐藏客户联系信息"};
        // The order is reversed: the first option listed carries type 1 and the second carries 0.
        int[] values = {1, 0};

        for (int i = 0; i < titles.length; i++) {
            String title = titles[i];
            String subtitle = subtitles[i];
            int type = values[i];

            EditRolePickerItem item = new EditRolePickerItem();
            item.setTitle(title);
            item.setSubtitle(subtitle);
            item.setType(type);

            data.add(item);
        }

        return data;
    }

    /**
     * Passes the role unchanged to the create service and returns without a result. The view
     * learns the outcome through onCreateRoleSuccess or onCreateRoleFailure, with the code and
     * message forwarded as received. Whether that happens before or after this method returns
     * depends on the service.
     */
    @Override
    public void createRole(Role role) {
        mCreateService.createRole(role, new ICreateRole.Callback() {
            @Override
            public void onCreateRoleSuccess() {
                mView.onCreateRoleSuccess();
            }

            @Override
            public void onCreateRoleFailure(int code, String msg) {
                mView.onCreateRoleFailure(code, msg);
            }
        });
    }

    /**
     * Uses the same forwarding pattern as createRole, but with the edit service and the view's
     * edit callbacks.
     */
    @Override
    public void editRole(Role role) {
        mEditService.editRole(role, new IEditRole.Callback() {
            @Override
            public void onEditRoleSuccess() {
                mView.onEditRoleSuccess();
            }

            @Override
            public void onEditRoleFailure(int code, String msg) {
                mView.onEditRoleFailure(code, msg);
            }
        });
    }

    /**
     * Uses the same forwarding pattern as createRole, but with the delete service and the view's
     * delete callbacks.
     */
    @Override
    public void deleteRole(Role role) {
        mDeleteService.deleteRole(role, new IDeleteRole.Callback() {
            @Override
            public void onDeleteRoleSuccess() {
                mView.onDeleteRoleSuccess();
            }

            @Override
            public void onDeleteRoleFailure(int code, String msg) {
                mView.onDeleteRoleFailure(code, msg);
            }
        });
    }

    /**
     * Sends only the role id to the service, so a null role throws NullPointerException before any
     * request is made.
     */
    @Override
    public void requestRoleDetail(Role role) {
        mDetailService.requestRoleDetail(role.getRoleId(), new IGetRoleDetail.Callback() {
            // Inside this callback the parameter role shadows the method's argument. The view
            // receives the role the service returns, not the one passed in.
            @Override
            public void onGetRoleDetail(Role role) {
                mView.onGetRoleDetail(role);
            }

            @Override
            public void onGetRoleDetailFailure(int code, String msg) {
                mView.onGetRoleDetailFailure(code, msg);
            }
        });
    }
}
