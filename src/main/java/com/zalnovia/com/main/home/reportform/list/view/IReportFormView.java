/*
 * Callbacks the presenter uses to hand the screen either the unpacked overview figures or the
 * request's error code and message.
 */
package com.zalnovia.com.main.home.reportform.list.view;

import java.util.List;

public interface IReportFormView {

    void onGetStat(int addNumber, int completeNumber,
                          int chargeNumber, int badNumber,
                          int successGetNumber, int failedGetNumber, int cancelledGetNumber,
                          int finishNumber, List<Float> satisStats);

    void onGetStatFailure(int messageCode, String message);
}
