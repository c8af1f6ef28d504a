// Stand-in for the Tencent location SDK: serves the system's last known location.
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Delivers Android's last known location ("gps", then "network") once to each new listener, and
 * keeps listeners registered until {@link #removeUpdates}. Nothing works before the user agrees
 * to the privacy policy.
 */
public final class TencentLocationManager {
    private static volatile boolean userAgreePrivacy;
    private static TencentLocationManager instance;
    private final Context context;
    private final Set<TencentLocationListener> listeners = new CopyOnWriteArraySet<>();

    private TencentLocationManager(Context context) {
        this.context = context;
    }

    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }

    public static boolean getUserAgreePrivacy() {
        return userAgreePrivacy;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new TencentLocationManager(app != null ? app : context);
        }
        return instance;
    }

    /**
     * Registers the listener and posts the last known location to it, if there is one.
     *
     * @return 0 when registered, 1 when the privacy policy was not agreed to (nothing registered)
     */
    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener) {
        if (!userAgreePrivacy) {
            return 1;
        }
        listeners.add(listener);
        final Location last = lastKnownLocation();
        if (last != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listeners.contains(listener)) {
                    listener.onLocationChanged(new TencentLocation() {
                        @Override
                        public double getLatitude() {
                            return last.getLatitude();
                        }

                        @Override
                        public double getLongitude() {
                            return last.getLongitude();
                        }
                    }, 0, "OK");
                }
            });
        }
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        listeners.remove(listener);
    }

    private Location lastKnownLocation() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location location = lm.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // No location permission, or no such provider: try the next one.
            }
        }
        return null;
    }
}
