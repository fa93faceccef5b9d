/* Stand-in for the Android-PickerView library (not served by the registry here): builder for the dialog-based time picker. */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

public class TimePickerBuilder {

    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private boolean[] mType = new boolean[]{true, true, true, false, false, false};

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * Which columns are shown, in the order year, month, day, hour, minute, second. Missing
     * entries count as hidden.
     */
    public TimePickerBuilder setType(boolean[] type) {
        boolean[] copy = new boolean[6];
        if (type != null) {
            System.arraycopy(type, 0, copy, 0, Math.min(type.length, 6));
        }
        mType = copy;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mContext, mListener, mType);
    }
}
