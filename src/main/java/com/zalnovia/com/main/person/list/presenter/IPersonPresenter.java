/*
 * Operations the personal page asks of its presenter: build the menu list, check one permission,
 * and change work status.
 */
package com.zalnovia.com.main.person.list.presenter;

import com.zalnovia.com.common.bean.WorkStatus;
import com.zalnovia.com.main.person.list.bean.PersonSection;

import java.util.List;

public interface IPersonPresenter {
    List<PersonSection> loadItems();
    boolean hasRight(String right);
    void updateWorkStatus(WorkStatus workStatus);
}
