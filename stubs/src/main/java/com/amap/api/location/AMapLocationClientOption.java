/*
 * Stand-in for the AMap location SDK's client options (see AMapLocation).
 */
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    public AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    /**
     * Defaults to false in this stub, while AMap's option returns an address by default.
     */
    public boolean needAddress;
    public boolean onceLocation;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }
}
