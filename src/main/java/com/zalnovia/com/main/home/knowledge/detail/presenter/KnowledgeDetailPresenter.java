/*
 * Links the detail view to GetKnowledgeDetailService: requestKnowledgeDetail hands the id to the
 * service and relays its success or failure to the view unchanged.
 */
package com.zalnovia.com.main.home.knowledge.detail.presenter;

import com.zalnovia.com.main.home.knowledge.detail.model.GetKnowledgeDetailService;
import com.zalnovia.com.main.home.knowledge.detail.model.IGetKnowledgeDetail;
import com.zalnovia.com.main.home.knowledge.detail.view.IKnowledgeDetailView;
import com.zalnovia.com.main.home.knowledge.list.bean.KnowledgeDoc;

public class KnowledgeDetailPresenter implements IKnowledgeDetailPresenter {

    private IKnowledgeDetailView mView;
    private IGetKnowledgeDetail mDetailService;

    public KnowledgeDetailPresenter(IKnowledgeDetailView view) {
        mView = view;
        // The service is built here rather than passed in, so this presenter always uses the HTTP
        // implementation.
        mDetailService = new GetKnowledgeDetailService();
    }

    @Override
    public void requestKnowledgeDetail(String docID) {
        mDetailService.requestDetail(docID, new IGetKnowledgeDetail.Callback() {
            @Override
            public void onGetKnowledgeDocDetail(KnowledgeDoc doc) {
                // The view is called without a null check, so the constructor must receive a
                // non-null view.
                mView.onGetKnowledgeDetail(doc);
            }

            @Override
            public void onGetKnowledgeDocDetailFailure(int errorCode, String errorMessage) {
                mView.onGetKnowledgeDetailFailure(errorCode, errorMessage);
            }
        });
    }
}
