/*
 * Binds a list of task templates to rows that show a colored badge with the title's first
 * character, the title, the update time and an enabled switch. A tap on the switch does not change
 * the template. It passes the row position and the opposite of the stored enabled flag to the
 * listener, so the stored state changes only when the caller updates the data and rebinds.
 */
package com.zalnovia.com.main.home.task.template.manager.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.TaskTemplate;
import com.zalnovia.com.utils.ShapeUtils;

import java.util.List;

public class MyTemplateAdapter extends RecyclerView.Adapter {
    /**
     * Nine badge colors picked by position modulo 9, so row 10 reuses index 1, #ff6890.
     */
    private String[] colors = new String[]{"#3adcd8", "#ff6890", "#ffa239", "#5595e8", "#1ba5de", "#ffabaa", "#fb8b32", "#81bfec",
            "#ff666a"};

    /**
     * Held by reference, not copied; changes to the caller's list show only after the caller
     * notifies the adapter.
     */
    private List<TaskTemplate> mTemplates;
    private MyTemplateAdapterListener mListener;

    public MyTemplateAdapter(List<TaskTemplate> templates) {
        mTemplates = templates;
    }

    public interface MyTemplateAdapterListener {
        void onSwitch(int position, boolean isCheck);
    }

    public void setListener(MyTemplateAdapterListener listener) {
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_template, null);
        // Inflating with a null parent leaves the root without layout params, so the row gets full
        // width and wraps its height.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final TaskTemplate template = mTemplates.get(position);
        // The title must be non-null and at least one character long, because the badge text is
        // substring(0, 1) of it.
        GradientDrawable gradientDrawable = ShapeUtils.getRoundRectDrawable(20, Color.parseColor(colors[position % colors.length]), true, 0);
        ((ViewHolder) holder).firstWordText.setText(template.getTitle().substring(0, 1));
        ((ViewHolder) holder).firstWordText.setBackground(gradientDrawable);
        ((ViewHolder) holder).nameText.setText(template.getTitle());
        ((ViewHolder) holder).timeText.setText("更新时间:" + template.getUpdateTime());
        ((ViewHolder) holder).switchButton.setChecked(template.isEnabled());

        ((ViewHolder) holder).switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // The position is the one captured when this row was bound, and the value sent
                    // is the state the user asked for, not the current one.
                    mListener.onSwitch(position, !template.isEnabled());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mTemplates.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView firstWordText;
        TextView nameText;
        TextView timeText;
        Switch switchButton;

        public ViewHolder(View itemView) {
            super(itemView);
            firstWordText = itemView.findViewById(R.id.tv_first_word);
            nameText = itemView.findViewById(R.id.tv_name);
            timeText = itemView.findViewById(R.id.tv_time);
            switchButton = itemView.findViewById(R.id.btn_switch);

        }
    }
}
