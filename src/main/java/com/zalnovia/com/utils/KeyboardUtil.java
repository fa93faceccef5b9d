package com.zalnovia.com.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * KeyboardUtil
 * Class Func: 软键盘的显示与隐藏
 */
public class KeyboardUtil {

    private KeyboardUtil() {
    }

    /**
     * Hides the soft keyboard of the activity's window. The focused view's token is used, or the
     * decor view's when nothing has focus; a null or keyboard-less activity is ignored.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Focuses the edit text and shows the soft keyboard for it, using the edit text's own context.
     */
    public static void showKeyboard(EditText editText) {
        if (editText == null) {
            return;
        }
        showKeyboard(editText, editText.getContext());
    }

    /**
     * Focuses the edit text, puts the cursor after its text and shows the soft keyboard. A
     * disabled or non-focusable edit text gets no keyboard.
     */
    public static void showKeyboard(EditText editText, Context context) {
        if (editText == null || !editText.isEnabled()) {
            return;
        }
        if (context == null) {
            context = editText.getContext();
        }
        if (!editText.requestFocus()) {
            return;
        }
        if (editText.getText() != null) {
            editText.setSelection(editText.getText().length());
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
    }
}
