/*
 * Callbacks the complete-node presenter sends to its screen, added to the edit-task ones: save
 * results, confirm-code request results, resend countdown text and code verification results.
 */
package com.zalnovia.com.main.home.task.detail.complete.view;

import com.zalnovia.com.main.home.task.edit.view.IEditTaskView;

public interface ICompleteNodeView extends IEditTaskView {

    void onSaveSuccess();

    void onSaveFailure(int code, String message);

    void onGetConfirmCodeSuccess();

    void onGetConfirmCodeFailure(int code, String message);

    /**
     *
     * @param content    时间：重发:60s, 发送确认码
     * @param isFinished 已结束 true, 未结束 false
     */
    void onUpdateResendTime(String content, boolean isFinished);

    void onVerifyConfirmCodeFailure(int code, String message);

    void onVerifyConfirmCodeSuccess();
}
