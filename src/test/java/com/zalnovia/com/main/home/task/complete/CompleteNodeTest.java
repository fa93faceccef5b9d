package com.zalnovia.com.main.home.task.complete;

import static com.zalnovia.com.main.home.task.create.TaskFormSupport.advance;
import static com.zalnovia.com.main.home.task.create.TaskFormSupport.field;
import static com.zalnovia.com.main.home.task.create.TaskFormSupport.find;
import static com.zalnovia.com.main.home.task.create.TaskFormSupport.lastCall;
import static com.zalnovia.com.main.home.task.create.TaskFormSupport.task;
import static com.zalnovia.com.main.home.task.create.TaskFormSupport.text;
import static com.zalnovia.com.main.home.task.create.TaskFormSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.main.home.task.create.TaskFormSupport;
import com.zalnovia.com.main.home.task.detail.complete.CompleteNodeActivity;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailBaseField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailSignField;
import com.zalnovia.com.main.home.task.edit.view.SignatureDialog;
import com.zalnovia.com.main.home.task.edit.view.SignatureView;
import com.zalnovia.standin.FileStore;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * 完成节点 from the task detail's handle button: the node's fields are filled (text and a
 * signature drawn in the SignatureDialog), the signature is uploaded and the node's values go to
 * task/nodeNext.
 */
@RunWith(RobolectricTestRunner.class)
public class CompleteNodeTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        // A phone's MimeTypeMap knows jpg; Robolectric's starts empty, and the OSS SDK sends the
        // type it finds there.
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        mServer = TaskFormSupport.startSignedIn();
        // The complete form is given task 3001, and the values it sends via task/nodeNext are read
        // back from this record.
        mServer.insert("tasks", JSONObject.parseObject("{\"task_id\":\"3001\",\"template_id\":\"t1\"}"));
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    private CompleteNodeActivity open() {
        // Row order is fixed here: required text f_result is row 0 and required signature f_sign
        // is row 1. Both tests click and type by those child indexes.
        Task task = task("3001", text("f_result", "处理结果", true),
                field(new TaskDetailSignField(), "f_sign", TaskDetailBaseField.TASK_FIELD_TYPE_SIGN, "客户签字", true));
        Intent intent = new Intent().putExtra("INTENT_KEY_TASK", task);
        intent.setClassName("com.zalnovia.com", CompleteNodeActivity.class.getName());
        return Robolectric.buildActivity(CompleteNodeActivity.class, intent).setup().get();
    }

    /**
     * A single down-move-up gesture, so the pad holds one stroke. All three events share downTime
     * t, and their event times step 0, 10 and 20 ms.
     */
    private static void stroke(SignatureView pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 80, 0));
    }

    @Test
    public void completingANodeSendsItsValuesAndTheUploadedSignature() throws Exception {
        CompleteNodeActivity form = open();
        RecyclerView rows = form.findViewById(R.id.recycler_view);
        find(rows.getChildAt(0), EditText.class).setText("已更换压缩机");

        // Clicking the signature row opens the SignatureDialog, which the next line takes as the
        // latest dialog.
        rows.getChildAt(1).performClick();
        SignatureDialog dialog = (SignatureDialog) ShadowDialog.getLatestDialog();
        stroke(dialog.getSignatureView());
        dialog.findViewById(R.id.btn_confirm).performClick();

        // The commit button sits in the list's last row. advance(400) then lets the 300 ms delayed
        // flush run.
        rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.btn_commit).performClick();
        advance(400);

        waitFor(() -> lastCall(mServer, "/task/nodeNext") != null);
        JSONArray fields = mServer.find("tasks", "task_id", "3001").getJSONArray("fields");
        assertEquals("已更换压缩机", fields.getJSONObject(0).getString("value"));
        // The signature field's value is the upload's URL, not the drawing itself.
        String signUrl = fields.getJSONObject(1).getString("value");
        assertTrue(signUrl, signUrl.startsWith(FileStore.HOST + "/"));
        // Dropping FileStore.HOST and the "/" leaves the key FileStore holds the uploaded bytes
        // under.
        byte[] stored = FileStore.get(signUrl.substring(FileStore.HOST.length() + 1));
        assertNotNull(stored);
        // a jpg: FF D8
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, new byte[]{stored[0], stored[1]});
        waitFor(form::isFinishing);
    }

    @Test
    public void anEmptySignaturePadLeavesTheRequiredSignatureMissing() throws Exception {
        CompleteNodeActivity form = open();
        RecyclerView rows = form.findViewById(R.id.recycler_view);
        find(rows.getChildAt(0), EditText.class).setText("已更换压缩机");
        // The dialog is confirmed without a stroke, so the signature field gets no value.
        rows.getChildAt(1).performClick();
        ((SignatureDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_confirm).performClick();

        rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.btn_commit).performClick();
        advance(400);

        // The required check stops the commit with the field's title followed by 不能为空, and no
        // nodeNext call is made.
        waitFor(() -> "客户签字不能为空".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(null, lastCall(mServer, "/task/nodeNext"));
    }
}
