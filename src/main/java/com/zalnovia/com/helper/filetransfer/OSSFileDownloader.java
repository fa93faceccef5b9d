/*
 * Downloads an object from the app's OSS bucket to a local path, using the same callback as the
 * HTTP downloader. downloadFile makes sure OSSManager has a client and a live token, and refreshes
 * the token first when either is missing. startDownloading then turns the URL into an object key
 * and issues an asynchronous GetObject request. On success the object stream is copied to the file
 * in 8192-byte chunks. Local, client and service failures are reported with code -200, except that
 * a 403 with one specific error code refreshes the token and retries the whole download.
 */
package com.zalnovia.com.helper.filetransfer;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.zalnovia.com.network.OSSManager;

import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Oss下载器
 */
public class OSSFileDownloader implements IFileDownloader {

    /**
     * 异步任务，用于取消任务
     */
    private OSSAsyncTask mAsyncTask;

    @Override
    public void downloadFile(final String url, final String storePath, final Callback callback) {
        // Like the uploader: without a client or with an expired token, the token is refreshed
        // first.
        OSSManager manager = OSSManager.getInstance();
        // Both a client and an unexpired token are required; if either is missing, the download
        // waits for a refresh.
        if (manager.getClient() != null && !manager.isTokenExpired()) {
            startDownloading(url, storePath, callback);
        } else {
            // A refresh failure passes the manager's own error code through, unlike the fixed -200
            // used elsewhere.
            manager.refreshToken(new OSSManager.RefreshCallback() {
                @Override
                public void onSuccess() {
                    startDownloading(url, storePath, callback);
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    if (callback != null) {
                        callback.onDownloadFileFailure(errorCode, errorMsg);
                    }
                }
            });
        }
    }

    private void startDownloading(final String url, final String storePath, final Callback callback) {
        final OSSManager manager = OSSManager.getInstance();
        // With host H, the url H/img/a.jpg becomes the key img/a.jpg; a url without H/ is used
        // unchanged as the key.
        String objectName = url.replace(manager.getHost() + "/", "");
        GetObjectRequest get = new GetObjectRequest(manager.getBucketName(), objectName);
        get.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
            @Override
            public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                if (callback != null) {
                    // For example, 4096 of 16384 bytes gives 0.25.
                    callback.onDownloadFileProgress(currentSize * 1f / totalSize);
                }
            }
        });
        // Each call overwrites the task, so cancel only stops the most recent request.
        mAsyncTask = manager.getClient().asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                // The file is opened only after the server answered with success, so failed
                // requests create no file.
                FileOutputStream fileOutputStream = null;

                try {
                    // An open failure is logged and reported as a download failure.
                    fileOutputStream = new FileOutputStream(storePath);
                } catch (Exception e) {
                    OSSLog.logInfo(e.toString());
                    if (callback != null) {
                        callback.onDownloadFileFailure(-200, e.getMessage());
                    }
                    return;
                }

                byte[] buffer = new byte[8192];
                // The error is kept rather than returned at once so the file is closed before the
                // outcome is reported.
                Exception readError = null;

                try {
                    InputStream inputStream = result.getObjectContent();
                    int count;
                    while ((count = inputStream.read(buffer)) != -1) {
                        if (fileOutputStream != null) {
                            fileOutputStream.write(buffer, 0, count);
                        }
                    }
                } catch (Exception e) {
                    // Read or write errors are logged and reported as a download failure.
                    readError = e;
                    OSSLog.logInfo(e.toString());
                }

                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (Exception e) {
                        OSSLog.logInfo(e.toString());
                    }
                }

                // Success requires that the copy loop reached end of stream without an exception.
                if (callback != null) {
                    if (readError != null) {
                        callback.onDownloadFileFailure(-200, readError.getMessage());
                    } else {
                        callback.onDownloadFileSuccess();
                    }
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A client-side error takes precedence; the service exception is looked at only
                // when there is none.
                if (clientException != null) {
                    if (callback != null) {
                        callback.onDownloadFileFailure(-200, clientException.getMessage());
                        return;
                    }
                } else if (serviceException != null) {
                    // Only a 403 carrying this exact error code is treated as a token problem; any
                    // other service error fails at once.
                    if (serviceException.getStatusCode() == 403 && serviceException.getErrorCode().equals("0002-00000901")) {
                        manager.refreshToken(new OSSManager.RefreshCallback() {
                            @Override
                            public void onSuccess() {
                                // The retry goes back through downloadFile, which checks the token
                                // again and starts a new request, replacing mAsyncTask.
                                downloadFile(url, storePath, callback);
                            }

                            @Override
                            public void onFailure(int errorCode, String errorMsg) {
                                if (callback != null) {
                                    // When the refresh fails, the original service message is
                                    // reported rather than the refresh error.
                                    callback.onDownloadFileFailure(-200, serviceException.getMessage());
                                }
                            }
                        });
                    } else {
                        if (callback != null) {
                            callback.onDownloadFileFailure(-200, serviceException.getMessage());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void cancel() {
        // Does nothing if no download has been started.
        if (mAsyncTask != null) {
            mAsyncTask.cancel();
        }
    }
}
