/*
 * Callbacks a contact edit screen receives: parsed province, city and district lists (city lists
 * are nested per province, district lists per city), and the success or failure, with code and
 * message, of creating, deleting and editing a contact.
 */
package com.zalnovia.com.main.home.client.contact.edit.view;

import java.util.ArrayList;

public interface IEditContactView {
    void onParseCityItems(int type, ArrayList<String> provinceItems,
                          ArrayList<ArrayList<String>> cityItems,
                          ArrayList<ArrayList<ArrayList<String>>> districtItems);
    void notifyDataSetChanged();
    void onCreateContactSuccess();
    void onCreateContactFailure(int code, String message);
    void onDeleteContactSuccess();
    void onDeleteContactFailure(int code, String message);
    void onEditContactSuccess();
    void onEditContactFailure(int code, String message);
}
