package com.zalnovia.com.main.person.addressbook.user.edit.presenter;

import com.zalnovia.com.main.person.addressbook.user.edit.bean.EditUserItem;

import java.util.List;

/**
 * Base presenter of the member form; each subclass lists the rows its screen shows.
 */
public abstract class EditUserPresenter {

    public abstract List<EditUserItem> loadItems();
}
