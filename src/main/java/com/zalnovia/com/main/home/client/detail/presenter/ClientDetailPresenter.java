/*
 * Connects the client detail screen to its service objects. Each request or action method passes
 * the client id to one service and relays that service's success or failure callback to the view.
 * The view and the nine services are set once in the public constructor and shared by all methods,
 * so the methods need no particular call order. The five ownership actions (assign, carry, change
 * principal, change helpers, move to sea) share one callback object, while each fetch and delete
 * builds its own. The class is also Parcelable, but nothing is written to or read from the parcel.
 */
package com.zalnovia.com.main.home.client.detail.presenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.main.home.client.detail.bean.ClientLog;
import com.zalnovia.com.main.home.client.detail.model.DeleteClientLogService;
import com.zalnovia.com.main.home.client.detail.model.DeleteClientService;
import com.zalnovia.com.main.home.client.detail.model.GetClientContactService;
import com.zalnovia.com.main.home.client.detail.model.GetClientDetailService;
import com.zalnovia.com.main.home.client.detail.model.GetClientDeviceService;
import com.zalnovia.com.main.home.client.detail.model.GetClientLogService;
import com.zalnovia.com.main.home.client.detail.model.GetClientReminderService;
import com.zalnovia.com.main.home.client.detail.model.GetClientTaskService;
import com.zalnovia.com.main.home.client.detail.model.IDeleteClient;
import com.zalnovia.com.main.home.client.detail.model.IDeleteClientLog;
import com.zalnovia.com.main.home.client.detail.model.IGetClientContact;
import com.zalnovia.com.main.home.client.detail.model.IGetClientDetail;
import com.zalnovia.com.main.home.client.detail.model.IGetClientDevice;
import com.zalnovia.com.main.home.client.detail.model.IGetClientLog;
import com.zalnovia.com.main.home.client.detail.model.IGetClientReminder;
import com.zalnovia.com.main.home.client.detail.model.IGetClientTask;
import com.zalnovia.com.main.home.client.detail.view.IClientDetailView;
import com.zalnovia.com.main.home.client.sea.model.HandleClientService;
import com.zalnovia.com.main.home.client.sea.model.IHandleClient;
import com.zalnovia.com.main.home.reminder.list.bean.Reminder;

import java.util.List;

public class ClientDetailPresenter implements IClientDetailPresenter, Parcelable {
    /**
     * Receives every result; it is assigned only in the public constructor and is not cleared
     * anywhere in this class.
     */
    private IClientDetailView mView;
    private IGetClientDetail mGetClientDetailService;
    private IGetClientTask mGetClientTaskService;
    private IGetClientLog mGetClientLogService;
    private IGetClientDevice mGetClientDeviceService;
    private IGetClientContact mGetClientContactService;
    private IGetClientReminder mGetClientReminderService;
    private IDeleteClientLog mDeleteClientLogService;
    private IDeleteClient mDeleteClientService;
    private IHandleClient mHandleService;

    /**
     * Builds one concrete instance of every service up front, so each request method can be called
     * right away and repeated calls reuse the same service objects.
     */
    public ClientDetailPresenter(IClientDetailView view) {
        mView = view;

        mGetClientDetailService = new GetClientDetailService();
        mGetClientTaskService = new GetClientTaskService();
        mGetClientLogService = new GetClientLogService();
        mGetClientDeviceService = new GetClientDeviceService();
        mGetClientContactService = new GetClientContactService();
        mGetClientReminderService = new GetClientReminderService();
        mDeleteClientLogService = new DeleteClientLogService();
        mDeleteClientService = new DeleteClientService();
        mHandleService = new HandleClientService();
    }

    /**
     * Reads nothing from the parcel, mirroring writeToParcel, so no field is assigned on this
     * path.
     */
    protected ClientDetailPresenter(Parcel in) {
    }

    @Override
    public void requestClientDetail(String clientId) {
        mGetClientDetailService.requestClientDetail(clientId, new IGetClientDetail.Callback() {
            @Override
            public void onGetClientDetail(Client client) {
                // Passes the fixed flag true alongside the client on every successful fetch.
                mView.onGetClientDetail(client, true);
            }

            @Override
            public void onGetClientDetailFailure(int code, String message) {
                mView.onGetClientDetailFailure(code, message);
            }
        });
    }

    @Override
    public void requestClientTasks(String clientId) {
        // Asks for page 1 with a page size of 1000 in a single call. The returned page number and
        // total count are dropped, so the view receives only the list from that one page.
        mGetClientTaskService.requestClientTasks(clientId, 1, 1000, new IGetClientTask.Callback() {
            @Override
            public void onGetClientTasks(List<Task> tasks, int currentPage, int totalCount) {
                mView.onGetClientTasks(tasks);
            }

            @Override
            public void onGetClientTasksFailure(int code, String message) {
                mView.onGetClientTasksFailure(code, message);
            }
        });
    }

    @Override
    public void requestClientLogs(String clientId) {
        // Uses the same single-page request as requestClientTasks: page 1, at most 1000 logs, with
        // the paging values discarded.
        mGetClientLogService.requestClientLogs(clientId, 1, 1000, new IGetClientLog.Callback() {
            @Override
            public void onGetClientLogs(List<ClientLog> logs, int currentPage, int totalCount) {
                mView.onGetClientLogs(logs);
            }

            @Override
            public void onGetClientLogsFailure(int code, String message) {
                mView.onGetClientLogsFailure(code, message);
            }
        });
    }

