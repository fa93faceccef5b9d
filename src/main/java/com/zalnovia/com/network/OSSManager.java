/*
 * Holds one Aliyun OSS client built from short-lived STS credentials that a backend token endpoint
 * returns. refreshToken asks requestToken for the token JSON through HTTPMgr. On success,
 * initClient stores the bucket, host, root directory, callback settings and expiry in fields and
 * replaces the client. Failures go straight to the caller's callback and leave the state as it
 * was. The getters return null until a refresh has succeeded, and isTokenExpired reads the expiry
 * stored by the last refresh.
 */
package com.zalnovia.com.network;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.zalnovia.com.common.application.SKApplication;
import com.zalnovia.com.utils.DateUtil;

public class OSSManager {

    /**
     * Replaced by each successful refresh; a reference obtained earlier keeps the older
     * credentials.
     */
    private OSSClient mClient;
    private String mHost;
    private String mBucketName;
    private String mRootDir;
    private String mCallbackUrl;
    private String mCallbackBody;
    private String mCallbackBodyType;
    /**
     * Expiry text from the token response, parsed by isTokenExpired with the pattern yyyy-MM-dd
     * HH:mm:ss.
     */
    private String mExpiration;

    public OSSClient getClient() {
        return mClient;
    }
    public String getHost() {
        return mHost;
    }
    public String getBucketName() {
        return mBucketName;
    }
    public String getRootDir() {
        return mRootDir;
    }
    public String getCallbackUrl() {
        return mCallbackUrl;
    }
    public String getCallbackBody() {
        return mCallbackBody;
    }
    public String getCallbackBodyType() {
        return mCallbackBodyType;
    }

    /**
     * The instance lives in a holder class, so it is created on the first call, and JVM class
     * initialisation makes that happen once even across threads.
     */
    public static OSSManager getInstance() {
        return OSSManager.SingleInstance.instance;
    }
    private static class SingleInstance {
        private static final OSSManager instance = new OSSManager();
    }

    public interface RefreshCallback {
        void onSuccess();
        void onFailure(int code, String msg);
    }
    /**
     * The caller's callback may be null; the client and fields change only on success, before
     * onSuccess is called.
     */
    public void refreshToken(RefreshCallback callback) {
        requestToken(new TokenCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                initClient(json);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callback != null) {
                    callback.onFailure(code, msg);
                }
            }
        });
    }

    public interface TokenCallback {
        void onSuccess(JSONObject json);
        void onFailure(int code, String msg);
    }

    /**
     * Only adapts HTTPMgr's callback to TokenCallback, passing the parsed JSON or the error code
     * and message on unchanged.
     */
    private void requestToken(TokenCallback callback) {
        HTTPRequest request = new HTTPRequest.Builder()
                .url("https://service.example/alioss/oss/common/stsToken")
                .post(false)
                .build();

        HTTPMgr.sendRequest(request, new HTTPCallback<JSONObject>() {
            @Override
            public void success(JSONObject r, int code) {
                if (callback != null) {
                    callback.onSuccess(r);
                }
            }

            @Override
            public void failure(int code, String msg) {
                if (callback != null) {
                    callback.onFailure(code, msg);
                }
            }
        });
    }

    private void initClient(JSONObject json) {
        // fastjson's getString returns null for a missing key, and that null is stored as is.
        String region = json.getString("Region");
        String bucket = json.getString("Bucket");
        String roomDir = json.getString("HomeDir");
        String host = json.getString("Host");
        String callbackUrl = json.getString("CallbackUrl");
        String callbackBody = json.getString("CallbackBody");
        String callbackBodyType = json.getString("CallbackBodyType");

        mBucketName = bucket;
        mHost = host;
        mRootDir = roomDir;
        mCallbackUrl = callbackUrl;
        mCallbackBody = callbackBody;
        mCallbackBodyType = callbackBodyType;

        mExpiration = json.getString("Expiration");

        String accessKeyId = json.getString("AccessKeyId");
        String accessKeySecret = json.getString("AccessKeySecret");
        String securityToken = json.getString("SecurityToken");

        // The endpoint comes from the returned Region plus the aliyuncs.com suffix; a null region
        // would yield "null.aliyuncs.com". Like every host, it goes to the configured server when
        // one is set (HTTPMgr.resolveUrl).
        String endpoint = HTTPMgr.resolveUrl("https://" + region + ".aliyuncs.com");
        ClientConfiguration conf = new ClientConfiguration();
        // Fifteen seconds each for connecting and for socket reads, at most five requests at once,
        // and two retries after a failed request.
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(2);
        // Where the endpoint is an IP address (a configured server), the SDK names the bucket in
        // this Host header instead of the URL.
        conf.setIpWithHeader(bucket + "." + region + ".aliyuncs.com");
        OSSLog.enableLog();
        // The key pair and token stay fixed in this provider, so once they expire a new
        // refreshToken call is needed to build a fresh client.
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        mClient = new OSSClient(SKApplication.getContext(), endpoint, credentialProvider, conf);
    }


    public boolean isTokenExpired() {
        String formatter = "yyyy-MM-dd HH:mm:ss";
        // Both sides are compared in seconds: an expiry that parses to 5,000 ms gives 5, so the
        // check is false at 4.999 s and true from 5.0 s on.
        double timestamp = DateUtil.timestampOfDate(mExpiration, formatter) / 1000;
        double currentTimestamp = System.currentTimeMillis() / 1000.0;

        return currentTimestamp >= timestamp;
    }
}
