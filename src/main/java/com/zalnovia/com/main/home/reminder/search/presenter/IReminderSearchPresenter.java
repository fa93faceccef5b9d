/*
 * Declares the single search call that takes a keyword from the view.
 */
package com.zalnovia.com.main.home.reminder.search.presenter;

public interface IReminderSearchPresenter {

    void searchReminder(String keyword);
}
