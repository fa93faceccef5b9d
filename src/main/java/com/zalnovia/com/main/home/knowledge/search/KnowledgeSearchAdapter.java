/*
 * RecyclerView adapter for search results, built on LoadingAdapter. It shows one loading row while
 * a search runs, and one blank-notice row when a keyword gave no docs. Otherwise it shows one row
 * per doc. It reads the caller's list live, so the caller changes the list and then calls
 * notifyDataSetChanged. getItemCount and getItemViewType run the same checks in the same order and
 * must stay in step.
 */
package com.zalnovia.com.main.home.knowledge.search;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zalnovia.com.R;
import com.zalnovia.com.common.widget.LoadingAdapter;
import com.zalnovia.com.main.home.knowledge.list.bean.KnowledgeDoc;

import java.util.List;

public class KnowledgeSearchAdapter extends LoadingAdapter {

    private List<KnowledgeDoc> mDocs;
    private String mKeyword;

    private KnowledgeDocSearchAdapterListener mListener;

    public void setListener(KnowledgeDocSearchAdapterListener listener) {
        mListener = listener;
    }

    public interface KnowledgeDocSearchAdapterListener {

        void onClick(int position);
    }

    public KnowledgeSearchAdapter(List<KnowledgeDoc> docs) {
        mDocs = docs;
        // Sets the notice text for the no-results row.
        setBlankNotice("无搜索结果");
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_DOC) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_knowledge_doc, parent, false);
            return new KnowledgeSearchAdapter.ViewHolder(view);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The super call runs for every row, so LoadingAdapter can bind its own loading and blank
        // rows; doc rows are filled in afterwards.
        super.onBindViewHolder(holder, position);

        if (getItemViewType(position) == VIEW_TYPE_DOC) configure(holder, position);
    }

    @Override
    public int getItemCount() {
        // Examples: while loading, 1 row; 0 docs with keyword "abc", 1 no-results row; 0 docs and
        // no keyword, 0 rows; 3 docs, 3 rows.
        if (isLoading()) return 1;
        else if (mDocs.size() == 0 && !TextUtils.isEmpty(mKeyword)) return 1;
        else return mDocs.size();
    }

    // -1: 加载中, -2: 无结果（由 LoadingAdapter 处理）
    @Override
    public int getItemViewType(int position) {
        if (isLoading()) return -1;
        else if (mDocs.size() == 0 && !TextUtils.isEmpty(mKeyword)) return -2;
        else return VIEW_TYPE_DOC;
    }

    /**
     * Kept apart from -1 and -2 so doc rows never collide with LoadingAdapter's types.
     */
    private static final int VIEW_TYPE_DOC = 1;

    /**
     * Fills a doc row with the title, a subtitle of the creator's name and creation time, and the
     * read count. The cover is hidden when empty, otherwise loaded through Glide, center-cropped
     * with corners rounded to 20.
     */
    private void configure(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;

        KnowledgeDoc doc = mDocs.get(position);

        // 标题
        vh.titleText.setText(doc.getTitle());

        // 副标题：作者 + 创建时间
        String subtitle = doc.getCreator().getName() + " " + doc.getCreateTime();
        vh.subtitleText.setText(subtitle);

        // 封面
        vh.coverImage.setVisibility(TextUtils.isEmpty(doc.getCover()) ? View.GONE : View.VISIBLE);

        // 阅读数
        vh.numberText.setText(doc.getReadNumber() + "");

        // 封面图片
        Glide.with(vh.coverImage)
                .load(doc.getCover())
                .transform(new CenterCrop(), new RoundedCorners(20))
                .into(vh.coverImage);

        // 点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position given at bind time; with no listener set, taps are ignored.
                if (mListener != null) mListener.onClick(position);
            }
        });
    }

    /**
     * Looks up the four row views once, when the holder is created, for reuse on each bind.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleText, subtitleText, numberText;
        ImageView coverImage;

        public ViewHolder(@NonNull View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_title);
            subtitleText = view.findViewById(R.id.tv_subtitle);
            numberText = view.findViewById(R.id.tv_number);
            coverImage = view.findViewById(R.id.iv_cover);
        }
    }
}
