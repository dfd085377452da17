/*
 * Runs a one-shot, high-accuracy location request through the AMap client and turns the fix into a
 * JSONObject of city, district, coordinates, codes and address. requestLocation wraps
 * startLocation in an Observable, the LocationCallback on the client emits the fix, buildResult
 * validates and converts it, and retryWhen resubscribes after failures. The option and client are
 * lazily built fields, so a retry reuses the client left by a failed attempt; only a successful
 * buildResult destroys it.
 */
package app.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.caldanor.icity.base.location.LocationCodeException;
import com.caldanor.icity.base.location.LocationFailedException;
import com.caldanor.icity.base.location.LocationRetryFailedException;

import org.json.JSONObject;

import com.amap.api.location.AMapLocationClient;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

public class LocationManager2 {

    public static final String LOG_TAG = "LocationManger";

    public static final String KEY_LATITUDE = "LATITUDE";
    public static final String KEY_LONGITUDE = "LONGITUDE";
    public static final String KEY_CITY_NAME = "CITY_NAME";
    public static final String KEY_DISTRICT = "DISTRICT";
    public static final String KEY_CITY_CODE = "CITY_CODE";
    public static final String KEY_AD_CODE = "AD_CODE";
    public static final String KEY_ADDRESS = "ADDRESS";

    public static final LocationManager2 INSTANCE = new LocationManager2();

    public static LocationManager2 getInstance() {
        return INSTANCE;
    }

    public AMapLocationClient locationClient;
    public AMapLocationClientOption clientOption;


    /**
     * Each call attaches a fresh callback bound to the current subscriber's emitter, so a retried
     * attempt reports to its new emitter rather than to the one that already failed.
     */
    private void startLocation(Context context, ObservableEmitter<AMapLocation> emitter) throws Exception {
        //设置定位参数
        if (clientOption == null) {
            clientOption = new AMapLocationClientOption();
            clientOption.setNeedAddress(true);
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            clientOption.setOnceLocation(true);
        }
        if (locationClient == null) {
            AMapLocationClient.updatePrivacyAgree(context, true);
            AMapLocationClient.updatePrivacyShow(context, true, true);
            locationClient = new AMapLocationClient(context.getApplicationContext());
            locationClient.setLocationOption(clientOption);//设置定位参数
        }
        locationClient.setLocationListener(new LocationCallback(this, emitter));
        locationClient.startLocation();
    }

    /**
     * A null location or a nonzero error code throws, and the retry logic counts that as a failed
     * attempt. City, district and ad code must be non-null and the ad code at least four
     * characters, or this throws too. The city code keeps the first four characters of the ad code
     * and appends "00", so "110105" becomes "110100".
     */
    private JSONObject buildResult(AMapLocation aMapLocation) throws Exception {
        JSONObject result = new JSONObject();
        if (null == aMapLocation) {
            throw new LocationFailedException();
        }
        if (aMapLocation.getErrorCode() != 0) {
            throw new LocationCodeException(aMapLocation.getErrorCode(), aMapLocation.getErrorInfo());
        }
        String cityName = aMapLocation.getCity();
        String district = aMapLocation.getDistrict();
        double latitude = aMapLocation.getLatitude();
        double longitude = aMapLocation.getLongitude();
        String adcode = aMapLocation.getAdCode();
        String address = aMapLocation.getAddress();

        result.put(KEY_CITY_NAME, cityName.replace("市", ""));
        result.put(KEY_DISTRICT, district.replace("市", ""));
        result.put(KEY_LATITUDE, latitude);
        result.put(KEY_LONGITUDE, longitude);
        result.put(KEY_CITY_CODE, adcode.substring(0, 4) + "00");
        result.put(KEY_AD_CODE, adcode);
        result.put(KEY_ADDRESS, address);


        // Stopping, destroying and clearing happen only on success, so startLocation builds a new
        // client for the next request.
        locationClient.stopLocation();
        locationClient.onDestroy();
        locationClient = null;
        return result;
    }

    /**
     * integer is the attempt number from retryLocation's range; for 1 and 2 the error passes
     * through unchanged.
     */
    public static Throwable wrapRetryFailure(Throwable e, Integer integer) throws Exception {
        return integer == 3 ? new LocationRetryFailedException(e) : e;
    }

    /**
     * Unwrapping the marker rethrows the original error to the subscriber; any other error emits a
     * value, which makes retryWhen resubscribe and start another location request.
     */
    public static ObservableSource<?> fallbackOnRetryFailure(Throwable e) throws Exception {
        if (e instanceof LocationRetryFailedException) {
            return Observable.error(e.getCause());
        } else {
            return Observable.just(1);
        }
    }

    // Pairs each failure with its attempt number; the third failure ends retrying with its cause.
    public static ObservableSource<?> retryLocation(Observable<? extends Throwable> attempts) throws Exception {
        return attempts
                .zipWith(Observable.range(1, 3), LocationManager2::wrapRetryFailure)
                .flatMap(LocationManager2::fallbackOnRetryFailure);
    }

    /**
     * Example: failures on attempts one and two each trigger a resubscribe, and a third failure
     * surfaces its original exception, so at most three requests run.
     */
    public Observable<JSONObject> requestLocation(final Context context) {
        return Observable
                .create((ObservableEmitter<AMapLocation> emitter) ->
                        LocationManager2.this.startLocation(context, emitter))
                .map(LocationManager2.this::buildResult)
                .onErrorResumeNext((Throwable e) -> Observable.<JSONObject>error(e))
                .retryWhen(LocationManager2::retryLocation);
    }

}
