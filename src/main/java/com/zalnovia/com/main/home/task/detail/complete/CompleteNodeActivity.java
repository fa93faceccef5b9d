/*
 * Screen for completing a task's current node, built on the shared task-editing screen with that
 * node's own fields. Both the save and charge buttons go through the presenter's save. A flag set
 * by the charge button makes a successful save open the charge screen instead of closing.
 * Committing runs a chain: the service confirmation code check, then an optional location check
 * against the contact's position, then presenter commit. Each step either stops with a toast or
 * dialog or hands on to the next, and the location step resumes asynchronously in
 * onLocationChanged.
 */
package com.zalnovia.com.main.home.task.detail.complete;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.home.task.detail.charge.list.OrderChargeActivity;
import com.zalnovia.com.main.home.task.detail.complete.presenter.CompleteNodePresenter;
import com.zalnovia.com.main.home.task.detail.complete.view.ICompleteNodeView;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailFeeField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskHandleSite;
import com.zalnovia.com.main.home.task.edit.EditTaskActivity;
import com.zalnovia.com.main.home.task.edit.EditTaskAdapter;
import com.zalnovia.com.main.home.task.edit.view.EditTaskConfirmCodeView;
import com.zalnovia.com.utils.ButtonUtil;

public class CompleteNodeActivity extends EditTaskActivity implements ICompleteNodeView, TencentLocationListener {
    /**
     * Request code matched in onActivityResult to pick up the amount collected on the charge
     * screen.
     */
    private static final int REQUEST_CODE_CHARGE = 100;
    /**
     * Holds the last code typed into the confirmation-code row; empty means none has been entered
     * yet.
     */
    private String mConfirmCode;// 验证码
    /**
     * Set only by the charge button and cleared in charge, so it decides which branch
     * onSaveSuccess takes.
     */
    private boolean mCharge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Expects the task parcelable under this key; the current node supplies both the field
        // list and the title.
        mTask = getIntent().getParcelableExtra("INTENT_KEY_TASK");
        mFields = mTask.getCurrentNode().getFields();
        mTitle = mTask.getCurrentNode().getName();

