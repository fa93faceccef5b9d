/*
 * Declares the callbacks a client detail screen receives for the client itself, its contacts,
 * devices, logs, reminders and tasks, and for the delete, assign, carry and update actions on the
 * client and the deletion of a log. Each request has one success method and one failure method.
 * Every failure method carries an error code and a message.
 */
package com.zalnovia.com.main.home.client.detail.view;

import com.zalnovia.com.common.bean.Client;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.home.client.detail.bean.ClientLog;
import com.zalnovia.com.main.home.reminder.list.bean.Reminder;

import java.util.List;

public interface IClientDetailView {

    /**
     * The loaded client comes with a firstPage flag for the implementer to act on.
     */
    void onGetClientDetail(Client client, boolean firstPage);

    void onGetClientDetailFailure(int errorCode, String errorMessage);

    void onGetClientContacts(List<Contact> contacts);

    void onGetClientContactsFailure(int errorCode, String errorMessage);

    void onGetClientDevices(List<Device> devices);

    void onGetClientDevicesFailure(int errorCode, String errorMessage);

    void onGetClientLogs(List<ClientLog> logs);

    void onGetClientLogsFailure(int errorCode, String errorMessage);

    void onGetClientReminders(List<Reminder> reminders);

    void onGetClientRemindersFailure(int errorCode, String errorMessage);

    void onGetClientTasks(List<Task> tasks);

    void onGetClientTasksFailure(int errorCode, String errorMessage);

    void onDeleteClientSuccess();

    void onDeleteClientFailure(int errorCode, String errorMessage);

    void onAssignClientSuccess();

    void onAssignClientFailure(int errorCode, String errorMessage);

    void onCarryClientSuccess();

    void onCarryClientFailure(int errorCode, String errorMessage);

    void onUpdateClientSuccess();

    void onUpdateClientFailure(int errorCode, String errorMessage);

    /**
     * Both log callbacks pass back the affected log, so the view can find that entry in what it
     * shows.
     */
    void onDeleteLogSuccess(ClientLog log);

    void onDeleteLogFailure(ClientLog log, int errorCode, String errorMessage);
}
