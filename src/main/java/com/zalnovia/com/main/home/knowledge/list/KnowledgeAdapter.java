/*
 * Adapts a list of KnowledgeDoc to a RecyclerView on top of LoadMoreAdapter. While loading, or
 * when the list is empty, it shows a single item of a negative view type left to the base class;
 * otherwise it shows one row per document plus an optional load-more footer. Document rows show
 * the title, creator and time, read count and an optional rounded cover, and they report clicks by
 * index to KnowledgeAdapterListener.
 */
package com.zalnovia.com.main.home.knowledge.list;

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
import com.zalnovia.com.common.widget.loadmore.LoadMoreAdapter;
import com.zalnovia.com.main.home.knowledge.list.bean.KnowledgeDoc;

import java.util.List;

public class KnowledgeAdapter extends LoadMoreAdapter {

    private List<KnowledgeDoc> mDocs;
    private KnowledgeAdapterListener mListener;

    private static final int VIEW_TYPE_DOC = 1;

    public void setListener(KnowledgeAdapterListener listener) {
        mListener = listener;
    }

    public KnowledgeAdapter(List<KnowledgeDoc> docs) {
        // The list is kept by reference, not copied, so the caller changes it and then notifies
        // the adapter.
        mDocs = docs;

        setBlankNotice("暂无文章");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_DOC) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_knowledge_doc, parent, false);
            return new ViewHolder(itemView);
        } else {
            // Negative view types are created by LoadMoreAdapter.
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The base bind runs for every position; only document rows are filled in here.
        super.onBindViewHolder(holder, position);

        int itemViewType = getItemViewType(position);
        if (itemViewType == VIEW_TYPE_DOC) {
            configure(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        if (isLoading()) {
            return 1;
        } else if (mDocs.size() == 0) {
            return 1;
        } else {
            // Example: 5 docs with the load-more footer on give 6 items, and position 5 gets type
            // -3 below.
            return mDocs.size() + (isShowLoadMore() ? 1 : 0);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in the same order as in getItemCount so that each count matches its types: -1
        // for loading, -2 for empty, -3 for the footer.
        if (isLoading()) {
            return -1;
        } else if (mDocs.size() == 0) {
            return -2;
        } else if (isShowLoadMore() && position == mDocs.size()) {
            return -3;
        } else {
            return VIEW_TYPE_DOC;
        }
    }

    private void configure(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // This is reached only for VIEW_TYPE_DOC, so position is a document index below
        // mDocs.size().
        KnowledgeDoc doc = mDocs.get(position);
        viewHolder.titleText.setText(doc.getTitle());

        String creatorName = "";
        if (doc.getCreator() != null && doc.getCreator().getName() != null) {
            creatorName = doc.getCreator().getName();
        }
        String createTime = "";
        if (doc.getCreateTime() != null) {
            createTime = doc.getCreateTime();
        }
        // trim drops the joining space when one part is missing, so a doc with no creator shows
        // just the time, and one with neither shows an empty line.
        viewHolder.subtitleText.setText((creatorName + " " + createTime).trim());

        if (TextUtils.isEmpty(doc.getCover())) {
            viewHolder.coverImage.setVisibility(View.GONE);
        } else {
            viewHolder.coverImage.setVisibility(View.VISIBLE);
        }

        viewHolder.numberText.setText(doc.getReadNumber() + "");

        if (!TextUtils.isEmpty(doc.getCover())) {
            Glide.with(viewHolder.coverImage)
                    .load(doc.getCover())
                    .transform(new CenterCrop(), new RoundedCorners(20))
                    .into(viewHolder.coverImage);
        } else {
            // Clearing cancels any earlier load into this reused holder, so a recycled row does
            // not show the previous doc's cover.
            Glide.with(viewHolder.coverImage).clear(viewHolder.coverImage);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        TextView subtitleText;
        TextView numberText;
        ImageView coverImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.tv_title);
            subtitleText = itemView.findViewById(R.id.tv_subtitle);
            numberText = itemView.findViewById(R.id.tv_number);
            coverImage = itemView.findViewById(R.id.iv_cover);
        }
    }

    public interface KnowledgeAdapterListener {
        void onClick(int index);
    }
}
