package com.amap.api.location;

import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

import java.util.Locale;

/**
 * Stand-in for AMap's location result: a Location with an error code (0 when there is a fix) and
 * the address that Android's Geocoder gave for it, if any ("" for a part it did not give).
 */
public class AMapLocation extends Location {
    /** Error code when the app may not read the location. */
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    /** Error code when the device knows no location. */
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;

    private final int errorCode;
    private Address address = new Address(Locale.getDefault());

    AMapLocation(Location fix) {
        super(fix);
        errorCode = 0;
    }

    AMapLocation(int errorCode) {
        super("lbs");
        this.errorCode = errorCode;
    }

    void setAddress(Address address) {
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** 1 for a GPS fix, 6 for a network one, 0 when there is none. */
    public int getLocationType() {
        return errorCode != 0 ? 0 : LocationManager.GPS_PROVIDER.equals(getProvider()) ? 1 : 6;
    }

    public String getAddress() {
        return text(address.getAddressLine(0));
    }

    public String getCountry() {
        return text(address.getCountryName());
    }

    public String getProvince() {
        return text(address.getAdminArea());
    }

    public String getCity() {
        return text(address.getLocality());
    }

    public String getDistrict() {
        return text(address.getSubLocality());
    }

    public String getStreet() {
        return text(address.getThoroughfare());
    }

    public String getStreetNum() {
        return text(address.getSubThoroughfare());
    }

    public String getAoiName() {
        return text(address.getFeatureName());
    }

    /** Android's Address has no city code. */
    public String getCityCode() {
        return "";
    }

    /** Android's Address has no area code. */
    public String getAdCode() {
        return "";
    }

    private static String text(String part) {
        return part == null ? "" : part;
    }
}
