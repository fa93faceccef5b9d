/*
 * Interprets a scanned code as a URI whose path includes an "applet" segment. Other path segments
 * choose the result type, and the first "p" query parameter is Base64-decoded to JSON whose
 * "value" string goes to the callback with that type. Any other input reports null with
 * SCAN_RESULT_TYPE_NONE.
 */
package com.zalnovia.com.helper;

import android.net.Uri;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class ScannerResultParser {
    public final static int SCAN_RESULT_TYPE_NONE = 0;
    public final static int SCAN_RESULT_TYPE_TEMPLATE = 1;
    public final static int SCAN_RESULT_TYPE_TASK = 2;
    public final static int SCAN_RESULT_TYPE_DEVICE = 3;

    public static void parseCode(String code, ScanResultCallback callback) {
        Uri uri = Uri.parse(code);
        List<String> list = uri.getPathSegments();
        if(list.contains("applet")) {
            int type = SCAN_RESULT_TYPE_NONE;
            // Segments are tested in the order TL, AM, DC, and the first match wins. If none
            // matches, the type stays NONE while a value may still be delivered.
            if(list.contains("TL")) {
                type = SCAN_RESULT_TYPE_TEMPLATE;
            }else if(list.contains("AM")) {
                type = SCAN_RESULT_TYPE_TASK;
            }else if(list.contains("DC")) {
                type = SCAN_RESULT_TYPE_DEVICE;
            }
            List<String> params = uri.getQueryParameters("p");
            // getQueryParameters returns an empty list if p is missing, which reports no result.
            if(params.isEmpty()) {
                if(callback!=null) {
                    callback.scanResult(null, SCAN_RESULT_TYPE_NONE);
                }
                return;
            }
            String p = params.get(0);
            // Example: a URI ending in applet/AM?p=... whose p decodes to a JSON object with value
            // "abc" yields scanResult("abc", SCAN_RESULT_TYPE_TASK).
            byte[] decodeResult = Base64.decode(p, Base64.DEFAULT);
            String json = new String(decodeResult);
            JSONObject jsonObject = (JSONObject) JSONObject.parse(json);
            String value = jsonObject.getString("value");
            if(callback!=null) {
                callback.scanResult(value, type);
            }
        }else {
            if(callback!=null) {
                callback.scanResult(null, SCAN_RESULT_TYPE_NONE);
            }
        }
    }

    public interface ScanResultCallback{
        void scanResult(String code, int type);
    }
}
