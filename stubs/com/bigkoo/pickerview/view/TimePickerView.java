/* Stand-in for the Android-PickerView library (not served by the registry here): an AlertDialog with NumberPicker columns for year..second. */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

/**
 * Starts at the current time and shows one NumberPicker per enabled column (year, month, day,
 * hour, minute, second, as given to TimePickerBuilder.setType). Hidden columns keep the starting
 * value. The day column follows the chosen year and month. "确定" reports the picked Date.
 */
public class TimePickerView {

    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2100;
    private static final String[] SUFFIX = {"年", "月", "日", "时", "分", "秒"};

    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private final boolean[] mType;

    private final NumberPicker[] mPickers = new NumberPicker[6];
    private final int[] mValues = new int[6];
    private AlertDialog mDialog;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type) {
        mContext = context;
        mListener = listener;
        mType = type;
    }

    public void show() {
        if (mDialog == null) {
            mDialog = buildDialog();
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    private AlertDialog buildDialog() {
        Calendar now = Calendar.getInstance();
        mValues[0] = Math.max(MIN_YEAR, Math.min(MAX_YEAR, now.get(Calendar.YEAR)));
        mValues[1] = now.get(Calendar.MONTH) + 1;
        mValues[2] = now.get(Calendar.DAY_OF_MONTH);
        mValues[3] = now.get(Calendar.HOUR_OF_DAY);
        mValues[4] = now.get(Calendar.MINUTE);
        mValues[5] = now.get(Calendar.SECOND);

        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);

        int[][] ranges = {{MIN_YEAR, MAX_YEAR}, {1, 12}, {1, daysInMonth()}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (!mType[i]) {
                continue;
            }
            final int column = i;
            NumberPicker picker = new NumberPicker(mContext);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setMinValue(ranges[i][0]);
            picker.setMaxValue(ranges[i][1]);
            picker.setValue(mValues[i]);
            picker.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return (column == 0 ? String.valueOf(value) : String.format(java.util.Locale.US, "%02d", value)) + SUFFIX[column];
                }
            });
            picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                    mValues[column] = newVal;
                    if (column == 0 || column == 1) {
                        clampDay();
                    }
                }
            });
            mPickers[i] = picker;
            row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }

        final AlertDialog[] holder = new AlertDialog[1];
        holder[0] = new AlertDialog.Builder(mContext)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (mListener != null) {
                            mListener.onTimeSelect(pickedDate(), holder[0].getButton(AlertDialog.BUTTON_POSITIVE));
                        }
                    }
                })
                .create();
        return holder[0];
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mValues[0], mValues[1] - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Keeps the day valid after the year or month changes, e.g. 31 -> 30 when moving to April. */
    private void clampDay() {
        int max = daysInMonth();
        if (mValues[2] > max) {
            mValues[2] = max;
        }
        NumberPicker dayPicker = mPickers[2];
        if (dayPicker != null) {
            dayPicker.setMaxValue(max);
            dayPicker.setValue(mValues[2]);
        }
    }

    private Date pickedDate() {
        for (int i = 0; i < 6; i++) {
            if (mPickers[i] != null) {
                mValues[i] = mPickers[i].getValue();
            }
        }
        int max = daysInMonth();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mValues[0], mValues[1] - 1, Math.min(mValues[2], max), mValues[3], mValues[4], mValues[5]);
        return c.getTime();
    }
}
