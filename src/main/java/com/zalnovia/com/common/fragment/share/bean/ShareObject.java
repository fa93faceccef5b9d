package com.zalnovia.com.common.fragment.share.bean;

import android.graphics.Bitmap;

/**
 * What ShareFragment shares: a web page link with its title, a short text and a thumbnail.
 */
public class ShareObject {

    private String mTitle;
    private String mContent;
    /**
     * The link is the last line of the SMS and email text.
     */
    private String mWebpageUrl;
    /**
     * Not part of the SMS or email text. Only the WeChat path receives the whole object.
     */
    private Bitmap mBitmap;

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public String getWebpageUrl() {
        return mWebpageUrl;
    }

    public void setWebpageUrl(String webpageUrl) {
        mWebpageUrl = webpageUrl;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }
}
