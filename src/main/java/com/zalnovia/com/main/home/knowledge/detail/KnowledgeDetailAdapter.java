/*
 * Renders a document detail as a list. Position 0 is a header with the title, the creator, time
 * and read count, and a share button. Position 1 is a WebView showing the document's HTML content,
 * and each position from 2 up is one attached file. getItemViewType maps positions to these types,
 * and file rows take 2 off the position to get the file index they pass to the listener. update
 * swaps in a new doc and rebinds every row. Share and file taps go through the optional listener
 * and are ignored when none is set.
 */
package com.zalnovia.com.main.home.knowledge.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.File;
import com.zalnovia.com.main.home.knowledge.list.bean.KnowledgeDoc;

public class KnowledgeDetailAdapter extends RecyclerView.Adapter {
    
    private final int VIEW_TYPE_HEADER = 1;
    private final int VIEW_TYPE_WEBVIEW = 2;
    private final int VIEW_TYPE_FILE = 3;

    private Context mContext;
    private KnowledgeDoc mDoc;
    
    private KnowledgeDetailAdapterListener mListener;

    /**
     * The doc must be non-null, because getItemCount and every bind read it.
     */
    public KnowledgeDetailAdapter(Context context, KnowledgeDoc doc) {
        this.mContext = context;
        this.mDoc = doc;
    }

    public void setListener(KnowledgeDetailAdapterListener listener) {
        this.mListener = listener;
    }

    public void update(KnowledgeDoc doc) {
        mDoc = doc;
        // A full rebind, so the WebView reloads its HTML as well.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_knowledge_detail_header, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == VIEW_TYPE_WEBVIEW) {
            // The WebView is built in code, at full width with wrap-content height, so its height
            // follows the loaded page.
            WebView webView = new WebView(mContext);
            webView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            WebSettings webSettings = webView.getSettings();
            // JavaScript and DOM storage are on, and caching is off, so each bind loads without
            // cached copies.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setDomStorageEnabled(true);

            return new WebViewViewHolder(webView);
        }

        // Any view type other than header or WebView falls through to a file row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_file, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == VIEW_TYPE_HEADER) {
            configureHeader(holder);
        } else if (type == VIEW_TYPE_WEBVIEW) {
            configureWebView(holder);
        } else {
            configureFile(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null file list counts as empty, so there are always at least two rows; with 3 files
        // there are 5 rows, and the files sit at positions 2 to 4.
        int count = mDoc.getFiles() == null ? 0 : mDoc.getFiles().size();
        return count + 2;
    }

    private void configureHeader(RecyclerView.ViewHolder holder) {
        HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
        viewHolder.titleText.setText(mDoc.getTitle());
        // The creator must be non-null; the text reads like "name time   阅读 12".
        viewHolder.subtitleText.setText(mDoc.getCreator().getName() + " " + mDoc.getCreateTime() + "   阅读 " + mDoc.getReadNumber());
        // INVISIBLE keeps the button's space in the layout; the click listener is set either way.
        viewHolder.shareButton.setVisibility(mDoc.isAllowShare() ? View.VISIBLE : View.INVISIBLE);
        viewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onShare();
                }
            }
        });
    }

    private void configureWebView(RecyclerView.ViewHolder holder) {
        // The content is wrapped in a full page whose style forces images to 100% width, so wide
        // images fit the screen.
        String content = "<html><head><style>img{width:100% !important;}</style></head><body style='margin:0;padding:15'>" + mDoc.getContent() + "</body></html>";

        WebView webView = (WebView) holder.itemView;
        // The base URL is null, so relative paths in the content have no server address to resolve
        // against.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    private void configureFile(RecyclerView.ViewHolder holder, int position) {
        // Position 2 maps to file 0. The index is captured as final so a tap reports the file
        // index, not the adapter position.
        final int index = position - 2;
        File file = mDoc.getFiles().get(index);

        FileViewHolder viewHolder = (FileViewHolder) holder;
        viewHolder.titleText.setText(file.getName());
        // file types: 1 word, 2 excel, 3 ppt, 4 pdf
        if (file.getFileType() == File.FILE_TYPE_WORD) {
            viewHolder.typeIcon.setImageResource(R.drawable.ic_message_word);
        } else if (file.getFileType() == File.FILE_TYPE_EXCEL) {
            viewHolder.typeIcon.setImageResource(R.drawable.ic_message_xls);
        } else if (file.getFileType() == File.FILE_TYPE_PDF) {
            viewHolder.typeIcon.setImageResource(R.drawable.ic_message_pdf);
        } else if (file.getFileType() == File.FILE_TYPE_PPT) {
            viewHolder.typeIcon.setImageResource(R.drawable.ic_message_ppt);
        } else {
            // Any other type value gets the generic unknown-file icon.
            viewHolder.typeIcon.setImageResource(R.drawable.ic_file_unknown);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickFile(index);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The first two positions are fixed; every later position is a file.
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        } else if (position == 1) {
            return VIEW_TYPE_WEBVIEW;
        }
        return VIEW_TYPE_FILE;
    }

    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView subtitleText;
        ImageView shareButton;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.tv_title);
            subtitleText = itemView.findViewById(R.id.tv_subtitle);
            shareButton = itemView.findViewById(R.id.iv_share);
        }
    }

    /**
     * Has no fields, because itemView is the WebView itself and configureWebView casts it
     * directly.
     */
    private class WebViewViewHolder extends RecyclerView.ViewHolder {

        public WebViewViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class FileViewHolder extends RecyclerView.ViewHolder {
        ImageView typeIcon;
        TextView titleText;

        public FileViewHolder(View itemView) {
            super(itemView);

            typeIcon = itemView.findViewById(R.id.iv_type);
            titleText = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * onClickFile receives an index into the doc's file list, already shifted past the two fixed
     * rows.
     */
    public interface KnowledgeDetailAdapterListener {

        void onShare();

        void onClickFile(int index);
    }
}
