/*
 * Receives the create result; failures carry a status code and message.
 */
package com.zalnovia.com.main.home.knowledge.create.view;

public interface ICreateKnowledgeView {

    void onCreateKnowledgeSuccess();

    void onCreateKnowledgeFailure(int statusCode, String errorMsg);
}
