package com.zalnovia.com.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.zalnovia.com.R;
import com.zalnovia.com.common.activity.filepicker.FilePickerActivity;
import com.zalnovia.com.common.activity.filepicker.bean.FileBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** Picking files from the app's folder, as EditTask / EditContract open the picker. */
@RunWith(RobolectricTestRunner.class)
public class FilePickerActivityTest {

    private String mDir;

    @Before
    public void setUp() throws Exception {
        // A folder with a 3-byte file inside it, and a 1536-byte file next to the folder.
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "files");
        new File(dir, "报告").mkdirs();
        Files.write(new File(dir, "合同.pdf").toPath(), new byte[1536]);
        Files.write(new File(dir, "报告/现场.txt").toPath(), new byte[3]);
        mDir = dir.getAbsolutePath() + "/";
    }

    private FilePickerActivity open() {
        Intent intent = new FilePickerActivity.IntentBuilder(RuntimeEnvironment.getApplication())
                .customPath(mDir)
                .build();
        // The picker must hand this index back unchanged in its result, as checked at the end of
        // the test.
        intent.putExtra("INTENT_KEY_FIELD_INDEX", 2);
        return Robolectric.buildActivity(FilePickerActivity.class, intent).setup().get();
    }

    @Test
    public void picksFilesAcrossFoldersAndHandsBackTheFieldIndex() {
        FilePickerActivity picker = open();
        RecyclerView list = picker.findViewById(R.id.rv_file);
        // The folder is listed before the file.
        assertEquals(Arrays.asList("报告", "合同.pdf"), Session.texts(list, R.id.tv_title));

        Session.clickText(picker, "合同.pdf");
        // 1536 bytes / 1024 = 1.5KB.
        assertEquals("1.5KB", ((TextView) picker.findViewById(R.id.tv_total_size)).getText().toString());
        Session.clickText(picker, "报告");
        assertEquals(Arrays.asList("现场.txt"), Session.texts(list, R.id.tv_title));
        Session.clickText(picker, "现场.txt");
        // Back inside a subfolder goes up one level instead of finishing. Picks made in both
        // folders are kept.
        picker.onBackPressed();
        assertEquals(Arrays.asList("报告", "合同.pdf"), Session.texts(list, R.id.tv_title));
        assertFalse(picker.isFinishing());

        Session.click(picker, R.id.btn_confirm);
        Intent result = Session.result(picker);
        List<FileBean> files = FilePickerActivity.getSelectedFiles(result);
        assertEquals(2, files.size());
        // Files come back in the order they were picked.
        assertEquals("合同.pdf", files.get(0).getFile().getName());
        assertEquals(1536, files.get(0).getBytes());
        assertEquals(2, result.getIntExtra("INTENT_KEY_FIELD_INDEX", -1));
    }

    @Test
    public void unpickingLeavesNothingChosen() {
        FilePickerActivity picker = open();
        Session.clickText(picker, "合同.pdf");
        // A second click on a picked file unpicks it.
        Session.clickText(picker, "合同.pdf");
        Session.click(picker, R.id.btn_confirm);
        assertEquals(0, FilePickerActivity.getSelectedFiles(Session.result(picker)).size());
    }
}
