package com.amap.api.location;

/** Stand-in for AMap's location options, read by the stand-in AMapLocationClient. */
public class AMapLocationClientOption {

    public enum AMapLocationMode {
        /** Network positioning only (no GPS). */
        Battery_Saving,
        /** GPS and network. */
        Hight_Accuracy
    }

    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    long interval = 2000;
    boolean needAddress = true;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    /** Milliseconds between two results while the client is started. */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    /** Whether a result carries an address (looked up with Android's Geocoder). */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    /** Has no effect: the device's last known location is the only source here. */
    public AMapLocationClientOption setLocationCacheEnable(boolean locationCacheEnable) {
        return this;
    }
}
