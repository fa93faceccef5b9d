/*
 * View contract for the customer sea screen, adding carry and assign result callbacks to the
 * client-list view.
 */
package com.zalnovia.com.main.home.client.sea.view;

import com.zalnovia.com.main.home.client.list.view.IClientView;

public interface IClientSeaView extends IClientView {

    void onCarryClientSuccess();

    void onCarryClientFailure(int response, String message);

    void onAssignClientSuccess();

    void onAssignClientFailure(int response, String message);

}
