/*
 * Builds an EmployeeLocation for a teammate from server JSON and measures it against the logged-in
 * user's own location held by DataHandler. It sets a relative "last located" label, then the
 * coordinates, then a distance label, returning early with later fields unset wherever data is
 * missing.
 */
package com.zalnovia.com.helper.beanparser;

import android.location.Location;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tencent.map.geolocation.TencentLocationUtils;
import com.zalnovia.com.common.bean.LoginUser;
import com.zalnovia.com.common.bean.User;
import com.zalnovia.com.common.data.DataHandler;
import com.zalnovia.com.main.home.employeelocation.list.bean.EmployeeLocation;

public class EmployeeLocationParser {

    public static EmployeeLocation parse(JSONObject json) {
        // 我的位置
        LoginUser loginUser = DataHandler.getInstance().getUserDataHandler().getLoginUser();
        User user = JSONObject.toJavaObject(json, User.class);
        // The work status is looked up by job_status_id in the cached team data.
        user.setWorkStatus(DataHandler.getInstance().getTeamDataHandler().getWorkStatus(json.getInteger("job_status_id")));
        EmployeeLocation location = JSONObject.toJavaObject(json, EmployeeLocation.class);
        location.setUser(user);

        // locate_time is in milliseconds; dividing by 1000 gives seconds to match curTime.
        double locateTime = json.getDoubleValue("locate_time") / 1000;
        double curTime = System.currentTimeMillis() / 1000;

        double now = curTime - locateTime;

        // A missing locate_time reads as 0, so the record gets the "not located" and "unknown
        // road" labels and no coordinates or distance.
        if (locateTime <= 0) {
            location.setLocateTime("未获取定位");
            location.setAddress("未知路段");
            return location;
        }
        // Elapsed seconds are bucketed and truncated: for example 7300 s is under 86400, and 7300
        // / 3600 = 2.03 gives "2小时内"; 90000 s gives "1天前".
        if (now < 60) {
            location.setLocateTime("刚刚");
        } else if (now < 3600) {
            location.setLocateTime((long) (now / 60) + "分钟内");
        } else if (now < 86400) {
            location.setLocateTime((long) (now / 3600) + "小时内");
        } else {
            location.setLocateTime((long) (now / 86400) + "天前");
        }

        double lat = json.getDoubleValue("lat");
        double lng = json.getDoubleValue("lng");
        // The empty provider name is fine here because the Location only carries coordinates.
        Location curLoc = new Location("");
        curLoc.setLatitude(lat);
        curLoc.setLongitude(lng);
        location.setLocation(curLoc);

        Location myLocation = loginUser.getLocation();
        // Without the user's own fix there is nothing to measure from, so the distance shows "--".
        if (myLocation == null) {
            location.setDistance("--");
            return location;
        }
        // With no address the distance is left unset.
        if (TextUtils.isEmpty(location.getAddress())) {
            return location;
        }
        // 自己
        if (loginUser.getUser().getUserId() == user.getUserId()) {
            location.setDistance("0m");
            return location;
        }
        // 距离

        double distance = TencentLocationUtils.distanceBetween(myLocation.getLatitude(), myLocation.getLongitude(), lat, lng);
        // At 1000 m and above it shows kilometres to one decimal, so 2360 m becomes "2.4km"; below
        // that metres are truncated, so 850.7 becomes "850m".
        if (distance >= 1000) {
            // 公里
            location.setDistance(String.format("%.1fkm", distance / 1000));
        } else {
            location.setDistance((long)distance + "m");
        }

        return location;
    }

}
