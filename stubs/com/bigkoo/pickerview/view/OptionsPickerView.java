/* Stand-in for the Android-PickerView library (not served by the registry here): an AlertDialog with one to three linked NumberPicker columns. */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Collections;
import java.util.List;

/**
 * Shows the options given to {@link #setPicker} as NumberPicker columns. With three levels the
 * second column lists {@code options2.get(i1)} and the third {@code options3.get(i1).get(i2)},
 * refreshed whenever an outer column changes. "确定" reports the picked indexes to the listener;
 * "取消" just closes. Items are labelled with {@code toString()}.
 */
public class OptionsPickerView<T> {

    private final Context mContext;
    private final OnOptionsSelectListener mListener;

    private List<T> mOptions1 = Collections.emptyList();
    private List<? extends List<T>> mOptions2;
    private List<? extends List<? extends List<T>>> mOptions3;

    private NumberPicker mPicker1;
    private NumberPicker mPicker2;
    private NumberPicker mPicker3;
    private AlertDialog mDialog;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    /** Single column. */
    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    /** Linked columns; options2/options3 may be null for fewer levels. */
    public void setPicker(List<T> options1Items,
                          List<? extends List<T>> options2Items,
                          List<? extends List<? extends List<T>>> options3Items) {
        mOptions1 = options1Items == null ? Collections.<T>emptyList() : options1Items;
        mOptions2 = options2Items;
        mOptions3 = options2Items == null ? null : options3Items;
        mDialog = null;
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
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);

        mPicker1 = addColumn(row);
        fill(mPicker1, mOptions1);
        mPicker2 = null;
        mPicker3 = null;
        if (mOptions2 != null) {
            mPicker2 = addColumn(row);
            mPicker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    refreshColumn2();
                }
            });
            if (mOptions3 != null) {
                mPicker3 = addColumn(row);
                mPicker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        refreshColumn3();
                    }
                });
            }
            refreshColumn2();
        }

        final AlertDialog[] holder = new AlertDialog[1];
        holder[0] = new AlertDialog.Builder(mContext)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        int i1 = mPicker1.getValue();
                        int i2 = mPicker2 == null ? 0 : mPicker2.getValue();
                        int i3 = mPicker3 == null ? 0 : mPicker3.getValue();
                        if (mListener != null) {
                            mListener.onOptionsSelect(i1, i2, i3, holder[0].getButton(AlertDialog.BUTTON_POSITIVE));
                        }
                    }
                })
                .create();
        return holder[0];
    }

    private void refreshColumn2() {
        fill(mPicker2, childList(mOptions2, mPicker1.getValue()));
        if (mPicker3 != null) {
            refreshColumn3();
        }
    }

    private void refreshColumn3() {
        List<? extends List<T>> level3 = childList(mOptions3, mPicker1.getValue());
        fill(mPicker3, childList(level3, mPicker2.getValue()));
    }

    private static <E> E childList(List<? extends E> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size()) {
            return null;
        }
        return lists.get(index);
    }

    private NumberPicker addColumn(LinearLayout row) {
        NumberPicker picker = new NumberPicker(mContext);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        row.addView(picker, lp);
        return picker;
    }

    /** Replaces a column's items and selects the first one. An empty list shows one blank row. */
    private static void fill(NumberPicker picker, List<?> items) {
        String[] labels;
        if (items == null || items.isEmpty()) {
            labels = new String[]{""};
        } else {
            labels = new String[items.size()];
            for (int i = 0; i < labels.length; i++) {
                Object item = items.get(i);
                labels[i] = item == null ? "" : item.toString();
            }
        }
        // Displayed values must be cleared before the range shrinks, or NumberPicker throws.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
    }
}
