/*
 * What the create screen needs: loadItems for its rows and createKnowledge to validate and submit.
 */
package com.zalnovia.com.main.home.knowledge.create.presenter;

import com.zalnovia.com.main.home.knowledge.create.bean.EditKnowledgeItem;

import java.util.List;

public interface ICreateKnowledgePresenter {
    List<EditKnowledgeItem> loadItems();

    void createKnowledge();
}
