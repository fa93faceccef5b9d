package com.zalnovia.com.network;

import com.alibaba.fastjson.JSON;

/**
 * HTTPCallback
 * Class Func: 网络请求回调; success gets the unwrapped data and the total count of a list
 * (0 where the server sends none). HTTPMgr calls both on the main thread.
 */
public abstract class HTTPCallback<T extends JSON> {

    /**
     * count is 0 whenever the envelope has no count.
     */
    public abstract void success(T data, int count);

    /**
     * code is the server's code, the HTTP status or CODE_NETWORK_ERROR.
     */
    public abstract void failure(int code, String description);
}
