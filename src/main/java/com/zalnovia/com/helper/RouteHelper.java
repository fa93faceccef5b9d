/*
 * Starts navigation to a task's destination in an installed map app. route(Context, Task) picks
 * the destination, asking through a bottom sheet when the second contact has an address, and
 * copies that contact's latitude and longitude into a Location. showMapPicker then offers only the
 * map apps found on the device and passes the coordinates and address to routeByAmap, routeByBaidu
 * or routeByTencent. Each of these builds its app's URI scheme and starts it. With no supported
 * app installed, only a toast appears.
 */
package com.zalnovia.com.helper;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.zalnovia.com.R;
import com.zalnovia.com.common.bean.Contact;
import com.zalnovia.com.common.bean.Task;

public class RouteHelper {
    public static void route(final Context context, final Task task) {
        //判断是否有多个联系人，多个联系人需选择目的地
        if (task.getContact2() != null && !TextUtils.isEmpty(task.getContact2().getAddress())) {
            //加载布局
            View inflate = LayoutInflater.from(context).inflate(R.layout.view_route_menu, null, false);
            Button btn_address1 = (Button) inflate.findViewById(R.id.btn_address1);
            Button btn_address2 = (Button) inflate.findViewById(R.id.btn_address2);
            Button btn_cancel = (Button) inflate.findViewById(R.id.btn_cancel);
            btn_address1.setText(task.getContact().getAddress());
            btn_address2.setText(task.getContact2().getAddress());
            //创建dialog对象
            final Dialog dialog = new Dialog(context, R.style.BottomSheetDialog);
            dialog.setContentView(inflate);
            Window window = dialog.getWindow();
            //设置弹出的效果，从底部弹出
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.x = 0;
            lp.y = 0;
            lp.width = context.getResources().getDisplayMetrics().widthPixels;
            lp.alpha = 9.0f;
            window.setAttributes(lp);
            // 设置监听
            btn_address1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing the first sheet before showing the picker keeps the two bottom
                    // sheets from stacking.
                    dialog.dismiss();
                    Location location = new Location("");
                    if(task.getContact()!=null) {
                        location.setLatitude(task.getContact().getLatitude());
                        location.setLongitude(task.getContact().getLongitude());
                    }
                    // Both the coordinates and the address go to the picker, and each map URI
                    // carries the address as the destination name alongside the coordinates.
                    showMapPicker(context, location, task.getContact().getAddress());
                }
            });
            btn_address2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Location location = new Location("");
                    if(task.getContact2()!=null) {
                        location.setLatitude(task.getContact2().getLatitude());
                        location.setLongitude(task.getContact2().getLongitude());
                    }
                    showMapPicker(context, location, task.getContact2().getAddress());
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
            //未设置目的地
            //从任务中取目的地
            Contact dest = task.getContact();
            // Without a second destination, the primary contact must have an address; coordinates
            // alone do not open the picker.
            if(dest == null || TextUtils.isEmpty(dest.getAddress())) {
                Toast.makeText(context, "地址解析失败", Toast.LENGTH_SHORT).show();
            }else {
                Location location = new Location("");
                if(task.getContact()!=null) {
                    location.setLatitude(task.getContact().getLatitude());
                    location.setLongitude(task.getContact().getLongitude());
                }
                showMapPicker(context, location, task.getContact().getAddress());
            }

        }
    }

    /**
     * Entry point for callers that already hold the coordinates and address; it skips contact
     * selection.
     */
    public static void route(final Context context, Location location, String address) {
        showMapPicker(context, location, address);
    }

    private static void showMapPicker(final Context context, final Location dest, final String addr) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_route_map_picker, null, false);
        Button btn_amap = view.findViewById(R.id.btn_amap);
        Button btn_baidumap = view.findViewById(R.id.btn_baidu);
        Button btn_tencentmap = view.findViewById(R.id.btn_tencent);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        ViewGroup ll_amap = (ViewGroup) view.findViewById(R.id.ll_amap);
        ViewGroup ll_baidumap = (ViewGroup) view.findViewById(R.id.ll_baidumap);
        ViewGroup ll_tencentmap = (ViewGroup) view.findViewById(R.id.ll_tencentmap);
        // hasMapApp is true when at least one of the three packages is installed, and it decides
        // between the dialog and the toast. Example: if only the com.baidu.BaiduMap package is
        // present, the other two rows are hidden and the sheet shows just that option and cancel.
        boolean hasMapApp = false;
        if(checkMapAppsIsExist(context, "com.autonavi.minimap")
                || checkMapAppsIsExist(context, "com.baidu.BaiduMap")
                || checkMapAppsIsExist(context, "com.tencent.map")) {
            hasMapApp = true;
        }
        // Rows for absent packages are hidden, which keeps the sheet to apps that can handle the
        // launched URI.
        if(!checkMapAppsIsExist(context, "com.autonavi.minimap")) {
            ll_amap.setVisibility(View.GONE);
        }
        if(!checkMapAppsIsExist(context, "com.baidu.BaiduMap")) {
            ll_baidumap.setVisibility(View.GONE);
        }
        if(!checkMapAppsIsExist(context, "com.tencent.map")) {
            ll_tencentmap.setVisibility(View.GONE);
        }
        // Listeners are attached to all three buttons, including those in hidden rows; each one
        // launches its app and then dismisses the sheet.
        if(hasMapApp) {

            final Dialog dialog = new Dialog(context, R.style.BottomSheetDialog);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            //设置弹出的效果，从底部弹出
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.x = 0;
            lp.y = 0;
            lp.width = context.getResources().getDisplayMetrics().widthPixels;
            lp.alpha = 9.0f;
            window.setAttributes(lp);
            // 设置监听
            btn_amap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    routeByAmap(context, dest, addr);
                    dialog.dismiss();
                }
            });
            btn_baidumap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    routeByBaidu(context, dest, addr);
                    dialog.dismiss();
                }
            });
            btn_tencentmap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    routeByTencent(context, dest, addr);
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
            // Reached when none of the three packages is installed; nothing is launched and the
            // chosen destination is dropped.
            Toast.makeText(context, "请先安装高德/百度等导航软件", Toast.LENGTH_SHORT).show();
        }
    }

    //检查app
    public static boolean checkMapAppsIsExist(Context context, String packagename) {
        // getPackageInfo throws when the package is not installed. The exception is caught and the
        // null result reads as absent, so any lookup failure also counts as not installed.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    //百度地图导航
    public static void routeByBaidu(Context context, Location location, String toaddress) {
        // Index 0 holds the latitude and index 1 the longitude, and the URI writes them in that
        // order after latlng:.
        double[] dlatlon = new double[2];
        dlatlon[0] = location.getLatitude();
        dlatlon[1] = location.getLongitude();
        Intent intent = new Intent();
        // Coordinates are given as GCJ-02, so the task's latitude and longitude must already use
        // that datum. The address is percent-encoded before it is inserted into the URI.
        intent.setData(Uri.parse("baidumap://map/direction?"+"destination=name:"+Uri.encode(toaddress)+"|latlng:"+ dlatlon[0]+","+dlatlon[1]+"&coord_type=gcj02&src=com.zalnovia.com")); //gcj02表示坐标系
        // startActivity throws ActivityNotFoundException if nothing handles the URI; showMapPicker
        // offers this option only when the package was found.
        context.startActivity(intent); //启动调用
    }

    //高德地图导航
    public static void routeByAmap(Context context, Location location, String toaddress) {
        // The coordinates go into dlat and dlon as decimal text from double concatenation; for
        // example, 31.23 and 121.47 become dlat=31.23&dlon=121.47.
        double[] dlatlon = new double[2];
        dlatlon[0] = location.getLatitude();
        dlatlon[1] = location.getLongitude();
        // dev=0 marks the coordinates as not needing offset correction, and t=0 picks driving. The
        // address name is percent-encoded.
        Uri uri = Uri.parse("amapuri://route/plan/?dlat=" + dlatlon[0] + "&dlon=" + dlatlon[1] + "&dname=" + Uri.encode(toaddress) + "&dev=0&t=0");
        // A VIEW intent with the DEFAULT category is the usual way to open a URI; the amapuri
        // scheme selects the app registered for it.
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.addCategory("android.intent.category.DEFAULT");
        context.startActivity(intent);
    }

    //腾讯地图导航
    public static void routeByTencent(Context context, Location location, String toaddress) {
        // The same latitude/longitude array as in the other route methods; here the pair is joined
        // with a comma into tocoord.
        double[] dlatlon = new double[2];
        dlatlon[0] = location.getLatitude();
        dlatlon[1] = location.getLongitude();
        // Coordinates are ordered latitude then longitude. The destination text is percent-encoded,
        // and the referer is concatenated into the URI unencoded.
        Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&to=" + Uri.encode(toaddress) +
                "&tocoord=" + dlatlon[0] + "," + dlatlon[1] +"&referer=呼唤");
        Intent intent = new Intent();
        intent.setData(uri);
        context.startActivity(intent);
    }
}
