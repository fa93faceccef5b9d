/*
 * Lays out a notice detail as a fixed sequence of rows: position 0 is a header with title, author,
 * time and read count, position 1 is a WebView showing the HTML content, and every later position
 * is one attached file. getItemViewType picks the row kind by position alone, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder fills it from the current Notice. Clicks on the
 * read count and on file rows are forwarded to the listener, which may be null. update replaces
 * the Notice and redraws every row.
 */
package com.zalnovia.com.main.message.notice.detail.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.File;
import com.zalnovia.com.main.message.notice.list.bean.Notice;

public class NoticeDetailAdapter extends RecyclerView.Adapter {

    /**
     * Read on every count and bind, so the notice must be non-null before the list is shown.
     */
    private Notice mNotice;
    private NoticeDetailAdapterListener mListener;
    private Context mContext;

    private final int VIEW_TYPE_HEADER = 1;
    private final int VIEW_TYPE_WEBVIEW = 2;
    private final int VIEW_TYPE_FILE = 3;

    public interface NoticeDetailAdapterListener {
        void onLookForReceivers();

        void onClickFile(int position);
    }

    public NoticeDetailAdapter(Context context, Notice notice) {
        mContext = context;
        mNotice = notice;
    }

    public void setListener(NoticeDetailAdapterListener listener) {
        mListener = listener;
    }

    public void update(Notice notice) {
        mNotice = notice;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_notice_detail_header, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == VIEW_TYPE_WEBVIEW) {
            // The WebView is built in code with full width and content height, with JavaScript,
            // automatic window opening and DOM storage on and caching off.
            WebView webView = new WebView(mContext);
            webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setDomStorageEnabled(true);
            return new WebViewViewHolder(webView);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_file, parent, false);
            return new FileViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        if (itemType == VIEW_TYPE_HEADER) {
            // 标题部分
            configureHeader(holder);
        } else if (itemType == VIEW_TYPE_WEBVIEW) {
            // 通知内容
            configureWebView(holder);
        } else {
            // 文件部分
            configureFile(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Two fixed rows plus one per file, with a null file list counted as zero; e.g. three
        // files give five rows, and no files leave only the header and content.
        int count = mNotice.getFiles() == null ? 0 : mNotice.getFiles().size();
        return (2 + count);
    }

    /**
     * 配置标题部分
     */
    private void configureHeader(RecyclerView.ViewHolder holder) {
        HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
        viewHolder.titleText.setText(mNotice.getTitle());
        // The subtitle joins the creator's name and the creation time after a prefix, separated by
        // three spaces.
        viewHolder.subtitleText.setText("发布:" + mNotice.getCreator().getName() + "   " + mNotice.getCreateTime());
        // Shows the read count over the receiver count, e.g. 3 readers of 10 receivers appears as
        // (3/10).
        viewHolder.readerText.setText("阅读(" + mNotice.getReaderNumber() + "/" + mNotice.getReceiverNumber() + ")");
        viewHolder.readerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.onLookForReceivers();
            }
        });
    }

    /**
     * 配置WebView通知详情
     */
    private void configureWebView(RecyclerView.ViewHolder holder) {
        // The content is wrapped in a full HTML page whose style forces every image to the page
        // width.
        String contentBefore = "<html><head><style>img{width:100% !important;}</style></head><body style='margin:0;padding:15'>";
        String contentAfter = "</body></html>";
        String content = contentBefore + mNotice.getContent() + contentAfter;
        WebView webView = (WebView) holder.itemView;
        // The assembled page is loaded as UTF-8 text/html with a null base URL.
        webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    /**
     * 配置文件详情
     */
    private void configureFile(RecyclerView.ViewHolder holder, int pos) {
        // File rows start at adapter position 2, so subtracting 2 gives the file index, e.g.
        // position 4 is the third file.
        final int position = pos - 2;
        File file = mNotice.getFiles().get(position);
        FileViewHolder viewHolder = (FileViewHolder) holder;
        viewHolder.titleText.setText(file.getName());
        // The icon is chosen by comparing the file type with four File constants; any other value
        // gets the unknown-file icon.
        if (file.getFileType() == File.FILE_TYPE_WORD) {
            // word文档
            viewHolder.typeIcon.setImageResource(R.drawable.ic_message_word);
        } else if (file.getFileType() == File.FILE_TYPE_EXCEL) {
            // excel文档
            viewHolder.typeIcon.setImageResource(R.drawable.ic_message_xls);
        } else if (file.getFileType() == File.FILE_TYPE_PDF) {
            // pdf文档
            viewHolder.typeIcon.setImageResource(R.drawable.ic_message_pdf);
        } else if (file.getFileType() == File.FILE_TYPE_PPT) {
            // ppt文档
            viewHolder.typeIcon.setImageResource(R.drawable.ic_message_ppt);
        } else {
            // 未知文档
            viewHolder.typeIcon.setImageResource(R.drawable.ic_file_unknown);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured file index, not the adapter position, is passed to the listener.
                if (mListener != null) mListener.onClickFile(position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on position, so the header and content rows always come first.
        if (position == 0) {
            // 标题部分
            return VIEW_TYPE_HEADER;
        } else if (position == 1) {
            // WebView
            return VIEW_TYPE_WEBVIEW;
        } else {
            // 文件部分
            return VIEW_TYPE_FILE;
        }
    }

    /**
     * 标题部分ViewHolder
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView subtitleText;
        TextView readerText;

        public HeaderViewHolder(View view) {
            super(view);
            titleText = (TextView) view.findViewById(R.id.tv_title);
            subtitleText = (TextView) view.findViewById(R.id.tv_subtitle);
            readerText = (TextView) view.findViewById(R.id.tv_reader);
        }
    }

    /**
     * 文件ViewHolder
     */
    private class FileViewHolder extends RecyclerView.ViewHolder {
        ImageView typeIcon;
        TextView titleText;

        public FileViewHolder(View view) {
            super(view);
            typeIcon = (ImageView) view.findViewById(R.id.iv_type);
            titleText = (TextView) view.findViewById(R.id.tv_title);
        }
    }

    /**
     * WebView部分
     */
    private class WebViewViewHolder extends RecyclerView.ViewHolder {
        public WebViewViewHolder(View itemView) {
            super(itemView);
        }
    }
}
