/*
 * Lets the view ask for a bill's detail by id without knowing the service.
 */
package com.zalnovia.com.main.home.task.detail.outbound.detail.presenter;

public interface IOutboundDetailPresenter {
    void requestDetail(String billId);
}
