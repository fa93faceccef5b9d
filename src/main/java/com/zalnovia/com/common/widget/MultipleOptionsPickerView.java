package com.zalnovia.com.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog listing options with check marks; confirm hands the selected indexes to the
 * listener.
 */
public class MultipleOptionsPickerView extends Dialog {
    private RecyclerView mRecyclerView;
    private Button mCancelButton;
    private Button mConfirmlButton;
    private MultipleOptionsPickerViewListener mListener;

    private List<String> mOptions = new ArrayList<>();
    private List<Integer> mSelectedIndexes = new ArrayList<>();

    public MultipleOptionsPickerView(Context context, int themeResId) {
        super(context, themeResId);
        // 对话框布局
        View pickerView = View.inflate(context, R.layout.view_multiple_options_picker, null);
        setContentView(pickerView);
        // 设置对话框大小//宽和屏幕一样大
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.x = 0;
        layoutParams.y = 0;
        // Sets the dialog to the full screen width in pixels.
        layoutParams.width = this.getContext().getResources().getDisplayMetrics().widthPixels;
        layoutParams.alpha = 9;
        window.setAttributes(layoutParams);


        mRecyclerView = pickerView.findViewById(R.id.rv_options);
        mCancelButton = pickerView.findViewById(R.id.btn_cancel);
        mConfirmlButton = pickerView.findViewById(R.id.btn_confirm);

        Adapter adapter = new Adapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        mConfirmlButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mListener !=null){
                    // Passes the live selection list itself, so later toggles also change the list
                    // the listener holds.
                    mListener.onSelectOptions(mSelectedIndexes);
                }
                dismiss();
            }
        });
    }

    public void setOptions(List<String> options){
        // The list is read on every bind; it is not copied, so later changes by the caller show up
        // after a refresh.
        mOptions = options;
    }

    public void setSelectedIndexes(List<Integer> indexes){
        // Kept by reference and changed in place by taps, so the caller's list is changed too.
        mSelectedIndexes = indexes;
    }

    public void setListener(MultipleOptionsPickerViewListener listener){
        mListener = listener;
    }


    private class Adapter extends RecyclerView.Adapter{
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multiple_options_picker, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            String option = mOptions.get(position);
            // Selection is kept by row index, so reordering mOptions would move which rows look
            // checked.
            boolean isSelected = mSelectedIndexes.contains(position);
            viewHolder.titleText.setText(option);
            viewHolder.checkImage.setSelected(isSelected);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mSelectedIndexes.contains(position)){
                        // The cast to Integer removes by value; remove(int) would delete by index
                        // instead.
                        mSelectedIndexes.remove((Integer)position);
                    }
                    else{
                        mSelectedIndexes.add(position);
                    }
                    // Only this row is refreshed, rather than notifying the whole adapter.
                    viewHolder.checkImage.setSelected(mSelectedIndexes.contains(position));
                }
            });

        }

        @Override
        public int getItemCount() {

            return mOptions.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder{

            TextView titleText;
            ImageView checkImage;
            public ViewHolder(View itemView) {
                super(itemView);
                titleText = itemView.findViewById(R.id.tv_title);
                checkImage = itemView.findViewById(R.id.iv_check);
            }
        }
    }

    public interface MultipleOptionsPickerViewListener{
        void onSelectOptions(List<Integer> selectedIndexes);
    }
}
