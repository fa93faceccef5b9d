/* Stand-in for the Tencent location SDK (not served by the registry here): receiver of location fixes. */
package com.tencent.map.geolocation;

public interface TencentLocationListener {

    /** {@code error} is {@link TencentLocation#ERROR_OK} on success; {@code reason} describes it. */
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
