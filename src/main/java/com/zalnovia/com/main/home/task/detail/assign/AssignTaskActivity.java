/*
 * A user picker reused for reassigning a task; it only sets its toolbar title after the parent's
 * onCreate has run.
 */
package com.zalnovia.com.main.home.task.detail.assign;

import android.os.Bundle;

import com.zalnovia.com.main.person.addressbook.user.picker.UserPickerActivity;

public class AssignTaskActivity extends UserPickerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        configureToolbar("转派");
    }
}
