/*
 * Builds an ESC/POS print job for one task with EscCommand and sends the bytes over the shared
 * BluetoothSevice connection, returning whether the write succeeded. printTask lays out a header
 * from the logged-in user's team, which is a logo, a name and the order id. It then prints the
 * field list chosen by isOnlyContent, followed by the handler names, times, signature space, an
 * optional QR code of the detail URL and the team remark. printFields walks field identifiers and
 * sends goods, fee and device fields to their own table printers, while other printable fields
 * become title:value lines. The logo download is a blocking Glide get(), so callers must be off
 * the main thread.
 */
package com.zalnovia.com.main.home.task.detail.print.setting.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.gprinter.command.EscCommand;
import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Device;
import com.zalnovia.com.common.bean.Task;
import com.zalnovia.com.common.bean.Team;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.helper.bluetooth.BluetoothSevice;
import com.zalnovia.com.main.home.task.detail.detail.bean.Goods;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailBaseField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailDeviceField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailFeeField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailGoodsField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskDetailTextField;
import com.zalnovia.com.main.home.task.detail.detail.bean.TaskHandleNode;
import com.zalnovia.com.main.person.proceeds.list.bean.ChargeItem;
import com.zalnovia.com.utils.DateUtil;
import com.zalnovia.com.utils.ImageUtil;
import com.zalnovia.com.utils.PrintUtils;

import java.util.Date;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ExecutionException;

public class PrintTaskPresenter {
    public PrintTaskPresenter() {}

    /**
     * The return value comes only from BluetoothSevice.write; a failed logo load or a missing QR
     * URL still produce a job. A null task or team throws instead of returning false.
     */
    public boolean printTask(Task task, boolean isOnlyContent, Context context) {
        EscCommand command = new EscCommand();
        command.addInitializePrinter();
        command.addSetLineSpacing((byte) 90);

        // Header
        Team team = DataHandler.getInstance().getUserDataHandler().getLoginUser().getTeam();
        String logoUrl = team.getLogoUrl();
        // The short name is used unless it is null or empty, in which case the full name is
        // printed.
        String companyName = TextUtils.isEmpty(team.getShortName()) ? team.getFullName() : team.getShortName();

        Bitmap logo = null;
        try {
            // Waits for Glide to deliver a 500x500 center-cropped bitmap; if loading fails or the
            // thread is interrupted, logo stays null.
            logo = Glide.with(context)
                    .asBitmap()
                    .load(logoUrl)
                    .centerCrop()
                    .into(500, 500)
                    .get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // The bundled drawable keeps the header image present whenever the download yields
        // nothing.
        if (logo == null) {
            logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_print_logo);
        }

        // The logo is rastered at a width of 350, while the QR code further down uses 300.
        command.addRastBitImage(logo, 350, 0);
        command.addPrintAndLineFeed();
        command.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        // The company name is centred with the two middle ENABLE flags on; the next two calls
        // reset to left alignment with every flag off for the body.
        command.addSelectPrintModes(EscCommand.FONT.FONTA,
                EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.ON,
                EscCommand.ENABLE.ON,
                EscCommand.ENABLE.OFF);
        command.addText(companyName);
        command.addPrintAndFeedLines((byte) 2);
        command.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        command.addSelectPrintModes(EscCommand.FONT.FONTA,
                EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF,
                EscCommand.ENABLE.OFF);
        command.addText("单号:" + task.getOrderId());
        command.addPrintAndLineFeed();

        // fields
        if (isOnlyContent) {
            printFields(task.getContentFields(), task, command);
        } else {
            TaskHandleNode handleNode = task.getHandleNodes().get(0);
            printFields(handleNode.getFields(), task, command);
        }

        // 负责人
        if (task.getHandlers().size() > 0) {
            command.addText("负责人:" + task.getHandlerNames());
        } else {
            command.addText("负责人:--");
        }
        command.addPrintAndLineFeed();


        // 完成时间
        if (!TextUtils.isEmpty(task.getFinishTime())) {
            command.addText("完成时间:" + task.getFinishTime());
        } else {
            command.addText("完成时间:--");
        }
        command.addPrintAndLineFeed();

        // 打印时间
        command.addText("打印时间:" + DateUtil.formatDate(new Date(), "yyyy-MM-dd HH:mm"));
        command.addPrintAndLineFeed();

        // 签字
        command.addText("客户签字:");
        // Three blank lines leave room for a handwritten signature.
        command.addPrintAndFeedLines((byte) 3);

        // Qr code
        String qrCodeUrl = task.getDetailUrl();
        // The QR code is added only for a non-empty detail URL, but the caption below it is
        // printed either way.
        if (!TextUtils.isEmpty(qrCodeUrl)) {
            command.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
            Bitmap qrCodeBitmap = ImageUtil.createQRCodeBitmap(qrCodeUrl, 300, 300, "UTF-8", "H", "2", Color.BLACK, Color.WHITE);
            command.addRastBitImage(qrCodeBitmap, 300, 0);
        }

        // Centring is set again because the QR branch, which also centres, may have been skipped.
        command.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        command.addText("【扫码再次预约】");
        command.addPrintAndFeedLines((byte) 2);

        command.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        if (!TextUtils.isEmpty(team.getRemark())) {
            command.addText(team.getRemark());
            command.addPrintAndLineFeed();
        }
        // These feed lines are added whether or not a remark was printed.
        command.addPrintAndFeedLines((byte) 2);

        // The Vector<Byte> is copied element by element into a byte array; an empty command gives
        // a zero-length array that is still passed to write.
        Vector<Byte> commands = command.getCommand();
        byte[] data = new byte[commands.size()];

        if (commands.size() > 0) {
            for (int i=0; i<commands.size(); i++) {
                data[i] = commands.get(i);
            }
        }

        boolean success = BluetoothSevice.getInstance().write(data);

        return  success;
    }

