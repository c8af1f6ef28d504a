// Stand-in for the Tencent location SDK: receives location fixes.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    /** Called on the main thread; {@code error} is 0 for a valid location. */
    void onLocationChanged(TencentLocation location, int error, String reason);
}
