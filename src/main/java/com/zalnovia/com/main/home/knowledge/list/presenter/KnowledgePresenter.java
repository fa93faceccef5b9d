/*
 * Loads knowledge docs page by page for a view and keeps every page loaded so far in one list.
 * Reload asks for page 1, and load-more works out the next page from how many docs are held. Both
 * go through requestDocs, whose callback empties the list when page 1 arrives, appends the new
 * docs and passes the whole list to the view with a finished flag.
 */
package com.zalnovia.com.main.home.knowledge.list.presenter;

import com.zalnovia.com.main.home.knowledge.list.bean.KnowledgeDoc;
import com.zalnovia.com.main.home.knowledge.list.model.GetKnowledgeDocService;
import com.zalnovia.com.main.home.knowledge.list.model.IGetKnowledgeDoc;
import com.zalnovia.com.main.home.knowledge.list.view.IKnowledgeView;

import java.util.ArrayList;
import java.util.List;

public class KnowledgePresenter implements IKnowledgePresenter {

    private IKnowledgeView mView;
    private List<KnowledgeDoc> mDocs;

    private IGetKnowledgeDoc mGetKnowledgeDocService;

    /**
     * Page size for every request, also used to work out the next page number.
     */
    private final int REQUEST_NUMBER = 10;

    public KnowledgePresenter(IKnowledgeView view) {
        mView = view;
        mDocs = new ArrayList<>();

        mGetKnowledgeDocService = new GetKnowledgeDocService();
    }

    @Override
    public void reloadKnowledgeDocs(String categoryId, int sortType) {
        requestDocs(categoryId, sortType, 1, REQUEST_NUMBER);
    }

    @Override
    public void loadMoreKnowledgeDocs(String categoryId, int sortType) {
        // With 20 docs held this gives 1 + ceil(20 / 10.0) = 3, and with an empty list it gives
        // page 1.
        int nextPage = (int) (1 + Math.ceil(mDocs.size() / (double) REQUEST_NUMBER));
        requestDocs(categoryId, sortType, nextPage, REQUEST_NUMBER);
    }

    private void requestDocs(String categoryId, int sortType, int pageNum, int pageSize) {
        mGetKnowledgeDocService.requestDocs(categoryId, sortType, pageNum, pageSize, new IGetKnowledgeDoc.Callback() {
            @Override
            public void onGetDocs(List<KnowledgeDoc> docs, String key, int pageNum, int count) {
                // Uses the page number the service reports, not the one requested; page 1 replaces
                // the list so a reload does not duplicate docs.
                if (pageNum == 1) mDocs.clear();
                mDocs.addAll(docs);
                // finished is true once the total held reaches count.
                mView.onGetKnowledgeDocs(mDocs, pageNum, mDocs.size() >= count);
            }

            @Override
            public void onGetDocsFailure(String key, int code, String message) {
                mView.onGetKnowledgeDocsFailure(code, message);
            }
        });
    }
}
