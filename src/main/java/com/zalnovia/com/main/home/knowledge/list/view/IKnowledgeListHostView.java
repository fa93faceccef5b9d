/*
 * Lets a host screen be told to reload its knowledge list.
 */
package com.zalnovia.com.main.home.knowledge.list.view;

public interface IKnowledgeListHostView {

    void reloadKnowledgeList();
}
