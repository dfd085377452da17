/*
 * Stand-in for the AMap location client (see AMapLocation): startLocation reports the device's last
 * known position from Android's LocationManager, named by Android's Geocoder; the AMap district
 * code (adcode) is read from the Geocoder address's extras ("adcode"). Error codes follow AMap's:
 * 12 no location permission or fix, 10 no address for the fix.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

public class AMapLocationClient {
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
        Location last = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
        } catch (SecurityException e) {
            return AMapLocation.error(12, "no location permission");
        }
        if (last == null) {
            return AMapLocation.error(12, "no location fix");
        }
        AMapLocation fix = new AMapLocation(last.getProvider());
        fix.setLatitude(last.getLatitude());
        fix.setLongitude(last.getLongitude());
        try {
            List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(last.getLatitude(), last.getLongitude(), 1);
            if (addresses == null || addresses.isEmpty() || addresses.get(0).getExtras() == null) {
                return AMapLocation.error(10, "no address for the fix");
            }
            Address a = addresses.get(0);
            fix.setPlace(a.getLocality(), a.getSubLocality(), a.getExtras().getString("adcode", ""), a.getAddressLine(0));
            return fix;
        } catch (Exception e) {
            return AMapLocation.error(10, "geocoder failed: " + e.getMessage());
        }
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
