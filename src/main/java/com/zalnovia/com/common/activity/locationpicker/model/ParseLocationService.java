/*
 * Sends a location string to the backend's parse endpoint and turns the JSON reply into a
 * ParsedLocation. The result holds the full address, its province, city and district, and the
 * address with those leading parts cut off. A null reply counts as a failure with code 0.
 * Transport failures keep their own code and message. A null callback is skipped on every path.
 */
package com.zalnovia.com.common.activity.locationpicker.model;

import com.alibaba.fastjson.JSONObject;
import com.zalnovia.com.common.activity.locationpicker.bean.ParsedLocation;
import com.zalnovia.com.network.HTTPCallback;
import com.zalnovia.com.network.HTTPMgr;
import com.zalnovia.com.network.HTTPRequest;

public class ParseLocationService implements IParseLocationService {
    @Override
    public void parseLocation(String location, final Callback callback) {
        JSONObject params = new JSONObject();
        params.put("location", location);
        HTTPMgr.sendRequest(
                new HTTPRequest.Builder().params(params).url("https://service.example/api/app/internal/common/parseLocation").build(),
                new HTTPCallback<JSONObject>() {
                    @Override
                    public void success(JSONObject data, int hashCode) {
                        // The empty reply is reported as a failure here, so handleData only ever
                        // gets a non-null object.
                        if (data == null) {
                            if (callback != null) {
                                callback.onLocationParseFailure(0, "解析地址失败");
                            }
                            return ;
                        }
                        ParsedLocation parsedLocation = handleData(data);
                        if (callback != null) {
                            callback.onLocationParsed(parsedLocation);
                        }
                    }
                    @Override
                    public void failure(int code, String error) {
                        if (callback != null) {
                            callback.onLocationParseFailure(code, error);
                        }
                    }
                }
        );
    }

    /**
     * Expects an address_component object in the reply. The address field is used as the full
     * address, and the shortened address is derived from it.
     */
    private ParsedLocation handleData(JSONObject data) {
        ParsedLocation tLocation = new ParsedLocation();
        String fullAddress = data.getString("address");
        tLocation.fullAddress = fullAddress;

        JSONObject addressComponent = data.getJSONObject("address_component");
        String province = addressComponent.getString("province");
        String city = addressComponent.getString("city");
        String district = addressComponent.getString("district");
        tLocation.province = province;
        tLocation.city = city;
        tLocation.district = district;

        // Prefixes are cut in order: province, then city, then district. Each cut applies only if
        // the text left so far starts with that part. For example, "广东省深圳市南山区科技园" with province
        // 广东省, city 深圳市 and district 南山区 becomes "科技园". If the province is not at the start, the
        // later cuts can still apply to the unchanged text.
        String address = fullAddress;
        if (province != null && address.startsWith(province)) {         // 去掉省
            address = address.substring(province.length());
        }
        // A city value of the literal text "[]" is never cut.
        if (city != null && !"[]".equals(city) && address.startsWith(city)) {                 // 去掉城市
            address = address.substring(city.length());
        }
        if (district != null && address.startsWith(district)) {         // 去掉县区
            address = address.substring(district.length());
        }
        tLocation.address = address;
        return tLocation;
    }
}
