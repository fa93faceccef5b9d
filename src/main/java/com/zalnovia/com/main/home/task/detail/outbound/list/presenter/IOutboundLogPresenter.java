/*
 * Presenter contract: start loading outbound logs for an external id.
 */
package com.zalnovia.com.main.home.task.detail.outbound.list.presenter;

public interface IOutboundLogPresenter {
    void requestLogs(String extId);
}
