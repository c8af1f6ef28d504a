/*
 * One shared listener registers with TencentLocationManager for updates using a default request.
 * Each fix without an error replaces the stored latitude and longitude with new string values.
 * stopLocation removes the same instance that startLocation registered, which ends the updates.
 */
package com.valvadex.com.utils;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.valvadex.com.base.BWNApplication;

/**
 * Follows the device's location through the location SDK and keeps the last fix in the settings
 * ("latitude", "longitude").
 */
public class LocationUtil implements TencentLocationListener {
    private static final LocationUtil locationUtil = new LocationUtil();

    public static LocationUtil getInstance() {
        return locationUtil;
    }

    public void startLocation() {
        TencentLocationManager.getInstance(BWNApplication.applicationContext)
                .requestLocationUpdates(TencentLocationRequest.create(), this);
    }

    public void stopLocation() {
        TencentLocationManager.getInstance(BWNApplication.applicationContext).removeUpdates(this);
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        // A nonzero error or a null location leaves the last saved pair as it was.
        if (error == 0 && location != null) {
            ShareUitls.putString(BWNApplication.applicationContext, "latitude", String.valueOf(location.getLatitude()));
            ShareUitls.putString(BWNApplication.applicationContext, "longitude", String.valueOf(location.getLongitude()));
        }
    }
}
