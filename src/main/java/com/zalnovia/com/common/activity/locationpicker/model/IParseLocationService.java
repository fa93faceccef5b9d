/*
 * Contract for asynchronously turning a location string into a ParsedLocation, or reporting an
 * error code and message.
 */
package com.zalnovia.com.common.activity.locationpicker.model;

import com.zalnovia.com.common.activity.locationpicker.bean.ParsedLocation;

public interface IParseLocationService {

    void parseLocation(String location, final Callback callback);

    interface Callback {
        void onLocationParsed(ParsedLocation parsedLocation);
        void onLocationParseFailure(int code, String message);
    }
}
