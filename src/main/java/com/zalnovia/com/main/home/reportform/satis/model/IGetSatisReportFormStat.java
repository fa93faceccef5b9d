package com.zalnovia.com.main.home.reportform.satis.model;

import com.alibaba.fastjson.JSONObject;

public interface IGetSatisReportFormStat {

    public void requestStat(int evaId, String startTime, String endTime, final Callback callback);

    /**
     * Exactly one of the two methods is called for each request.
     */
    public  interface Callback {

        /**
         * The data is the response body, which carries "countMap" and "evaluateList".
         */
        public void onGetSatisReportFormStat(final JSONObject data);

        public void onGetSatisReportFormStatFailure(int errcode, String errmsg);
    }


}
