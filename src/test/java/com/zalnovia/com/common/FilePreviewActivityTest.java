package com.zalnovia.com.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.zalnovia.com.R;
import com.zalnovia.com.common.activity.filepreview.FilePreviewActivity;
import com.zalnovia.com.common.bean.File;
import com.zalnovia.standin.FileStore;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/** A file of a task, knowledge doc, contract or notice: downloaded once, then opened. */
@RunWith(RobolectricTestRunner.class)
public class FilePreviewActivityTest {

    /**
     * The downloaded copy is compared with these bytes one by one.
     */
    private static final byte[] CONTENT = "%PDF-1.4 维修手册".getBytes(StandardCharsets.UTF_8);

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = Session.server();
        Session.signIn(mServer);
        Session.freshFileProvider();
        // Stored under this key. The file's URL is FileStore.HOST + "/" + key.
        FileStore.put("docs/维修手册.pdf", CONTENT);
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    private FilePreviewActivity open(String key, boolean oss) {
        File file = new File();
        file.setOSSFile(oss);
        file.setName("维修手册.pdf");
        file.setUrl(FileStore.HOST + "/" + key);
        file.setFileBytes(CONTENT.length);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilePreviewActivity.class);
        intent.putExtra("INTENT_KEY_FILE", file);
        return Robolectric.buildActivity(FilePreviewActivity.class, intent).setup().get();
    }

    @Test
    public void downloadsOnceThenOpensTheLocalCopy() throws Exception {
        FilePreviewActivity preview = open("docs/维修手册.pdf", true);
        // Open stays hidden until a local copy exists.
        assertEquals(View.GONE, preview.findViewById(R.id.btn_open).getVisibility());
        Session.click(preview, R.id.btn_download);
        // The download runs in the background. Waiting for Open to show means the file is fully
        // saved.
        Session.waitFor(() -> preview.findViewById(R.id.btn_open).getVisibility() == View.VISIBLE);

        // Saved under the files dir in "files/", with the file's own name.
        java.io.File saved = new java.io.File(preview.getFilesDir(), "files/维修手册.pdf");
        assertArrayEquals(CONTENT, java.nio.file.Files.readAllBytes(saved.toPath()));
        Session.click(preview, R.id.btn_open);
        Intent open = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());

        // Opened again, the file is known: no second download.
        FilePreviewActivity again = open("docs/维修手册.pdf", true);
        // A new screen for the same file finds the local copy, so it shows Open and hides
        // Download.
        assertEquals(View.VISIBLE, again.findViewById(R.id.btn_open).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.btn_download).getVisibility());
    }

    /** A plain (not OSS) link that answers 404 gives no file to open. */
    @Test
    public void aMissingFileStaysDownloadable() {
        FilePreviewActivity preview = open("docs/gone.pdf", false);
        Session.click(preview, R.id.btn_download);
        // Waits until the request has reached the server. Checking earlier would see Open hidden
        // before the download even ran.
        Session.waitFor(() -> Session.calls(mServer, "/" + FileStore.BUCKET + "/docs/gone.pdf") > 0);
        assertEquals(View.GONE, preview.findViewById(R.id.btn_open).getVisibility());
    }
}
