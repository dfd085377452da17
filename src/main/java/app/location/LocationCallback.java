/*
 * Bridges the location SDK's listener into an RxJava emitter: each reported location is logged,
 * its address is saved to shared preferences under "address", and the location is pushed to the
 * emitter, which is then completed.
 */
package app.location;

import app.prefs.SharedPrefsHelper;
import app.util.Logger;

import com.amap.api.location.AMapLocation;

import com.amap.api.location.AMapLocationListener;

import io.reactivex.ObservableEmitter;

public class LocationCallback implements AMapLocationListener {
    private final LocationManager2 locationManager;
    private final ObservableEmitter<AMapLocation> emitter;

    public LocationCallback(LocationManager2 manager, ObservableEmitter<AMapLocation> emitter) {
        this.locationManager = manager;
        this.emitter = emitter;
    }

    /**
     * No error check happens here, so a failed fix is still stored and emitted; buildResult
     * rejects it downstream.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        Logger.debug(LocationManager2.LOG_TAG, "onLocationChanged: " + aMapLocation.toString());
        SharedPrefsHelper.getInstance()
                .putString("address", aMapLocation.getAddress());
        emitter.onNext(aMapLocation);
        emitter.onComplete();
    }
}
