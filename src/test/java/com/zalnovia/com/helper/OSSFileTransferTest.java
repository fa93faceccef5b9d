package com.zalnovia.com.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.zalnovia.com.common.Session;
import com.zalnovia.com.helper.filetransfer.IFileDownloader;
import com.zalnovia.com.helper.filetransfer.OSSFile;
import com.zalnovia.com.helper.filetransfer.OSSFileDownloader;
import com.zalnovia.com.helper.filetransfer.OSSFileUploader;
import com.zalnovia.standin.FileStore;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Files of forms go to OSS and come back from it (the real OSS SDK, pointed at the stand-in with
 * a token from alioss/oss/common/stsToken).
 */
@RunWith(RobolectricTestRunner.class)
public class OSSFileTransferTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        // Session.server() resets the OSS client, so the OSS SDK in this test talks to this test's
        // server.
        mServer = Session.server();
        Session.signIn(mServer);
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    private static String download(String url, File to) {
        // outcome stays null until either callback fires. It becomes "ok" or "failed", and the
        // error code and message are dropped.
        AtomicReference<String> outcome = new AtomicReference<>();
        new OSSFileDownloader().downloadFile(url, to.getAbsolutePath(), new IFileDownloader.Callback() {
            @Override
            public void onDownloadFileProgress(float progress) {
            }

            @Override
            public void onDownloadFileSuccess() {
                outcome.set("ok");
            }

            @Override
            public void onDownloadFileFailure(int errorCode, String msg) {
                outcome.set("failed");
            }
        });
        Session.waitFor(() -> outcome.get() != null);
        return outcome.get();
    }

    @Test
    public void uploadsAFileAndDownloadsItBack() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        File local = new File(dir, "现场照片.jpg");
        byte[] content = "现场照片的内容".getBytes(StandardCharsets.UTF_8);
        // The non-ASCII file name and content check that names and bytes survive the round trip.
        java.nio.file.Files.write(local.toPath(), content);

        OSSFile file = new OSSFile();
        // The file name is the object key. fileUrl starts as the local path and, after a
        // successful upload, becomes FileStore.HOST plus "/android/photo/20240510/abc.jpg".
        file.setFileName("android/photo/20240510/abc.jpg");
        file.setFileUrl(local.getAbsolutePath());
        AtomicReference<String> outcome = new AtomicReference<>();
        new OSSFileUploader().uploadFile(file, new OSSFileUploader.Callback() {
            @Override
            public void onUploadFileSuccess() {
                outcome.set("ok");
            }

            @Override
            public void onUploadFileProgress(float progress) {
            }

            @Override
            public void onUploadFileFailure(int errorCode, String msg) {
                // The code and message are kept so that a failed assertEquals on "ok" shows them.
                outcome.set(errorCode + " " + msg);
            }
        });
        Session.waitFor(() -> outcome.get() != null);

        assertEquals("ok", outcome.get());
        // One upload makes exactly one STS token request.
        assertEquals(1, Session.calls(mServer, "/alioss/oss/common/stsToken"));
        assertEquals(FileStore.HOST + "/android/photo/20240510/abc.jpg", file.getFileUrl());
        assertArrayEquals(content, FileStore.get("android/photo/20240510/abc.jpg"));

        File copy = new File(dir, "copy.jpg");
        // The download uses the URL the upload set, and the copy must match the original byte for
        // byte.
        assertEquals("ok", download(file.getFileUrl(), copy));
        assertArrayEquals(content, java.nio.file.Files.readAllBytes(copy.toPath()));
    }
}
