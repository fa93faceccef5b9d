package com.zalnovia.com.main.home.task.print;

import static com.zalnovia.com.main.home.task.create.TaskFormSupport.task;
import static com.zalnovia.com.main.home.task.create.TaskFormSupport.text;
import static com.zalnovia.com.main.home.task.create.TaskFormSupport.texts;
import static com.zalnovia.com.main.home.task.create.TaskFormSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.helper.bluetooth.BluetoothSevice;
import com.zalnovia.com.main.home.task.create.TaskFormSupport;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailTextField;
import com.zalnovia.com.main.home.task.detail.print.printer.PrinterActivity;
import com.zalnovia.com.main.home.task.detail.print.setting.PrintTaskActivity;
import com.zalnovia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * 打印小票: the receipt goes to the Bluetooth printer as ESC/POS bytes; the printer picker lists
 * the printers the (stand-in) scan finds.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintTaskTest {

    private StandInServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = TaskFormSupport.startSignedIn();
    }

    @After
    public void tearDown() throws Exception {
        mServer.shutdown();
    }

    @Test
    public void printSendsTheReceiptAsEscPosBytesToThePrinter() throws Exception {
        // Only a field with print set reaches the receipt; the note below keeps the default, so
        // its content must not appear.
        TaskDetailTextField desc = text("f_desc", "故障描述", false);
        desc.setContent("外机漏水");
        desc.setPrint(true);
        TaskDetailTextField hidden = text("f_note", "内部备注", false);
        hidden.setContent("不打印");
        Task task = task("6001", desc, hidden);
        List<User> handlers = new ArrayList<>();
        handlers.add(new User(1, "张工"));
        task.setHandlers(handlers);
        // The handler names keep their trailing ";" separator. The check below only needs "负责人:张工"
        // to be contained in the text.
        task.setHandlerNames("张工;");
        Intent intent = new Intent().putExtra("INTENT_KEY_TASK", task);
        // The explicit component names the activity within the app's package.
        intent.setClassName("com.zalnovia.com", PrintTaskActivity.class.getName());
        PrintTaskActivity print = Robolectric.buildActivity(PrintTaskActivity.class, intent).setup().get();

        print.findViewById(R.id.btn_print).performClick();
        // no printer is connected, so the bytes go nowhere and the user is told
        waitFor(() -> "打印失败，请检查打印机是否连接".equals(ShadowToast.getTextOfLatestToast()));
        // The last bytes handed to the Bluetooth service are kept even though the send failed, so
        // the receipt can still be checked.
        byte[] data = BluetoothSevice.getInstance().getLastData();
        // ESC @ (0x1B 0x40) is the ESC/POS initialise command and must lead the data.
        assertEquals(0x1B, data[0]);
        assertEquals('@', data[1]);
        // The Chinese text is encoded as GBK. Decoding with any other charset garbles it and the
        // contains checks fail.
        String text = new String(data, Charset.forName("GBK"));
        // The order number is "SO" followed by the task id, e.g. 6001 gives SO6001.
        assertTrue(text.contains("单号:SO6001"));
        assertTrue(text.contains("故障描述:外机漏水"));
        assertTrue(!text.contains("不打印"));
        assertTrue(text.contains("负责人:张工"));
    }

    @Test
    public void printerPickerShowsThatNoPrinterWasFound() throws Exception {
        PrintTaskActivity print = Robolectric.buildActivity(PrintTaskActivity.class,
                new Intent().putExtra("INTENT_KEY_TASK", task("6002"))).setup().get();
        print.findViewById(R.id.layout_printer).performClick();
        Intent next = shadowOf(print).getNextStartedActivity();
        assertEquals(PrinterActivity.class.getName(), next.getComponent().getClassName());
        PrinterActivity printers = Robolectric.buildActivity(PrinterActivity.class, next).setup().get();
        // Opening the picker starts a Bluetooth scan.
        assertTrue(BluetoothSevice.getInstance().isScanning());
        // The scan finds no device, so the list shows only its empty row.
        assertTrue(texts(printers.findViewById(R.id.recycler_view)).contains("未发现蓝牙打印设备"));
    }
}
