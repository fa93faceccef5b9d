/* Stand-in for the Tencent location SDK (not served by the registry here): a location fix as reported to TencentLocationListener. */
package com.tencent.map.geolocation;

/** A location fix; {@link #ERROR_OK} is the success code passed alongside it. */
public interface TencentLocation {

    int ERROR_OK = 0;

    double getLatitude();

    double getLongitude();

    String getAddress();
}
