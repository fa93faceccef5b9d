/*
 * Shows public templates in a list where rows flagged as first rows use a header layout with a
 * section title and other rows use a plain layout. Each row shows a colored badge with the name's
 * first character, the name and the trade label from PublicTemplate.getTradeDesc. The view type
 * comes from the template's isFirstRow flag, so the caller marks where each trade section starts.
 * Tapping a row's preview button passes its position to the listener, if one is set.
 */
package com.zalnovia.com.main.home.task.template.manager.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.main.home.task.template.manager.bean.PublicTemplate;
import com.zalnovia.com.utils.ShapeUtils;

import java.util.List;

public class TemplateLibraryAdapter extends RecyclerView.Adapter {
    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int VIEW_TYPE_FIRST_ROW = 1;
    private final int VIEW_TYPE_OTHER = 2;
    private String[] colors = new String[]{"#3adcd8", "#ff6890", "#ffa239", "#5595e8", "#1ba5de", "#ffabaa", "#fb8b32", "#81bfec",
            "#ff666a"};

    private List<PublicTemplate> mTemplates;
    private TemplateLibraryAdapterListener mListener;

    public TemplateLibraryAdapter(List<PublicTemplate> templates) {
        mTemplates = templates;
    }

    public interface TemplateLibraryAdapterListener {
        void onPreview(int position);
    }

    public void setListener(TemplateLibraryAdapterListener listener) {
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;

        if (viewType == VIEW_TYPE_FIRST_ROW) {
            // Header rows inflate item_template_library_row1; every other type falls to
            // item_template_library.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_library_row1, null);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_template_library, null);
        }
        // A null parent leaves the root without layout params, so full width and wrapped height
        // are set here.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        PublicTemplate template = mTemplates.get(position);
        // Colors cycle through nine entries by position, so position 9 wraps back to #3adcd8; the
        // name must be non-null and non-empty for the substring(0, 1) badge on the next line.
        GradientDrawable gradientDrawable = ShapeUtils.getRoundRectDrawable(20, Color.parseColor(colors[position % colors.length]), true, 0);
        ((ViewHolder) holder).firstWordText.setText(template.getName().substring(0, 1));
        ((ViewHolder) holder).firstWordText.setBackground(gradientDrawable);
        ((ViewHolder) holder).nameText.setText(template.getName());
        ((ViewHolder) holder).tradeText.setText(template.getTradeDesc());
        // Only header rows set the section title, and it repeats the trade label, so the section
        // is named after that row's trade.
        if (getItemViewType(position) == VIEW_TYPE_FIRST_ROW) {
            ((ViewHolder) holder).sectionText.setText(template.getTradeDesc());
        }

        ((ViewHolder) holder).previewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // The position sent is the one captured at bind time.
                    mListener.onPreview(position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return mTemplates.size();
    }

    @Override
    public int getItemViewType(int position) {
        PublicTemplate template = mTemplates.get(position);
        // A template flagged as first row gets the header layout; all others get the plain one.
        if (template.isFirstRow()) {
            return VIEW_TYPE_FIRST_ROW;
        }
        return VIEW_TYPE_OTHER;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView sectionText;
        TextView firstWordText;
        TextView nameText;
        TextView tradeText;
        Button previewButton;
        public ViewHolder(View itemView) {
            super(itemView);

            sectionText = itemView.findViewById(R.id.tv_section_title);
            firstWordText = itemView.findViewById(R.id.tv_first_word);
            nameText = itemView.findViewById(R.id.tv_name);
            tradeText = itemView.findViewById(R.id.tv_trade);
            previewButton = itemView.findViewById(R.id.btn_preview);
        }
    }
}
