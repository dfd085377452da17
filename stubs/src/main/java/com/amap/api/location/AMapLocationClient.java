/*
 * Stand-in for the AMap location client (see AMapLocation): startLocation reports the device's last
 * known position from Android's LocationManager, named from the fix itself: the nearest city of
 * the small table below, with its AMap district code (adcode). Error codes follow AMap's: 12 no
 * location permission (or no fix).
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** City, district code, latitude, longitude. */
    private static final Object[][] CITIES = {
            {"济南市", "370100", 36.651, 117.120}, {"青岛市", "370200", 36.067, 120.383},
            {"烟台市", "370600", 37.464, 121.448}, {"南京市", "320100", 32.061, 118.797},
            {"郑州市", "410100", 34.747, 113.625}, {"北京市", "110100", 39.904, 116.407},
            {"上海市", "310100", 31.230, 121.474}};
    private static boolean privacyAgreed;
    private final Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public static void updatePrivacyAgree(Context context, boolean agree) {
        privacyAgreed = agree;
    }

    public static void updatePrivacyShow(Context context, boolean contains, boolean show) {
    }

    /**
     * The option is stored but never read: each startLocation call delivers one result whatever
     * its mode or once-location flag, unlike AMap, whose client keeps reporting fixes unless
     * once-location is set.
     */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        AMapLocation result = locate();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started && listener != null) {
                listener.onLocationChanged(result);
            }
        });
    }

    private AMapLocation locate() {
        if (!privacyAgreed) {
            return AMapLocation.error(12, "privacy not agreed");
        }
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return AMapLocation.error(12, "缺少定位权限");
        }
        Location last = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) {
                last = location;
            }
        }
        if (last == null) {
            return AMapLocation.error(12, "no location fix");
        }
        AMapLocation fix = new AMapLocation(last.getProvider());
        fix.setLatitude(last.getLatitude());
        fix.setLongitude(last.getLongitude());
        Object[] nearest = CITIES[0];
        for (Object[] city : CITIES) {
            if (distance(last, city) < distance(last, nearest)) {
                nearest = city;
            }
        }
        // District stays empty and the address is only the city name here, where AMap fills both
        // from its own address lookup when an address is asked for.
        fix.setPlace((String) nearest[0], "", (String) nearest[1], (String) nearest[0]);
        return fix;
    }

    private static double distance(Location fix, Object[] city) {
        double dLat = fix.getLatitude() - (double) city[2];
        double dLon = (fix.getLongitude() - (double) city[3]) * Math.cos(Math.toRadians(fix.getLatitude()));
        return dLat * dLat + dLon * dLon;
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
