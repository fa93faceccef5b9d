/*
 * Sends task actions to the server and then announces the change through BroadcastSender, reports
 * to an optional IHandleTask.Callback and, for some actions, records an operation log. The actions
 * are grabbing, accepting, returning to the previous node, reassigning handlers and status
 * changes. Each action builds a JSON body keyed by the task id, sends it with HTTPMgr and handles
 * the success and failure branches of HTTPCallback. Failures only reach the callback, with no
 * broadcast or log. Log entries go through writeLog, which builds a TaskLog and commits it through
 * the WriteTaskLogService created in the constructor.
 */
package com.zalnovia.com.main.home.task.detail.detail.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.common.manager.BroadcastSender;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskLog;
import com.zalnovia.com.main.home.task.detail.log.model.IWriteTaskLog;
import com.zalnovia.com.main.home.task.detail.log.model.WriteTaskLogService;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

import java.util.ArrayList;
import java.util.List;

public class HandleTaskService implements IHandleTask {

    /**
     * 挂起
     */
    public static final int HANDLE_TASK_TYPE_SUSPEND = 1;
    /**
     * 取消挂起
     */
    public static final int HANDLE_TASK_TYPE_CANCEL_SUSPEND = 2;
    /**
     * 取消
     */
    public static final int HANDLE_TASK_TYPE_CANCEL = 3;
    /**
     * 重开
     */
    public static final int HANDLE_TASK_TYPE_REOPEN = 4;
    /**
     * 删除
     */
    public static final int HANDLE_TASK_TYPE_DELETE = 5;
    /**
     * 开始
     */
    public static final int HANDLE_TASK_TYPE_START = 6;
    /**
     * 失败状态
     */
    public static final int HANDLE_TASK_TYPE_FAIL = 7;

    /**
     * 关闭任务
     */
    public static final int HANDLE_TASK_TYPE_CLOSE = 8;

    /**
     * 退回任务池
     */
    public static final int HANDLE_TASK_TYPE_RETURN_TASK_POOL = 9;

    /**
     * Created once in the constructor and shared by every writeLog call on this instance.
     */
    private IWriteTaskLog mWriteTaskLogService;

    public HandleTaskService() {
        mWriteTaskLogService = new WriteTaskLogService();
    }

    // 抢单
    @Override
    public void grabTask(final Task task, final Callback callback) {

        JSONObject jsonParams = new JSONObject();
        jsonParams.put("task_id", task.getTaskId());
        HTTPRequest request = new HTTPRequest.Builder()
                .params(jsonParams)
                .url("https://server.example/api/app/internal/task/grabTask")
                .build();

        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject requestVO, int count) {
                // On success the order is broadcast first, then the logged-in user is marked as
                // having grabbed a task, then the callback runs, and the log is written last.
                BroadcastSender.sendGrabTaskBroadcast();
                // 标记当前登录用户已抢单
                DataHandler.getInstance().getUserDataHandler().getLoginUser().setGrabTask(true);
                if (callback != null) {
                    callback.onGrabTaskSuccess(task);
                }
                // The log is written only on success, after the callback, with fixed text and no
                // mentioned users.
                writeLog(task, "抢单成功。", null);
            }

