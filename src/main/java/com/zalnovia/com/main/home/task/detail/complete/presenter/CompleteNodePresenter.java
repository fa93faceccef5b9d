/*
 * Drives the complete-node screen on top of the edit-task presenter: it either saves the task's
 * edited fields or completes the current node, and it also requests, counts down and verifies a
 * confirmation code. The mIsModify flag is set by save and read in commitToServer, and it chooses
 * which service receives the task. A successful code request starts a Timer that ticks once a
 * second, pushing resend text to the view until it signals that sending is possible again.
 * Callbacks beyond IEditTaskView cast mView to ICompleteNodeView, so the view given to the
 * constructor must implement it.
 */
package com.zalnovia.com.main.home.task.detail.complete.presenter;

import android.content.Context;

import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.home.task.detail.complete.model.CompleteNodeService;
import com.zalnovia.com.main.home.task.detail.complete.model.GetTaskConfirmCodeService;
import com.zalnovia.com.main.home.task.detail.complete.model.ICompleteNode;
import com.zalnovia.com.main.home.task.detail.complete.model.IGetTaskConfirmCode;
import com.zalnovia.com.main.home.task.detail.complete.model.IVerifyTaskConfirmCode;
import com.zalnovia.com.main.home.task.detail.complete.model.VerifyConfirmCodeService;
import com.zalnovia.com.main.home.task.detail.complete.view.ICompleteNodeView;
import com.zalnovia.com.main.home.task.detail.modify.model.IModifyTask;
import com.zalnovia.com.main.home.task.detail.modify.model.ModifyTaskService;
import com.zalnovia.com.main.home.task.edit.presenter.EditTaskPresenter;
import com.zalnovia.com.main.home.task.edit.view.IEditTaskView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CompleteNodePresenter extends EditTaskPresenter {

    private ICompleteNode mCompleteNodeService;
    private IModifyTask mModifyTaskService;
    private IGetTaskConfirmCode mConfirmCodeService;
    private IVerifyTaskConfirmCode mVerifyCodeService;

    /// 是否保存。 还是提交。
    private boolean mIsModify;

    /**
     * 发送确认码倒计时
     */
    private Timer mTimer;
    /**
     * Seconds left in the resend countdown; set by startCountDownTimer and decremented on the
     * Timer's thread.
     */
    private int mTime;

    /**
     * Creates one instance of each service; the view passed in must also implement
     * ICompleteNodeView, or the save, code and countdown callbacks throw ClassCastException.
     */
    public CompleteNodePresenter(Context context, IEditTaskView view, Task task, List<String> fields) {
        super(context, view, task, fields);

        mCompleteNodeService = new CompleteNodeService();
        mModifyTaskService = new ModifyTaskService();
        mConfirmCodeService = new GetTaskConfirmCodeService();
        mVerifyCodeService = new VerifyConfirmCodeService();
    }

    /**
     * 保存字段
     */
    public void save() {
        // The flag must be set before commit runs, because commitToServer reads it to send a
        // modify request instead of completing the node.
        mIsModify = true;
        commit(false);
    }

    @Override
    protected void commitToServer() {
        if (mIsModify) {
            // Clearing the flag at once means a later commit that does not come through save
            // completes the node rather than saving again, whatever this save's outcome.
            mIsModify = false;
            mModifyTaskService.modifyTask(mTask, new IModifyTask.Callback() {
                @Override
                public void onModifyTaskSuccess() {
                    ((ICompleteNodeView) mView).onSaveSuccess();
                }

                @Override
                public void onModifyTaskFailure(int code, String message) {
                    ((ICompleteNodeView) mView).onSaveFailure(code, message);
                }
            });
        } else {
            // Without a preceding save, the task goes to the complete-node service and the result
            // is reported through the base edit-task callbacks.
            mCompleteNodeService.completeTaskNode(mTask, new ICompleteNode.Callback() {

                @Override
                public void onCompleteTaskNodeSuccess() {
                    mView.onCommitSuccess();
                }

                @Override
                public void onCompleteTaskNodeFailure(int code, String message) {
                    mView.onCommitFailure(code, message);
                }
            });
        }
    }

    /**
     * Only a successful request starts the countdown; on failure the view gets the error code and
     * message and no countdown starts.
     */
    public void requestConfirmCode(String taskId) {
        mConfirmCodeService.requestVerifyCode(taskId, new IGetTaskConfirmCode.Callback() {
            @Override
            public void onSuccess() {
                startCountDownTimer();
            }

            @Override
            public void onFailure(int code, String message) {
                ((ICompleteNodeView) mView).onGetConfirmCodeFailure(code, message);
            }
        });
    }

    /**
     * 开启发送确认码倒数定时器。
     */
    private void startCountDownTimer() {
        // The count is set before the old timer is stopped and a new one is made, so a repeat
        // request restarts from 60 with one Timer running, not two.
        mTime = 60;

        stopCountDownTimer();
        mTimer = new Timer();
        // Runs at once and then every 1000 ms on the Timer's own background thread, so these view
        // callbacks arrive off the UI thread. Trace: ticks show 60s, 59s and so on down to 0s; the
        // tick that shows 0s drops mTime to -1, sends the finished text with true and cancels,
        // giving 61 ticks over about 60 seconds.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                String time = "重发:" + mTime + "s";
                ((ICompleteNodeView) mView).onUpdateResendTime(time, false);
                mTime--;

                if (mTime < 0) {
                    ((ICompleteNodeView) mView).onUpdateResendTime("发送确认码", true);
                    // Cancelling from inside the task stops further ticks; mTimer is nulled
                    // because a cancelled Timer cannot be scheduled again, so the next start makes
                    // a new one.
                    stopCountDownTimer();
                }
            }
        }, 0, 1000);
    }

    /**
     * 关闭发送确认码倒数定时器。
     */
    private void stopCountDownTimer() {
        // The null check lets this run when no countdown is active, as on the first request.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Sends the phone and entered code together; inside onFailure the int code parameter shadows
     * this String code argument.
     */
    public void verifyConfirmCode(String phone, String code) {
        mVerifyCodeService.verifyCode(phone, code, new IVerifyTaskConfirmCode.Callback() {
            @Override
            public void onSuccess() {
                ((ICompleteNodeView) mView).onVerifyConfirmCodeSuccess();
            }

            @Override
            public void onFailure(int code, String message) {
                ((ICompleteNodeView) mView).onVerifyConfirmCodeFailure(code, message);
            }
        });
    }
}