        // The presenter gets the same task and field list that getAdapter builds the adapter from.
        mPresenter = new CompleteNodePresenter(this, this, mTask, mFields);
    }

    @Override
    protected void initView() {
        super.initView();
        ((CompleteNodeAdapter) mAdapter).setCompleteListener(new CompleteNodeAdapter.CompleteNodeAdapterListener() {
            @Override
            public void onSave() {
                // Save is deferred into the Runnable handed to flushPendingInput and runs only
                // when that method invokes it.
                flushPendingInput(new Runnable() {
                    @Override
                    public void run() {
                        save();
                    }
                });

            }

            @Override
            public void onCharge() {
                // The flag is raised before saving so that onSaveSuccess opens the charge screen
                // rather than finishing.
                mCharge = true;
                flushPendingInput(new Runnable() {
                    @Override
                    public void run() {
                        save();
                    }
                });

            }
        });
    }

    @Override
    protected EditTaskAdapter getAdapter() {
        // The base adapter factory returns this subclass, which initView later casts to attach the
        // save and charge listener.
        return new CompleteNodeAdapter(mTask, mFields);
    }

    @Override
    protected void onInputConfirmCode(String confirmCode) {
        mConfirmCode = confirmCode;
    }

    @Override
    protected void onGetConfirmCode() {
        ((CompleteNodePresenter) mPresenter).requestConfirmCode(mTask.getTaskId());
    }

    private void charge() {
        // Cleared first so a later plain save finishes the screen again.
        mCharge = false;

        Intent intent = new Intent(this, OrderChargeActivity.class);
        intent.putExtra("INTENT_KEY_TASK", mTask);
        intent.putExtra("INTENT_KEY_CAN_ADD_MONEY", false);
        startActivityForResult(intent, REQUEST_CODE_CHARGE);
    }

    private void save() {
        // When ButtonUtil reports a fast click, this save request is dropped.
        if (ButtonUtil.isFastClick()) {
            return;
        }

        ((CompleteNodePresenter) mPresenter).save();
    }

    @Override
    public void onSaveSuccess() {
        dismissHUD();

        // RESULT_OK is set in both branches, so the caller gets a saved result even when the
        // charge screen follows.
        setResult(RESULT_OK);
        if (mCharge) {
            charge();
        } else {
            showToast("保存成功", Toast.LENGTH_SHORT);
            finish();
        }
    }

    @Override
    public void onSaveFailure(int code, String msg) {
        dismissHUD();
        showToast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    protected void onCommit() {
        if (ButtonUtil.isFastClick()) {
            return;
        }

        checkConfirmCode();
    }

    private void checkConfirmCode() {
        // Decision order: if the node needs no code, go to the location check. If a code was
        // entered, verify it with the server first. With no code and no contact phone, go to the
        // location check. With no code but a phone, admins may skip through a dialog and everyone
        // else is stopped.
        if (mTask.getCurrentNode().isNeedConfirmCode()) {
            if (TextUtils.isEmpty(mConfirmCode)) {
                if (!TextUtils.isEmpty(mTask.getContact().getPhoneNumber())) {
                    if (DataHandler.getInstance().getUserDataHandler().getLoginUser().getUser().isAdmin()) {
                        new AlertDialog.Builder(this).setTitle("提示").setMessage("主管理员可以跳过服务确认码，确定提交?")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                checkDistance();
                            }
                        })
                                .create()
                                .show();
                    } else {
                        showToast("服务确认码不能为空", Toast.LENGTH_SHORT);
                    }
                    // Returns after the dialog or toast; the dialog's confirm button continues the
                    // chain itself.
                    return;
                } else {
                    checkDistance();
                }
            }else {
                // The chain continues in onVerifyConfirmCodeSuccess once the server accepts the
                // code.
                showHUD("正在验证确认码...");
                ((CompleteNodePresenter) mPresenter).verifyConfirmCode(mConfirmCode, mTask.getContact().getPhoneNumber());
            }
        } else {
            checkDistance();
        }
    }

    private void checkDistance() {
        // Location is checked only when the node asks for it and the contact has coordinates;
        // otherwise commit goes straight through.
        if (mTask.getCurrentNode().isCheckSite() && mTask.getContact().isHasLocation()) { // 是否需要校验
            TencentLocationRequest request = TencentLocationRequest.create();
            request.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
            request.setAllowGPS(true);
            request.setLocMode(10);

            TencentLocationManager locationManager = TencentLocationManager.getInstance(this);
            // One fresh fix is requested with callbacks on the main looper, so onLocationChanged
            // can show dialogs directly.
            locationManager.requestSingleFreshLocation(request, this, Looper.getMainLooper());
        } else {
            mPresenter.commit(true);
        }
    }

    private void showDistanceAlert(double distance) {
        String message;
        // Distances of 1000 m or more are shown in kilometres: 1534.2 gives 1.5km, while 742.9
        // truncates to 742m.
        if (distance >= 1000) {
            message = String.format("当前位置距离客户%.1fkm，超出规定距离，是否继续提交?", distance / 1000);
        } else {
            message = String.format("当前位置距离客户%dm，超出规定距离，是否继续提交?", (long) distance);
        }
        new AlertDialog.Builder(this).setTitle("提示").setMessage(message).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming submits despite the distance; cancelling leaves the screen as it is
                // for another attempt.
                mPresenter.commit(true);
            }
        }).create().show();
    }

    @Override
    public void onGetConfirmCodeSuccess() {
        showToast("已向手机号：" + mTask.getContact().getPhoneNumber() + "发送确认码，请向对方获取后填写", Toast.LENGTH_SHORT);
    }

    @Override
    public void onGetConfirmCodeFailure(int code, String msg) {
        showToast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onUpdateResendTime(final String text, final boolean canResend) {
        // Posted to the UI thread because the view lookup and update below must run there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Looks up the confirmation-code row at position mFields.size() - 1; when that row
                // is not laid out the result is null and the update is skipped.
                EditTaskConfirmCodeView holder = (EditTaskConfirmCodeView) mRecyclerView.getLayoutManager()
                        .findViewByPosition(mFields.size() - 1);
                if (holder != null) {
                    holder.updateTime(text, canResend);
                }
            }
        });
    }

    @Override
    public void onVerifyConfirmCodeSuccess() {
        dismissHUD();
        // A verified code continues to the location check, the same next step as when no code is
        // needed.
        checkDistance();
    }

    @Override
    public void onVerifyConfirmCodeFailure(int code, String msg) {
        // showToast dismisses the progress HUD from checkConfirmCode.
        showToast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed charge updates amounts; a cancelled charge screen changes nothing.
        if (requestCode == REQUEST_CODE_CHARGE && resultCode == RESULT_OK) {
            double totalMoney = data.getDoubleExtra("INTENT_KEY_TOTAL_MONEY", 0.0D);
            // Collected money accumulates: 50.0 already paid plus 30.0 charged gives 80.0.
            mTask.setPaidMoney(mTask.getPaidMoney() + totalMoney);
            // The fee field mirrors the task total, so the fee row shows the new paid amount after
            // the refresh below.
            TaskDetailFeeField feeField = (TaskDetailFeeField) mTask.getField(mTask.getFeeFieldKey());
            if (feeField != null) {
                feeField.setPaidMoney(mTask.getPaidMoney());
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        TencentLocationManager locationManager = TencentLocationManager.getInstance(this);
        // Updates are removed at once, so this single request reports only one result.
        locationManager.removeUpdates(this);

        if (error == TencentLocation.ERROR_OK) {
            double distance = TencentLocationUtils.distanceBetween(tencentLocation.getLatitude(),
                    tencentLocation.getLongitude(), mTask.getContact().getLatitude(), mTask.getContact().getLongitude());
            TaskHandleSite handleSite = new TaskHandleSite();
            handleSite.setLatitude(tencentLocation.getLatitude() + "");
            handleSite.setLongitude(tencentLocation.getLongitude() + "");
            handleSite.setAddress(tencentLocation.getAddress());
            if (distance >= 1000) {
                handleSite.setTips(String.format("距离客户：%.1fkm", distance / 1000));
            } else {
                handleSite.setTips(String.format("距离客户：%dm", (long) distance));
            }

            // The handling site is attached to the task before the threshold decision, so the task
            // carries it whichever path follows.
            mTask.setHandleSite(handleSite);
            // The node's valid distance is scaled by 1000 to compare with the metre distance: a
            // value of 2 gives a 2000 m limit, so 2350 m raises the alert.
            if (distance >= mTask.getCurrentNode().getValidDistance() * 1000) { // 超出距离
                // The site is flagged as exceptional before asking, so a confirmed submit carries
                // that flag.
                handleSite.setExcp(true);
                showDistanceAlert(distance);
            } else {
                mPresenter.commit(true);
            }
        } else {
            // On a location error only the reason is shown and nothing is committed.
            showToast(reason, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Status changes are ignored; only the single location result matters.
     */
    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }
}
