package com.zalnovia.com.network;

import com.alibaba.fastjson.JSONObject;

/**
 * HTTPRequest
 * Class Func: 网络请求; a JSON POST that carries the login token unless the builder says otherwise,
 * or a GET with the params as the query.
 */
public class HTTPRequest {

    private final String mUrl;
    private final JSONObject mParams;
    private final boolean mNeedToken;
    private final boolean mPost;

    private HTTPRequest(Builder builder) {
        mUrl = builder.mUrl;
        mParams = builder.mParams == null ? new JSONObject() : builder.mParams;
        mNeedToken = builder.mNeedToken;
        mPost = builder.mPost;
    }

    public String getUrl() {
        return mUrl;
    }

    public JSONObject getParams() {
        return mParams;
    }

    public boolean isNeedToken() {
        return mNeedToken;
    }

    public boolean isPost() {
        return mPost;
    }

    public static class Builder {
        private String mUrl;
        private JSONObject mParams;
        private boolean mNeedToken = true;
        private boolean mPost = true;

        public Builder url(String url) {
            mUrl = url;
            return this;
        }

        public Builder params(JSONObject params) {
            mParams = params;
            return this;
        }

        public Builder needToken(boolean needToken) {
            mNeedToken = needToken;
            return this;
        }

        public Builder post(boolean post) {
            mPost = post;
            return this;
        }

        public HTTPRequest build() {
            return new HTTPRequest(this);
        }
    }
}
