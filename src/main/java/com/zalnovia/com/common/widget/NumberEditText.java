package com.zalnovia.com.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.zalnovia.com.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * EditText whose typing is limited by numeric input filters; every filter added stays active
 * alongside the earlier ones.
 */
public class NumberEditText extends AppCompatEditText {

    private List<InputFilter> mInputFilters;

    public NumberEditText(Context context) {
        this(context, null);
    }

    public NumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(final Context context, final AttributeSet attrs) {
        mInputFilters = new ArrayList<>();
        initAttrs(context, attrs);
    }

    private void initAttrs(final Context context, final AttributeSet attrs) {
        Resources.Theme theme = context.getTheme();
        TypedArray ta = theme.obtainStyledAttributes(attrs, R.styleable.NumberEditText, 0, 0);
        float maxNum = ta.getFloat(R.styleable.NumberEditText_numOfMaxValue, 0);
        int numOfDecimals = ta.getInt(R.styleable.NumberEditText_numOfDecimals, 0);
        // Installed only when a maximum is declared in the attributes.
        if (ta.hasValue(R.styleable.NumberEditText_numOfMaxValue)) {
            setMaxmumFilter(maxNum, numOfDecimals);
        }
        ta.recycle();
    }

    /**
     * 限制输入框最大输入的数字个数
     *
     * @param length 限制输入的最大长度为length
     */
    public void setMaxLengthFilter(int length) {
        mInputFilters.add(new InputFilter.LengthFilter(length));
        // The whole accumulated list is set again, so new filters are added to the old ones rather
        // than replacing them.
        setFilters(mInputFilters.toArray(new InputFilter[mInputFilters.size()]));
    }


    /**
     * 限制输入浮点（小数）
     */
    public void setDecimalFilter(int decim) {
        mInputFilters.add(new SignedDecimalFilter(0,decim));
        setFilters(mInputFilters.toArray(new InputFilter[mInputFilters.size()]));
    }

    /**
     * 限制最大数（小数）
     */
    public void setMaxmumFilter(double maxNum, int numOfDecimals) {
        mInputFilters.add(new MaxmumFilter(0,maxNum,numOfDecimals));
        setFilters(mInputFilters.toArray(new InputFilter[mInputFilters.size()]));
    }

    /**
     * 限制输入纯数字
     */
    public void setIntergerFilter(int sign){
        mInputFilters.add(new SignedIntegerFilter( sign));
        setFilters(mInputFilters.toArray(new InputFilter[mInputFilters.size()]));
    }
    private static final class SignedIntegerFilter implements InputFilter {

        private final Pattern pattern;

        SignedIntegerFilter(final int sign) {
            // With a negative sign a leading minus is allowed; the digits may be empty so the
            // field can be cleared.
            pattern = Pattern.compile("^" + (sign < 0 ? "-?" : "") + "[0-9]*$");
        }
        @Override
        public CharSequence filter(final CharSequence source, final int start, final int end,
                final Spanned dest, final int dstart, final int dend) {

            final StringBuilder builder = new StringBuilder(dest);
            // The typed text is checked by inserting it into the current text at the cursor; the
            // selected text is left in place when checking.
            builder.insert(dstart, source);
            boolean isMatch = pattern.matcher(builder.toString()).matches();

            // Returning "" drops the typed text; returning source keeps it.
            return isMatch ? source : "";
        }
    }
    /**
     * Limits the value to maxNum and to numOfDecimals digits after the point; the sign argument is
     * not used.
     */
    private static final class MaxmumFilter implements InputFilter {

        private final double maxNum;
        private final int numOfDecimals;

        MaxmumFilter(final int sign,final double maxNum,final int numOfDecimals) {
            this.maxNum = maxNum;
            this.numOfDecimals = numOfDecimals;
        }
        @Override
        public CharSequence filter(final CharSequence source, final int start, final int end,
                final Spanned dest, final int dstart, final int dend) {




            try {
                String dValue = dest.toString();
                String iValue = source.toString();
                // A point typed into an empty field becomes "0.".
                if(source.equals(".") && dest.toString().length() == 0){
                    return "0.";
                }

                if(dest.toString().contains(".")){
                    int dotIndex = dest.toString().indexOf(".");
                    String num = dest.toString().substring(dotIndex);
                    // The substring includes the point, so with 2 decimals ".25" has length 3 and
                    // further typing is blocked.
                    if(num.length() == numOfDecimals + 1){
                        return "";
                    }
                }


                double max = maxNum;
                // Puts the new text in place of the replaced range at the cursor position;
                // text that does not parse ends up in the catch and is dropped.
                float sValue = Float.valueOf(new StringBuilder(dValue)
                        .replace(dstart, dend, iValue.substring(start, end)).toString());

                if(sValue <= max){
                    // Null accepts the typed text unchanged.
                    return null;
                }

            }catch (Exception e){
                return "";
            }
            return "";

        }
    }

    private static final class SignedDecimalFilter implements InputFilter {

        private final Pattern pattern;

        SignedDecimalFilter(final int sign, final int decimalDigits) {


            // For example decimalDigits 2 gives ^[0-9]*\.?[0-9]{0,2}$; with 0 any number of
            // decimals is allowed.
            pattern = Pattern.compile(
                    "^"
                            + (sign < 0 ? "-?" : "")
                            + "[0-9]*\\.?[0-9]"
                            + (decimalDigits > 0 ? "{0," + decimalDigits + "}$" : "*")
            );
        }

        @Override
        public CharSequence filter(final CharSequence source, final int start, final int end,
                final Spanned dest, final int dstart, final int dend) {

            if (source.equals(".")) { // 客户点击输入“.”符号时直接输入会在最左边产生“.”

                if (dstart == 0) {
                    // 光标在最左边
                    return "";
                } else {
                    char target = dest.charAt(dstart - 1);

                    // A point is refused after a non-digit, or whenever the text starts with 0.
                    if (target < '0' || target > '9' || dest.charAt(0) == '0') {
                        // 前一位不是数字或首位为0时不允许输入小数点
                        return "";
                    }
                }
            }

            if (source.equals("0")) {
                String old = dest.toString();
                if (old.contains(".")) {
                    // A 0 typed at the very start of a number that already has a point is refused.
                    if (dstart == 0) {
                        return "";
                    }
                }
            }

            final StringBuilder builder = new StringBuilder(dest);
            // Unlike the integer filter, the selected range is removed before checking, so
            // replacing a selection is tested correctly.
            builder.delete(dstart, dend);
            builder.insert(dstart, source);
            boolean isMatch = pattern.matcher(builder.toString()).matches();

            return isMatch ? source : "";
        }
    }
}
