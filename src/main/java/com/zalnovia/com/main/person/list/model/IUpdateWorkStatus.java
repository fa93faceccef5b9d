/*
 * Contract for changing the signed-in user's work status, reporting the result through the nested
 * Callback.
 */
package com.zalnovia.com.main.person.list.model;

import com.zalnovia.com.common.bean.WorkStatus;

public interface IUpdateWorkStatus {
    void updateWorkStatus(WorkStatus workStatus, Callback callback);

    interface Callback {
        void onUpdateWorkStatusSuccess();
        void onUpdateWorkStatusFailure(int code, String errMsg);
    }
}
