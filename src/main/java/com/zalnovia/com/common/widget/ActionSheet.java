package com.zalnovia.com.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnovia.com.utils.ScreenUtil;

import java.util.Arrays;
import java.util.List;

/**
 * Bottom sheet dialog that shows one row per item plus a cancel row, and reports the choice to the
 * listener.
 */
public class ActionSheet extends Dialog implements View.OnClickListener{
    private Context mContext;
    private View mView;
    private LinearLayout mPanel;

    private List<String> mItems;

    public interface ActionSheetListener {
        void onClick(int position, String text);
        void dismiss();
    }

    private ActionSheetListener mListener;

    public ActionSheet setListener(ActionSheetListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * Item rows get ids from 100 upward so a click id maps back to its list index; for example id
     * 102 is item 2.
     */
    private static final int BUTTON_ID_BASE = 100;
    /**
     * Kept below BUTTON_ID_BASE so the cancel row can never be mistaken for an item.
     */
    private static final int CANCEL_BUTTON_ID = -1;

    public ActionSheet(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initViews();
    }

    private void initViews() {
        mView = createViews();
    }

    private View createViews() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.BOTTOM;

        FrameLayout parent = new FrameLayout(mContext);
        parent.setLayoutParams(params);

        FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        panelParams.gravity = Gravity.BOTTOM;

        mPanel = new LinearLayout(mContext);
        mPanel.setLayoutParams(panelParams);
        mPanel.setOrientation(LinearLayout.VERTICAL);
        parent.addView(mPanel);
        return parent;
    }

    private void createItems() {
        // With no items, no cancel row is built either, so the sheet stays empty.
        if (mItems == null || mItems.size() <= 0) {
            return;
        }

        for (int i = 0; i < mItems.size(); i++) {
            String item = mItems.get(i);
            TextView btn = new TextView(mContext);
            btn.setBackgroundColor(Color.parseColor("#ffffff"));
            btn.setText(item);
            btn.setTextColor(Color.parseColor("#303030"));
            btn.setTextSize(15);
            btn.getPaint().setFakeBoldText(false);
            btn.setId(BUTTON_ID_BASE + i);
            btn.setGravity(Gravity.CENTER);
            btn.setOnClickListener(this);

            // Rows are 55dp high, turned into pixels for the current screen density.
            int size = ScreenUtil.dip2px(mContext, 55);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    size);
            mPanel.addView(btn, params);

            View view = new View(mContext);
            view.setBackgroundColor(Color.parseColor("#dddddd"));
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 1 pixel tall view serves as the divider under each item.
            lineParams.height = 1;

            mPanel.addView(view, lineParams);
        }
        Button btn = new Button(mContext);
        btn.setBackgroundColor(Color.parseColor("#ffffff"));
        btn.setText("取消");
        btn.setTextColor(Color.parseColor("#ef4e61"));
        btn.setTextSize(15);
        btn.getPaint().setFakeBoldText(false);
        btn.setId(CANCEL_BUTTON_ID);
        btn.setGravity(Gravity.CENTER);
        btn.setOnClickListener(this);
        int size = ScreenUtil.dip2px(mContext, 55);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                size);
        mPanel.addView(btn, params);
        mPanel.setPadding(0, 0, 0, 0);
    }

    /**
     * Items are added to the panel each time this runs, so calling addItems twice stacks the rows
     * while mItems holds only the latest list.
     */
    public ActionSheet addItems(String... items) {
        if (items == null || items.length == 0) {
            return this;
        }

        mItems = Arrays.asList(items);
        createItems();
        return this;
    }

    public ActionSheet addItems(List<String> items) {
        if (items == null || items.size() == 0) {
            return this;
        }
        mItems = items;
        createItems();
        return this;
    }

    @Override
    public void show() {
        // The window attributes and content are set after super.show(), once the dialog window is
        // up, so the sheet fills the width and hugs the bottom.
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
        getWindow().setContentView(mView);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == CANCEL_BUTTON_ID) {
            if (mListener != null) {
                mListener.dismiss();
            }
        } else {
            if (mListener != null) {
                // Turns the view id back into the list index, for example 101 - 100 = 1.
                id = id - BUTTON_ID_BASE;
                String text = mItems.get(id);
                mListener.onClick(id, text);
            }
        }
        // The sheet closes after any click, including when no listener is set.
        dismiss();
    }
}
