/*
 * Holds one parsed address: the full text, the remainder, and province, city and district.
 */
package com.zalnovia.com.common.activity.locationpicker.bean;

public class ParsedLocation {
    public String fullAddress;      // 完整地址
    public String address;          // 去除地址前段信息
    public String province;
    public String city;
    public String district;
}
