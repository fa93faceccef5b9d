package com.zalnovia.com.main.home.device.detail.detail.presenter;

import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.home.device.detail.detail.model.DeleteDeviceService;
import com.zalnovia.com.main.home.device.detail.detail.model.GetDeviceDetailService;
import com.zalnovia.com.main.home.device.detail.detail.model.GetDeviceTaskService;
import com.zalnovia.com.main.home.device.detail.detail.model.IDeleteDevice;
import com.zalnovia.com.main.home.device.detail.detail.model.IGetDeviceDetail;
import com.zalnovia.com.main.home.device.detail.detail.model.IGetDeviceTask;
import com.zalnovia.com.main.home.device.detail.detail.model.IUnbindRepairCode;
import com.zalnovia.com.main.home.device.detail.detail.model.UnbindRepairCodeService;
import com.zalnovia.com.main.home.device.detail.detail.view.IDeviceDetailView;

import java.util.List;

/**
 * 设备详情Presenter: each request forwards to one service and relays the callback to the view.
 */
public class DeviceDetailPresenter implements IDeviceDetailPresenter {

    /**
     * Each request stands alone: the four services run independently and nothing orders their
     * callbacks.
     */
    private IDeviceDetailView mView;
    private IGetDeviceDetail mGetDeviceDetailService;
    private IGetDeviceTask mGetDeviceTaskService;
    private IDeleteDevice mDeleteDeviceService;
    private IUnbindRepairCode mUnbindRepairCodeService;

    /**
     * The presenter builds its own services. The view must not be null, because every callback
     * calls it without a check.
     */
    public DeviceDetailPresenter(IDeviceDetailView view) {
        mView = view;

        mGetDeviceDetailService = new GetDeviceDetailService();
        mGetDeviceTaskService = new GetDeviceTaskService();
        mDeleteDeviceService = new DeleteDeviceService();
        mUnbindRepairCodeService = new UnbindRepairCodeService();
    }

    @Override
    public void requestDeviceDetail(String deviceId) {
        mGetDeviceDetailService.requestDeviceDetail(deviceId, new IGetDeviceDetail.Callback() {
            @Override
            public void onGetDeviceDetail(Device device) {
                // This path always passes true as the second argument.
                mView.onGetDeviceDetail(device, true);
            }

            @Override
            public void onGetDeviceDetailFailure(int errCode, String errMsg) {
                mView.onGetDeviceDetailFailure(errCode, errMsg);
            }
        });
    }

    @Override
    public void requestDeviceTasks(String deviceId) {
        // 一次取第1页的1000条
        mGetDeviceTaskService.requestDeviceTasks(deviceId, 1, 1000, new IGetDeviceTask.Callback() {
            @Override
            public void onGetDeviceTasks(List<Task> tasks, int page, int count) {
                mView.onGetDeviceTasks(tasks);
            }

            @Override
            public void onGetDeviceTasksFailure(int errCode, String errMsg) {
                mView.onGetDeviceTasksFailure(errCode, errMsg);
            }
        });
    }

    @Override
    public void deleteDevice(String deviceId) {
        mDeleteDeviceService.deleteDevice(deviceId, new IDeleteDevice.Callback() {
            @Override
            public void onDeleteDeviceSuccess() {
                mView.onDeleteDeviceSuccess();
            }

            @Override
            public void onDeleteDeviceFailure(int errCode, String errMsg) {
                mView.onDeleteDeviceFailure(errCode, errMsg);
            }
        });
    }

    @Override
    public void unbindRepairCode(String deviceId) {
        mUnbindRepairCodeService.unbindRepairCode(deviceId, new IUnbindRepairCode.Callback() {
            @Override
            public void onUnbindRepairCodeSuccess() {
                mView.onUnbindRepairCodeSuccess();
            }

            @Override
            public void onUnbindRepairCodeFailure(int errCode, String errMsg) {
                mView.onUnbindRepairCodeFailure(errCode, errMsg);
            }
        });
    }

    @Override
    public void detachView() {

    }
}
