/* Stand-in for the Android-PickerView library (not served by the registry here): callback for the options picker. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Receives the picked index in each column (0 for columns that are not shown). */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
