/*
 * Connects the department edit screen to its two network services. Each presenter call delegates
 * to CreateDepartmentService or EditDepartmentService and forwards the success or failure,
 * unchanged, to the view. The presenter keeps no state beyond the view and the two services, so
 * create and edit calls are independent of each other and may overlap.
 */
package com.zalnovia.com.main.person.addressbook.department.edit.presenter;

import com.zalnovia.com.common.bean.Department;
import com.zalnovia.com.main.person.addressbook.department.edit.model.CreateDepartmentService;
import com.zalnovia.com.main.person.addressbook.department.edit.model.EditDepartmentService;
import com.zalnovia.com.main.person.addressbook.department.edit.model.ICreateDepartment;
import com.zalnovia.com.main.person.addressbook.department.edit.model.IEditDepartment;
import com.zalnovia.com.main.person.addressbook.department.edit.view.IEditDepartmentView;

public class EditDepartmentPresenter implements IEditDepartmentPresenter {
    /**
     * Every callback checks this for null before forwarding, so a null view just drops results.
     */
    private IEditDepartmentView mView;
    private ICreateDepartment mCreateService;
    private IEditDepartment mEditService;

    public EditDepartmentPresenter(IEditDepartmentView view) {
        mView = view;
        // Both services are created here rather than passed in, so this presenter is fixed to
        // these concrete classes.
        mCreateService = new CreateDepartmentService();
        mEditService = new EditDepartmentService();
    }

    @Override
    public void createDepartment(Department department) {
        mCreateService.createDepartment(department, new ICreateDepartment.Callback() {
            @Override
            public void onCreateDepartmentSuccess() {
                if (mView != null) {
                    mView.onCreateDepartmentSuccess();
                }
            }

            @Override
            public void onCreateDepartmentFailure(int errorCode, String reason) {
                if (mView != null) {
                    // The service's error code and reason pass through without any translation.
                    mView.onCreateDepartmentFailure(errorCode, reason);
                }
            }
        });
    }

    @Override
    public void editDepartment(Department department) {
        // No thread switch happens in this presenter, so the view receives results on whatever
        // thread the service callback runs on.
        mEditService.editDepartment(department, new IEditDepartment.Callback() {
            @Override
            public void onEditDepartmentSuccess() {
                if (mView != null) {
                    mView.onEditDepartmentSuccess();
                }
            }

            @Override
            public void onEditDepartmentFailure(int errorCode, String reason) {
                if (mView != null) {
                    mView.onEditDepartmentFailure(errorCode, reason);
                }
            }
        });
    }
}
