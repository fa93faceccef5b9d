/* Stand-in for the Android-PickerView library (not served by the registry here): callback for the time picker. */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Receives the picked date and time. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
