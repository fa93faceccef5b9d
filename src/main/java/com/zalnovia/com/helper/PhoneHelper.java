/*
 * Opens the phone dialer for a task's contact. A task with one usable number dials straight away,
 * and a task whose second contact also has a number first shows a bottom sheet to pick between the
 * two. A task with no primary number only shows a toast. Both dialing paths end in phone(Context,
 * String), which fills in the dialer without placing the call.
 */
package com.zalnovia.com.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Task;

public class PhoneHelper {
    public static void phone(final Context context, final Task task) {
        // The primary contact gates everything: if it has no number, the second contact is not
        // considered even when it has one.
        if(task.getContact()==null || TextUtils.isEmpty(task.getContact().getPhoneNumber())) {
            Toast.makeText(context, "暂无联系电话", Toast.LENGTH_SHORT).show();
        }else {
            //判断是否有多个联系人
            if (task.getContact2() != null && !TextUtils.isEmpty(task.getContact2().getPhoneNumber())) {
                //加载布局
                View inflate = LayoutInflater.from(context).inflate(R.layout.view_phone_menu, null, false);
                Button btn_contact1 = (Button) inflate.findViewById(R.id.btn_contact1);
                Button btn_contact2 = (Button) inflate.findViewById(R.id.btn_contact2);
                Button btn_cancel = (Button) inflate.findViewById(R.id.btn_cancel);
                btn_contact1.setText(task.getContact().getName() + " " + task.getContact().getAddress());
                btn_contact2.setText(task.getContact2().getName() + " " + task.getContact2().getAddress());
                //创建dialog对象
                final Dialog dialog = new Dialog(context, R.style.BottomSheetDialog);
                dialog.setContentView(inflate);
                Window window = dialog.getWindow();
                //设置弹出的效果，从底部弹出
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.BOTTOM;
                lp.x = 0;
                lp.y = 0;
                // The width is the full display width in pixels, so with bottom gravity and zero
                // offsets the sheet spans the bottom edge of the screen.
                lp.width = context.getResources().getDisplayMetrics().widthPixels;
                lp.alpha = 9.0f;
                window.setAttributes(lp);
                // 设置监听
                btn_contact1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The number is read when the button is tapped, from the same task object
                        // that was passed in.
                        phone(context, task.getContact().getPhoneNumber());
                        dialog.dismiss();
                    }
                });
                btn_contact2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        phone(context, task.getContact2().getPhoneNumber());
                        dialog.dismiss();
                    }
                });
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // 将布局显示出来
                dialog.show();
            }else {
                phone(context, task.getContact().getPhoneNumber());
            }
        }
    }

    public static void phone(Context context, String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still confirms
        // the call and no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number is appended after "tel:" exactly as given.
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        context.startActivity(intent);
    }
}
