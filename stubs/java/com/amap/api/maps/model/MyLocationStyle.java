package com.amap.api.maps.model;

/** Stand-in for AMap's MyLocationStyle: how the map shows the device's location. */
public class MyLocationStyle {
    /** Only shows the location. */
    public static final int LOCATION_TYPE_SHOW = 0;
    /** Locates once and moves the camera there. */
    public static final int LOCATION_TYPE_LOCATE = 1;
    /** Keys of a reported Location's extras. */
    public static final String ERROR_CODE = "errorCode";
    public static final String ERROR_INFO = "errorInfo";
    public static final String LOCATION_TYPE = "locationType";

    private BitmapDescriptor myLocationIcon;
    private int radiusFillColor;
    private int strokeColor;
    /** The SDK's default: follows the location (and rotates with it). */
    private int myLocationType = 4;

    public MyLocationStyle myLocationIcon(BitmapDescriptor myLocationIcon) {
        this.myLocationIcon = myLocationIcon;
        return this;
    }

    public MyLocationStyle radiusFillColor(int radiusFillColor) {
        this.radiusFillColor = radiusFillColor;
        return this;
    }

    public MyLocationStyle strokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    /** LOCATION_TYPE_LOCATE locates once; 2 and above follow the location. */
    public MyLocationStyle myLocationType(int myLocationType) {
        this.myLocationType = myLocationType;
        return this;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return myLocationIcon;
    }

    public int getMyLocationType() {
        return myLocationType;
    }
}
