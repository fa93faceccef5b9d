/*
 * A Poi that can be written to an Android Parcel and rebuilt from one. The constructor and
 * writeToParcel must keep the same field order.
 */
package com.zalnovia.com.common.activity.locationpicker.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.maps.model.LatLng;

public class SKPoiItem extends Poi implements Parcelable {

    public SKPoiItem() {}

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Reordering only one side
     * would put strings into the wrong fields.
     */
    protected SKPoiItem(Parcel in) {
        id = in.readString();
        title = in.readString();
        address = in.readString();
        category = in.readString();
        // The class loader lets the parcel rebuild the nested LatLng object.
        latLng = in.readParcelable(LatLng.class.getClassLoader());
    }

    public static final Creator<SKPoiItem> CREATOR = new Creator<SKPoiItem>() {
        @Override
        public SKPoiItem createFromParcel(Parcel in) {
            return new SKPoiItem(in);
        }

        @Override
        public SKPoiItem[] newArray(int size) {
            return new SKPoiItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeString(address);
        parcel.writeString(category);
        // The coordinates are written as a nested Parcelable with the same flags.
        parcel.writeParcelable(latLng, i);
    }
}
