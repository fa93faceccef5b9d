/*
 * Downloads a URL over HTTP with OkHttp and streams the response body into a local file, reporting
 * through IFileDownloader.Callback. downloadFile resolves the URL through HTTPMgr and enqueues an
 * asynchronous call. The OkHttp callback then reads the body in 8192-byte chunks, writes each
 * chunk to the file and reports progress when the length is known. A failed connection, a
 * non-success status, or an exception while opening, reading or writing all end in
 * onDownloadFileFailure. Success is reported only after the whole body is written and the file is
 * closed.
 */
package com.zalnovia.com.helper.filetransfer;

import com.zalnovia.com.network.HTTPMgr;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Http下载器
 */
public class HTTPFileDownloader implements IFileDownloader {

    /**
     * One client per downloader instance; cancel acts on every call of this client, so all
     * downloads started on the same instance are cancelled together.
     */
    private OkHttpClient mOkHttpClient = new OkHttpClient();

    @Override
    public void downloadFile(String url, final String storePath, final Callback callback) {
        final Request request = new Request.Builder()
                .url(HTTPMgr.resolveUrl(url))
                .build();

        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    // Code 0 marks a failure with no HTTP status, unlike the status code passed
                    // for error answers below.
                    callback.onDownloadFileFailure(0, e.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An error answer (e.g. 404) is no file content.
                if (!response.isSuccessful()) {
                    // The unread body is closed to release the connection before the failure is
                    // reported with the HTTP status code and reason.
                    response.close();
                    if (callback != null) {
                        callback.onDownloadFileFailure(response.code(), response.message());
                    }
                    return;
                }
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // contentLength is -1 when the length is unknown; the check below then
                    // suppresses progress updates but not the download.
                    long total = response.body().contentLength();
                    long sum = 0;

                    try {
                        // If the file cannot be opened, the download is reported as a failure.
                        fos = new FileOutputStream(storePath);
                    } catch (Exception e) {
                        throw e;
                    }

                    byte[] bytes = new byte[8192];

                    int len;
                    while ((len = is.read(bytes)) != -1) {
                        sum += len;
                        if (fos != null) {
                            try {
                                // A failed write ends the download in onDownloadFileFailure.
                                fos.write(bytes, 0, len);
                            } catch (Exception e) {
                                throw e;
                            }
                        }
                        if (total > 0) {
                            // For example, 8192 bytes received of 32768 gives 0.25.
                            float progress = sum * 1.0f / total;
                            if (callback != null) {
                                callback.onDownloadFileProgress(progress);
                            }
                        }
                    }

                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (Exception e) {
                            // ignore
                        }
                        // Nulling the stream keeps the finally block from closing it a second
                        // time.
                        fos = null;
                    }

                    if (callback != null) {
                        // Reached only after read returned -1, i.e. the whole body was copied.
                        callback.onDownloadFileSuccess();
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        // Also receives the open and write exceptions rethrown above, all reported
                        // with code 0.
                        callback.onDownloadFileFailure(0, e.getLocalizedMessage());
                    }
                } finally {
                    // Runs on success and failure alike; close errors are swallowed so they cannot
                    // alter the outcome already reported.
                    try {
                        if (is != null) {
                            is.close();
                        }
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    @Override
    public void cancel() {
        // A cancelled call reaches the callback as a failure with code 0, either through onFailure
        // or through the read exception caught in onResponse.
        for (final Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            call.cancel();
        }
        for (final Call call : mOkHttpClient.dispatcher().runningCalls()) {
            call.cancel();
        }
    }
}