    @Override
    public void requestClientDevices(String clientId) {
        // Uses the same request shape as tasks and logs: page 1, size 1000, and only the device
        // list reaches the view.
        mGetClientDeviceService.requestClientDevices(clientId, 1, 1000, new IGetClientDevice.Callback() {
            @Override
            public void onGetClientDevices(List<Device> devices, int currentPage, int totalCount) {
                mView.onGetClientDevices(devices);
            }

            @Override
            public void onGetClientDevicesFailure(int code, String message) {
                mView.onGetClientDevicesFailure(code, message);
            }
        });
    }

    @Override
    public void requestClientContacts(String clientId) {
        // Contacts are fetched without paging arguments, so the callback carries only the list.
        mGetClientContactService.requestClientContacts(clientId, new IGetClientContact.Callback() {
            @Override
            public void onGetClientContacts(List<Contact> contacts) {
                mView.onGetClientContacts(contacts);
            }

            @Override
            public void onGetClientContactsFailure(int code, String message) {
                mView.onGetClientContactsFailure(code, message);
            }
        });
    }

    @Override
    public void requestClientReminders(String clientId) {
        // Uses the same page 1, size 1000 request as the other list fetches; the view gets only
        // the reminders.
        mGetClientReminderService.requestReminders(clientId, 1, 1000, new IGetClientReminder.Callback() {
            @Override
            public void onGetClientReminders(List<Reminder> reminders, int currentPage, int totalCount) {
                mView.onGetClientReminders(reminders);
            }

            @Override
            public void onGetClientRemindersFailure(int code, String message) {
                mView.onGetClientRemindersFailure(code, message);
            }
        });
    }

    @Override
    public void deleteClientLog(ClientLog log, String clientId) {
        // Both callbacks capture the log argument and hand it back unchanged, so the view is told
        // which entry the outcome belongs to.
        mDeleteClientLogService.deleteClientLog(log, clientId, new IDeleteClientLog.Callback() {
            @Override
            public void onDeleteClientLogSuccess() {
                mView.onDeleteLogSuccess(log);
            }

            @Override
            public void onDeleteClientLogFailure(int code, String message) {
                mView.onDeleteLogFailure(log, code, message);
            }
        });
    }

    @Override
    public void deleteClient(String clientId) {
        mDeleteClientService.deleteClient(clientId, new IDeleteClient.Callback() {
            @Override
            public void onDeleteClientSuccess() {
                mView.onDeleteClientSuccess();
            }

            @Override
            public void onDeleteClientFailure(int code, String message) {
                mView.onDeleteClientFailure(code, message);
            }
        });
    }

    @Override
    public void assignClient(String clientId, int userId) {
        // Reuses the shared mHandleCallback. Which of its methods fires depends on the service,
        // not on this presenter.
        mHandleService.assignClient(clientId, userId, mHandleCallback);
    }

    @Override
    public void carryClient(String clientId) {
        mHandleService.carryClient(clientId, mHandleCallback);
    }

    @Override
    public void updateClientPrincipal(String clientId, int userId) {
        mHandleService.updateClientPrincipal(clientId, userId, mHandleCallback);
    }

    @Override
    public void updateClientHelper(String clientId, List<User> helpers) {
        mHandleService.updateClientHelper(clientId, helpers, mHandleCallback);
    }

    @Override
    public void moveToSea(String clientId) {
        mHandleService.moveToSea(clientId, mHandleCallback);
    }

    /**
     * Does nothing, so mView keeps its reference after this call.
     */
    @Override
    public void detachView() {
    }

    /**
     * One callback object serves all five handle operations. It reads mView each time a method
     * runs, not when the field is initialised, so it sees the view assigned later in the
     * constructor body. Unlike the per-request callbacks, each method here skips the view when it
     * is null.
     */
    private IHandleClient.Callback mHandleCallback = new IHandleClient.Callback() {
        @Override
        public void onAssignClientSuccess() {
            if (null != mView) {
                mView.onAssignClientSuccess();
            }
        }

        @Override
        public void onAssignClientFailure(int errorCode, String errorMsg) {
            if (null != mView) {
                mView.onAssignClientFailure(errorCode, errorMsg);
            }
        }

        @Override
        public void onCarryClientSuccess() {
            if (null != mView) {
                mView.onCarryClientSuccess();
            }
        }

        @Override
        public void onCarryClientFailure(int errorCode, String errorMsg) {
            if (null != mView) {
                mView.onCarryClientFailure(errorCode, errorMsg);
            }
        }

        @Override
        public void onUpdateClientSuccess() {
            if (null != mView) {
                mView.onUpdateClientSuccess();
            }
        }

        @Override
        public void onUpdateClientFailure(int errorCode, String errorMsg) {
            if (null != mView) {
                mView.onUpdateClientFailure(errorCode, errorMsg);
            }
        }
    };

    /**
     * Returns 0, declaring that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Parcelable requires this creator. createFromParcel routes to the Parcel constructor, and
     * newArray returns an array of nulls of the requested size.
     */
    public static final Creator<ClientDetailPresenter> CREATOR = new Creator<ClientDetailPresenter>() {
        @Override
        public ClientDetailPresenter createFromParcel(Parcel in) {
            return new ClientDetailPresenter(in);
        }

        @Override
        public ClientDetailPresenter[] newArray(int size) {
            return new ClientDetailPresenter[size];
        }
    };
}
