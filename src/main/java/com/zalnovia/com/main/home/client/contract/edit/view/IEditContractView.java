/*
 * Declares the callbacks through which the contract editor reports to its screen: the results of
 * create and update, the progress of file uploads, parsed province, city and district lists, and
 * data-change refreshes.
 */
package com.zalnovia.com.main.home.client.contract.edit.view;

import java.util.ArrayList;

public interface IEditContractView {
    void onCreateContractSuccess();
    void onCreateContractFailure(int code, String message);
    void onUpdateContractSuccess();
    void onUpdateContractFailure(int code, String message);
    void onStartUploadingFiles(int count);
    void onUploadFilesProgress(float progress, int uploaded, int total);
    void onUploadFilesFinished();
    void onParseCityItems(int code, ArrayList<String> provinceItems, ArrayList<ArrayList<String>> cityItems, ArrayList<ArrayList<ArrayList<String>>> districtItems);
    void notifyDataSetChanged();
}
