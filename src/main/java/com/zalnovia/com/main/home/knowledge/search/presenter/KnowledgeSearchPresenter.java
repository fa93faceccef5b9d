package com.zalnovia.com.main.home.knowledge.search.presenter;

import com.zalnovia.com.main.home.knowledge.list.bean.KnowledgeDoc;
import com.zalnovia.com.main.home.knowledge.list.model.GetKnowledgeDocService;
import com.zalnovia.com.main.home.knowledge.list.model.IGetKnowledgeDoc;
import com.zalnovia.com.main.home.knowledge.search.view.IKnowledgeSearchView;

import java.util.List;

/**
 * Forwards a keyword search to the knowledge doc service and passes the result to the view. The
 * key, page and count are dropped.
 */
public class KnowledgeSearchPresenter implements IKnowledgeSearchPresenter {

    private IKnowledgeSearchView mView;
    private IGetKnowledgeDoc mService;

    public KnowledgeSearchPresenter(IKnowledgeSearchView view) {
        mView = view;
        mService = new GetKnowledgeDocService();
    }

    @Override
    public void searchDocs(String keyword) {
        mService.searchDocs(keyword, new IGetKnowledgeDoc.Callback() {
            @Override
            public void onGetDocs(List<KnowledgeDoc> docs, String key, int page, int count) {
                mView.onGetDocs(docs);
            }

            @Override
            public void onGetDocsFailure(String key, int code, String message) {
                mView.onGetDocsFailure(code, message);
            }
        });
    }
}