            @Override
            public void failure(int error, String errorMsg) {
                if (callback != null) {
                    callback.onGrabTaskFailure(task, error, errorMsg);
                }
            }
        });
    }

    // 接受派单
    @Override
    public void acceptTask(final Task task, final Callback callback) {
        JSONObject jsonParams = new JSONObject();
        jsonParams.put("task_id", task.getTaskId());
        HTTPRequest request = new HTTPRequest.Builder()
                .params(jsonParams)
                .url("https://server.example/api/app/internal/task/acceptTask")
                .build();

        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject requestVO, int count) {
                // This follows the same order as grabTask but uses the accept broadcast and sets
                // no user flag.
                BroadcastSender.sendAcceptTaskBroadcast();
                if (callback != null) {
                    callback.onAcceptTaskSuccess(task);
                }
                writeLog(task, "接受派单。", null);
            }

            @Override
            public void failure(int error, String errorMsg) {
                if (callback != null) {
                    callback.onAcceptTaskFailure(task, error, errorMsg);
                }
            }
        });
    }

    // 退回上一任务节点
    @Override
    public void returnTaskNode(final Task task, final Callback callback) {
        JSONObject jsonParams = new JSONObject();
        jsonParams.put("task_id", task.getTaskId());
        HTTPRequest request = new HTTPRequest.Builder()
                .params(jsonParams)
                .url("https://server.example/api/app/internal/task/nodePrev")
                .build();

        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject requestVO, int count) {
                // Returning to the previous node sends the general handle-task broadcast and,
                // unlike grab, accept and assign, writes no log entry.
                BroadcastSender.sendHandleTaskBroadcast();
                if (callback != null) {
                    callback.onReturnTaskNodeSuccess(task);
                }
            }

            @Override
            public void failure(int error, String errorMsg) {
                if (callback != null) {
                    callback.onReturnTaskNodeFailure(task, error, errorMsg);
                }
            }
        });
    }

    // 指派任务（处理人）
    @Override
    public void assignTask(final Task task, final List<User> users, final Callback callback) {
        JSONObject jsonParams = new JSONObject();
        jsonParams.put("task_id", task.getTaskId());
        // Handler ids are collected in the order of users, so users with ids 3 and 8 send [3, 8];
        // a null or empty list sends an empty handlerIdArr.
        List<Integer> handlerList = new ArrayList<>();
        if (users != null && users.size() > 0) {
            for (User user : users) {
                handlerList.add(user.getUserId());
            }
        }
        jsonParams.put("handlerIdArr", handlerList);
        HTTPRequest request = new HTTPRequest.Builder()
                .params(jsonParams)
                .url("https://server.example/api/app/internal/task/modifyHandler")
                .build();

        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject requestVO, int count) {
                BroadcastSender.sendHandleTaskBroadcast();
                if (callback != null) {
                    callback.onAssignTaskSuccess(task);
                }
                // The same users list becomes the log's mentioned users, so a null list gives a
                // log entry with none.
                writeLog(task, "修改任务负责人为", users);
            }

            @Override
            public void failure(int error, String errorMsg) {
                if (callback != null) {
                    callback.onAssignTaskFailure(task, error, errorMsg);
                }
            }
        });
    }

    // 处理任务
    @Override
    public void handleTask(final Task task, final int handleType, final Callback callback) {
        JSONObject jsonParams = new JSONObject();
        jsonParams.put("task_id", task.getTaskId());
        // handleType is expected to be one of the HANDLE_TASK_TYPE_ constants and is sent as
        // given, without a check.
        jsonParams.put("type", handleType);
        // 处理原因（有则传）
        if (!TextUtils.isEmpty(task.getReason())) {
            jsonParams.put("handleReason", task.getReason());
        }
        HTTPRequest request = new HTTPRequest.Builder()
                .params(jsonParams)
                .url("https://server.example/api/app/internal/task/handleStatus")
                .build();

        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject requestVO, int count) {
                // All success work, including broadcasts and logs, sits inside this null check, so
                // with a null callback the server change happens but no broadcast or log follows.
                if (callback != null) {
                    // Suspend sends the suspend broadcast and writes no log, and cancel-suspend
                    // sends its own broadcast and writes a log. Every other type sends the general
                    // broadcast and writes a log only for reopen. For example, type 3 (cancel)
                    // sends the general broadcast and no log.
                    if (handleType == HANDLE_TASK_TYPE_SUSPEND) {
                        BroadcastSender.sendSuspendTaskBroadcast();
                    } else {
                        if (handleType == HANDLE_TASK_TYPE_CANCEL_SUSPEND) {
                            BroadcastSender.sendCancelSuspendTaskBroadcast();
                            writeLog(task, "取消挂起", null);
                        } else {
                            BroadcastSender.sendHandleTaskBroadcast();
                            if (handleType == HANDLE_TASK_TYPE_REOPEN) {
                                writeLog(task, "将任务重新开启", null);
                            }
                        }
                    }
                    callback.onHandleTaskSuccess(task, handleType);
                }
            }

            @Override
            public void failure(int error, String errorMsg) {
                if (callback != null) {
                    callback.onHandleTaskFailure(task, handleType, error, errorMsg);
                }
            }
        });
    }

    // 写日志
    @Override
    public void writeLog(Task task, String String, List<User> users) {
        final TaskLog taskLog = new TaskLog();
        taskLog.setTask(task);
        taskLog.setType(TaskLog.LOG_TYPE_OPERATION);
        taskLog.setTextContent(String);
        // setAtUsers is called only for a non-null list, so without users the TaskLog keeps
        // whatever mentioned-user value it starts with.
        if (users != null) {
            taskLog.setAtUsers(users);
        }
        // The commit is given a null callback, so its success or failure is not reported back to
        // this class or its caller.
        mWriteTaskLogService.commitLog(taskLog, null);
    }

}