    private void printFields(List<String> displayFields, Task task, EscCommand command) {
        // set after a goods, fee or device block so the next text field gets a separator
        boolean hasPrintedField = false;
        for (int i=0; i<displayFields.size(); i++) {
            // Fields print in the order of displayFields; getField must return a non-null field
            // for every identifier, since isPrint is called without a check.
            String identifier = displayFields.get(i);
            TaskDetailBaseField field = task.getField(identifier);

            if (!field.isPrint()) {
                continue;
            }

            // these field types are never printed
            if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_PHOTO
                    || field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_FILE
                    || field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_SIGN
                    || field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_SEPARATOR_LINE
                    || field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_HANDLER) {
                continue;
            }

            // For fields [goods G, text A, text B] the output is G's table, a dashed line, A, then
            // B with no dashes in between, because the flag is cleared after the first text field.
            if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_GOODS) {
                TaskDetailGoodsField goodsField = (TaskDetailGoodsField) field;
                printGoodsField(goodsField, command);

                hasPrintedField = true;
            } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_FEE) {
                TaskDetailFeeField feeField = (TaskDetailFeeField) field;
                printFeeField(feeField, command);

                hasPrintedField = true;
            } else if (field.getType() == TaskDetailBaseField.TASK_FIELD_TYPE_DEVICE) {
                TaskDetailDeviceField deviceField = (TaskDetailDeviceField) field;
                printDeviceField(deviceField, command);

                hasPrintedField = true;
            } else {
                if (hasPrintedField) {
                    command.addText("-------------------------------");
                    hasPrintedField = false;
                }

                // Any type not handled above is cast to TaskDetailTextField, so a new field type
                // that is not a text field needs its own branch or an entry in the skip list to
                // avoid a ClassCastException.
                TaskDetailTextField textField = (TaskDetailTextField) field;
                // A null or empty value prints as "--" after the title.
                String content = TextUtils.isEmpty(textField.getContent()) ? "--" : textField.getContent();
                command.addText(field.getTitle() + ":" + content);
                command.addPrintAndLineFeed();
            }
        }
    }

    private void printGoodsField(TaskDetailGoodsField field, EscCommand command) {
        command.addText("-------------------------------");

        // The header and each row follow the same isShowGoodsMoney choice, so a table always has
        // either three columns or two.
        if (field.isShowGoodsMoney()) {
            String texts = PrintUtils.printThreeData(field.getTitle(), "单价x数量", "金额");
            command.addText(texts);
        } else {
            String texts = PrintUtils.printTwoData(field.getTitle(), "数量");
            command.addText(texts);
        }
        command.addPrintAndLineFeed();

        for (int i=0; i<field.getGoodsList().size(); i++) {
            Goods goods = field.getGoodsList().get(i);

            if (field.isShowGoodsMoney()) {
                String texts;
                // A whole quantity prints without decimals: price 12.5 with number 3.0 gives
                // "12.50x3" and "37.50", while number 2.5 gives "12.50x2.50" and "31.25".
                if (Math.round(goods.getNumber()) == goods.getNumber()) {
                    texts = PrintUtils.printThreeData(goods.getName(),
                            String.format("%.2fx%d", goods.getSalePrice(), (long)goods.getNumber()),
                            String.format("%.2f", goods.getSalePrice() * goods.getNumber()));
                } else {
                    texts = PrintUtils.printThreeData(goods.getName(),
                            String.format("%.2fx%.2f", goods.getSalePrice(), goods.getNumber()),
                            String.format("%.2f", goods.getSalePrice() * goods.getNumber()));
                }

                command.addText(texts);
            } else {
                String texts;
                // The same whole-number test without prices: 3.0 prints "x3" and 1.5 prints
                // "x1.50".
                if (Math.round(goods.getNumber()) == goods.getNumber()) {
                    texts = PrintUtils.printTwoData(goods.getName(),
                            String.format("x%d", (long)goods.getNumber()));
                } else {
                    texts = PrintUtils.printTwoData(goods.getName(),
                            String.format("x%.2f", goods.getNumber()));
                }

                command.addText(texts);
            }
        }
    }

    private void printFeeField(TaskDetailFeeField field, EscCommand command) {
        command.addText("-------------------------------");

        String texts = PrintUtils.printTwoData(field.getTitle(), "金额");
        command.addText(texts);

        // Only the display items are listed and summed, so the total matches the rows printed
        // above it.
        List<ChargeItem> feeList = field.getDisplayItems();
        double total = 0.0;
        for (int i=0; i<feeList.size(); i++) {
            ChargeItem chargeItem =  feeList.get(i);

            // items of type -2 are deducted from the total
            String itemMoney;
            // Refund items are printed negative and subtracted: a 100.00 item and a 20.00 refund
            // print "100.00", "-20.00" and a 合计 of "80.00".
            if (chargeItem.getItemType() == ChargeItem.FEE_ITEM_TYPE_REFUND_MONEY) {
                itemMoney = String.format("-%.2f", chargeItem.getMoney());
                total -= chargeItem.getMoney();
            } else {
                itemMoney = String.format("%.2f", chargeItem.getMoney());
                total += chargeItem.getMoney();
            }

            texts = PrintUtils.printTwoData(chargeItem.getName(), itemMoney);
            command.addText(texts);
        }

        // The running total is kept at full double precision and rounded only when it is formatted
        // here.
        texts = PrintUtils.printTwoData("合计", String.format("%.2f", total));
        command.addText(texts);
    }

    private void printDeviceField(TaskDetailDeviceField field, EscCommand command) {
        command.addText("-------------------------------");

        String texts = PrintUtils.printTwoData(field.getTitle(), "状态");
        command.addText(texts);

        List<Device> deviceList = field.getDevices();
        for (int i=0; i<deviceList.size(); i++) {
            Device device = deviceList.get(i);

            // Each device row shows "保内" when isUnderWarranty is true and "保外" otherwise.
            String status = device.isUnderWarranty() ? "保内" : "保外";
            texts = PrintUtils.printTwoData(device.getName(), status);
            command.addText(texts);
        }
    }
}
